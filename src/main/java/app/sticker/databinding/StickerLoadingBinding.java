/*
 * Concrete binding for a loading list layout that has no variables. The constructor maps six
 * views, passes five of them to its base and keeps the root ConstraintLayout. setVariable rejects
 * every id, onFieldChange ignores every change, and executeBindings only clears the single 0x1
 * flag that the constructor and invalidateAll set.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.DataBindingComponent;

public class StickerLoadingBinding extends RecyclerBaseBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    public final @androidx.annotation.NonNull ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(2131296790, 1);
        viewsWithIds.put(2131296627, 2);
        viewsWithIds.put(2131296960, 3);
        viewsWithIds.put(2131296536, 4);
        viewsWithIds.put(2131296773, 5);
    }

    public StickerLoadingBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: slot 0 is the root, and slots 1 to 5 are filled through the five viewsWithIds
        // entries.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private StickerLoadingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from argument order: the Layer is slot 4, the image slot 2, the
        // progress bar slot 5, the recycler slot 1 and the text slot 3.
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.helper.widget.Layer) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (android.widget.ProgressBar) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags is enough for hasPendingBindings to report false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, since this binding stores no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
