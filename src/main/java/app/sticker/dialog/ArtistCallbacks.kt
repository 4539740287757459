/*
 * Holds two optional listeners, each receiving a profile link as a Uri.
 */
package app.sticker.dialog

import android.net.Uri

class ArtistCallbacks {
    var onUriSelected: ((Uri) -> Unit)? = null
    var onUriCleared: ((Uri) -> Unit)? = null
}
