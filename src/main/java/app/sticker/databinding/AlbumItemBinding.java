/*
 * Abstract binding for an album row layout. It holds the preview image, the name and count text
 * views, and the AlbumItem variable that a concrete subclass binds into them. setItem is left to
 * the subclass so it can mark the binding dirty; getItem only returns the stored field.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.sticker.model.AlbumItem;

public abstract class AlbumItemBinding extends ViewDataBinding
{
    /**
     * Written by the subclass's setItem; null until the first item is set.
     */
    protected AlbumItem mItem;
    public final ShapeableImageView imagePreview;
    public final AppCompatTextView albumName;
    public final AppCompatTextView albumNum;
    public AlbumItemBinding( Object bindingComponent, View view, int localFieldCount, ShapeableImageView shapeableImageView, AppCompatTextView nameView, AppCompatTextView numView )
    {
        super( bindingComponent, view, localFieldCount );
        this.imagePreview = shapeableImageView;
        this.albumName = nameView;
        this.albumNum = numView;
    }

    public abstract void setItem( AlbumItem albumItem );

    public AlbumItem getItem()
    {
        return this.mItem;
    }
}
