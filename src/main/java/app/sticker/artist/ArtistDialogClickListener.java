/*
 * Opens an ArtistDialog for the artist currently held by the artist activity's view model, wiring
 * the dialog's URI callbacks back to the activity. The artist and the callbacks object are both
 * set on the dialog before show, so the dialog has them from the moment it is shown.
 */
package app.sticker.artist;

import android.view.View;

import com.rallevex.sticker.model.Artist;
import com.rallevex.sticker.packs.artist.ArtistActivity;

import app.sticker.dialog.ArtistCallbacks;
import app.sticker.dialog.ArtistDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDialogClickListener implements View.OnClickListener {
    public final ArtistActivity activity;

    public ArtistDialogClickListener(ArtistActivity artistActivity) {
        this.activity = artistActivity;
    }

    @Override
    public final void onClick(View view) {
        ArtistActivity artistActivity = this.activity;
        Intrinsics.checkNotNullParameter(artistActivity, "this$0");
        Object value = artistActivity.getViewModel().getArtistLiveData().getValue();
        // Throws NullPointerException if artistLiveData has no value yet, so this click only works
        // once the artist has loaded.
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "viewModel.artistLiveData.value!!");
        Artist artist = (Artist) value;
        Intrinsics.checkNotNullParameter(artist, "artist");
        // A new dialog is built on every click, so repeated clicks can stack several dialogs.
        ArtistDialog artistDialog = new ArtistDialog();
        artistDialog.setArtist(artist);
        ArtistCallbacks artistCallbacks = new ArtistCallbacks();
        Intrinsics.checkParameterIsNotNull(artistCallbacks, "$this$newInstance");
        ArtistUriOpener artistUriOpener = new ArtistUriOpener(artistActivity);
        Intrinsics.checkNotNullParameter(artistUriOpener, "block");
        // ArtistUriOpener handles the URI-selected callback and PackUriOpener handles the
        // URI-cleared one. Each holds a reference to this activity.
        artistCallbacks.setOnUriSelected(artistUriOpener);
        PackUriOpener packUriOpener = new PackUriOpener(artistActivity);
        Intrinsics.checkNotNullParameter(packUriOpener, "block");
        artistCallbacks.setOnUriCleared(packUriOpener);
        artistDialog.callbacks = artistCallbacks;
        // Shown through the activity's support fragment manager with a null tag, so it cannot be
        // found by tag later.
        artistDialog.show(artistActivity.getSupportFragmentManager(), null);
    }
}
