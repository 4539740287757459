/*
 * Abstract base for the main screen's binding. It holds the fragment container, a ConstraintLayout
 * kept as root, an icon and the tab layout, plus the view model that a subclass stores in
 * setViewModel and getViewModel returns.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.rallevex.sticker.ui.activity.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {

	@NonNull
	public final FragmentContainerView fragmentContainer;
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final AppCompatImageView icon;
	@NonNull
	public final TabLayout tabs;
	@Nullable
	protected MainViewModel mViewModel;

	public MainActivityBinding(@Nullable final Object bindingComponent,
							   @NonNull final View root,
							   final int localFieldCount,
							   @NonNull final FragmentContainerView container,
							   @NonNull final ConstraintLayout shareLayout,
							   @NonNull final AppCompatImageView icon,
							   @NonNull final TabLayout hot) {
		// Arguments are stored in order: the ConstraintLayout argument becomes root and the
		// TabLayout argument becomes tabs, whatever the parameter names say.
		super(bindingComponent, root, localFieldCount);
		this.fragmentContainer = container;
		this.root = shareLayout;
		this.icon = icon;
		this.tabs = hot;
	}

	public abstract void setViewModel(@Nullable MainViewModel viewModel);

	/**
	 * Null until a subclass's setViewModel has stored a model.
	 */
	@Nullable
	public MainViewModel getViewModel() {
		return mViewModel;
	}
}
