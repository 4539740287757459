package com.rallevex.sticker.account

import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.packs.submit.PendingFragment
import app.packs.submit.PublishedFragment
import app.packs.submit.ReviewFragment
import app.pack.adapter.StickerPackViewHolder
import app.stub.server.StubServer
import app.sticker.api.StickerApiProvider
import app.sticker.util.getUserId
import com.rallevex.sticker.R
import com.rallevex.sticker.account.AccountRun.app
import com.rallevex.sticker.account.AccountRun.idle
import com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTag
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.packs.submit.PendingViewModel
import com.rallevex.sticker.packs.submit.SubmitActivity
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The submit screen; a pack made here is submitted for review, next to those published. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubmitJobTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AccountRun.server()
    }

    @Before fun start() = AccountRun.start()

    @Test
    fun submittingAPendingPackUploadsPostsAndMarksItPending() {
        // Mia signs in on a new install (its own user id): she has two packs published
        AccountRun.signIn("mia@example.com")
        // the pending list is shown once the pack is stored
        val screen = Robolectric.buildActivity(SubmitActivity::class.java).create()
        val submit = screen.get()
        val model = ViewModelProvider(submit)[PendingViewModel::class.java]
        // a pack made in the editor: three stickers on disk, its row and its tag
        val dir = File(app.getExternalFilesDir(null), "custom/mine01").apply { mkdirs() }
        for (i in 1..3) File(dir, "$i.webp").outputStream().use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP, 80, it)
        }
        runBlocking(Dispatchers.IO) {
            model.customPackRepository.insertPack(StickerPackageModel(name = "My cats", publisher = "Mia", code = "mine01", stickerNum = 3, preview = "1.webp"))
            model.database.stickerWithUserTagsDao().insert(StickerPackWithUserTag("mine01", "Funny"))
        }
        screen.start().postCreate(null).resume().visible()
        val pending = submit.supportFragmentManager.findFragmentByTag("f0") as PendingFragment
        val list = pending.requireView().findViewById<RecyclerView>(R.id.recycler)
        idle { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as StickerPackViewHolder).binding.coverImage.performClick()
        pending.requireView().findViewById<android.view.View>(R.id.pending_button).performClick()
        idle { pending.selectedPacks.isEmpty() && pending.progressDialog == null }
        // uploaded and posted under the server's new code, with its tag
        val mine = runBlocking { StickerApiProvider.provideApi(Moshi.Builder().build()).getUserPacks(getUserId(app)).data }
        val posted = mine.reviewingPacks.single { it.name == "My cats" }
        assertEquals(3, posted.tagID) // "Funny"
        for (i in 1..3) assertNotNull(StubServer.`object`("${getUserId(app)}/${posted.code}/$i.webp"))
        // marked pending locally, its files moved to the new code
        runBlocking(Dispatchers.IO) {
            model.database.openHelper.readableDatabase.query("SELECT pending FROM pack WHERE code = ?", arrayOf(posted.code)).use {
                assertTrue(it.moveToFirst() && it.getInt(0) == 1)
            }
        }
        assertTrue(File(app.getExternalFilesDir(null), "custom/${posted.code}/1.webp").isFile)
        assertFalse(dir.exists())
        // the in-review tab lists it
        submit.binding.pager.currentItem = 1
        idle {
            val review = (submit.supportFragmentManager.findFragmentByTag("f1") as? ReviewFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            (review?.adapter as? ConcatAdapter)?.adapters?.first()?.itemCount == 1
        }
        // the published tab lists hers
        submit.binding.pager.currentItem = 2
        idle {
            (submit.supportFragmentManager.findFragmentByTag("f2") as? PublishedFragment)?.adapter?.snapshot()?.items
                ?.map { it.packageModel.code }?.toSet() == setOf("cat001", "love01")
        }
        // the privacy notice opens the privacy policy
        shadowOf(submit).clearNextStartedActivities()
        submit.binding.divider.performClick()
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(submit).nextStartedActivity.getStringExtra("url"))
    }
}
