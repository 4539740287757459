/*
 * Builds a BaseAdsParameter instance from a JSON response by reflection, after copying channel-
 * and version-specific override objects over the top-level keys. decodeParameters creates a blank
 * instance and merges the overrides into the same JSONObject in place. It then sets each field
 * that has a ColumnKey through ParameterParser.resolveValue and finally runs mergeRegionOthers.
 * ParameterParser.candidateClasses holds subClass only while the field loop runs. decode is the
 * AES step the loader applies to hex-encoded responses.
 */
package ads.param

import android.content.Context
import app.annotations.ColumnKey
import app.annotations.FieldFlag
import app.annotations.FieldKey
import app.annotations.FieldMarker
import app.annotations.FieldTag
import app.annotations.SimpleClassName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONObject
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.EmptyCoroutineContext

internal object AdParameterContext : JsonFlavorMerger() {

    var job: Job? = null
    val scope = CoroutineScope(EmptyCoroutineContext)

    fun decodeParameters(adsValue: Class<*>, subClass: List<Class<*>>, respStr: String, mContext: Context, channel: String, version: String): BaseAdsParameter {
        // The class needs a public no-argument constructor and must extend BaseAdsParameter, or
        // this line throws.
        val result = adsValue.newInstance() as BaseAdsParameter
        val parameter = JSONObject(respStr)
        // When the response's 审核版本 value equals version, no field is set and the blank instance is
        // returned.
        if (parameter.optString("审核版本") != version) {
            // The channel and version overrides are merged into the JSON first, so the fields read below see
            // them; the region step comes after, as it flattens the {"others": …} values the localized fields read.
            val appChannelKey = "p-$channel"
            val appChannelVerKey = "p-$channel-$version"
            val appChannelVerKey2 = "p-$channel-v$version"
            val appVerKey = "p-v$version"
            val verKey = "p-$version"
            val applyVer = "pv$version"
            val channelKey = "p-cv$version"
            runCatching {
                // Later keys win: with channel "gp" and version "5", a key found in both p-gp and
                // pv5 ends with the pv5 value.
                listOf(appChannelKey, appChannelVerKey, appChannelVerKey2, appVerKey, verKey, applyVer).forEach {
                    if (parameter.has(it)) getJsonObject(parameter, it).let { json -> json.keys().forEach { k -> parameter.put(k, json.get(k)) } }
                }
                // A failure here or in the loop above is printed and parsing goes on, keeping
                // whatever merges already happened.
                mergeChannelFlavor(parameter, channelKey, channel)
            }.exceptionOrNull()?.printStackTrace()
            ParameterParser.candidateClasses = subClass
            //先基础配置
            //rawResp ->> obj  赋值
            for (field in result.javaClass.declaredFields) {
                if (field.annotations.isEmpty()) continue
                field.isAccessible = true
                val column = field.annotations.filterIsInstance<ColumnKey>().firstOrNull()
                val key = field.annotations.firstOrNull { it is FieldKey || it is FieldFlag || it is FieldMarker }
                val tag = field.annotations.firstOrNull { it is FieldTag || it is SimpleClassName }
                // Fields without a ColumnKey, or whose column is absent from the JSON, keep their
                // default values.
                if (column == null || !parameter.has(column.key)) continue
                val type = field.type
                field.set(result, ParameterParser.resolveValue(mContext, type, column, tag, key, parameter, false))
            }
            ParameterParser.candidateClasses = emptyList()
            runCatching { mergeRegionOthers(mContext, parameter) }.exceptionOrNull()?.printStackTrace()
        }
        return result
    }

    //解密
    fun decode(key: String, bytes: ByteArray): String {
        // The key string's bytes must be 16, 24 or 32 long for AES, or init throws.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        val original = cipher.doFinal(bytes)
        return String(original)
    }

}
