package app.sticker.edit.panel

class EmojiPageFactory(private val fragment: StickerPanelFragment) :
    (Int) -> EmojiPage {

    /**
     * Builds one EmojiPage holding the entry of viewModel.items at p1.
     */
    override fun invoke(p1: Int): EmojiPage {
        val emojis = fragment.viewModel.items[p1]
        return EmojiPage().apply {
            this.emojis = emojis
        }
    }
}
