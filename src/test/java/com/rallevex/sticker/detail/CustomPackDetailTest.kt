package com.rallevex.sticker.detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.net.Uri
import com.rallevex.sticker.detail.DetailTestSupport.install
import com.rallevex.sticker.ui.App
import com.rallevex.sticker.ui.StickerContentProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.oss.OssHelper
import androidx.fragment.app.DialogFragment
import app.stub.server.StubServer
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.DetailTestSupport.api
import com.rallevex.sticker.detail.DetailTestSupport.app
import com.rallevex.sticker.detail.DetailTestSupport.open
import com.rallevex.sticker.detail.DetailTestSupport.toast
import com.rallevex.sticker.detail.DetailTestSupport.waitFor
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.rallevex.sticker.edit.packedit.StickerEditActivity
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.photo.PhotoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Custom pack detail: the user's own pack, as the my page opens it, with its files as the editor saves them. */
@RunWith(RobolectricTestRunner::class)
class CustomPackDetailTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private val images = listOf("red-circle", "blue-rect", "green-triangle", "orange-circle").map { File("stubs/app/stub/server/images/$it.webp") }
    private val dir = File(app.getExternalFilesDir(null), "custom/mine01")

    /** A pack of [n] stickers with [cover] as its cover, saved as the editor saves one, opened from the my page. */
    private fun openPack(n: Int, cover: Int): CustomStickerDetailActivity {
        dir.mkdirs()
        for (i in 1..n) images[i - 1].copyTo(File(dir, "$i.webp"), true)
        val pack = StickerPackageModel(name = "My Pack", publisher = "me", preview = "$cover.webp", stickerNum = n, code = "mine01", custom = true)
        return open(CustomStickerDetailActivity::class.java, pack).also { activity ->
            runBlocking(Dispatchers.IO) { activity.viewModel.customRepository.insertPack(pack) }
            waitFor { activity.viewModel.localStickers.value?.size == n }
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun CustomStickerDetailActivity.dialog() = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()

    /** Taps the sticker at [index] of the list (the "add" tile comes first) and picks [action] in its sheet. */
    private fun CustomStickerDetailActivity.stickerAction(index: Int, action: Int) {
        val list = binding.recycler
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(index + 1)!!.itemView.performClick()
        idle()
        dialog().findViewById<View>(action).performClick()
        idle()
    }

    @Test
    fun deletingAStickerRenumbersItsFiles() {
        val activity = openPack(4, cover = 3)
        assertEquals(listOf("3.webp", "1.webp", "2.webp", "4.webp"), activity.viewModel.localStickers.value!!.map { it.imageFileName })
        val kept = listOf(1, 3, 4).map { File(dir, "$it.webp").readBytes() }

        activity.stickerAction(2, R.id.rotateSticker) // sticker 2, with its confirmation
        activity.dialog().findViewById<View>(R.id.confirmButton).performClick()
        waitFor { activity.viewModel.localStickers.value!!.size == 3 }

        assertEquals(setOf("1.webp", "2.webp", "3.webp"), dir.list()!!.toSet())
        assertEquals(kept.map { it.toList() }, listOf(1, 2, 3).map { File(dir, "$it.webp").readBytes().toList() })
        // the cover, 3 before, is 2 now
        assertEquals(listOf("2.webp", "1.webp", "3.webp"), activity.viewModel.localStickers.value!!.map { it.imageFileName })
    }

    @Test
    fun stickerSheetSetsCoverSavesEditsAndTheScreenAddsEditsAndDeletes() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = openPack(3, cover = 1)

        activity.stickerAction(2, R.id.flipSticker) // set sticker 3 as cover
        waitFor { activity.viewModel.getPack().preview == "3.webp" }
        assertEquals(app.getString(R.string.set_cover_success), toast())

        activity.stickerAction(1, R.id.startDesign) // save sticker 1 to the album
        waitFor { toast() == app.getString(R.string.save_ablum_success) }

        activity.stickerAction(1, R.id.resizeSticker) // edit sticker 1 in the editor
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PhotoActivity::class.java.name to "1.webp", edit.component!!.className to edit.getStringExtra("sticker"))

        activity.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // add stickers
        val add = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("mine01", add.getParcelableExtra<StickerPackageModel>("pack")!!.code)

        activity.binding.editButton.performClick() // edit the pack: a temp copy
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val packEdit = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(StickerEditActivity::class.java.name, packEdit.component!!.className)
        assertEquals("temp" to "mine01", packEdit.getParcelableExtra<StickerPackageModel>("pack")!!.code to packEdit.getParcelableExtra<StickerPackageModel>("backup")!!.code)
        assertEquals(3, File(dir.parentFile, "temp").list()!!.size)
        val edited = activity.viewModel.getPack().copy(name = "Renamed") // as the edit screen hands it back
        shadowOf(activity).receiveResult(packEdit, Activity.RESULT_OK, Intent().putExtra("newPack", edited))
        idle()
        assertEquals("Renamed", activity.binding.subtitleText.text.toString())

        activity.binding.iconRight.performClick() // delete the pack
        idle()
        activity.dialog().findViewById<View>(R.id.actionButton).performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(dir.exists())
        val rows = mutableListOf<StickerPackageModel?>()
        activity.viewModel.customRepository.observePack(activity.viewModel.getPack()).observeForever { rows += it }
        waitFor { rows.isNotEmpty() }
        assertNull(rows.last())
    }

    @Test
    fun publishedLinkIsUploadedAndCopied() {
        val activity = openPack(3, cover = 2)

        activity.binding.saveButton.performClick()
        waitFor { toast() == app.getString(R.string.copy_link_success) }
        val link = (app.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        val code = link.substringAfterLast("/")
        assertEquals("https://stickers.example/s/$code", link)
        // the server knows the pack under that code, and its stickers are in storage
        val shared = api.getShareShortcut(code).execute().body()!!
        assertEquals("My Pack" to 3, shared.name to shared.stickerNum)
        val stored = runBlocking(Dispatchers.IO) { OssHelper.listImages(shared.region, shared.bucket, shared.userId, code, 3) }
        assertEquals(listOf("1.webp", "2.webp", "3.webp"), stored.sorted())
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun ownPacksCompactButtonsKeepTheirWordsOnOneLine() {
        val activity = openPack(1, cover = 1)
        idle()
        for (button in listOf(activity.binding.editButton, activity.binding.shareButton)) {
            assertEquals(60, button.width)
            assertEquals(button.text.toString(), 1, button.layout.lineCount)
        }
    }

    /** The own pack's WhatsApp, Telegram, QQ, WeChat and share-sheet actions (QQ, WeChat and "more" share its uploaded link). */
    @Test @Config(shadows = [ShadowDeviceBitmap::class])
    fun ownPackGoesToWhatsAppTelegramQqWeChatAndMore() {
        Robolectric.setupContentProvider(StickerContentProvider::class.java, "com.rallevex.sticker.stickercontentprovider")
        listOf("com.whatsapp", "org.telegram.messenger", "com.tencent.mobileqq", "com.tencent.mm").forEach(::install)
        waitFor { (app as App).telegramConfig.bots.isNotEmpty() }
        val activity = openPack(2, cover = 2)

        activity.binding.previewButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("mine01", shadowOf(activity).nextStartedActivity.getStringExtra("sticker_pack_id"))
        app.contentResolver.query(Uri.parse("content://com.rallevex.sticker.stickercontentprovider/stickers/mine01"), null, null, null, null)!!.use {
            // two stickers are padded to WhatsApp's three with the app's own
            assertEquals(listOf("1.webp", "2.webp", "default1.webp"), generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList())
        }
        assertTrue(app.contentResolver.openInputStream(Uri.parse("content://com.rallevex.sticker.stickercontentprovider/stickers_asset/mine01/default1.webp"))!!.use { it.read() } >= 0)

        activity.binding.shareButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null && activity.viewModel.getPack().telegramUrl.isNotEmpty() }
        val set = activity.viewModel.getPack().telegramUrl
        assertEquals("https://t.me/addstickers/$set", shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        assertEquals(3, StubServer.stickerSets()[set]!!.size)

        activity.binding.addButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val qq = shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(qq, qq.matches(Regex("My Pack\nhttps://stickers.example/s/\\w+")))

        activity.binding.deleteButton.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val message = SendMessageToWX.Req(shadowOf(app).nextStartedActivity.extras!!).message
        assertEquals("My Pack", message.title)
        assertTrue((message.mediaObject as WXWebpageObject).webpageUrl.startsWith("https://stickers.example/s/"))

        activity.binding.storeButton.performClick()
        idle()
        assertEquals("Share 2 stickers", activity.dialog().findViewById<TextView>(R.id.shareTitle).text.toString())
        activity.dialog().findViewById<View>(R.id.shareMore).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val more = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(more.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://stickers.example/s/"))
    }
}
