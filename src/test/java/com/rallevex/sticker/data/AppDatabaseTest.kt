package com.rallevex.sticker.data

import app.stub.server.StubServer
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Room
import app.config.ServerSetting
import app.oss.OssHelper
import app.sticker.api.StickerApiProvider
import app.sticker.util.getUserId
import app.sticker.util.toStickerPack
import app.sticker.util.toUserProfile
import com.rallevex.sticker.api.model.response.ArtistResponse
import com.rallevex.sticker.data.collectSticker.CollectedSticker
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.data.sticker.Sticker
import com.rallevex.sticker.data.stickerTag.StickerTag
import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.data.userProfile.UserProfileRepository
import com.rallevex.sticker.model.StickerPackageModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The DAO queries the screens use, through AppDatabase_Impl on an in-memory database.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    companion object {
        // App's start fetches the remote parameters: the server stand-in is up before it
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.build()
    }

    @After
    fun close() = db.close()

    private fun <T> LiveData<T>.now(): T? {
        var value: T? = null
        observeForever { value = it }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    private fun PagingSource<Int, StickerPack>.codes() = runBlocking {
        (load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data.map { it.code }
    }

    @Test
    fun collectAndUncollectPack() {
        val dao = db.collectStickerPackageDao()
        val pack = StickerPackageModel(name = "Cats", code = "c1", stickerNum = 5).toStickerPack()
        dao.collectOrUncollectPack(pack, true)
        dao.collectOrIgnorePacks(listOf(StickerPackageModel(code = "c2").toStickerPack()))
        assertEquals(true, dao.observerPackCollectedState("c1").now())
        assertEquals(setOf("c1", "c2"), dao.getCollectedPacks().codes().toSet())

        dao.collectOrUncollectPack(pack, false)
        assertEquals(false, dao.observerPackCollectedState("c1").now())
        assertEquals(listOf("c2"), dao.getCollectedPacks().codes())

        dao.collectOrUncollectSticker("c1", "1.webp", true)
        assertTrue(dao.getStickerCollectState("c1", "1.webp"))
        dao.collectOrUncollectSticker("c1", "1.webp", false)
        assertEquals(false, dao.observerStickerCollectState("c1", "1.webp").now())

        db.collectedStickerDao().collect(CollectedSticker("1.webp", "c1"))
        assertEquals("c1", db.collectedStickerDao().observerSticke("1.webp", "c1").now()?.packCode)
    }

    @Test
    fun customPacksArePendingOnceTheyHoldThreeStickers() {
        OssHelper.endpoint = ServerSetting.resolve("https://service.example/")
        val repo = CustomPackRepository(context, StickerApiProvider.provideApi(Moshi.Builder().build()), db.customPackDao())
        repo.insertPack(StickerPackageModel(name = "Mine", code = "m1", stickerNum = 3))
        val short = StickerPackageModel(name = "Short", code = "m2", stickerNum = 2)
        repo.insertPack(short)
        assertEquals(listOf("m1"), repo.getPendingPacks().codes())

        val mine = repo.observePack(StickerPackageModel(code = "m1")).now()!!
        assertEquals(getUserId(context), mine.userId)
        assertTrue(mine.custom)

        repo.updatePackStickerNum(short, 4)
        db.customPackDao().pendingPack("m1")
        assertEquals(listOf("m2"), repo.getPendingPacks().codes())

        repo.deletePack(short)
        assertNull(repo.observePack(short).now())
    }

    @Test
    fun tagsAreReplacedOnRefresh() {
        val dao = db.stickerTagDao()
        dao.insertTags(listOf(StickerTag(1, "a", 1, "A"), StickerTag(2, "b", 2, "B")))
        db.runInTransaction {
            dao.clearAll()
            dao.insertTags(listOf(StickerTag(3, "c", 1, "C"), StickerTag(4, "d", 2, "D")))
        }
        assertEquals(listOf(4, 3), dao.queryTags().map { it.id })
        assertEquals("C", dao.queryTags(3)?.localName)
        assertEquals(listOf(3), dao.queryTags(1, 1).map { it.id })
        // offset first, then limit, as the interface declares them
        assertEquals(listOf(4), dao.queryTags(0, 1).map { it.id })
        assertEquals(listOf(4), runBlocking { dao.observerTags(0, 1).first() }.map { it.id })
    }

    @Test
    fun insertsThatIgnoreKeepTheStoredRow() {
        db.stickerDao().insertStickers(listOf(Sticker("1.webp", "c1", true)))
        db.stickerDao().insertSticker(Sticker("1.webp", "c1", false))
        assertEquals(listOf(true), db.stickerDao().getStickers("c1")!!.map { it.collected })

        db.stickerTagDao().insertTags(listOf(StickerTag(1, "a", 1, "A")))
        db.stickerTagDao().insertTags(listOf(StickerTag(1, "b", 2, "B")))
        assertEquals("a", db.stickerTagDao().queryTags(1)?.tagName)
        db.stickerTagDao().insertTag(StickerTag(1, "b", 2, "B"))
        assertEquals("b", db.stickerTagDao().queryTags(1)?.tagName)
    }

    @Test
    fun userProfileIsKeptPerWay() {
        val repo = UserProfileRepository(db.userProfileDao())
        val profile = ArtistResponse("Ann", "hi", "a.png", "w1", "p1", "b", "r", "", "", 1, 2, 3).toUserProfile()
        repo.updateUserProfile(profile)
        repo.updateUserProfile(profile.copy(signature = "new"))
        assertEquals(1, repo.getAllUserProfile().size)
        assertEquals("new", repo.getUserProfile("w1")?.signature)
        assertEquals("Ann", repo.observerUserProfile("w1").now()?.userName)
        assertNull(repo.getUserProfile("w2"))
    }
}
