/*
 * Binds the delete-account screen's views to a DeleteAccountActivity for clicks and a
 * DeleteAccountViewModel for the current step. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings() then takes and clears those bits under
 * the lock and redoes only the work whose mask they hit. The close and action listeners are each
 * created once and then re-pointed at whatever activity is current. The view model's step value
 * decides which of the two scroll views is shown.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallevex.sticker.my.DeleteAccountActivity;
import com.rallevex.sticker.my.DeleteAccountViewModel;

import app.sticker.ui.ImageBindingsKt;

public class DeleteAccountBindingImpl extends DeleteAccountBinding  {

    /**
     * Maps layout view ids to slots in the bindings array, so mapBindings can place views that
     * have ids but no bound expression; slots 0 to 4 hold the views that carry expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296920, 5);
        sViewsWithIds.put(2131296793, 6);
        sViewsWithIds.put(2131296780, 7);
        sViewsWithIds.put(2131296781, 8);
        sViewsWithIds.put(2131296782, 9);
        sViewsWithIds.put(2131296783, 10);
        sViewsWithIds.put(2131296896, 11);
        sViewsWithIds.put(2131296546, 12);
    }
    /**
     * Cached and reused on later binds; only its activity field is replaced, so the view keeps the
     * same listener object.
     */
    public CloseListener mAndroidViewViewOnClickListener1;
    public DoActionListener mAndroidViewViewOnClickListener;

    public DeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 13 slots, one for each index 0 to 12 that the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the step LiveData, observed under id 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[12]
            , (AppCompatImageView) bindings[1]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioGroup) bindings[6]
            , (TextInputLayout) bindings[11]
            , (View) bindings[5]
            , (NestedScrollView) bindings[3]
            , (NestedScrollView) bindings[4]
            );
        // The bound views' tags are cleared after mapping, so only the root keeps a tag, which
        // holds this binding.
        this.deleteButton.setTag(null);
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        this.scrollView.setTag(null);
        this.contentScrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only the initial-bind bit 0x8 is left set, so the first executeBindings() pass applies every
        // expression.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Replaces every pending bit with the initial-bind bit, which both executeBindings() masks
        // include, so the next pass redoes all of it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 1 goes to the activity and 17 to the view model; any other id returns false
        // and changes nothing.
        if (1 == variableId) {
            setActivity((DeleteAccountActivity) variable);
        }
        else if (17 == variableId) {
            setViewModel((DeleteAccountViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the step LiveData, is observed; changes from any other id report
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStep(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the LiveData value itself; setting bit 0x1 hits the 0xd mask but not 0xa, so
     * only the visibility is redone, not the listeners.
     */
    public final boolean onChangeViewModelStep(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x2, which executeBindings() masks with 0xa to re-point both click listeners.
     */
    @Override
    public void setActivity(DeleteAccountActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which executeBindings() masks with 0xd to re-read step from the new view model.
     */
    @Override
    public void setViewModel(DeleteAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteAccountActivity activity = this.mActivity;
        DeleteAccountViewModel viewModel = this.mViewModel;
        CloseListener androidViewViewOnClickListener1 = null;
        DoActionListener androidViewViewOnClickListener = null;
        boolean viewModelStepFirst = false;
        boolean viewModelStepSecond = false;

        // Mask 0xa covers the activity bit and the initial bind. With no activity, both listener
        // locals stay null, and the setOnClickListener calls below clear any listener already on
        // the views.
        if ((dirtyFlags & 0xaL) != 0 && activity != null) {
            // reuse the click listeners, pointing them at the current activity
            androidViewViewOnClickListener1 = mAndroidViewViewOnClickListener1;
            if (androidViewViewOnClickListener1 == null) {
                androidViewViewOnClickListener1 = new CloseListener();
                mAndroidViewViewOnClickListener1 = androidViewViewOnClickListener1;
            }
            androidViewViewOnClickListener1.activity = activity;
            androidViewViewOnClickListener = mAndroidViewViewOnClickListener;
            if (androidViewViewOnClickListener == null) {
                androidViewViewOnClickListener = new DoActionListener();
                mAndroidViewViewOnClickListener = androidViewViewOnClickListener;
            }
            androidViewViewOnClickListener.activity = activity;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0xd covers step, view model and initial bind. A null view model passes null to
            // the registration call below, which drops any earlier observer.
            LiveData viewModelStep = (viewModel != null) ? viewModel.getStep() : null;

            // Step is passed under id 0, the id that onFieldChange routes to onChangeViewModelStep.
            updateLiveDataRegistration(0, viewModelStep);

            // safeUnbox turns a null value into 0, so with no view model or no value both flags
            // stay false and both scroll views are hidden. A step of 1 shows only scrollView, a
            // step of 2 shows only contentScrollView, and any other value hides both.
            int viewModelStepGetValue = ViewDataBinding.safeUnbox(viewModelStep != null ? (Integer) viewModelStep.getValue() : null);
            viewModelStepFirst = viewModelStepGetValue == 1;
            viewModelStepSecond = viewModelStepGetValue == 2;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.deleteButton.setOnClickListener(androidViewViewOnClickListener);
            this.backImage.setOnClickListener(androidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindingsKt.setViewVisible(this.scrollView, viewModelStepFirst);
            ImageBindingsKt.setViewVisible(this.contentScrollView, viewModelStepSecond);
        }
    }
    /**
     * Calls close on the activity it was given. executeBindings() attaches it only after setting a non-null
     * activity.
     */
    public static class CloseListener implements View.OnClickListener {
        public DeleteAccountActivity activity;

        @Override
        public void onClick(View arg0) {
            activity.close(arg0);
        }
    }
    /**
     * Forwards the delete button's clicks to doAction on the activity it was given; it is attached
     * only after a non-null activity is set.
     */
    public static class DoActionListener implements View.OnClickListener {
        public DeleteAccountActivity activity;

        @Override
        public void onClick(View arg0) {
            activity.doAction(arg0);
        }
    }
    // bits: 0x1 viewModel.step, 0x2 activity, 0x4 viewModel, 0x8 initial full bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
