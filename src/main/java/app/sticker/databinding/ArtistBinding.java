/*
 * Abstract binding for the artist profile screen. It keeps references to the avatar, the count and
 * text views, the list, the dividers and the spacer views, and to the ArtistViewModel variable
 * that a subclass binds. setViewModel is abstract so the subclass can mark its dirty state. The
 * constructor also receives three Flow helpers and three label text views that it does not keep,
 * so they are reachable only through the view tree.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.sticker.packs.artist.ArtistViewModel;

public abstract class ArtistBinding extends ViewDataBinding
{
    /**
     * Set only through the subclass's setViewModel; getViewModel returns it unchanged.
     */
    protected ArtistViewModel mViewModel;
    public final View topDivider;
    public final View bottomDivider;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView avatarImage;
    public final View headerSpace;
    public final RecyclerView recycler;
    public final View toolbar;
    public final AppCompatTextView collectCountText;
    public final AppCompatTextView signatureText;
    public final AppCompatTextView stickerCountText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView viewCountText;
    public final View divider;
    /**
     * Parameter names do not all match the fields: the view passed as footerSpace is kept in
     * toolbar, and rvUnderlying in recycler.
     */
    public ArtistBinding( Object bindingComponent, View view, int localFieldCount, View topDivider, View bottomDivider, Flow topFlow, Flow leftFlow, Flow linkFlow, ConstraintLayout rootLayout, ShapeableImageView avatarImage, View headerSpace, RecyclerView rvUnderlying, View footerSpace, AppCompatTextView collectCountText, AppCompatTextView signatureText, AppCompatTextView stickerCountText, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView nameText, AppCompatTextView viewCountText, View divider )
    {
        super( bindingComponent, view, localFieldCount );
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.headerSpace = headerSpace;
        this.recycler = rvUnderlying;
        this.toolbar = footerSpace;
        this.collectCountText = collectCountText;
        this.signatureText = signatureText;
        this.stickerCountText = stickerCountText;
        this.nameText = nameText;
        this.viewCountText = viewCountText;
        this.divider = divider;
    }

    public abstract void setViewModel( ArtistViewModel artistViewModel );

    public ArtistViewModel getViewModel()
    {
        return this.mViewModel;
    }
}
