/*
 * Abstract base for a photo fragment binding. It holds a confirm button and a permission button, a
 * fragment container, a ConstraintLayout, a cancel image and an overlay view, plus a
 * PhotoViewModel that subclasses set through setViewModel.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.sticker.photo.PhotoViewModel;

public abstract class PhotoFragmentBinding extends ViewDataBinding {

	@NonNull
	public final MaterialButton confirmButton;
	@NonNull
	public final MaterialButton permissionButton;
	@NonNull
	public final FragmentContainerView fragmentContainer;
	@NonNull
	public final ConstraintLayout container;
	@NonNull
	public final AppCompatImageView cancelButton;
	@NonNull
	public final View overlay;
	@Nullable
	protected PhotoViewModel mViewModel;

	/**
	 * Arguments are stored by position: the second button becomes permissionButton and the
	 * constraint layout becomes container.
	 */
	public PhotoFragmentBinding(@Nullable final Object bindingComponent,
								@NonNull final View root,
								final int localFieldCount,
								@NonNull final MaterialButton button,
								@NonNull final MaterialButton background,
								@NonNull final FragmentContainerView container,
								@NonNull final ConstraintLayout constraintLayout,
								@NonNull final AppCompatImageView icon,
								@NonNull final View overlay,
								@NonNull final AppCompatTextView textView) {
		// Fields are filled in argument order; the icon argument becomes cancelButton.
		super(bindingComponent, root, localFieldCount);
		this.confirmButton = button;
		this.permissionButton = background;
		this.fragmentContainer = container;
		this.container = constraintLayout;
		this.cancelButton = icon;
		this.overlay = overlay;
	}

	public abstract void setViewModel(@Nullable PhotoViewModel viewModel);

	/**
	 * Returns null until a subclass's setViewModel has stored a model.
	 */
	@Nullable
	public PhotoViewModel getViewModel() {
		return mViewModel;
	}
}
