/*
 * Starts an ACTION_VIEW intent for a pack URI from the artist activity.
 */
package app.sticker.artist

import android.content.Intent
import android.net.Uri
import com.rallevex.sticker.packs.artist.ArtistActivity

class PackUriOpener(private val activity: ArtistActivity) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

}
