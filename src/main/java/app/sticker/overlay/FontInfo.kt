/*
 * Holds a font's id, its URL and a mutable downloaded flag.
 */
package app.sticker.overlay

class FontInfo (
    @JvmField
    val fontId : Int,
    @JvmField
    val fontUrl : String,
    @JvmField
    var downloaded : Boolean
)
