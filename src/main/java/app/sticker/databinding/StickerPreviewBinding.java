/*
 * Binds a StickerModel to a sticker preview: stickerImage is shown only when the model reports
 * isPreview, and stickerBadge is filled through bindStickerImage. setStickerModel raises bit 0x1,
 * while construction and invalidateAll set 0x2. executeBindings copies and clears both under the
 * lock, and either bit recomputes the visibility and rebinds the image.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.rallevex.sticker.model.StickerModel;

import app.sticker.ui.ImageBindingsKt;

public class StickerPreviewBinding extends StickerImageBinding {

	/**
	 * Bits: 0x1 model set, 0x2 full rebind; read and written under this binding's lock.
	 */
	public long dirtyFlags = -1;

	public StickerPreviewBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root) {
		// Three slots, all found by tag: the FrameLayout root and two image views.
		this(bindingComponent, root,
			 ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}

	private StickerPreviewBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root,
		final Object[] views) {
		// Slot 2 and slot 1 are passed in that order after the root.
		super(bindingComponent, root, 0,
			  (FrameLayout) views[0], (AppCompatImageView) views[2],
			  (AppCompatImageView) views[1]);
		this.container.setTag(null);
		this.stickerImage.setTag(null);
		this.stickerBadge.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) { this.dirtyFlags = 0x2L; }
		this.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 12, the id setStickerModel notifies, is handled; a value that is not a
		// StickerModel throws ClassCastException.
		if (12 == variableId) {
			setStickerModel((StickerModel) variable);
			return true;
		}
		return false;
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
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		@Nullable final StickerModel stickerModel = this.mStickerModel;
		boolean stickerModelIsPreview = false;
		int stickerImageGetVisibility = 0;
		long dirtyFlagsAnd13l = (dirtyFlags & 3L);
		if (dirtyFlagsAnd13l != 0) {
			// A null model leaves isPreview false, so stickerImage is set to GONE.
			if (stickerModel != null) {
				// read stickerModel.isPreview()
				stickerModelIsPreview = stickerModel.isPreview();
			}
			if ((dirtyFlagsAnd13l) != 0) {
				if (stickerModelIsPreview) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}
			// read stickerModel.isPreview() ? View.VISIBLE : View.GONE
			stickerImageGetVisibility = stickerModelIsPreview ?
				0 /* View.VISIBLE */ : 8 /* View.GONE */;
		}
		// Example: after setStickerModel the flags are 0x1, and 0x1 & 3 = 1, so both views update;
		// a model whose isPreview is true makes stickerImage VISIBLE (0).
		if ((dirtyFlags & 3L) != 0) {
			this.stickerImage.setVisibility(stickerImageGetVisibility);
			ImageBindingsKt.bindStickerImage(
				this.stickerBadge, stickerModel);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}
}
