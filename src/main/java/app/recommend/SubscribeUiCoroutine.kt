/*
 * Feeds paging snapshots from the view model into the fragment's adapter. collectLatest abandons
 * an unfinished submission when a newer snapshot arrives.
 */
package app.recommend

import com.rallevex.sticker.recommend.RecommendFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun subscribeUi(fragment: RecommendFragment) {
    fragment.viewModel.packageFlow.collectLatest {
        fragment.recommendAdapter.submitData(it)
    }
}
