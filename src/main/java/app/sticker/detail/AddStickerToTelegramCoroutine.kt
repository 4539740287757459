/*
 * Creates a Telegram sticker set from a list of stickers and emits the generated pack name. Images
 * are loaded with Glide, either from each sticker's remote url or, when local is true, from the
 * file at customUrl. A copy is written into imageFileFolder only when no file by that name exists
 * there yet. The tray is built from the first sticker, then the set is created, then each sticker
 * is added in list order. All network calls go through StickerDetailViewModel's companion
 * functions using viewModel.httpClient.
 */
package app.sticker.detail

import com.bumptech.glide.Glide
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.ui.App
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.util.UUID

suspend  fun FlowCollector<String>.addStickerToTelegram(imageFileFolder:File, viewModel:StickerDetailViewModel, local:Boolean, stickers:List<StickerModel>, code:String, name:String, subtitle:String, email:String) {

    // The name is "Pack", then 32 hex characters from a UUID with its hyphens removed, then "_by_"
    // and code. For example, code "bot" gives Pack<32 hex>_by_bot, so each call gets a new pack.
    val packName ="Pack" + UUID.randomUUID().toString().replace("-", "") + "_by_" + code
    //创建表情包
    val tray = File(imageFileFolder, "tray.webp")
                        // stickers must not be empty, because first() throws on an empty list. An
                        // existing tray.webp is reused as it is.
                        if (!tray.exists()) {
                            val file =
                                Glide.with(viewModel.getApplication<App>()).asFile().override(96)
                                    .load(if(local.not()) stickers.first().url else File(stickers.first().customUrl))
                                    .submit().get()
                            file.copyTo(tray, true)

                        }
                        StickerDetailViewModel.createStickerSet(
                            viewModel,name, subtitle, packName,
                            email,
                            tray,viewModel.httpClient
                        )
                        //添加表情
                        val details=stickers.map {
                            // A sticker whose imageFileName already exists in the folder is not
                            // downloaded again.
                            val external = File(imageFileFolder, it.imageFileName)
                            if (!external.exists()) {
                                Glide.with(viewModel.getApplication<App>()).asFile().load(if(local.not()) it.url else File(it.customUrl)).submit().get()
                                    .copyTo(external, true)

                            }
                            StickerDetailViewModel.addStickerToSet(
                                viewModel,name, subtitle, packName,
                                external,viewModel.httpClient)
                        }
    // Reached only after every addStickerToSet call returns; any exception stops the flow without
    // emitting.
    emit(packName)
}
