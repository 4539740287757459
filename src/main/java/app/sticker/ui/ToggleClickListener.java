package app.sticker.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * forwards clicks on the toggle view to the adapter's callback
 */
public final class ToggleClickListener implements View.OnClickListener
{
    public final ToggleAdapter adapter;

    public ToggleClickListener( ToggleAdapter toggleAdapter )
    {
        this.adapter = toggleAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick( View view )
    {
        ToggleAdapter toggleAdapter = this.adapter;
        Intrinsics.checkNotNullParameter( toggleAdapter, "this$0" );
        // visibility (an item count of 1) is read on each click, so clicks while hidden are dropped
        if (toggleAdapter.getItemCount() != 0) {
            toggleAdapter.getCallback().invoke();
        }
    }
}
