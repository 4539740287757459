/*
 * Probes and uploads images in object storage, one client per region. getClient builds a region
 * client that gets its credentials from the token URL under endpoint. It keeps that client in
 * clients and reuses it. Uploads instead build a new client from the STS token the caller passes
 * in. context must be set before any client is built, because every client constructor here reads
 * it.
 */
package app.oss

import app.config.ServerSetting
import android.content.Context
import android.net.Uri
import android.util.Base64
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import org.json.JSONObject
import java.nio.charset.Charset

object OssHelper {

  lateinit var context: Context

  /**
   * Keyed by region, filled only by getClient and never cleared.
   */
  val clients = hashMapOf<String, OSSClient>()

  var endpoint = ServerSetting.resolve("http://203.0.113.10:9998")

  // App gives endpoint with a trailing slash (it is the API's base URL too), the default has none.
  val authProvider = lazy {
    // endpoint is read only the first time authProvider.value is read, so changing endpoint after
    // that does not change the token URL.
    OSSAuthCredentialsProvider("${endpoint.trimEnd('/')}/v1.6/token").apply {
      // Each token response string is reversed before the provider parses it.
      setDecoder { it.reversed() }
    }
  }

  fun getClient(region: String): OSSClient {
    // On a cache miss the new client is stored, so later calls for the same region reuse it.
    return clients[region] ?: OSSClient(
      context, ServerSetting.resolve("oss-$region.aliyuncs.com"), authProvider.value, configuration(region)
    ).also {
      clients[region] = it
    }
  }

  @Throws(ClientException::class, ServiceException::class)
  fun listImages(region: String, bucketName: String,
                 userID: String, Code: String, count: Int): List<String> {
    val path = "$userID/$Code"
    val client = getClient(region)
    val images = arrayListOf<String>()
    var index = 1
    // Checks indices 1 through count with one existence request each. For example, count 3 with
    // only 1.webp and 3.webp stored returns [1.webp, 3.webp], and count 0 returns an empty list.
    while (images.size < count && index <= count) {
      val suffix = "$index.webp"
      val exist = client.doesObjectExist(bucketName, "$path/$suffix")
      if (exist) images.add(suffix)
      index++
    }
    return images
  }

  // ServerSetting can make the endpoint an IP; the SDK then sends its requests with this Host header
  private fun configuration(region: String) = ClientConfiguration().apply { ipWithHeader = "oss-$region.aliyuncs.com" }

  // The token is a reversed Base64 JSON carrying the STS credentials.
  fun createStsClient(token: String, region: String): OSSClient {
    // Bad Base64, bad JSON or a missing field throws here, before any client is built.
    val json = JSONObject(String(Base64.decode(token.reversed(), 0), Charset.defaultCharset()))
    val securityToken = json.getString("SecurityToken")
    val provider = OSSStsTokenCredentialProvider(
      json.getString("AccessKeyId"),
      json.getString("AccessKeySecret"), securityToken
    )
    // A new client is built on every call and is not stored in clients, so each upload signs only
    // with the token it was given.
    return OSSClient(context, ServerSetting.resolve("oss-$region.aliyuncs.com"), provider, configuration(region))
  }

  fun uploadAvatar(token: String, region: String, bucketName: String,
                   way: String, part: String, avatarUri: Uri) {
    val client = createStsClient(token, region)
    // The key is fixed per way and part, so each avatar upload replaces the previous object.
    val objectKey = "$way/$part/0.png"
    client.putObject(PutObjectRequest(bucketName, objectKey, avatarUri))
  }

  fun uploadImages(token: String, region: String, bucketName: String,
                   userID: String, code: String, imageParameters: List<Pair<String, Uri>>) {
    val client = createStsClient(token, region)
    // Uploads run one after another on the calling thread, and an exception ends the loop, so
    // later images are not sent.
    imageParameters.forEach {
      val objectKey = "$userID/$code/${it.first}"
      client.putObject(PutObjectRequest(bucketName, objectKey, it.second))
    }
  }

}
