/*
 * Receives a StickerPanelFragment. HiltBaseFragment.injectOnce calls it through the generated
 * component once the fragment's context is wrapped.
 */
package app.sticker.edit.panel;

public interface PanelCallback {
    public void onPanelAttached(StickerPanelFragment fragment);
}
