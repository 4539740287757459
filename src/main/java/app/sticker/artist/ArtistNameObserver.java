/*
 * Observes artist updates and writes the artist's user name into a TextView found inside the
 * toolbar.
 */
package app.sticker.artist;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.sticker.databinding.ArtistBinding;

import com.rallevex.sticker.R;
import com.rallevex.sticker.model.Artist;
import com.rallevex.sticker.packs.artist.ArtistActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistNameObserver implements Observer {
    public final ArtistActivity activity;

    public ArtistNameObserver(ArtistActivity artistActivity) {
        this.activity = artistActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArtistActivity artistActivity = this.activity;
        Artist artist = (Artist) obj;
        Intrinsics.checkNotNullParameter(artistActivity, "this$0");
        ArtistBinding artistBinding = artistActivity.binding;
        // binding acts as an uninitialized property: if this observer fires before binding is
        // assigned, it throws UninitializedPropertyAccessException. The observer must therefore be
        // registered after the layout is bound.
        if (artistBinding != null) {
            ((TextView) artistBinding.toolbar.findViewById(R.id.ad_container)).setText(artist.getUserName());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
