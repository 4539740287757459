/*
 * Glide data fetcher that downloads one stored object as a stream. The constructor splits the
 * model URI into region, bucket and object path. loadData asks OssHelper for a client for that
 * region, fetches the object, keeps its stream and hands it to Glide; cleanup closes that stream
 * afterwards.
 */
package app.sticker.oss

import android.net.Uri
import android.util.Log
import app.oss.OssHelper
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.IOException
import java.io.InputStream

class OssStreamFetcher(private val model: String) : DataFetcher<InputStream> {
    private var region: String = ""
    private var bucketName: String = ""
    private var objectPath: String = ""
    private var stream: InputStream? = null

    init {
        // Model format: oss://<region>/<bucket>/<object path>
        val uri = Uri.parse(model)
        region = uri.authority!!
        bucketName = uri.pathSegments[0]
        objectPath = uri.path!!.substringAfter(bucketName + '/')
    }

    override fun getDataSource(): DataSource = DataSource.REMOTE
    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            // The request runs synchronously on the thread that called loadData, and the stream is
            // kept so that cleanup can close it.
            val intputStream = OssHelper.getClient(region).getObject(GetObjectRequest(bucketName, objectPath)).objectContent
            stream = intputStream
            callback.onDataReady(intputStream)
        }catch (e: Exception){
            Log.e("leak","load oss exception ${e.message} $model")
            // Any failure, from getting the client or from the request, reaches Glide through
            // onLoadFailed instead of being thrown.
            callback.onLoadFailed(e)
        }
    }

    /**
     * Close errors are ignored, and the stream is cleared so that a second cleanup call does
     * nothing.
     */
    override fun cleanup() {
        try {
            stream?.close()
        } catch (e: IOException) {
            // Ignored.
        }
        stream = null

    }

    override fun cancel() {

    }
}
