/*
 * Turns each new pack value into a list of sticker entries, one per numbered WebP file in that
 * pack's folder under the app's external files directory. It posts the list into the view model's
 * sticker mediator, and a null pack posts nothing.
 */
package com.rallevex.sticker.ui.packedit

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import java.io.File

class PackStickersObserver(
    private val data: MediatorLiveData<List<StickerModel>>,
    private val viewModel: StickerEditViewModel
) : Observer<StickerPackageModel?> {
    override fun onChanged(t: StickerPackageModel?) {
        t?.let { pack ->
            val path = File(
                File(
                    viewModel.getApplication<App>().getExternalFilesDir(null),
                    "custom"
                ), pack.code
            ).absolutePath

            // With stickerNum 3 the list names 1.webp, 2.webp and 3.webp, while zero or less gives
            // an empty list.
            data.postValue((1..pack.stickerNum).map { StickerModel(path, "$it.webp") })
        }
    }
}
