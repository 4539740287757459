/*
 * Flag recording whether the pack with this code is custom.
 */
package com.rallevex.sticker.data.customPack

data class CustomPack(
    var code: String,
    var customed: Boolean = false
)
