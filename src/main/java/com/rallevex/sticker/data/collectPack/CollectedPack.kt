/*
 * Collected flag for a pack code, stamped with construction time by default.
 */
package com.rallevex.sticker.data.collectPack

data class CollectedPack(
    var code: String,
    var collected: Boolean = false,
    var updateTime: Long = System.currentTimeMillis()
)
