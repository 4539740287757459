/*
 * Glide model loader that claims string models meant for object storage and serves them as an
 * input stream through OssStreamFetcher.
 */
package app.sticker.oss

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import java.io.InputStream

class OssModelLoader : ModelLoader<String, InputStream> {
    override fun handles(model: String): Boolean {
        return model.contains("oss")
    }

    override fun buildLoadData(model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // The GlideUrl of the raw model string is the cache key, so width, height and options do
        // not change it.
        return ModelLoader.LoadData(GlideUrl(model), OssStreamFetcher(model))
    }

}
