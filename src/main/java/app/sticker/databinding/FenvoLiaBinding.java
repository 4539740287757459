/*
 * Abstract binding for a screen with a back icon, a title, a divider and a list, plus the
 * FenvoLiaViewModel variable that a subclass binds. setViewModel is abstract so the subclass can
 * mark itself dirty, and getViewModel returns the stored field.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.sticker.packs.fenvolia.FenvoLiaViewModel;

public abstract class FenvoLiaBinding extends ViewDataBinding
{
    /**
     * Read by the subclass when binding and on back clicks; null until a view model is set.
     */
    protected FenvoLiaViewModel mViewModel;
    public final AppCompatImageView iconBack;
    public final RecyclerView recycler;
    public final View topDivider;
    public final AppCompatTextView titleText;
    public FenvoLiaBinding( Object bindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView, RecyclerView recyclerView, View topDivider, AppCompatTextView textView )
    {
        super( bindingComponent, view, localFieldCount );
        this.iconBack = appCompatImageView;
        this.recycler = recyclerView;
        this.topDivider = topDivider;
        this.titleText = textView;
    }

    public abstract void setViewModel( FenvoLiaViewModel fenvoLiaViewModel );

    public FenvoLiaViewModel getViewModel()
    {
        return this.mViewModel;
    }
}
