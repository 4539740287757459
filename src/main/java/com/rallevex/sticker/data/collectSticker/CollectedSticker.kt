/*
 * Plain holder pairing a sticker url with its pack code.
 */
package com.rallevex.sticker.data.collectSticker

class CollectedSticker(
    val url: String,
    val packCode: String
)
