/*
 * Enters search mode on the main screen when the search view gains focus. It shows the cancel
 * button and search background, hides the search button, and navigates the container's graph to
 * the search destination.
 */
package app.sticker.packs.ui;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.rallevex.sticker.R;
import com.rallevex.sticker.packs.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainFocusListener implements View.OnFocusChangeListener {
    public final MainFragment mainFragment;

    public MainFocusListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MainFragment mainFragment = this.mainFragment;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        // Losing focus is ignored here; leaving search is handled by MainClickListener.
        if (hasFocus) {
            // Hides the submit button (8 is View.GONE) and shows the cancel button and search layer.
            // This is the reverse of the cancel click.
            mainFragment.getBinding().searchButton.setVisibility(View.GONE);
            mainFragment.getBinding().cancelButton.setVisibility(View.VISIBLE);
            mainFragment.getBinding().searchBackground.setVisibility(View.VISIBLE);
            FragmentContainerView fragmentContainerView = mainFragment.getBinding().fragmentContainer;
            Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "binding.fragmentContainer");
            Intrinsics.checkParameterIsNotNull(fragmentContainerView, "$this$findNavController");
            // The controller comes from the fragment container view, so navigation targets the
            // graph hosted in that container. Each time focus is gained, this navigates to the
            // search destination again.
            NavController findNavController = Navigation.findNavController(fragmentContainerView);
            Intrinsics.checkExpressionValueIsNotNull(findNavController, "Navigation.findNavController(this)");
            findNavController.navigate(R.id.navigation_search, null, null);
        }
    }
}
