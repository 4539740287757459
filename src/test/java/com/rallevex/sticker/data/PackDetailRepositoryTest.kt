package com.rallevex.sticker.data

import android.app.Application
import androidx.room.Room
import app.config.ServerSetting
import app.oss.OssHelper
import app.stub.server.StubServer
import app.sticker.api.StickerApiProvider
import com.rallevex.sticker.data.packDetail.StickerPackDetailRepository
import com.rallevex.sticker.model.StickerPackageModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Pack detail and collect as the detail screen joins them: the API on the server App gives OssHelper, the
 * OSS store behind its token endpoint, and the local pack table, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PackDetailRepositoryTest {
    companion object {
        // App's start fetches the remote parameters: the server stand-in is up before it
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun packIsRefreshedListedAndCollected() {
        StubServer.start()
        OssHelper.context = context
        OssHelper.endpoint = ServerSetting.resolve("https://service.example/")
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val repository = StickerPackDetailRepository(context, db.collectStickerPackageDao(), StickerApiProvider.provideApi(Moshi.Builder().build()))

        val detail = repository.getPackDetail("cat001")
        val pack = StickerPackageModel(
            name = "Happy Cats", code = "cat001", userId = "A1000000-0000-4000-8000-000000000001", stickerNum = 3,
            region = "us-west-1", bucket = "sticker-packs", collectTimes = detail.collectTimes
        )
        assertEquals(listOf("preview.webp", "1.webp", "2.webp", "3.webp"), repository.getStickers(pack).map { it.imageFileName })

        runBlocking { repository.collectOrUncollectPack(pack, true) }
        assertEquals(listOf("cat001"), db.collectStickerPackageDao().getCollectedPacks(0, 10, true).map { it.code })
        assertEquals(detail.collectTimes + 1, repository.getPackDetail("cat001").collectTimes)
        db.close()
    }
}
