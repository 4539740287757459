/*
 * Declares the call ArtistActivityBase makes on the generated component to inject ArtistActivity.
 */
package app.sticker.artist;

import com.rallevex.sticker.packs.artist.ArtistActivity;

public interface ArtistActivityInjector {
    void injectArtist(ArtistActivity artistActivity);
}
