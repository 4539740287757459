package app.sticker.edit.panel;

import app.sticker.databinding.TabsBinding;

import java.util.List;

import k.q.c.k_2;

public final class StickerListObserver implements d.r.e0 {
    public final StickerPanelFragment owner;

    @Override
    public final void d(Object value) {
        StickerPanelFragment fragment = this.owner;
        List list = (List) value;
        k_2.f(fragment, "this$0");
        ((TabsBinding) fragment.getBinding()).progressBar.setVisibility(8);
        ((TabsBinding) fragment.getBinding()).tabLayout.i();
        ((TabsBinding) fragment.getBinding()).pager.setAdapter(new EmojiPagerAdapter(fragment, list.size(), new EmojiPageFactory(fragment)));
        // The pager gets one page per list entry, and the tabs read images from the same list, so
        // tab i shows entry i.
        new g.d.b.c.z.e_2(((TabsBinding) fragment.getBinding()).tabLayout, ((TabsBinding) fragment.getBinding()).pager, new EmojiTabConfigurator(fragment, list)).a();
    }

    public StickerListObserver(StickerPanelFragment stickerPanelFragment) {
        this.owner = stickerPanelFragment;
    }
}
