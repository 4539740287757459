/*
 * Binds a StickerModel and a count to a sticker cell: iconView is visible only when the count
 * exceeds 1, and badgeView is filled from the model through bindStickerImage. setStickerModel
 * raises bit 0x1, setCount raises bit 0x2, and construction or invalidateAll sets bit 0x4.
 * executeBindings copies and clears the bits under the lock and updates each view only when a bit
 * it depends on is set, so changing the count does not reload the image.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.rallevex.sticker.model.StickerModel;

import app.sticker.ui.ImageBindingsKt;

public class StickerItemBinding2 extends StickerCountBinding {

	/**
	 * Slots 3 and 4 come from view ids; the root (0) and the two image views (1, 2) are found by
	 * tag.
	 */
	public static final SparseIntArray viewIdIndex =
		((SparseIntArray) new SparseIntArray());
	public final ConstraintLayout rootLayout;
	public long dirtyFlags = -1;

	static {
		viewIdIndex.put(2131296361, 3);
		viewIdIndex.put(2131296982, 4);
	}

	public StickerItemBinding2(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root) {
		// Five slots in all.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
			bindingComponent, root, 5, null, StickerItemBinding2.viewIdIndex));
	}

	private StickerItemBinding2(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root,
		final Object[] views) {
		super(bindingComponent, root, 0,
			  (View) views[3], (AppCompatImageView) views[2],
			  (AppCompatImageView) views[1], (AppCompatTextView) views[4]);
		this.iconView.setTag(null);
		this.badgeView.setTag(null);
		this.rootLayout = ((ConstraintLayout) views[0]);
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Only the full-rebind bit is set, and it falls inside both masks that executeBindings
		// checks, so the first pass fills both views.
		synchronized (this) { this.dirtyFlags = 0x4L; }
		this.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) { this.dirtyFlags = 0x4L; }
		this.requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		// Id 12 takes a StickerModel and id 13 an Integer; a value of another type throws
		// ClassCastException, and any other id returns false.
		if (variableId == 12) {
			this.setStickerModel((StickerModel) variable);
		} else if (variableId == 13) {
			this.setCount((Integer) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public boolean onFieldChange(final int localFieldId,
		final Object object, final int fieldId) {
		return false;
	}

	@Override
	public void setStickerModel(@Nullable final StickerModel stickerModel) {
		this.mStickerModel = stickerModel;
		synchronized (this) { this.dirtyFlags |= 0x1L; }
		this.notifyPropertyChanged(12);
		this.requestRebind();
	}

	@Override
	public void setCount(@Nullable final Integer count) {
		this.mCount = count;
		synchronized (this) { this.dirtyFlags |= 0x2L; }
		this.notifyPropertyChanged(13);
		this.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		@Nullable final StickerModel stickerModel = this.mStickerModel;
		final Integer count = this.mCount;
		int countIntValue = 0;
		int iconViewGetVisibility = 0;
		boolean countIntValueGt1 = false;
		long dirtyFlagsAnd6l = (dirtyFlags & 6L);
		if (dirtyFlagsAnd6l != 0) {
			// read count.intValue()
			countIntValue = ViewDataBinding.safeUnbox(count);
			// read (count.intValue()) > 1
			countIntValueGt1 = (countIntValue) > 1;
			if ((dirtyFlagsAnd6l) != 0) {
				if (countIntValueGt1) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
			// read (count.intValue()) > 1 ? View.VISIBLE : View.INVISIBLE
			iconViewGetVisibility = countIntValueGt1 ?
				0 /* View.VISIBLE */ : 4 /* View.INVISIBLE */;
		}
		// Mask 6 means count or full rebind; setStickerModel alone (0x1) leaves iconView
		// untouched.
		if ((dirtyFlags & 6L) != 0) {
			this.iconView.setVisibility(iconViewGetVisibility);
		}
		// Mask 5 means model or full rebind; e.g. setCount alone gives 0x2 & 5 = 0, so the image
		// is not reloaded.
		if ((dirtyFlags & 5L) != 0) {
			ImageBindingsKt.bindStickerImage(
				this.badgeView, stickerModel);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}
}
