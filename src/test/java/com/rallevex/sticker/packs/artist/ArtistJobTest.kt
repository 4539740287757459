package com.rallevex.sticker.packs.artist

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.paging.PagingSource
import app.sticker.api.StickerApiProvider
import app.sticker.artist.ArtistPackPagingSource
import app.sticker.dialog.ArtistDialog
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
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The artist page as a pack's avatar opens it (pack detail's menu code 49), with the server stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
class ArtistJobTest {
    companion object {
        const val MIA = "A1000000-0000-4000-8000-000000000001"

        @BeforeClass @JvmStatic
        fun server() {
            StubServer.start()
        }
    }

    /** The artist loader fills the header, the paging source the artist's packs (country and uuid in their places). */
    @Test
    fun artistPageShowsProfileAndPacksLinksAndOpensAPack() {
        // The totals are the sums over the artist's packs (other tests' views and collects count too).
        val packs = runBlocking { StickerApiProvider.provideApi(Moshi.Builder().build()).getArtistPacks(MIA, 1, 20, "us") }.data.packs
        val intent = Intent(RuntimeEnvironment.getApplication(), ArtistActivity::class.java).putExtra("userID", MIA)
        val activity = Robolectric.buildActivity(ArtistActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitUntil("the profile and packs") { shownTexts(root).containsAll(listOf("I draw cats", "Happy Cats", "Love Notes")) }
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Mia", "${packs.sumOf { it.collectTimes }}", "${packs.sumOf { it.showTimes }}", "6", "Mia"),
            listOf(text(R.id.name_text), text(R.id.collect_count_text), text(R.id.view_count_text), text(R.id.sticker_count_text), text(R.id.ad_container)))

        // The links dialog: Instagram opens the handle's page, Facebook (none given) is off.
        activity.findViewById<View>(R.id.button).performClick()
        waitUntil("the links dialog") { activity.supportFragmentManager.fragments.any { it is ArtistDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ArtistDialog>().single().requireView()
        assertFalse(dialog.findViewById<View>(R.id.facebook).isEnabled)
        dialog.findViewById<View>(R.id.instagram).performClick()
        nextStarted(activity).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("http://www.instagram.com/mia.draws"), it.data)
        }

        (shownView(root, "Love Notes")!!.parent as View).performClick()
        assertEquals("love01", nextStarted(activity).getParcelableExtra<StickerPackageModel>("pack")!!.code)
        activity.findViewById<View>(R.id.card).performClick()
        waitUntil("the page to close") { activity.isFinishing }
    }

    /** Pages of one pack each: the second page is the artist's second pack, fetched as the server's page 2. */
    @Test
    fun artistPacksPageBeyondTheFirstServerPage() {
        val api = StickerApiProvider.provideApi(Moshi.Builder().build())
        val packs = runBlocking { api.getArtistPacks(MIA, 1, 20, "us") }.data.packs
        assertEquals(2, packs.size)
        val source = ArtistPackPagingSource(api, MIA, "us")
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 1, false)) } as PagingSource.LoadResult.Page
        val second = runBlocking { source.load(PagingSource.LoadParams.Append(first.nextKey!!, 1, false)) } as PagingSource.LoadResult.Page
        assertEquals(packs.map { it.code }, (first.data + second.data).map { it.code })
    }
}
