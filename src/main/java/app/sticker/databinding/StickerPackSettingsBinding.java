/*
 * Wires nine clickable views of a settings layout to one status-posting dispatcher. The
 * constructor creates nine IndexedClickListener instances, each carrying this binding and an
 * index, and executeBindings attaches them to button1 to button8 and icon2 when bit 0x2 is set. A
 * click calls back onItemClick with that index, which reads the current view model and posts the
 * status code for that index, or does nothing if no model is set. setViewModel only stores the
 * model and marks bit 0x1, so the listeners are not reattached; they pick up the new model at
 * click time.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.setting.ApplicationInitializer;
import app.sticker.background.ProgressViewModel;
import app.view.click.IndexedClickListener;
import androidx.databinding.DataBindingComponent;

public class StickerPackSettingsBinding extends StickerBaseBinding implements IndexedClickListener.OnItemClickCallback {

    /**
     * Keys fill slots 10 to 13; slots 0 to 9 are the root and the views with click bindings, which
     * are found without an id entry.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    /**
     * Each listener field is created once in the constructor and reused by every executeBindings
     * pass; the number in its name is the index it reports to onItemClick.
     */
    public final @Nullable View.OnClickListener clickListener2;

    public final @Nullable View.OnClickListener clickListener8;

    public final @Nullable View.OnClickListener clickListener6;

    public final @Nullable View.OnClickListener clickListener4;

    public final @Nullable View.OnClickListener clickListener5;

    public final @Nullable View.OnClickListener clickListener1;

    public final @Nullable View.OnClickListener clickListener9;

    public final @Nullable View.OnClickListener clickListener7;

    public final @Nullable View.OnClickListener clickListener3;

    static {
        viewsWithIds.put(2131296920, 10);
        viewsWithIds.put(2131296660, 11);
        viewsWithIds.put(2131296347, 12);
        viewsWithIds.put(2131296562, 13);
    }

    public StickerPackSettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewsWithIds));
    }

    private StickerPackSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot numbers do not follow argument order: the first argument comes from slot 12, and
        // the next eight buttons come from slots 5, 3, 6, 9, 7, 2, 4 and 8.
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12],
                (com.google.android.material.button.MaterialButton) bindings[5],
                (com.google.android.material.button.MaterialButton) bindings[3],
                (com.google.android.material.button.MaterialButton) bindings[6],
                (com.google.android.material.button.MaterialButton) bindings[9],
                (com.google.android.material.button.MaterialButton) bindings[7],
                (com.google.android.material.button.MaterialButton) bindings[2],
                (com.google.android.material.button.MaterialButton) bindings[4],
                (com.google.android.material.button.MaterialButton) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.FrameLayout) bindings[13],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (android.view.View) bindings[11],
                (android.view.View) bindings[10]
        );
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.layout.setTag(null);
        this.icon2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        clickListener2 = new IndexedClickListener(this, 2);
        clickListener8 = new IndexedClickListener(this, 8);
        clickListener6 = new IndexedClickListener(this, 6);
        clickListener4 = new IndexedClickListener(this, 4);
        clickListener5 = new IndexedClickListener(this, 5);
        clickListener1 = new IndexedClickListener(this, 1);
        clickListener9 = new IndexedClickListener(this, 9);
        clickListener7 = new IndexedClickListener(this, 7);
        clickListener3 = new IndexedClickListener(this, 3);
        // Bit 0x2 is the only bit that attaches listeners in executeBindings(), so it is set here to force that
        // first pass.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        boolean resolved;
        // Index to status code: 1 gives 0, indexes 2 to 8 give 30 to 36 in order, and 9 gives 66.
        switch(index) {
            case 2: {
                ProgressViewModel viewModel = this.mViewModel;
                // viewModel != null
                resolved = (viewModel) != (null);
                // viewModel.postStatus(30)
                if (resolved) {

                    viewModel.postStatus(30);
                }
                break;
            }
            case 8: {
                ProgressViewModel viewModel = this.mViewModel;
                // viewModel != null
                resolved = (viewModel) != (null);
                // viewModel.postStatus(36)
                if (resolved) {

                    viewModel.postStatus(36);
                }
                break;
            }
            case 6: {
                ProgressViewModel viewModel = this.mViewModel;
                // viewModel != null
                resolved = (viewModel) != (null);
                // viewModel.postStatus(34)
                if (resolved) {

                    viewModel.postStatus(34);
                }
                break;
            }
            case 4: {
                ProgressViewModel viewModel = this.mViewModel;
                // viewModel != null
                resolved = (viewModel) != (null);
                // viewModel.postStatus(32)
                if (resolved) {

                    viewModel.postStatus(32);
                }
                break;
            }
            case 5: {
                ProgressViewModel viewModel = this.mViewModel;
                // viewModel != null
                resolved = (viewModel) != (null);
                // viewModel.postStatus(33)
                if (resolved) {

                    viewModel.postStatus(33);
                }
                break;
            }
            case 1: {
                // Index 1 belongs to the listener attached to icon2.
                ProgressViewModel viewModel = this.mViewModel;
                // viewModel != null
                resolved = (viewModel) != (null);
                // viewModel.postStatus(0)
                if (resolved) {

                    viewModel.postStatus(0);
                }
                break;
            }
            case 9: {
                ProgressViewModel viewModel = this.mViewModel;
                // viewModel != null
                resolved = (viewModel) != (null);
                // viewModel.postStatus(66)
                if (resolved) {

                    // Index 9 comes from button4's listener and is the one code outside the run
                    // from 30 to 36.
                    viewModel.postStatus(66);
                }
                break;
            }
            case 7: {
                ProgressViewModel viewModel = this.mViewModel;
                // viewModel != null
                resolved = (viewModel) != (null);
                // viewModel.postStatus(35)
                if (resolved) {

                    viewModel.postStatus(35);
                }
                break;
            }
            case 3: {
                ProgressViewModel viewModel = this.mViewModel;
                // viewModel != null
                resolved = (viewModel) != (null);
                // viewModel.postStatus(31)
                if (resolved) {

                    viewModel.postStatus(31);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x2 alone, which re-attaches all nine listeners on the next pass; the
                // model bit is not needed because nothing else is bound.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 == variableId) {
            // The cast is to ApplicationInitializer, the parameter type of setViewModel; a value
            // of another type for id 18 throws ClassCastException.
            setViewModel((ApplicationInitializer) variable);
            return true;
        }
        return false;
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
    public void setViewModel(@Nullable ApplicationInitializer viewModel) {
        // Stores only: no view reads the model during binding, and the 0x1 bit set here does not
        // match the 0x2 test in executeBindings, so no listener is re-attached.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Slot-to-listener pairing: button1 gets index 5, button2 3, button3 6, button4 9, button5
        // 7, button6 2, button7 4, button8 8 and icon2 1. Combined with onItemClick, this means
        // button6 posts 30 and button8 posts 36.
        if ((dirtyFlags & 0x2L) != 0) {
                this.button1.setOnClickListener(clickListener5);
                this.button2.setOnClickListener(clickListener3);
                this.button3.setOnClickListener(clickListener6);
                this.button4.setOnClickListener(clickListener9);
                this.button5.setOnClickListener(clickListener7);
                this.button6.setOnClickListener(clickListener2);
                this.button7.setOnClickListener(clickListener4);
                this.button8.setOnClickListener(clickListener8);
                this.icon2.setOnClickListener(clickListener1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change is ignored.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
