package app.core;

import com.rallevex.sticker.ui.StickerContentProvider;

/**
 * Component base implementing the application and content provider entry points.
 */
public abstract class ProviderComponentBase implements AppInjector, StickerContentProvider.MoshiProvider, h.a.a.b.c.b.c, h.a.b.a {

}
