package com.rallevex.sticker.edit

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.cutout.clip.Sticker2
import app.cutout.clip.TextSticker
import app.sticker.dialog.StickerTextDialog
import app.sticker.edit.panel.BrushPanelFragment
import app.sticker.edit.panel.EmojiPanelFragment
import app.sticker.edit.panel.StickerPanelFragment
import app.sticker.edit.panel.TextTemplateFragment
import app.core.AppComponent
import app.sticker.api.StickerApiProvider
import app.stub.server.StubServer
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.edit.packedit.StickerEditActivity
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import com.squareup.moshi.Moshi
import java.io.File
import kotlin.concurrent.thread
import com.rallevex.sticker.R
import com.rallevex.sticker.photo.PhotoActivity
import start.TestMediaStore
import com.rallevex.sticker.photo.editorWithPhoto
import com.rallevex.sticker.photo.openPicker
import com.rallevex.sticker.photo.rows
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.photo.pickPhoto
import com.rallevex.sticker.photo.waitFor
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The photo editor, opened by the picker with a picked photo, on a phone-sized screen (native graphics: pixels are drawn). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PhotoEditorTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
        const val PHOTO = 0xFFCC3300.toInt()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val media = TestMediaStore.install()

    private fun editor(): PhotoEditFragment {
        media.add(7, "Camera", 100, color = PHOTO)
        return pickPhoto(media, Intent(context, PhotoActivity::class.java))
    }

    private inline fun <reified T : Fragment> PhotoEditFragment.panel(): View {
        waitFor { childFragmentManager.findFragmentById(R.id.layer) is T }
        return childFragmentManager.findFragmentById(R.id.layer)!!.requireView()
    }

    private fun View.touch(vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, y, 0))
        }
    }

    private fun Sticker2.centre() = floatArrayOf(width / 2f, height / 2f).also { matrix.mapPoints(it) }.let { it[0] to it[1] }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What the canvas shows. */
    private fun PhotoEditFragment.render(): Bitmap = binding.cutoutLayout.let { v ->
        Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
    }

    @Test
    fun brushKeepEraseUndoRedoSizeAndApplyKeepOnlyTheKeptPixels() {
        val editor = editor()
        val cutout = editor.binding.cutoutLayout
        val brush = cutout.brush
        editor.binding.cutoutButton.performClick()
        val panel = editor.panel<BrushPanelFragment>()
        assertEquals(50f, brush.strokePaint.strokeWidth)
        val l = brush.left.toFloat()
        val t = brush.top.toFloat()

        panel.findViewById<View>(R.id.check_dynamic).performClick()                  // keep
        cutout.touch(l + 20 to t + 100, l + 60 to t + 100, l + 100 to t + 100, l + 140 to t + 100, l + 150 to t + 100)
        panel.findViewById<View>(R.id.check_hd).performClick()                       // erase
        cutout.touch(l + 40 to t + 20, l + 40 to t + 60, l + 40 to t + 100, l + 40 to t + 180, l + 40 to t + 190)
        panel.findViewById<View>(R.id.brush_undo).performClick()
        assertTrue(panel.findViewById<View>(R.id.brush_redo).isEnabled)
        assertEquals(1, brush.completedStrokes.size)
        panel.findViewById<View>(R.id.brush_redo).performClick()
        assertFalse(panel.findViewById<View>(R.id.brush_redo).isEnabled)
        panel.findViewById<View>(R.id.btn_finish).performClick()
        waitFor { editor.childFragmentManager.findFragmentById(R.id.layer) == null }
        assertEquals(View.VISIBLE, editor.binding.divider.visibility)       // the top bar (Back, Save) is back
        assertEquals(0f, editor.binding.cutoutButton.translationY)          // and so are the tools

        val result = cutout.stickers[0].bitmap!!
        assertEquals(PHOTO, result.getPixel(110, 100))                 // kept
        assertEquals(Color.TRANSPARENT, result.getPixel(40, 100))      // kept, then erased
        assertEquals(Color.TRANSPARENT, result.getPixel(110, 200))     // never kept
        assertEquals(View.GONE, brush.visibility)
    }

    @Test
    fun autoCutoutMarksTheForegroundAsKept() {
        val editor = editor()
        editor.binding.cutoutButton.performClick()
        val panel = editor.panel<BrushPanelFragment>()
        panel.findViewById<View>(R.id.brush_reset).performClick()
        waitFor { editor.binding.cutoutLayout.brush.mattingBitmap != null && editor.loadingDialog == null }
        assertTrue(panel.findViewById<android.widget.CompoundButton>(R.id.check_dynamic).isChecked)
        panel.findViewById<View>(R.id.btn_finish).performClick()
        val result = editor.binding.cutoutLayout.stickers[0].bitmap!!
        assertEquals(PHOTO, result.getPixel(result.width / 2, result.height / 2))
    }

    @Test
    fun autoCutoutWithNoForegroundSaysSo() {
        media.add(7, "Camera", 100, color = Color.TRANSPARENT)
        val editor = pickPhoto(media, Intent(context, PhotoActivity::class.java))
        editor.binding.cutoutButton.performClick()
        editor.panel<BrushPanelFragment>().findViewById<View>(R.id.brush_reset).performClick()
        waitFor { ToastHelper.toast != null && editor.loadingDialog == null }
        assertEquals(context.getString(R.string.no_person), ToastHelper.toast!!.view!!.findViewById<TextView>(R.id.toastContentText).text.toString())
        assertEquals(null, editor.binding.cutoutLayout.brush.mattingBitmap)
    }

    @Test
    fun backReturnsToThePickerAndAnotherPickOpensTheEditorAgain() {
        media.add(9, "Other", 50, color = Color.BLUE)
        val editor = editor()
        val activity = editor.requireActivity() as PhotoActivity
        editor.binding.redoButton.performClick()
        activity.rows(2).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { activity.editorWithPhoto() !== editor }
        val photo = activity.editorWithPhoto().binding.cutoutLayout.sourceBitmap
        assertEquals(Color.BLUE, photo.getPixel(photo.width / 2, photo.height / 2))
    }

    @Test
    fun aTextTemplateSetsTheOverlayAndTheTextStickerAndTheDialogRestylesIt() {
        val editor = editor()
        val cutout = editor.binding.cutoutLayout
        editor.binding.undoButton.performClick()
        val panel = editor.panel<TextTemplateFragment>()
        val text = cutout.stickerHelper.stickers.single() as TextSticker
        assertEquals(context.getString(R.string.sticker_default_text), text.text)

        panel.findViewById<RecyclerView>(R.id.recycler).row(5).performClick()      // white frame, text at the bottom, black stroke
        val sticker = cutout.stickerHelper.stickers.single() as TextSticker
        assertEquals(Color.BLACK, sticker.textStrokeColor)
        assertEquals(Gravity.BOTTOM, cutout.currentLayer.gravity)
        assertTrue(sticker.centre().second > cutout.height - 72 * context.resources.displayMetrics.density)
        panel.findViewById<View>(R.id.btn_finish).performClick()
        waitFor { editor.childFragmentManager.findFragmentById(R.id.layer) == null }
        assertEquals(Color.WHITE, editor.render().getPixel(2, 2))

        cutout.touch(sticker.centre(), sticker.centre())
        var dialog: StickerTextDialog? = null
        waitFor { dialog = editor.childFragmentManager.fragments.filterIsInstance<StickerTextDialog>().firstOrNull(); dialog?.view != null }
        val view = dialog!!.requireView()
        dialog!!.editText.text = "Hola"
        view.findViewById<RecyclerView>(R.id.actions).row(3).performClick()          // the first font after stroke and align
        view.findViewById<View>(R.id.confirm).performClick()
        waitFor { sticker.visible }
        assertEquals("Hola", sticker.text)
        assertEquals("fonts/Arial Bold.ttf", sticker.fontUrl)

        val (x, y) = sticker.centre()
        cutout.touch(x to y, x - 40 to y - 150, x - 40 to y - 150, x - 40 to y - 150)     // dragged up
        val moved = sticker.centre()
        editor.retype(sticker, "Hola a todos")
        assertEquals(moved.first, sticker.centre().first, 0.5f)                  // the longer text stays centred there
        assertEquals(moved.second, sticker.centre().second, 0.5f)

        val helper = cutout.stickerHelper
        helper.updateBounds(sticker)
        val icon = sticker.decoratorWidth / 2f
        cutout.tap(helper.boundingRect.right - icon to helper.boundingRect.top + icon)   // duplicate
        val copy = helper.stickers[0] as TextSticker
        assertEquals(sticker.width, copy.width)                                   // in the same font

        editor.retype(copy, "\n")
        assertEquals("\n", copy.text)
    }

    /** Taps the selected [sticker] and types [text] into the dialog that opens. */
    private fun PhotoEditFragment.retype(sticker: TextSticker, text: String) {
        binding.cutoutLayout.tap(sticker.centre())
        var dialog: StickerTextDialog? = null
        waitFor { dialog = childFragmentManager.fragments.filterIsInstance<StickerTextDialog>().lastOrNull(); dialog?.view != null }
        dialog!!.editText.text = text
        dialog!!.requireView().findViewById<View>(R.id.confirm).performClick()
        waitFor { sticker.visible }
    }

    private fun View.tap(p: Pair<Float, Float>) = touch(p, p)

    @Test
    fun theEmojiPageShowsItsEmojisAgainWhenTheScreenIsRecreated() {
        media.add(7, "Camera", 100, color = PHOTO)
        val picker = Robolectric.buildActivity(PhotoActivity::class.java, Intent(context, PhotoActivity::class.java)).setup()
        picker.get().rows(media.count()).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.get().editorWithPhoto().binding.restoreButton.performClick()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val emojis = {
            all(picker.get().supportFragmentManager).filterIsInstance<EmojiPanelFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0
        }
        waitFor { emojis() > 0 }
        picker.recreate()
        waitFor { emojis() > 0 }
    }

    @Test
    fun anEmojiFromTheServerIsAddedMovedCopiedRemovedScaledAndRotated() {
        val editor = editor()
        val cutout = editor.binding.cutoutLayout
        val helper = cutout.stickerHelper
        editor.binding.restoreButton.performClick()
        val panel = editor.panel<StickerPanelFragment>()
        val tabs = panel.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        waitFor { tabs.tabCount == 2 }
        var page: EmojiPanelFragment? = null
        waitFor { page = editor.childFragmentManager.findFragmentById(R.id.layer)!!.childFragmentManager.fragments.filterIsInstance<EmojiPanelFragment>().firstOrNull(); page?.view != null }
        page!!.requireView().findViewById<RecyclerView>(R.id.recycler).row(1).performClick()
        waitFor { helper.stickers.isNotEmpty() }
        val emoji = helper.stickers.single()
        assertTrue(emoji.selected)
        panel.findViewById<View>(R.id.btn_finish).performClick()

        val (x, y) = emoji.centre()
        cutout.touch(x to y, x + 40 to y + 30, x + 40 to y + 30, x + 40 to y + 30)      // past the slop, then drag
        assertEquals(x + 40, emoji.centre().first, 0.5f)
        assertEquals(y + 30, emoji.centre().second, 0.5f)

        helper.updateBounds(emoji)
        val box = android.graphics.RectF(helper.boundingRect)
        val icon = emoji.decoratorWidth / 2f
        cutout.tap(box.right - icon to box.top + icon)                        // duplicate
        assertEquals(2, helper.stickers.size)
        val copy = helper.stickers[0]
        assertEquals(x + 140, copy.centre().first, 0.5f)
        helper.updateBounds(copy)
        cutout.tap(helper.boundingRect.left + icon to helper.boundingRect.top + icon)   // delete the copy
        assertEquals(listOf(emoji), helper.stickers.toList())

        cutout.tap(emoji.centre())                                             // select again
        val c = emoji.centre()
        val corner = box.right - icon to box.bottom - icon                     // drag-to-scale/rotate handle
        val turned = c.first - (corner.second - c.second) * 2 to c.second + (corner.first - c.first) * 2
        cutout.touch(corner, turned, turned, turned)
        assertEquals(2f, emoji.scale, 0.05f)
        assertEquals(90f, emoji.rotation, 1f)
    }

    @Test
    fun aFlippedPhotoIsCopiedFlippedAndTheOriginalStillDragsOnItsOwn() {
        val editor = editor()
        val cutout = editor.binding.cutoutLayout
        val photo = cutout.stickers.single()
        cutout.stickerHelper.updateBounds(photo)
        val box = android.graphics.RectF(cutout.stickerHelper.boundingRect)
        val icon = photo.decoratorWidth / 2f
        cutout.tap(box.left + icon to box.bottom - icon)                          // flip
        assertTrue(photo.flipped)
        cutout.tap(box.right - icon to box.top + icon)                            // duplicate
        val copy = cutout.stickers[0]
        assertEquals(listOf(copy, photo), cutout.stickers.toList())
        assertTrue(copy.flipped)

        val (x, y) = floatArrayOf(20f, 20f).also { photo.matrix.mapPoints(it) }.let { it[0] to it[1] }   // not under the copy
        cutout.tap(x to y)                                                        // select the original
        val (px, py) = photo.centre()
        val copied = copy.centre()
        cutout.touch(x to y, x + 40 to y + 30, x + 40 to y + 30, x + 40 to y + 30)
        assertEquals(px + 40, photo.centre().first, 0.5f)
        assertEquals(py + 30, photo.centre().second, 0.5f)
        assertEquals(copied, copy.centre())
    }

    @Test
    fun savingIntoANewPackWritesA512WebpUnder100KiBAndOpensThePackEdit() {
        val editor = editor()
        val activity = editor.requireActivity()
        assertEquals(editor.binding.cutoutLayout.width, editor.binding.cutoutLayout.height)   // square, as what it saves
        editor.binding.eraseButton.performClick()
        var edit: Intent? = null
        waitFor { edit = shadowOf(activity).nextStartedActivityForResult?.intent; edit != null }
        assertEquals(StickerEditActivity::class.java.name, edit!!.component!!.className)
        assertEquals("new", edit!!.getStringExtra("tags"))
        val pack = edit!!.getParcelableExtra<StickerPackageModel>("pack")!!
        assertEquals("Sticker pack 01" to "Sticker author", pack.name to pack.publisher)
        val file = File(context.getExternalFilesDir(null), "custom/${pack.code}/1.webp")
        assertTrue(file.length() in 1..100 * 1024)
        val saved = BitmapFactory.decodeFile(file.path)
        assertEquals(512 to 512, saved.width to saved.height)

        shadowOf(activity).receiveResult(edit, Activity.RESULT_CANCELED, null)         // pack edit left: the new pack goes
        waitFor { !file.parentFile!!.exists() }
    }

    @Test
    fun savingIntoAnExistingPackAddsTheNextFileAndCountsIt() {
        val pack = StickerPackageModel("Mine", "Ann", "1.webp", 2, "packA", custom = true)
        val db = ((context as App).generatedComponent() as AppComponent).getDatabase()
        thread { CustomPackRepository(context, StickerApiProvider.provideApi(Moshi.Builder().build()), db.customPackDao()).insertPack(pack.copy()) }.join()
        val dir = File(context.getExternalFilesDir(null), "custom/packA").apply { mkdirs() }
        listOf("1.webp", "2.webp").forEach { File(dir, it).writeText("x") }
        media.add(7, "Camera", 100, color = PHOTO)
        val editor = pickPhoto(media, Intent(context, PhotoActivity::class.java).putExtra("pack", pack))
        editor.binding.eraseButton.performClick()
        waitFor { editor.requireActivity().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor.requireActivity()).resultCode)
        assertTrue(File(dir, "3.webp").length() > 0)
        db.openHelper.readableDatabase.query("select sticker_num from pack where code = 'packA'").use {
            it.moveToFirst(); assertEquals(3, it.getInt(0))
        }
    }

    /** The custom pack's edit action: the picker opens straight on the editor with the pack's sticker, and saving overwrites it. */
    @Test
    fun editingAStickerOfAPackLoadsItAndSavesItInPlace() {
        val pack = StickerPackageModel("Mine", "Ann", "1.webp", 2, "packB", custom = true)
        val dir = File(context.getExternalFilesDir(null), "custom/packB").apply { mkdirs() }
        File(dir, "2.webp").outputStream().use {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(PHOTO) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(context, PhotoActivity::class.java).putExtra("pack", pack).putExtra("sticker", "2.webp").putExtra("onlyEdit", true)
        val editor = openPicker(intent).editorWithPhoto()
        val shown = editor.binding.cutoutLayout.sourceBitmap
        assertEquals(PHOTO, shown.getPixel(50, 50))
        editor.binding.eraseButton.performClick()
        waitFor { editor.requireActivity().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor.requireActivity()).resultCode)
        assertEquals(512, BitmapFactory.decodeFile(File(dir, "2.webp").path).width)
        assertEquals(listOf("2.webp"), dir.list()!!.toList())
    }
}
