/*
 * Builds an unsent Graph API POST to me/staging_resources that carries the image under the key
 * file, tagged image/png. File URIs are opened read-only as a descriptor, content URIs are
 * attached as they are, and any other scheme throws.
 */
package app.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException

/**
 * ParcelFileDescriptor.open throws FileNotFoundException when the file URI points at no readable
 * file.
 */
@Throws(FileNotFoundException::class)
fun stageImage(accessToken: AccessToken?, imageUri : Uri, callback: GraphRequest.Callback?): GraphRequest {

    val uriPath = imageUri.path

    // A file URI whose path is null fails this test and the content test, so it ends in the
    // exception below.
    if ("file".equals(imageUri.scheme, ignoreCase = true) && uriPath != null) {
        val descriptor = ParcelFileDescriptor.open(
            File(uriPath),
            ParcelFileDescriptor.MODE_READ_ONLY
        )
        val photo = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val photos = Bundle(1)
        photos.putParcelable("file", photo)

        return GraphRequest(
            accessToken,
            "me/staging_resources",
            photos,
            HttpMethod.POST,
            callback
        )
    }
    else if ("content".equals(imageUri.scheme, ignoreCase = true)) {
        val photo = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
        val photos = Bundle(1)
        photos.putParcelable("file", photo)

        return GraphRequest(
            accessToken,
            "me/staging_resources",
            photos,
            HttpMethod.POST,
            callback
        )
    }
    else {
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }
}
