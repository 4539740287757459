package app.packs.submit

import android.app.Application
import app.sticker.util.getUserId
import com.rallevex.sticker.packs.submit.ReviewViewModel

/**
 * Creates a new paging source on every call from the API and the user id.
 */
class ReviewViewModelFactoryGetter(private val reviewModel: ReviewViewModel) : () -> ReviewPagingSource {
    override fun invoke(): ReviewPagingSource =
        ReviewPagingSource(reviewModel.api, getUserId(reviewModel.getApplication<Application>()))
}
