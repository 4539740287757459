/*
 * Fetches the parameter document from url and caches the raw body in the "ad_parameter"
 * preferences under encryptSrc. Any fetch failure falls back to that cached copy. A non-blank key
 * means the text is hex and is decrypted before decodeParameters. onComplete always runs on the
 * main thread, even when nothing was cached or parsing failed.
 */
package ads.param

import android.content.Context
import android.util.Log
import app.ads.util.AdDebugFlags
import app.ads.util.ErrorLogFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

internal suspend fun CoroutineScope.loadAdParameter(
    url: String, mContext: Context, key: String, adsValue: Class<out BaseAdsParameter>, subClass: List<Class<*>>, channel: String, version: String, onSuccess: (BaseAdsParameter) -> Unit, onComplete: () -> Unit
) {

    // 检查协程是否被取消
    if (coroutineContext[Job]?.isActive == false) return

    // 拉取远程配置并缓存，失败时读取本地缓存
    val respStr = runCatching {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()
        // execute blocks on the caller's dispatcher.
        val response = client.newCall(request).execute()
        // A non-2xx status throws here, so the cached copy is used instead.
        check(response.isSuccessful)
        val result = response.body!!.string()
        withContext(Dispatchers.IO) {
            if (AdDebugFlags.debugEnabled) {
                ErrorLogFunction.invoke(result)
            }
            mContext.getSharedPreferences("ad_parameter", Context.MODE_PRIVATE).edit().putString("encryptSrc", result).apply()
        }
        result
    }.getOrElse {
        mContext.getSharedPreferences("ad_parameter", Context.MODE_PRIVATE).getString("encryptSrc", null)
    }
    if (respStr != null) runCatching {
        //解密
        val json = if (key.isNotBlank()) {
            // Hex is read two characters per byte: "4a0f" gives the bytes 74 and 15.
            val bytes = respStr.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            AdParameterContext.decode(key, bytes)
        } else respStr
        val msg = "json: $json"
        if (AdDebugFlags.debugEnabled) {
            Log.e("rallevex-ads", msg)
        }
        val result = AdParameterContext.decodeParameters(adsValue, subClass, json, mContext, channel, version)
        // onSuccess runs on the caller's dispatcher, and anything it throws is swallowed by
        // runCatching.
        onSuccess(result)
    }
    withContext(Dispatchers.Main) { onComplete() }
}
