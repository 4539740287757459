/*
 * Abstract binding for a sticker package tile with a container frame, a cover image, a hot count
 * and a name, plus the StickerPackageModel variable that a subclass binds. setItem is abstract;
 * getItem returns the stored field.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.model.StickerPackageModel;

public abstract class StickerPackageBinding extends ViewDataBinding
{
    /**
     * Null until the subclass's setItem stores a model.
     */
    protected StickerPackageModel mItem;
    public final FrameLayout container;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView hotText;
    public final AppCompatTextView nameText;
    public StickerPackageBinding( Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatTextView hotView, AppCompatTextView nameView )
    {
        super( bindingComponent, view, localFieldCount );
        this.container = frameLayout;
        this.coverImage = appCompatImageView;
        this.hotText = hotView;
        this.nameText = nameView;
    }

    public abstract void setItem( StickerPackageModel stickerPackageModel );

    public StickerPackageModel getItem()
    {
        return this.mItem;
    }
}
