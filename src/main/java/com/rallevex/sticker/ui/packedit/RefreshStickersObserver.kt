/*
 * Rebuilds the same numbered sticker list from the view model's current pack each time the refresh
 * trigger emits, without the pack itself changing.
 */
package com.rallevex.sticker.ui.packedit

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.ui.App
import java.io.File

class RefreshStickersObserver(
    private val data: MediatorLiveData<List<StickerModel>>,
    private val viewModel: StickerEditViewModel
) : Observer<Long?> {
    /**
     * The Long value is never read, so any emission, null included, rebuilds the list.
     * packLiveData must already hold a pack, or the !! throws.
     */
    override fun onChanged(t: Long?) {
        val path = File(
            File(
                viewModel.getApplication<App>().getExternalFilesDir(null),
                "custom"
            ), viewModel.packLiveData.value!!.code
        ).absolutePath

        data.postValue((1..viewModel.packLiveData.value!!.stickerNum).map {
            StickerModel(
                path,
                "$it.webp"
            )
        })
    }
}
