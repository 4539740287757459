/*
 * Click handler bound to one list position of a MediaItemAdapter: on click it looks up the item
 * now at that position and passes it to the adapter's callback.
 */
package app.media.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GuardedClickListener implements View.OnClickListener
{
    public final MediaItemAdapter adapter;
    public final int position;

    public GuardedClickListener( MediaItemAdapter mediaItemAdapter, int position )
    {
        this.adapter = mediaItemAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick( View view )
    {
        MediaItemAdapter mediaItemAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter( mediaItemAdapter, "this$0" );
        // The position was captured when the listener was made, so the list may have shrunk since.
        // In that case the click is ignored instead of throwing from get. Example: with 3 items,
        // position 3 gives no call.
        if (mediaItemAdapter.getItemCount() > position) {
            Function1 function1 = mediaItemAdapter.getCallback();
            Object item = mediaItemAdapter.getCurrentList().get( position );
            Intrinsics.checkNotNullExpressionValue( item, "getItem(position)" );
            function1.invoke( item );
        }
    }
}
