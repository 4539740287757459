package com.rallevex.sticker.packs.fenvolia

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.paging.PagingSource
import app.fenvolia.TagStickerPackerPageSource
import app.sticker.api.StickerApiProvider
import app.stub.server.StubServer
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.packs.HomeTestSupport.nextStarted
import com.rallevex.sticker.packs.HomeTestSupport.shownTexts
import com.rallevex.sticker.packs.HomeTestSupport.shownView
import com.rallevex.sticker.packs.HomeTestSupport.waitUntil
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A tag's pack list, opened as a recommend row's "more" opens it, with the server stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
class FenvoLiaJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StubServer.start()
        }
    }

    @Test
    fun tagListShowsTheTagsPacksOpensOneAndGoesBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FenvoLiaActivity::class.java)
            .putExtra("tagID", 3).putExtra("tagName", "Funny")
        val activity = Robolectric.buildActivity(FenvoLiaActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitUntil("the tag's packs") { shownTexts(root).containsAll(listOf("Happy Cats", "Silly Shapes")) }
        assertEquals("Funny", activity.findViewById<TextView>(R.id.title_text).text.toString())
        assertTrue("Love Notes" !in shownTexts(root))

        (shownView(root, "Silly Shapes")!!.parent as View).performClick()
        nextStarted(activity).let {
            assertEquals(StickerPackageDetailActivity::class.java.name, it.component!!.className)
            assertEquals("fun001", it.getParcelableExtra<StickerPackageModel>("pack")!!.code)
        }
        activity.findViewById<View>(R.id.icon_back).performClick()
        waitUntil("the screen to close") { activity.isFinishing }
    }

    /** A tag's list pages until a short page; tag -1 is the loved list. */
    @Test
    fun tagSourcePagesUntilAShortPage() {
        val context = RuntimeEnvironment.getApplication()
        val api = StickerApiProvider.provideApi(Moshi.Builder().build())
        val source = TagStickerPackerPageSource(context, api, 3)
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 1, false)) } as PagingSource.LoadResult.Page
        assertEquals(listOf("cat001"), first.data.map { it.code })
        assertEquals(2, first.nextKey)
        val second = runBlocking { source.load(PagingSource.LoadParams.Append(2, 1, false)) } as PagingSource.LoadResult.Page
        assertEquals(listOf("fun001"), second.data.map { it.code })
        assertEquals(1, second.prevKey)
        val last = runBlocking { source.load(PagingSource.LoadParams.Append(3, 1, false)) } as PagingSource.LoadResult.Page
        assertEquals(emptyList<String>(), last.data.map { it.code })
        assertNull(last.nextKey)

        val loved = runBlocking { TagStickerPackerPageSource(context, api, -1).load(PagingSource.LoadParams.Refresh(null, 20, false)) }
        assertEquals(listOf("cat001", "love01"), (loved as PagingSource.LoadResult.Page).data.map { it.code })
    }
}
