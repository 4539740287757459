/*
 * On click, unwraps the value of the entry at a fixed list position in a StickerListAdapter and
 * hands it to the adapter's callback.
 */
package app.sticker.adapter.preview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CountClickListener implements View.OnClickListener
{
    public final StickerListAdapter adapter;
    public final int position;

    public CountClickListener( StickerListAdapter stickerListAdapter, int position )
    {
        this.adapter = stickerListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick( View view )
    {
        StickerListAdapter stickerListAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter( stickerListAdapter, "this$0" );
        // The stored position must still be inside the current list when the click arrives; get
        // throws otherwise.
        stickerListAdapter.getCallback().invoke( stickerListAdapter.getCurrentList().get( position ).getValue() );
    }
}
