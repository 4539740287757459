/*
 * Binds an input dialog layout that has no variables. The constructor locates a button, two edit
 * texts, an image, a progress bar, a plain view and two text views and hands them to
 * LoginFormBinding, keeping the root ConstraintLayout itself. The only state is one rebind bit,
 * raised at construction and by invalidateAll and cleared by an executeBindings that writes
 * nothing to the views.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.google.android.material.button.MaterialButton;

public class InputDialogBinding extends LoginFormBinding {

	/**
	 * Gives the eight looked-up view ids their slots 1 to 8 in the views array; slot 0, the root,
	 * is found by its tag.
	 */
	public static final SparseIntArray viewIdIndex =
		((SparseIntArray) new SparseIntArray());
	public final ConstraintLayout rootLayout;
	public long dirtyFlags = -1;

	static {
		viewIdIndex.put(2131296920, 1);
		viewIdIndex.put(2131296613, 2);
		viewIdIndex.put(2131296986, 3);
		viewIdIndex.put(2131296543, 4);
		viewIdIndex.put(2131296985, 5);
		viewIdIndex.put(2131296544, 6);
		viewIdIndex.put(2131296385, 7);
		viewIdIndex.put(2131296773, 8);
	}

	public InputDialogBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root) {
		// Nine slots: the root plus the eight id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
			bindingComponent, root, 9, null, InputDialogBinding.viewIdIndex));
	}

	private InputDialogBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root,
		final Object[] views) {
		// Zero local fields, since nothing in this layout is observed; this is why onFieldChange
		// always returns false.
		super(bindingComponent, root, 0,
			  (MaterialButton) views[7], (AppCompatEditText) views[4],
			  (AppCompatEditText) views[6], (AppCompatImageView) views[2],
			  (ProgressBar) views[8], (View) views[1],
			  (AppCompatTextView) views[5], (AppCompatTextView) views[3]);
		this.rootLayout = ((ConstraintLayout) views[0]);
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// The single initial-bind bit makes hasPendingBindings() report pending work until the first executeBindings() runs.
		synchronized (this) { this.dirtyFlags = 0x1L; }
		this.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) { this.dirtyFlags = 0x1L; }
		this.requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		// No variables are declared, so every id is refused and the caller is told it was not
		// handled.
		return false;
	}

	@Override
	public boolean onFieldChange(final int localFieldId,
		final Object object, final int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// Nothing is bound, so a pass only discards the pending bit.
		synchronized (this) { this.dirtyFlags = 0x0L; }

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}
}
