/*
 * Binds a StickerModel to a sticker item: image is shown only when the sticker reports isPreview,
 * and previewImage is loaded from the sticker through loadStickerUrl. setSticker raises bit 0x1,
 * while construction and invalidateAll set 0x2. executeBindings copies and clears the bits under
 * the lock and, if either is set, recomputes the visibility and reloads the image.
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

public class StickerImageItemBinding extends StickerImageBinding2 {

	/**
	 * Bits: 0x1 sticker set, 0x2 full rebind; read and written under this binding's lock.
	 */
	public long dirtyFlags = -1;

	public StickerImageItemBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root) {
		// Three slots, all found by tag: the root, then the two image views.
		this(bindingComponent, root,
			 ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}

	private StickerImageItemBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root,
		final Object[] views) {
		// Slot 2 goes to image and slot 1 to previewImage.
		super(bindingComponent, root, 0,
			  (FrameLayout) views[0], (AppCompatImageView) views[2],
			  (AppCompatImageView) views[1]);
		this.container.setTag(null);
		this.image.setTag(null);
		this.previewImage.setTag(null);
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
		// Only id 12 is accepted; a value that is not a StickerModel throws ClassCastException.
		if (12 == variableId) {
			setSticker((StickerModel) variable);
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
	public void setSticker(@Nullable final StickerModel sticker) {
		this.mSticker = sticker;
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
		@Nullable final StickerModel sticker = this.mSticker;
		boolean stickerIsPreview = false;
		int imageGetVisibility = 0;
		long dirtyFlagsAnd3l = (dirtyFlags & 3L);
		if (dirtyFlagsAnd3l != 0) {
			// With no sticker, isPreview stays false, so image is hidden.
			if (sticker != null) {
				// read sticker.isPreview()
				stickerIsPreview = sticker.isPreview();
			}
			if ((dirtyFlagsAnd3l) != 0) {
				if (stickerIsPreview) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}
			// read sticker.isPreview() ? View.VISIBLE : View.GONE
			imageGetVisibility = stickerIsPreview ?
				0 /* View.VISIBLE */ : 8 /* View.GONE */;
		}
		// Same mask as above, so a pass for a new sticker or a full rebind updates both views
		// together.
		if ((dirtyFlags & 3L) != 0) {
			this.image.setVisibility(imageGetVisibility);
			ImageBindingsKt.loadStickerUrl(
				this.previewImage, sticker);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}
}
