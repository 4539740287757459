package com.rallevex.sticker.detail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.paging.PagingSource
import app.core.AppComponent
import app.recommend.RecommendPageSource
import app.stub.server.StubServer
import com.rallevex.sticker.R
import com.rallevex.sticker.api.model.CollectedPackBody
import com.rallevex.sticker.detail.DetailTestSupport.api
import com.rallevex.sticker.detail.DetailTestSupport.app
import com.rallevex.sticker.detail.DetailTestSupport.login
import com.rallevex.sticker.detail.DetailTestSupport.open
import com.rallevex.sticker.detail.DetailTestSupport.pack
import com.rallevex.sticker.detail.DetailTestSupport.toast
import com.rallevex.sticker.detail.DetailTestSupport.waitFor
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf


/** Pack detail, collect, sticker sheet: the detail screen as the home list opens it, server stand-in behind. */
@RunWith(RobolectricTestRunner::class)
class PackDetailTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private fun open(pack: StickerPackageModel) = open(StickerPackageDetailActivity::class.java, pack)

    @Test
    fun detailIsRefreshedAndStickersListed() {
        val pack = pack("Happy Cats")
        val activity = open(pack)
        waitFor { activity.viewModel.stickerPack.value!!.showTimes > pack.showTimes }
        waitFor { activity.binding.stickersList.adapter!!.itemCount == 4 && activity.viewModel.stickers.value != null }
        assertEquals(listOf("preview.webp", "1.webp", "2.webp", "3.webp"), activity.viewModel.stickers.value!!.map { it.imageFileName })
        assertEquals("Happy Cats", activity.binding.dateView.text.toString())
    }

    @Test
    fun collectThenUncollectUpdatesServerAndTable() {
        login("dora@example.com")
        val pack = pack("Love Notes")
        val activity = open(pack)
        waitFor { activity.viewModel.stickers.value != null }
        val collected = { runBlocking { api.getCollectedPacks(1, 10, CollectedPackBody.createBody(app)).data.packs.map { it.code } } }

        activity.binding.checkBox.performClick()
        waitFor { activity.viewModel.downloadState.value == true && activity.packageMenuSheet == null }
        assertEquals(listOf("love01"), collected())
        assertTrue(activity.binding.checkBox.isChecked)
        assertEquals(pack.collectTimes + 1, activity.viewModel.stickerPack.value!!.collectTimes)
        // home stores its list again: the pack stays under Collections
        val db = ((app as App).generatedComponent() as AppComponent).getDatabase()
        runBlocking { RecommendPageSource(db, api, app).load(PagingSource.LoadParams.Refresh(null, 20, false)) }
        assertEquals(listOf("love01"), runBlocking(Dispatchers.IO) { db.collectStickerPackageDao().getCollectedPacks(0, 20).map { it.code } })

        activity.binding.checkBox.performClick()
        waitFor { activity.viewModel.downloadState.value == false && activity.packageMenuSheet == null }
        assertEquals(emptyList<String>(), collected())
        assertEquals(pack.collectTimes, activity.viewModel.stickerPack.value!!.collectTimes)
    }

    @Test
    fun aGuestsUncollectTakesBackTheCollectOnTheServer() {
        val pack = pack("Happy Cats")
        val activity = open(pack)
        waitFor { activity.viewModel.stickers.value != null }
        activity.binding.checkBox.performClick()
        waitFor { activity.viewModel.downloadState.value == true && activity.packageMenuSheet == null }
        assertEquals(pack.collectTimes + 1, pack("Happy Cats").collectTimes)
        activity.binding.checkBox.performClick()
        waitFor { activity.viewModel.downloadState.value == false && activity.packageMenuSheet == null }
        assertEquals(pack.collectTimes, pack("Happy Cats").collectTimes)
    }

    @Test
    fun stickerSheetSavesCollectsAndShares() {
        val activity = open(pack("Silly Shapes"))
        waitFor { activity.viewModel.stickers.value != null }
        val list = activity.binding.stickersList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.stickerOptionsDialog!!.requireView()

        sheet.findViewById<View>(R.id.action).performClick()
        // the sheet's star and the sticker's row in the table
        waitFor { activity.stickerOptionsDialog!!.isLocked && runBlocking(Dispatchers.IO) { activity.viewModel.repository.getStickerCollectState("fun001", "2.webp") } }

        sheet.findViewById<View>(R.id.reward).performClick() // save: asks for storage first, then saves that sticker
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { toast() == app.getString(R.string.save_ablum_success) }
        val saved = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("Silly Shapes_2", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))

        activity.binding.stickersList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.stickerOptionsDialog!!.requireView().findViewById<View>(R.id.share).performClick()
        var chooser: Intent? = null
        waitFor { chooser = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } ?: chooser; chooser != null }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/webp", send.action to send.type)
        assertTrue(app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes().isNotEmpty() })
    }
}
