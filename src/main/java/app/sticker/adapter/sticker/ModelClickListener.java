/*
 * Forwards a click on a sticker row to the holder's callback, passing the value carried by the
 * Wrapper captured when the listener was created.
 */
package app.sticker.adapter.sticker;

import android.view.View;

import ui.list.Wrapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModelClickListener implements View.OnClickListener
{
    public final StickerViewHolder holder;
    /**
     * Fixed at creation, so a click reports the data bound at that time, not whatever the holder
     * shows later.
     */
    public final Wrapper data;

    public ModelClickListener( StickerViewHolder stickerViewHolder, Wrapper wrapper )
    {
        this.holder = stickerViewHolder;
        this.data = wrapper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick( View view )
    {
        StickerViewHolder stickerViewHolder = this.holder;
        Wrapper wrapper = this.data;
        Intrinsics.checkNotNullParameter( stickerViewHolder, "this$0" );
        // the callback is invoked without a null check, so callback must be set before any
        // click
        Intrinsics.checkNotNullParameter( wrapper, "$data" );
        ((Function1) stickerViewHolder.getCallback()).invoke( wrapper.getValue() );
    }
}
