/*
 * On click, toggles the checked flag of one sticker pack, swaps the holder's cover image to match
 * the new state, and reports the change to the holder's optional check callback.
 */
package app.pack.adapter;

import android.view.View;

import com.rallevex.sticker.model.StickerPackDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CheckClickListener implements View.OnClickListener
{
    public final StickerPackDetail data;
    public final StickerPackViewHolder holder;

    public CheckClickListener( StickerPackDetail stickerPackDetail, StickerPackViewHolder stickerPackViewHolder )
    {
        this.data = stickerPackDetail;
        this.holder = stickerPackViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick( View view )
    {
        StickerPackDetail stickerPackDetail = this.data;
        StickerPackViewHolder stickerPackViewHolder = this.holder;
        Intrinsics.checkNotNullParameter( stickerPackDetail, "$data" );
        Intrinsics.checkNotNullParameter( stickerPackViewHolder, "this$0" );
        // The flag is flipped first, so both the icon choice below and the value passed to the
        // callback read the new state. For example, false becomes true and the checked icon is
        // shown.
        stickerPackDetail.setChecked( !stickerPackDetail.getChecked() );
        if (stickerPackDetail.getChecked()) {
            // checked state icon
            stickerPackViewHolder.getBinding().coverImage.setImageResource( 2131230938 );
        } else {
            // unchecked state icon
            stickerPackViewHolder.getBinding().coverImage.setImageResource( 2131231080 );
        }
        // The callback may be absent. When set, it receives the pack, the new checked value, and
        // the holder's adapter position read at click time rather than at bind time, which
        // RecyclerView reports as NO_POSITION if the holder is no longer bound.
        Function3<StickerPackDetail, Integer, Boolean, Unit> onCheckedChange = stickerPackViewHolder.getCheckCallback();
        if (onCheckedChange != null) {
            onCheckedChange.invoke( stickerPackDetail, Integer.valueOf( stickerPackViewHolder.getBindingAdapterPosition() ), Boolean.valueOf( stickerPackDetail.getChecked() ) );
        }
    }
}
