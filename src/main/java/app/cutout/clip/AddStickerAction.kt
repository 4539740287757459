package app.cutout.clip

/**
 * The duplicate icon: a copy of the sticker, moved 100px down and right, goes on top and is
 * selected instead of the original.
 */
class AddStickerAction(private val helper: StickerHelper) : (Sticker2) -> Unit {
    override fun invoke(sticker: Sticker2) {
        val copy = sticker.copy()
        copy.matrix.postTranslate(100f, 100f)
        sticker.showDecorator = false
        copy.showDecorator = true
        helper.stickers.add(0, copy)
        helper.currentSticker = copy
    }
}
