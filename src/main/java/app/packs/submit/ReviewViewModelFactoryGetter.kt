package app.packs.submit

import android.app.Application
import app.sticker.util.identifier
import com.rallevex.sticker.packs.submit.ReviewViewModel

/**
 * Creates a new factory on every call from the API and the application identifier.
 */
class ReviewViewModelFactoryGetter(private val reviewModel: ReviewViewModel) : () -> Any {
    override fun invoke(): Any =
        ReviewViewModelFactory(reviewModel.api, reviewModel.getApplication<Application>().identifier())
}
