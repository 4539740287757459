/*
 * Abstract collect, uncollect and observe operations for stickers identified by url and pack code.
 */
package com.rallevex.sticker.data.collectSticker

import androidx.lifecycle.LiveData

interface CollectedStickerDao {

    fun collect(cs: CollectedSticker)

    fun uncollect(cs: CollectedSticker)

    fun observerSticke(url: String, packCode: String): LiveData<CollectedSticker?>

}
