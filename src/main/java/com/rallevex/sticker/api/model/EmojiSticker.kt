/*
 * Holds the emoji list read from a JSON "stickers" array.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmojiSticker (
    @Json(name = "stickers") val emojis: List<Emoji>
)
