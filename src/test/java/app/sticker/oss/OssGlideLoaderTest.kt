package app.sticker.oss

import android.graphics.Bitmap
import app.stub.server.StubServer
import com.bumptech.glide.Glide
import com.rallevex.sticker.ui.AppStart
import com.rallevex.sticker.ui.AppStart.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Images named oss://<region>/<bucket>/<key> load through the app's Glide module from the object store. */
@RunWith(RobolectricTestRunner::class)
class OssGlideLoaderTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    /** Glide's blocking get must run off the main thread; the main looper delivers its result meanwhile. */
    private fun load(model: String): Result<Bitmap> {
        var result: Result<Bitmap>? = null
        Thread { result = runCatching { Glide.with(app).asBitmap().load(model).submit().get() } }.start()
        AppStart.waitFor { result != null }
        return result!!
    }

    @Test
    fun ossModelLoadsFromStore() {
        assertEquals(128, load("oss://us-west-1/sticker-packs/banners/1.png").getOrThrow().width)
        assertTrue(load("oss://us-west-1/sticker-packs/banners/none.png").isFailure)
    }
}
