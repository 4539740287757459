/*
 * Shared projection for the album query: media id, bucket name, bucket id, MIME type.
 */
package app.imageloader

import android.provider.MediaStore

object MediaColumns {
    val PROJECTION = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.MediaColumns.BUCKET_ID,
        MediaStore.MediaColumns.MIME_TYPE
    )
}
