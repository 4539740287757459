/*
 * Cancels search on the main screen. It clears the query without submitting it, drops focus, swaps
 * the cancel button back to the search button, hides the search background and navigates back to
 * the tab destination. This undoes what MainFocusListener does when the search view gains focus.
 */
package app.sticker.packs.ui;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.rallevex.sticker.R;
import com.rallevex.sticker.packs.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    public final MainFragment mainFragment;

    public MainClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.mainFragment;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        // Passing false sets the empty query without firing a submit to the query listener.
        mainFragment.getBinding().searchView.setQuery("", false);
        // Dropping focus does not re-enter search, because MainFocusListener acts only when focus
        // is gained.
        mainFragment.getBinding().searchView.clearFocus();
        mainFragment.getBinding().cancelButton.setVisibility(View.GONE);
        mainFragment.getBinding().searchButton.setVisibility(View.VISIBLE);
        mainFragment.getBinding().searchBackground.setVisibility(View.GONE);
        FragmentContainerView fragmentContainerView = mainFragment.getBinding().fragmentContainer;
        Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "binding.fragmentContainer");
        Intrinsics.checkParameterIsNotNull(fragmentContainerView, "$this$findNavController");
        // The NavController is taken from the fragment container view, so the return action runs
        // in the graph hosted there.
        NavController findNavController = Navigation.findNavController(fragmentContainerView);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "Navigation.findNavController(this)");
        findNavController.navigate(R.id.action_return_to_tab, null, null);
    }
}
