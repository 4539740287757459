package app.oss

import android.app.Application
import android.net.Uri
import app.config.ServerSetting
import app.stub.server.StubServer
import app.sticker.api.StickerApiProvider
import app.sticker.util.getCountry
import app.sticker.util.getUserId
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Publish: a pack's stickers put into storage with the upload token, then listed and read as the app does. */
@RunWith(RobolectricTestRunner::class)
class OssHelperTest {
    companion object {
        // App's start fetches the remote parameters: the server stand-in is up before it
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    @Test
    fun uploadedStickersAreListedAndRead() = runBlocking {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        OssHelper.context = app
        OssHelper.endpoint = ServerSetting.resolve("https://service.example/")
        val api = StickerApiProvider.provideApi(Moshi.Builder().build())
        val userId = getUserId(app)
        val upload = api.prepareUpload(getCountry(app), userId).data
        val images = (1..2).map { n ->
            "$n.webp" to Uri.fromFile(File(app.cacheDir, "$n.webp").apply { writeBytes(ByteArray(40 * n) { it.toByte() }) })
        }

        OssHelper.uploadImages(upload.token, upload.region, upload.bucket, userId, upload.code, images)

        assertEquals(listOf("1.webp", "2.webp"), OssHelper.listImages(upload.region, upload.bucket, userId, upload.code, 2))
        val second = OssHelper.getClient(upload.region)
            .getObject(GetObjectRequest(upload.bucket, "$userId/${upload.code}/2.webp")).objectContent.readBytes()
        assertArrayEquals(ByteArray(80) { it.toByte() }, second)
    }
}
