package app.recommend

import android.view.View
import com.rallevex.sticker.model.RecommendModel
import com.rallevex.sticker.model.StickerPackageModel

/**
 * Each hook stays null until the adapter's initializer assigns it.
 */
class RecommendCallbacks {
    var onRecommendClick: ((RecommendModel)->Unit)? = null
    var onPackClick: ((StickerPackageModel)->Unit)? = null
    var headerProvider: (()->View)? = null
}
