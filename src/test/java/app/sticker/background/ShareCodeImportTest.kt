package app.sticker.background

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import app.stub.server.StubServer
import app.sticker.dialog.StickerPackageDialog
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.AppStart
import com.rallevex.sticker.ui.AppStart.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pack link copied to the clipboard is noticed on resume, looked up on the server and offered in a dialog. */
@RunWith(RobolectricTestRunner::class)
class ShareCodeImportTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    @Test
    fun copiedPackLinkOpensPackDetail() {
        AppStart.acceptPolicy()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "https://share.example/s/cat001"))
        val main = AppStart.start().second.get()

        var dialog: StickerPackageDialog? = null
        AppStart.waitFor {
            dialog = main.supportFragmentManager.fragments.filterIsInstance<StickerPackageDialog>().firstOrNull()
            dialog?.view != null
        }
        val view = dialog!!.requireView()
        assertEquals("Happy Cats", view.findViewById<TextView>(R.id.packName).text.toString())
        assertEquals("Mia", view.findViewById<TextView>(R.id.packAuthor).text.toString())
        assertFalse(clipboard.hasPrimaryClip() && clipboard.primaryClip!!.getItemAt(0).text?.isNotEmpty() == true)

        view.findViewById<View>(R.id.viewPack).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(StickerPackageDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("cat001", detail.getParcelableExtra<StickerPackageModel>("pack")!!.code)
    }
}
