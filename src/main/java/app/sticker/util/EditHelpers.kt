package app.sticker.util

import app.cutout.clip.Sticker2

/**
 * Selects [sticker] alone among [stickers]: every other sticker's decorator is hidden.
 */
fun selectOnly(stickers: List<Sticker2>, sticker: Sticker2) {
    stickers.forEach { it.showDecorator = it == sticker }
}
