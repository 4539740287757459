/*
 * Loads the images of one MediaStore bucket, or of every bucket when albumId is -1, and emits them
 * once as a list ordered newest added first. Zero-size rows and GIFs are excluded. The selection
 * string and its arguments are chosen by the same albumId test, so the placeholders stay aligned.
 * A null cursor yields an empty list.
 */
package app.imageloader

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.imageloader.model.Image
import kotlinx.coroutines.flow.FlowCollector

// An albumId of -1 loads the images of all albums
suspend fun FlowCollector<List<Image>>.loadImages(albumId: Long, context: Context) {
    val projection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
        MediaStore.MediaColumns.SIZE
    )
    val selection = if (albumId != -1L) {
        "${MediaStore.MediaColumns.BUCKET_ID}=? AND ${MediaStore.MediaColumns.SIZE}>0 AND ${MediaStore.MediaColumns.MIME_TYPE} != ?"
    } else {
        "${MediaStore.MediaColumns.SIZE}>0 AND ${MediaStore.MediaColumns.MIME_TYPE} != ?"
    }
    // Argument order must match the ? placeholders: bucket id first, then the excluded MIME type.
    val args = if (albumId != -1L) {
        arrayOf(albumId.toString(), "image/gif")
    } else {
        arrayOf("image/gif")
    }
    val images = mutableListOf<Image>()
    context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        selection,
        args,
        MediaStore.Images.Media.DATE_ADDED + " DESC",
    )?.use {
        while (it.moveToNext()) {
            val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            // In the all-albums case ablumName is left empty; otherwise it is read from
            // BUCKET_DISPLAY_NAME, which is projection[2].
            images.add(
                Image(
                    uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    ).toString(),
                    ablumName = if (albumId == -1L) "" else it.getString(it.getColumnIndex(projection[2])) ?: ""
                )
            )
        }
    }
    emit(images)
}
