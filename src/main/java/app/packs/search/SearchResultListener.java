/*
 * Reacts to fragment results sent to the search fragment, dispatching on the integer stored under
 * "action". Action 0 hides the results list, empty view, fab and sticker count and marks the
 * recycler suppressed. Action 1 replaces any running search with a new SearchPagingJob for the
 * given word.
 */
package app.packs.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;

import com.rallevex.sticker.R;
import com.rallevex.sticker.packs.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class SearchResultListener implements FragmentResultListener {
    public final SearchFragment searchFragment;

    public SearchResultListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        SearchFragment searchFragment = this.searchFragment;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // getInt returns 0 when the key is absent, so a bundle without "action" takes the hide
        // branch. Values other than 0 and 1 do nothing.
        int action = bundle.getInt("action");
        if (action == 0) {
            searchFragment.setSuppressRecycler(true);
            searchFragment.getBinding().recyclerView.setVisibility(View.GONE);
            searchFragment.getBinding().emptyView.setVisibility(View.GONE);
            searchFragment.getBinding().rootLayout.findViewById(R.id.fab).setVisibility(View.GONE);
            searchFragment.getBinding().rootLayout.findViewById(R.id.stickerNumText).setVisibility(View.GONE);
        } else if (action == 1) {
            String string = bundle.getString("word");
            // A missing "word" throws here instead of starting a search with null.
            Intrinsics.checkNotNull(string);
            Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(\"word\")!!");
            // Cancelling first means only the latest query keeps paging results. The new job runs
            // only while the fragment is at least STARTED.
            Job previous = searchFragment.getSearchJob();
            if (previous != null) {
                previous.cancel(null);
            }
            searchFragment.setSearchJob(LifecycleOwnerKt.getLifecycleScope(searchFragment).launchWhenStarted(new SearchPagingJob(searchFragment, string)));
        }
    }
}
