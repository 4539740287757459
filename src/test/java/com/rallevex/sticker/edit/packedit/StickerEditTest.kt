package com.rallevex.sticker.edit.packedit

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.core.AppComponent
import app.stub.server.StubServer
import com.google.android.material.chip.Chip
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.photo.PhotoActivity
import com.rallevex.sticker.photo.waitFor
import com.rallevex.sticker.ui.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The pack edit screen, opened as the editor opens it for a new pack (extras "pack" and "tags"). */
@RunWith(RobolectricTestRunner::class)
class StickerEditTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun open(stickers: Int, preview: String = "1.webp"): Pair<StickerEditActivity, File> {
        val dir = File(context.getExternalFilesDir(null), "custom/codeA").apply { mkdirs() }
        (1..stickers).forEach { File(dir, "$it.webp").writeText("sticker $it") }
        val pack = StickerPackageModel("Sticker pack 01", "Sticker author", preview, stickers, "codeA", custom = true)
        val intent = Intent(context, StickerEditActivity::class.java).putExtra("pack", pack).putExtra("tags", "new")
        return Robolectric.buildActivity(StickerEditActivity::class.java, intent).setup().get() to dir
    }

    private fun query(sql: String): List<String> =
        ((context as App).generatedComponent() as AppComponent).getDatabase().openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) } else null }.toList()
        }

    @Test
    fun nameAndAuthorNeed3To30CharactersAndSaveWritesThePackAndItsTags() {
        val (activity, _) = open(1)
        val b = activity.binding
        waitFor { b.tagChips.childCount == 1 }
        assertEquals("Sticker pack 01", b.editStickerName.text.toString())
        assertTrue(b.button.isEnabled)
        b.editStickerName.setText("ab")
        assertFalse(b.button.isEnabled)
        b.editStickerName.setText("Cats")
        assertTrue(b.button.isEnabled)
        b.editStickerAuthor.setText("x".repeat(31))
        assertFalse(b.button.isEnabled)
        b.editStickerAuthor.setText("Ann")
        assertTrue(b.button.isEnabled)

        b.tagEdit.setText("sunset")
        b.tagEdit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val recommended = b.categoryChips.getChildAt(0) as Chip
        recommended.performClick()
        (b.tagChips.getChildAt(0) as Chip).performCloseIconClick()              // "#new" goes
        assertEquals(listOf("#sunset", recommended.text.toString()), (0 until b.tagChips.childCount).map { (b.tagChips.getChildAt(it) as Chip).text.toString() })

        b.button.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("Cats|Ann|1|1|0"), query("select name, author, sticker_num, customed, pending from pack where code = 'codeA'"))
        assertEquals(listOf("sunset", recommended.text.substring(1)).sorted(), query("select tag from stickerpack_usertag where code = 'codeA' order by tag"))
    }

    @Test
    fun removingAStickerRenumbersTheFilesAndAddingOrEditingOpensThePicker() {
        val (activity, dir) = open(3, preview = "3.webp")
        val list = activity.binding.recycler
        waitFor { list.adapter!!.itemCount == 4 }                               // add tile + 3 stickers
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.icon_view).performClick()
        waitFor { activity.viewModel.packLiveData.value!!.stickerNum == 2 }
        assertEquals(listOf("sticker 2", "sticker 3"), listOf("1.webp", "2.webp").map { File(dir, it).readText() })
        assertFalse(File(dir, "3.webp").exists())
        assertEquals("2.webp", activity.viewModel.packLiveData.value!!.preview)

        waitFor { list.adapter!!.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val sticker = list.findViewHolderForAdapterPosition(2)!!.itemView                 // a finger on the sticker's middle
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, sticker.width / 2f, sticker.height / 2f, 0)) }
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PhotoActivity::class.java.name to "2.webp", edit.component!!.className to edit.getStringExtra("sticker"))
        assertTrue(edit.getBooleanExtra("onlyEdit", false))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val add = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(2, add.getParcelableExtra<StickerPackageModel>("pack")!!.stickerNum)
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null)
        waitFor { activity.viewModel.packLiveData.value!!.stickerNum == 3 }
    }

    @Test
    fun aFullPackShowsTheAddTileAgainOnceAStickerGoes() {
        val (activity, _) = open(30)
        val list = activity.binding.recycler
        waitFor { list.adapter!!.itemCount == 30 }                              // 30 stickers, no add tile
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.icon_view).performClick()
        waitFor { activity.stickerAdapter.packEditAdapter.itemCount == 29 }
        assertEquals(30, list.adapter!!.itemCount)                              // add tile + 29 stickers
    }

    /** The custom pack's edit-pack action: the pack is edited as a working copy, and saving puts it back under the pack's own code. */
    @Test
    fun savingAWorkingCopyWritesItBackUnderThePacksCode() {
        val custom = File(context.getExternalFilesDir(null), "custom")
        File(custom, "codeA").apply { mkdirs() }.resolve("1.webp").writeText("old")
        File(custom, "copy1").apply { mkdirs() }.resolve("1.webp").writeText("edited")
        val backup = StickerPackageModel("Cats", "Ann", "1.webp", 1, "codeA", custom = true)
        val intent = Intent(context, StickerEditActivity::class.java).putExtra("pack", backup.copy(code = "copy1")).putExtra("backup", backup)
        val activity = Robolectric.buildActivity(StickerEditActivity::class.java, intent).setup().get()
        activity.binding.tagEdit.setText("cats")
        activity.binding.tagEdit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.binding.button.performClick()
        waitFor { activity.isFinishing }
        assertEquals("edited", File(custom, "codeA/1.webp").readText())
        assertFalse(File(custom, "copy1").exists())
        assertEquals(listOf("codeA|Cats"), query("select code, name from pack"))
        assertEquals(listOf("codeA|cats"), query("select code, tag from stickerpack_usertag"))
    }
}
