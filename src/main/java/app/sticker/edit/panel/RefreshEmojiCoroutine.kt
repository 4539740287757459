/*
 * Fetches the emoji asset index, parses it with moshi, stores one list of image URLs per category
 * in items and the tray image URLs in categories, posts status 37 first, and posts status 17 if
 * any step throws.
 */
package app.sticker.edit.panel

import app.config.ServerSetting
import com.rallevex.sticker.api.model.EmojiSticker
import com.rallevex.sticker.edit.panel.StickerPanelViewModel
import okhttp3.Request

suspend fun StickerPanelViewModel.refreshEmojiCoroutine() {
    postStatus(37)
    try {
        val response = Request.Builder().apply {
            url(ServerSetting.resolve("https://assets.example/assets/sticker-maker/assets.json"))
        }.build()
            .let { lazyStore.value.newCall(it) }
            .execute()


        val emojiSite: EmojiSticker = moshi.adapter(EmojiSticker::class.java)
            .fromJson(response.body!!.string())!!
        val urls = emojiSite.emojis.map { i ->
            (1..i.count).map {
                ServerSetting.resolve("https://assets.example/assets/sticker-maker/${i.path}/$it.png")
            }
        }
        items = urls
        val trays = emojiSite.emojis.map {
            ServerSetting.resolve("https://assets.example/assets/sticker-maker/${it.path}/tray.png")
        }
        // postValue: this runs on Dispatchers.Default.
        categories.postValue(trays)
    } catch (e: Throwable) {
        postStatus(17)
    }
}
