/*
 * Queries MediaStore's external images, keeping rows with a positive size that are not GIFs and
 * sorting them newest taken first, then turns them into one Album per bucket and emits the whole
 * list once. The cursor is walked twice. The first pass counts rows per bucket. The second pass
 * builds an Album from the first row seen for each bucket, which under the sort order is that
 * bucket's most recently taken image and becomes its preview. An all-images entry is then put at
 * the front. A null cursor emits an empty list.
 */
package app.imageloader

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.imageloader.model.Album
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<Album>>.loadImageAlbums(context: Context) {
    val albums = mutableListOf<Album>()
    val cursor = context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        MediaColumns.PROJECTION,
        "${MediaStore.MediaColumns.SIZE}>0 AND ${MediaStore.MediaColumns.MIME_TYPE} != ?",
        arrayOf("image/gif"),
        "${MediaStore.Images.Media.DATE_TAKEN} DESC"
    )
    cursor?.use {
        // First pass: rows per BUCKET_ID, so rows in buckets 5, 5, 9 give {5=2, 9=1}.
        val bucketCounts = mutableMapOf<Long, Int>()
        while (it.moveToNext()) {
            val bucketId = it.getLong(it.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID))
            bucketCounts[bucketId] = (bucketCounts[bucketId] ?: 0) + 1
        }
        // Rewinds the cursor, which the counting loop left past the end; this is false when no
        // rows matched, so no albums are added.
        if (it.moveToFirst()) {
            val uniqueBucketIds = mutableSetOf<Long>()
            do {
                val bucketId = it.getLong(it.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID))
                if (!uniqueBucketIds.contains(bucketId)) {
                    // This row's media _ID only builds the preview URI, while the Album's id is
                    // the bucket id.
                    val albumId = it.getLong(it.getColumnIndex(MediaStore.MediaColumns._ID))
                    val albumName = it.getString(it.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: ""
                    val mimeType = it.getString(it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))
                    // Picks the collection URI from the MIME type prefix, falling back to the
                    // generic external files URI.
                    val contentUri = when {
                        mimeType.startsWith("image") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        mimeType.startsWith("video") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    val imageUri = ContentUris.withAppendedId(contentUri, albumId).toString()
                    albums.add(
                        Album(
                            id = bucketId,
                            previewUri = imageUri,
                            name = albumName,
                            count = bucketCounts[bucketId] ?: 0
                        )
                    )
                    uniqueBucketIds.add(bucketId)
                }
            } while (it.moveToNext())
        }
        // Leading entry with id -1 that stands for all images
        if (it.moveToFirst()) {
            val coverId = it.getLong(it.getColumnIndex(MediaStore.MediaColumns._ID))
            val coverMimeType = it.getString(it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))
            val coverContentUri = when {
                coverMimeType.startsWith("image") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                coverMimeType.startsWith("video") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Files.getContentUri("external")
            }
            val coverUri = ContentUris.withAppendedId(coverContentUri, coverId).toString()
            // Goes in at index 0, ahead of the bucket albums, and its count sums all buckets, so
            // {5=2, 9=1} gives 3.
            albums.add(
                0,
                Album(
                    id = -1L,
                    previewUri = coverUri,
                    name = "",
                    count = bucketCounts.values.sum()
                )
            )
        }
    }
    emit(albums)
}
