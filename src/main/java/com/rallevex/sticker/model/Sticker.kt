package com.rallevex.sticker.model

import ui.list.Diffable
import java.io.File

data class Sticker(
    @Transient var dir: String="",
    val imageFileName: String,
    val emojis: List<String> = emptyList()
) : Diffable {

    /**
     * dir "a" and file "b.webp" give "a/b.webp" where the separator is '/'; an empty dir gives
     * "/b.webp".
     */
    val url
        get() = "$dir${File.separatorChar}$imageFileName"

    /**
     * @return true if [oldItem] equals [newItem] in all fields
     */
    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // oldItem must be a Sticker or the cast throws.
        return (oldItem as Sticker)==newItem
    }

    /**
     * @return true if [oldItem] equals [newItem] in all fields
     */
    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return (oldItem as Sticker)==newItem
    }


}
