package app.sticker.api

import app.oss.OssHelper
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the StickerApi on the server App gives OssHelper.endpoint, with the app's Moshi.
 */
object StickerApiProvider {
    @JvmStatic
    fun provideApi(moshi: Moshi): StickerApi = Retrofit.Builder()
        .baseUrl(OssHelper.endpoint)
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(StickerApi::class.java)
}
