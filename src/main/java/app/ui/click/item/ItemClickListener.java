/*
 * On click, looks up the album item at the position captured at creation in the AlbumAdapter's
 * current list and passes it to the adapter's callback.
 */
package app.ui.click.item;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener
{
    public final AlbumAdapter adapter;
    public final int position;

    public ItemClickListener( AlbumAdapter albumAdapter, int position )
    {
        this.adapter = albumAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick( View view )
    {
        AlbumAdapter albumAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter( albumAdapter, "this$0" );
        Function1 function1 = albumAdapter.getCallback();
        // The position must still be within the current list, or get throws; the item read is
        // whatever sits there at click time.
        Object item = albumAdapter.getCurrentList().get( position );
        Intrinsics.checkNotNullExpressionValue( item, "getItem(position)" );
        function1.invoke( item );
    }
}
