/*
 * Loads an image URL into a ShapeableImageView with Glide. setUrl stores the URL, raises bit 0x1
 * and requests a rebind, while construction and invalidateAll set bit 0x2. executeBindings takes
 * and clears the bits under the lock and, if either is set, starts a Glide load of the current URL
 * with a placeholder drawable.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

public class ShapeableImageBinding extends UrlImageBinding {

	public final FrameLayout container;
	public final ShapeableImageView image;
	/**
	 * Bits: 0x1 URL changed, 0x2 full rebind; guarded by this binding's lock.
	 */
	public long dirtyFlags = -1;

	public ShapeableImageBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root) {
		// Two slots, the FrameLayout root and the image, both found by tag since no id index is
		// given.
		this(bindingComponent, root,
			 ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}

	private ShapeableImageBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root,
		final Object[] views) {
		super(bindingComponent, root, 0);
		this.container = ((FrameLayout) views[0]);
		this.container.setTag(null);
		this.image = ((ShapeableImageView) views[1]);
		this.image.setTag(null);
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
		// Only id 12 is accepted, and its value must be a String or null.
		if (12 == variableId) {
			setUrl((String) variable);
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
	public void setUrl(@Nullable final String url) {
		this.mUrl = url;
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
		@Nullable final String url = this.mUrl;
		// Either bit restarts the load; e.g. setUrl leaves 0x1, and 0x1 & 3 = 1, so the image is
		// reloaded.
		if ((dirtyFlags & 3L) != 0) {
			final ShapeableImageView image = this.image;
			// load the url with a placeholder drawable
			Glide.with(image).load(url).placeholder(2131231032).into(image);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}
}
