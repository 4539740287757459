package app.cutout.clip

/**
 * The delete icon: the sticker leaves the canvas.
 */
class RemoveStickerAction(private val helper: StickerHelper) : (Sticker2) -> Unit {
    override fun invoke(sticker: Sticker2) {
        helper.stickers.remove(sticker)
        if (helper.currentSticker == sticker) helper.currentSticker = null
    }
}
