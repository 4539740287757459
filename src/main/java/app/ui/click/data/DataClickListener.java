/*
 * Forwards a banner click to the holder's callback with the value of the Wrapper captured when the
 * listener was created.
 */
package app.ui.click.data;

import android.view.View;

import ui.list.Wrapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DataClickListener implements View.OnClickListener
{
    public final BannerViewHolder holder;
    public final Wrapper data;

    public DataClickListener( BannerViewHolder bannerViewHolder, Wrapper wrapper )
    {
        this.holder = bannerViewHolder;
        this.data = wrapper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick( View view )
    {
        BannerViewHolder bannerViewHolder = this.holder;
        Wrapper wrapper = this.data;
        Intrinsics.checkNotNullParameter( bannerViewHolder, "this$0" );
        Intrinsics.checkNotNullParameter( wrapper, "$data" );
        // The callback is optional and is read at click time; when it is null the click does
        // nothing.
        Function1 function1 = bannerViewHolder.getCallback();
        if (function1 != null) {
            function1.invoke( wrapper.getValue() );
        }
    }
}
