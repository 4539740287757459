package com.rallevex.sticker.packs.search

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.paging.PagingSource
import app.packs.search.SearchPageSource
import app.sticker.api.StickerApiProvider
import app.stub.server.StubServer
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.packs.HomeTestSupport.shownFragment
import com.rallevex.sticker.packs.HomeTestSupport.nextStarted
import com.rallevex.sticker.packs.HomeTestSupport.shownTexts
import com.rallevex.sticker.packs.HomeTestSupport.shownView
import com.rallevex.sticker.packs.HomeTestSupport.startHome
import com.rallevex.sticker.packs.HomeTestSupport.waitUntil
import com.rallevex.sticker.recommend.RecommendFragment
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's search field, with the server stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StubServer.start()
        }
    }

    @Test
    fun searchShowsMatchesOpensOneShowsNothingForAnUnknownWordAndCancels() {
        val activity = startHome()
        val root = activity.window.decorView
        val searchView = activity.findViewById<SearchView>(R.id.search_view)
        val cancel = activity.findViewById<View>(R.id.search_cancel)
        searchView.findViewById<View>(R.id.search_src_text).requestFocus()
        waitUntil("the search page") { shownFragment<SearchFragment>(activity) != null }
        assertTrue(cancel.isShown && !activity.findViewById<View>(R.id.search_submit).isShown)

        // A tag's name finds its published packs (the one in review stays out), after the 2 s wait.
        searchView.setQuery("cat", false)
        waitUntil("the results") { "Happy Cats" in shownTexts(root) }
        assertTrue("Sleepy Cats" !in shownTexts(root))
        (shownView(root, "Happy Cats")!!.parent as View).performClick()
        nextStarted(activity).let {
            assertEquals(StickerPackageDetailActivity::class.java.name, it.component!!.className)
            assertEquals("cat001", it.getParcelableExtra<StickerPackageModel>("pack")!!.code)
        }

        searchView.setQuery("zzzz", false)
        waitUntil("the empty result") { activity.findViewById<View>(R.id.auth_prompt).isShown }
        assertTrue("Happy Cats" !in shownTexts(root))

        cancel.performClick()
        waitUntil("the recommend list") { shownFragment<RecommendFragment>(activity) != null && "Packs we love" in shownTexts(root) }
        assertTrue(!cancel.isShown && searchView.query.isEmpty())
    }

    /** Paging goes on after a full page and stops at an empty one; an unknown word finds nothing. */
    @Test
    fun searchSourcePagesTheMatchesOfAWordAndNothingForAnUnknownOne() {
        val api = StickerApiProvider.provideApi(Moshi.Builder().build())
        val mia = runBlocking { SearchPageSource(api, "mia", "en", "us").load(PagingSource.LoadParams.Refresh(null, 1, false)) }
        assertEquals(listOf("cat001"), (mia as PagingSource.LoadResult.Page).data.map { it.code })
        assertEquals(2, mia.nextKey)
        val unknown = runBlocking { SearchPageSource(api, "zzzz", "en", "us").load(PagingSource.LoadParams.Refresh(null, 30, false)) }
        assertEquals(emptyList<String>(), (unknown as PagingSource.LoadResult.Page).data)
        assertNull(unknown.nextKey)
    }
}
