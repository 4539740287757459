/*
 * Factory that Glide calls to get the string-to-stream loader; build ignores the multi-model
 * factory, and teardown has nothing to release.
 */
package app.sticker.oss

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/**
 * 自定义策略
 */
class OssModelLoaderFactory : ModelLoaderFactory<String, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return OssModelLoader()
    }

    override fun teardown() {}
}
