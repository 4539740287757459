/*
 * Builds a fresh RecommendPageSource from the view model's database, API and application context
 * on every call.
 */
package app.recommend

import com.rallevex.sticker.recommend.RecommendViewModel

class RecommendPageSourceProvider (private val viewModel: RecommendViewModel):
    () -> RecommendPageSource {
    override fun invoke(): RecommendPageSource {
        return RecommendPageSource(
            viewModel.db,
            viewModel.api,
            viewModel.getApplication()
        )
    }
}
