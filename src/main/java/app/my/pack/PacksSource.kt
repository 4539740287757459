package app.my.pack

import android.app.Application
import app.sticker.util.getUserId
import com.rallevex.sticker.my.packs.MinePackViewModel

/**
 * Source of the sticker packs shown on the mine page.
 */
internal fun MinePackViewModel.packsSource() =
    database.stickerPackDao().getPacksSource(getUserId(getApplication<Application>()))
