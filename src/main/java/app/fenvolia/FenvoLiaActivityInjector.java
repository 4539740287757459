package app.fenvolia;

import com.rallevex.sticker.packs.fenvolia.FenvoLiaActivity;

/**
 * The base activity casts its generated component to this type to inject FenvoLiaActivity.
 */
public interface FenvoLiaActivityInjector {
   void injectFenvoLia(FenvoLiaActivity activity);
}
