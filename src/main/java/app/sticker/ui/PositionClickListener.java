/*
 * On click, reports the position captured at creation, boxed as an Integer, to the
 * ItemClickAdapter's onItemClick callback.
 */
package app.sticker.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener
{
    public final ItemClickAdapter adapter;
    public final int position;

    public PositionClickListener( ItemClickAdapter itemClickAdapter, int position )
    {
        this.adapter = itemClickAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick( View view )
    {
        ItemClickAdapter itemClickAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter( itemClickAdapter, "this$0" );
        // The value is passed as is; nothing here compares it with the adapter's item count.
        itemClickAdapter.getOnItemClick().invoke( Integer.valueOf( position ) );
    }
}
