package app.sticker.edit.panel

class EmojiPageFactory(private val fragment: StickerPanelFragment) :
    (Int) -> EmojiPanelFragment {

    /**
     * Builds one EmojiPanelFragment holding the entry of viewModel.items at p1.
     */
    override fun invoke(p1: Int): EmojiPanelFragment {
        val emojis = fragment.viewModel.items[p1]
        return EmojiPanelFragment().apply {
            setEmojiList(emojis)
        }
    }
}
