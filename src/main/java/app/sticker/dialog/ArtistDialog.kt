/*
 * Shows one artist in a full-screen dark dialog: the name, the avatar, a blurred copy of the
 * avatar as a backdrop, and two buttons that turn the artist's Facebook and Instagram handles into
 * profile links. The caller sets artist and callbacks before the view is created. The dialog opens
 * nothing itself; it hands each link to an ArtistCallbacks listener.
 */
package app.sticker.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.signature.ObjectKey
import com.rallevex.sticker.R
import com.rallevex.sticker.model.Artist
import jp.wasabeef.glide.transformations.BlurTransformation

class ArtistDialog : DialogFragment() {

    /**
     * Must be assigned before either social button is tapped, since reading an unset lateinit
     * throws.
     */
    lateinit var callbacks: ArtistCallbacks

    var artist: Artist = Artist()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dark_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_artist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
        }
        val facebook = view.findViewById<Button>(R.id.facebook).apply {
            // An empty handle disables the button, so a link is never built from the bare domain
            // alone.
            isEnabled = artist.facebook.isNotEmpty()
            // The artist's handle becomes the profile link, opened through the host's callback.
            setOnClickListener {
                callbacks.onUriSelected?.invoke(Uri.parse("http://www.facebook.com/" + artist.facebook))
            }
        }
        val instagram = view.findViewById<Button>(R.id.instagram).apply {
            isEnabled = artist.instagram.isNotEmpty()
            setOnClickListener {
                // Unlike the Facebook button, this link goes to onUriCleared, and with no listener
                // set the tap does nothing.
                callbacks.onUriCleared?.invoke(Uri.parse("http://www.instagram.com/" + artist.instagram))
            }
        }
        view.findViewById<TextView>(R.id.name).text = artist.userName
        view.findViewById<ImageView>(R.id.avatar)
            .let {
                Glide.with(it)
                    .load(artist.getGlideAvatar())
                    .error(R.drawable.account_circle)
                    .signature(ObjectKey("avatar"))
                    .into(it)
            }
        view.findViewById<ImageView>(R.id.background)
            .let {
                Glide.with(it)
                    .load(artist.getGlideAvatar())
                    .signature(ObjectKey("blur_bg"))
                    .transform(CenterCrop(), BlurTransformation(15, 2))
                    .error(Glide.with(view).load(R.drawable.bg_profile))
                    .into(it)
            }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
