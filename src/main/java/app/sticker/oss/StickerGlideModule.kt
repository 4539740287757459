package app.sticker.oss

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

/**
 * The app's Glide set-up: models naming the object store (oss://<region>/<bucket>/<path>) are fetched
 * through OssHelper, ahead of Glide's own string loaders. Glide reaches it through
 * com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
@GlideModule
class StickerGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(String::class.java, InputStream::class.java, OssModelLoaderFactory())
    }

    /**
     * Every module is this one: no manifest to parse.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
