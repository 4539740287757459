package com.rallevex.sticker.account

import android.content.DialogInterface
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.Room
import app.mine.like.MineLikeFragment
import app.my.pack.MinePackFragment
import app.my.pack.MyPackRemoteMediator
import app.my.publish.MinePublishedFragment
import app.my.ui.CollectedPackRemoteMediator
import app.sticker.api.StickerApiProvider
import app.sticker.util.getUserId
import app.sticker.util.getUserToken
import app.sticker.util.saveUser
import com.rallevex.sticker.R
import com.rallevex.sticker.account.AccountRun.app
import com.rallevex.sticker.account.AccountRun.idle
import com.rallevex.sticker.account.AccountRun.shown
import com.rallevex.sticker.api.model.CollectBody
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.login.LoginFragment
import com.rallevex.sticker.login.LoginViewModel
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.model.User
import com.rallevex.sticker.my.MyFragment
import com.rallevex.sticker.my.packs.MinePackViewModel
import com.rallevex.sticker.ui.activity.main.MainActivity
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The My page of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class MyPageJobTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AccountRun.server()
    }

    @Before fun start() = AccountRun.start()

    private fun myTab(): MainActivity = AccountRun.mainActivity().also {
        it.binding.tabs.getTabAt(1)!!.select()
        idle { it.shown() is MyFragment }
    }

    private fun names(codes: List<StickerPackageModel>) = codes.map { it.code }.toSet()

    @Test
    fun theTabsPageMiasPacksAndLikesFromTheServerIntoTheTables() {
        // Mia signs in on a new install (its own user id), one pack liked
        AccountRun.signIn("mia@example.com")
        runBlocking { StickerApiProvider.provideApi(Moshi.Builder().build()).collectPack("fun001", CollectBody.createBody(app, "fun001")) }
        val main = myTab()
        val my = main.shown() as MyFragment
        idle { main.findViewById<TextView>(R.id.user_name_text).text.toString() == "Mia" }
        val pages = my.childFragmentManager
        idle { (pages.findFragmentByTag("f0") as? MinePackFragment)?.packAdapter?.packAdapter?.snapshot()?.items?.let(::names) == setOf("cat001", "love01") }
        idle { (pages.findFragmentByTag("f1") as? MinePublishedFragment)?.adapter?.packAdapter?.snapshot()?.items?.let(::names) == setOf("cat001", "love01") }
        my.binding.viewPager.currentItem = 2
        idle { (pages.findFragmentByTag("f2") as? MineLikeFragment)?.packAdapter?.packAdapter?.snapshot()?.items?.let(::names) == setOf("fun001") }
        val db = ViewModelProvider(main)[MinePackViewModel::class.java].database
        runBlocking(Dispatchers.IO) {
            // kept under this install's id, which the my page reads them by
            db.openHelper.readableDatabase.query("SELECT code FROM pack WHERE user_id = ? ORDER BY code", arrayOf(getUserId(app))).use {
                assertEquals(listOf("cat001", "love01"), generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList())
            }
            assertEquals(listOf("fun001"), db.collectStickerPackageDao().getCollectedPacks(0, 20).map { it.code })
        }
    }

    @Test
    fun aLoginFromTheLoginPageListsThisInstallsPacksOnMy() {
        // home has stored Leo's pack under the owner id it had then, the login page's tabs ran logged out,
        // and a pack was made on this install
        val main = AccountRun.mainActivity()
        val db = ViewModelProvider(main)[MinePackViewModel::class.java].database
        idle { runBlocking(Dispatchers.IO) { db.openHelper.readableDatabase.query("SELECT code FROM pack WHERE code = 'fun001'").use { it.count } } > 0 }
        runBlocking(Dispatchers.IO) {
            CustomPackRepository(app, StickerApiProvider.provideApi(Moshi.Builder().build()), db.customPackDao())
                .insertPack(StickerPackageModel(name = "Orange Day", publisher = "Leo", code = "mine02", stickerNum = 1, preview = "1.webp"))
        }
        main.binding.tabs.getTabAt(1)!!.select()
        idle { main.shown() is LoginFragment }
        ViewModelProvider(main)[LoginViewModel::class.java].loginWithGoogle("Leo", "leo-google-id")
        idle { main.shown() is MyFragment }
        val pages = (main.shown() as MyFragment).childFragmentManager
        idle { (pages.findFragmentByTag("f0") as? MinePackFragment)?.packAdapter?.packAdapter?.snapshot()?.items?.let(::names) == setOf("mine02") }
    }

    @Test
    fun anAccountTheServerNoLongerKnowsIsLoggedOut() {
        saveUser(app, User("X", "stale-token", "email", "acct.gone@example.com", "Gone"))
        val main = myTab()
        idle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.txt_logout_successfully), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { main.shown() is LoginFragment }
        assertEquals("", getUserToken(main))
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun packsAndLikesOnePerPageAppendUntilTheServerRunsOut() {
        // Mia's two packs, and two liked by Ola, one to a page: page 1, then pages 2 and 3, the last one empty
        AccountRun.signIn("acct.ola@example.com")
        val api = StickerApiProvider.provideApi(Moshi.Builder().build())
        runBlocking { listOf("fun001", "cat001").forEach { api.collectPack(it, CollectBody.createBody(app, it)) } }
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        // the pager holds one page however many it fetched
        val state = PagingState<Int, StickerPack>(listOf(PagingSource.LoadResult.Page(listOf(StickerPack(code = "cat001")), null, null)), null, PagingConfig(pageSize = 1), 0)
        listOf(MyPackRemoteMediator("us", api, db, "A1000000-0000-4000-8000-000000000001"), CollectedPackRemoteMediator(app, api, db)).forEach { mediator ->
            val ends = runBlocking(Dispatchers.IO) {
                listOf(LoadType.REFRESH, LoadType.APPEND, LoadType.APPEND).map { (mediator.load(it, state) as RemoteMediator.MediatorResult.Success).endOfPaginationReached }
            }
            assertEquals(mediator.javaClass.simpleName, listOf(false, false, true), ends)
        }
    }

    @Test
    fun aTouchOnAHeaderTabReachesTheTab() {
        AccountRun.signIn("acct.tab@example.com")
        val main = myTab()
        val tabs = (main.shown() as MyFragment).binding.tabLayout
        val tab = tabs.getTabAt(1)!!.view
        idle { tab.width > 0 }
        val at = IntArray(2).also { tab.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + tab.width / 2f, at[1] + tab.height / 2f, 0))
        }
        idle()
        assertEquals(1, tabs.selectedTabPosition)
    }
}
