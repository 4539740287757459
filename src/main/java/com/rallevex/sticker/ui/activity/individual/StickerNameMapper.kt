/*
 * Turns collected stickers into display stickers, keeping only the code and image file name of
 * each.
 */
package com.rallevex.sticker.ui.activity.individual

import androidx.arch.core.util.Function
import com.rallevex.sticker.data.collectSticker.CollectedSticker
import com.rallevex.sticker.model.Sticker

object StickerNameMapper : Function<List<CollectedSticker>, List<Sticker>> {

    override fun apply(input: List<CollectedSticker>): List<Sticker> {
        // Reversal comes before mapping, so [a, b, c] becomes stickers for [c, b, a]. An empty
        // input gives an empty list.
        val result = input.reversed().map {
            Sticker(it.code, it.imageFileName)
        }
        return result
    }
}
