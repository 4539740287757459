/*
 * Album entry: bucket id, or -1 for all images, plus preview, name and count.
 */
package app.imageloader.model

data class Album(
    val id: Long,
    val previewUri: String,
    val name: String,
    val count: Int
)
