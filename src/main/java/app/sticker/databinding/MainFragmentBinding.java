/*
 * Binds the main layout's icon to MainViewModel. A click on the icon reaches onItemClick through
 * an IndexedClickListener built with this binding as its callback, and onItemClick calls
 * onHomeClick on whichever view model is set at that moment. The listener is attached only on a
 * full rebind, bit 0x2, which construction and invalidateAll raise. setViewModel raises bit 0x1,
 * which executeBindings clears without touching any view, because the click path reads mViewModel
 * itself.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.rallevex.sticker.R;
import com.google.android.material.tabs.TabLayout;
import com.rallevex.sticker.ui.activity.main.MainViewModel;

import app.view.click.IndexedClickListener;

public class MainFragmentBinding extends MainActivityBinding
        implements IndexedClickListener.OnItemClickCallback {

    /**
     * Puts the fragment container in slot 2 and the tab layout in slot 3; the root (0) and the
     * icon (1) are found by tag.
     */
    public static final SparseIntArray viewIdIndex =
        ((SparseIntArray) new SparseIntArray());
    /**
     * One listener instance, created in the constructor with this binding as its callback and
     * reused on every full rebind.
     */
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1;

    static {
        viewIdIndex.put(R.id.container, 2);
        viewIdIndex.put(2131296875, 3);
    }

    public MainFragmentBinding(
        @Nullable final DataBindingComponent bindingComponent,
        @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 4, null, MainFragmentBinding.viewIdIndex));
    }

    private MainFragmentBinding(
        @Nullable final DataBindingComponent bindingComponent,
        @NonNull final View root,
        final Object[] views) {
        super(bindingComponent, root, 0,
              (FragmentContainerView) views[2], (ConstraintLayout) views[0],
              (AppCompatImageView) views[1], (TabLayout) views[3]);
        this.root.setTag(null);
        this.icon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        synchronized (this) { this.dirtyFlags = 0x2L; }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        // The view model is read at click time, so a model set after the listener was attached is
        // still used; with none set, the click is ignored.
        @Nullable final MainViewModel viewModel = this.mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) { viewModel.onHomeClick(); }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { this.dirtyFlags = 0x2L; }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only id 18, the id setViewModel notifies, is accepted.
        if (variableId != 18) { return false; }
        this.setViewModel((MainViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId,
        final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable final MainViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x1 starts a pass, but executeBindings acts on 0x2 only, so swapping the model
        // changes no view.
        synchronized (this) { this.dirtyFlags |= 0x1L; }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 2 = 0, so the listener is
        // not set again; after invalidateAll they are 0x2 and it is.
        if ((dirtyFlags & 2L) != 0) {
            this.icon.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
