package com.rallevex.sticker.recommend

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.recommend.RecommendPageSource
import app.sticker.api.StickerApiProvider
import app.sticker.dialog.ListPickerDialog
import app.stub.server.StubServer
import com.rallevex.sticker.R
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.AdParameter
import com.rallevex.sticker.model.NewVersionInfo
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.packs.HomeTestSupport.shownFragment
import com.rallevex.sticker.packs.HomeTestSupport.nextStarted
import com.rallevex.sticker.packs.HomeTestSupport.shownTexts
import com.rallevex.sticker.packs.HomeTestSupport.shownView
import com.rallevex.sticker.packs.HomeTestSupport.startHome
import com.rallevex.sticker.packs.HomeTestSupport.waitUntil
import com.rallevex.sticker.packs.fenvolia.FenvoLiaActivity
import com.rallevex.sticker.ui.App
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity
import com.rallevex.sticker.ui.widget.Banner
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The recommend list on the home tab, with the server stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
class RecommendJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StubServer.start()
        }
    }

    @Test
    fun recommendRowsBannersPackTapMoreAndPullToRefresh() {
        val activity = startHome()
        val root = activity.window.decorView
        waitUntil("the recommend rows") { shownTexts(root).containsAll(listOf("Packs we love", "Happy Cats", "Love Notes")) }
        val fragment = shownFragment<RecommendFragment>(activity)!!
        // The remote parameters' two banners; the first links to a web page.
        val banner = fragment.binding.recyclerView.getChildAt(0) as Banner
        waitUntil("the banners") { banner.indicator.count == 2 && banner.pager.getChildAt(0).let { it as android.view.ViewGroup }.childCount > 0 }
        (banner.pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        nextStarted(activity).let {
            assertEquals(PrivacyPolicyActivity::class.java.name, it.component!!.className)
            assertEquals("https://help.example/static/app_tips/index.html", it.getStringExtra("url"))
        }

        (shownView(root, "Happy Cats")!!.parent as View).performClick()
        nextStarted(activity).let {
            assertEquals(StickerPackageDetailActivity::class.java.name, it.component!!.className)
            assertEquals("cat001", it.getParcelableExtra<StickerPackageModel>("pack")!!.code)
        }
        shownView(root, "More")!!.performClick()
        nextStarted(activity).let {
            assertEquals(FenvoLiaActivity::class.java.name, it.component!!.className)
            assertEquals(-1, it.getIntExtra("tagID", 0))
            assertEquals("Packs we love", it.getStringExtra("tagName"))
        }

        // Pull to refresh loads the page again and stores its rows again.
        val db = fragment.viewModel.db
        fun recommendRows() = runBlocking(Dispatchers.IO) { db.query("select count(*) from recommend", null).use { it.moveToFirst(); it.getInt(0) } }
        runBlocking(Dispatchers.IO) { db.recommendDao().clearRecommend() }
        val refreshLayout = fragment.binding.refreshLayout
        refreshLayout.isRefreshing = true
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        waitUntil("the refreshed rows") { recommendRows() == 3 && !refreshLayout.isRefreshing }
    }

    @Test
    fun newVersionNoticeOnlyForANewerVersionAndItsButtonOpensTheStore() {
        val activity = startHome()
        waitUntil("the recommend page") { shownFragment<RecommendFragment>(activity) != null }
        val fragment = shownFragment<RecommendFragment>(activity)!!
        val app = activity.application as App
        val info = NewVersionInfo(title = "New version", content = listOf("Faster pack lists"), done = "Update")

        app.adParameterLiveData.value = AdParameter(lastVersion = 27, newVersion = info)
        waitUntil("the main looper") { true }
        assertTrue(fragment.childFragmentManager.fragments.none { it is ListPickerDialog })

        app.adParameterLiveData.value = AdParameter(lastVersion = 28, newVersion = info)
        waitUntil("the notice") { fragment.childFragmentManager.fragments.any { it is ListPickerDialog } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ListPickerDialog>().single()
        waitUntil("the notice's view") { dialog.view != null }
        assertEquals(listOf("New version", "1.Faster pack lists", "Update"), shownTexts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.done).performClick()
        nextStarted(activity).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("market://details?id=com.rallevex.sticker"), it.data)
        }
    }

    /** One page of rows (the loved packs, then one per tag), and the tags, rows and packs stored. */
    @Test
    fun pageSourceStoresTagsRecommendRowsAndPacksAndReturnsTheRows() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val source = RecommendPageSource(db, StickerApiProvider.provideApi(Moshi.Builder().build()), context)
        val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 10, false)) } as PagingSource.LoadResult.Page

        assertEquals(
            listOf("Packs we love" to listOf("cat001", "love01"), "Cats" to listOf("cat001"), "Love" to listOf("love01"), "Funny" to listOf("cat001", "fun001")),
            page.data.map { row -> row.tag.localName to row.packs.map { it.code } }
        )
        assertNull(page.nextKey)
        assertEquals(setOf("Cats", "Love", "Funny"), db.stickerTagDao().queryTags().map { it.tagName }.toSet())
        // One recommend row per pack (the table's key is the pack code), every pack stored.
        fun codes(table: String) = db.query("select code from $table order by code", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf("cat001", "fun001", "love01"), codes("recommend"))
        assertEquals(listOf("cat001", "fun001", "love01"), codes("pack"))
        db.close()
    }
}
