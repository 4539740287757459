package com.rallevex.sticker.model

import ui.list.Diffable

data class StickerPackage(
    var name: String = "",
    var publisher: String = "",
    var preview: String = "preview.webp",
    var tray: String = "tray.webp",
    var packSize: String = "",
    var stickerNum: Int = 0,
    var code: String = "",
    var needsReUpload: Boolean = false,
    var identifier: String = "",
    var submissionStatus: Int = 5,
    var stickers: List<Sticker> = emptyList()
) : Diffable {

    /**
     * @return true if [oldItem] equals [newItem] in all fields
     */
    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // Identity is full equality, including stickers, so any changed field makes the list treat
        // it as a different item.
        return (oldItem as StickerPackage)==newItem
    }

    /**
     * @return true if [oldItem] equals [newItem] in all fields
     */
    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // oldItem must be a StickerPackage or the cast throws.
        return (oldItem as StickerPackage)==newItem
    }


}
