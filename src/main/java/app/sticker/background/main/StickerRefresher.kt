package app.sticker.background.main

import com.rallevex.sticker.ui.activity.main.MainActivity

class StickerRefresher(private val activity: MainActivity) : (String) -> Unit {

    @Suppress("UNUSED_PARAMETER")
    override fun invoke(it: String) {
        activity.viewModel.loadStickers()
    }
}
