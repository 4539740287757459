package com.rallevex.sticker.detail

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.share.wechat.WeChatShareHelper
import app.stub.server.StubServer
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.DetailTestSupport.api
import com.rallevex.sticker.detail.DetailTestSupport.app
import com.rallevex.sticker.detail.DetailTestSupport.install
import com.rallevex.sticker.detail.DetailTestSupport.open
import com.rallevex.sticker.detail.DetailTestSupport.pack
import com.rallevex.sticker.detail.DetailTestSupport.toast
import com.rallevex.sticker.detail.DetailTestSupport.waitFor
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import com.rallevex.sticker.ui.StickerContentProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** WhatsApp, Telegram, QQ and WeChat, share sheet: from the pack detail screen, server stand-in behind. */
@RunWith(RobolectricTestRunner::class)
class PackSharingTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private fun open(pack: StickerPackageModel) = open(StickerPackageDetailActivity::class.java, pack).also { activity ->
        waitFor { activity.viewModel.stickers.value != null }
    }

    private fun column(cursor: android.database.Cursor, name: String) = buildList {
        while (cursor.moveToNext()) add(cursor.getString(cursor.getColumnIndexOrThrow(name)))
    }

    @Test
    fun addToWhatsAppWritesFilesAndTheProviderAnswersAsWhatsAppReadsIt() {
        Robolectric.setupContentProvider(StickerContentProvider::class.java, "com.rallevex.sticker.stickercontentprovider")
        install("com.whatsapp")
        val activity = open(pack("Happy Cats"))

        activity.binding.thirdButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals("cat001", sent.getStringExtra("sticker_pack_id"))
        val authority = sent.getStringExtra("sticker_pack_authority")!!

        val dir = File(app.getExternalFilesDir(null), "stickers/cat001")
        assertEquals(setOf("tray.webp", "1.webp", "2.webp", "3.webp"), dir.list()!!.toSet())
        val resolver = app.contentResolver
        resolver.query(Uri.parse("content://$authority/metadata/cat001"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Happy Cats", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals("tray.webp", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        resolver.query(Uri.parse("content://$authority/stickers/cat001"), null, null, null, null)!!.use {
            assertEquals(listOf("1.webp", "2.webp", "3.webp"), column(it, "sticker_file_name"))
        }
        for (name in listOf("tray.webp", "2.webp")) {
            val bytes = resolver.openInputStream(Uri.parse("content://$authority/stickers_asset/cat001/$name"))!!.use { it.readBytes() }
            assertTrue(bytes.contentEquals(File(dir, name).readBytes()))
            // WhatsApp takes WebP stickers: RIFF....WEBP
            if (name == "2.webp") assertEquals("RIFFWEBP", String(bytes, 0, 4) + String(bytes, 8, 4))
        }
    }

    @Test
    fun addToTelegramCreatesTheSetSavesItsNameAndOpensTheLink() {
        install("org.telegram.messenger")
        waitFor { (app as App).telegramConfig.bots.isNotEmpty() }
        val activity = open(pack("Love Notes"))

        activity.binding.statusButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val name = view.data!!.lastPathSegment!!
        assertEquals("https://t.me/addstickers/$name", view.dataString)
        assertEquals("org.telegram.messenger", view.`package`)
        assertTrue(name.endsWith("_by_sticker_stand_in_bot"))
        // the set: its first sticker (the tray) then every sticker of the pack, preview first
        assertEquals(5, StubServer.stickerSets()[name]!!.size)
        assertEquals(name, api.getPackDetail("love01").execute().body()!!.data.telegramUrl)
        assertEquals(name, activity.viewModel.stickerPack.value!!.telegramUrl)
    }

    /** WeChat's SDK is the real one: what it hands WeChat is read back with its own request class. */
    @Test @Config(shadows = [ShadowDeviceBitmap::class])
    fun qqAndWeChatReceiveTitleLinkAndPreview() {
        install("com.tencent.mobileqq")
        install("com.tencent.mm")
        val activity = open(pack("Silly Shapes"))

        activity.binding.firstButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val qq = shadowOf(activity).nextStartedActivity
        assertEquals("com.tencent.mobileqq", qq.`package`)
        // the QQ stand-in hands QQ the title and link as text and the preview as a stream
        assertEquals("Silly Shapes\nhttps://share.example/s/fun001", qq.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(app.contentResolver.openInputStream(qq.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes().isNotEmpty() })

        activity.binding.fourthButton.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val wx = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", wx.component!!.packageName)
        val message = SendMessageToWX.Req(wx.extras!!).message
        assertEquals("Silly Shapes", message.title)
        assertEquals("https://share.example/s/fun001", (message.mediaObject as WXWebpageObject).webpageUrl)
        assertTrue(message.thumbData.isNotEmpty())
    }

    /** A thumbnail already 150 px square is the one the scaling gives back (device graphics: the real Bitmap). */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun weChatTakesAThumbnailAlreadyAtItsSize() {
        install("com.tencent.mm")
        val thumb = File(app.cacheDir, "thumb.png")
        thumb.outputStream().use { Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        WeChatShareHelper.create(app)!!.shareWebpage("Silly Shapes", "", thumb.path, "https://share.example/s/fun001")
        val message = SendMessageToWX.Req(shadowOf(app).nextStartedActivity.extras!!).message
        val sent = BitmapFactory.decodeByteArray(message.thumbData, 0, message.thumbData.size)
        assertEquals(listOf(150, 150, Color.BLUE), listOf(sent.width, sent.height, sent.getPixel(75, 75)))
    }

    @Test
    fun shareSheetCopiesTheLinkAndSharesToMore() {
        val pack = pack("Happy Cats")
        val activity = open(pack)
        val shown = { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView() }

        activity.binding.sixthButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shown().findViewById<View>(R.id.copyLink).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("https://share.example/s/cat001", clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.copy_link_success), toast())
        waitFor { activity.viewModel.stickerPack.value!!.showTimes > pack.showTimes + 1 }

        activity.binding.sixthButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shown().findViewById<View>(R.id.shareMore).performClick()
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://share.example/s/cat001", send.getStringExtra(Intent.EXTRA_TEXT))

        // the grid's first app, Facebook
        install("com.facebook.katana")
        activity.binding.sixthButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = shown().findViewById<RecyclerView>(R.id.shareList)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 600)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val facebook = shadowOf(app).nextStartedActivity
        assertEquals("com.facebook.katana" to "https://share.example/s/cat001", facebook.`package` to facebook.getStringExtra(Intent.EXTRA_TEXT))
    }
}
