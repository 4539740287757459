/*
 * Image entry holding its content URI string and its ablumName.
 */
package app.imageloader.model

data class Image(
    val uri: String,
    val ablumName: String
)
