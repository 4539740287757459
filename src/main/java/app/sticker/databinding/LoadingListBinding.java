/*
 * Binds a loading list layout with no variables. The constructor maps a FrameLayout root plus a
 * button, an overlay, a progress bar, a recycler view, a linear layout and an empty-state text,
 * passing all but the root to RecyclerBinding2. Its one dirty bit is raised at construction and by
 * invalidateAll and cleared by an executeBindings that writes nothing.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class LoadingListBinding extends RecyclerBinding2 {
	
	/**
	 * Assigns the six looked-up views to slots 1 to 6; the FrameLayout root takes slot 0 by its
	 * tag.
	 */
	public static final SparseIntArray viewIdIndex =
		((SparseIntArray) new SparseIntArray());
	@NonNull
	public final FrameLayout container;
	public long dirtyFlags = -1;
	
	static {
		viewIdIndex.put(2131296534, 1);
		viewIdIndex.put(2131296790, 2);
		viewIdIndex.put(2131296773, 3);
		viewIdIndex.put(2131296872, 4);
		viewIdIndex.put(2131296985, 5);
		viewIdIndex.put(2131296415, 6);
	}
	
	public LoadingListBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root) {
		// Seven slots: the root plus six views found by id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
			bindingComponent, root, 7, null, LoadingListBinding.viewIdIndex));
	}

	private LoadingListBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root,
		final Object[] views) {
		// Zero local fields: no observable is registered, so onFieldChange has nothing to react
		// to.
		super(bindingComponent, root, 0,
			  (MaterialButton) views[6], (View) views[1],
			  (ProgressBar) views[3], (RecyclerView) views[2],
			  (LinearLayout) views[4], (AppCompatTextView) views[5]);
		this.container = ((FrameLayout) views[0]);
		this.container.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// The initial-bind bit is the only flag, and the first executeBindings() clears it.
		synchronized (this) { this.dirtyFlags = 0x1L; }
		this.requestRebind();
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
		// Rejects every variable id, since the layout binds none.
		return false;
	}

	@Override
	public boolean onFieldChange(final int localFieldId,
		final Object object, final int fieldId) {
		return false;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) { this.dirtyFlags = 0x0L; }
		
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}
}
