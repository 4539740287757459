/*
 * Abstract base for a photo activity binding that holds only a fragment container and a
 * PhotoActivityViewModel; subclasses store the model in setViewModel, and getViewModel returns it,
 * null until then.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.rallevex.sticker.photo.PhotoActivityViewModel;

public abstract class PhotoActivityBinding extends ViewDataBinding {

	@NonNull
	public final FragmentContainerView fragmentContainer;
	@Nullable
	protected PhotoActivityViewModel mViewModel;

	public PhotoActivityBinding(@Nullable final Object bindingComponent,
								@NonNull final View root,
								final int localFieldCount,
								@NonNull final FragmentContainerView fragment) {
		super(bindingComponent, root, localFieldCount);
		this.fragmentContainer = fragment;
	}

	public abstract void setViewModel(@Nullable PhotoActivityViewModel viewModel);

	@Nullable
	public PhotoActivityViewModel getViewModel() {
		return mViewModel;
	}
}
