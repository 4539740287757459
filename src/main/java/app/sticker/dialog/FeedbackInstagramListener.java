/*
 * Click handler in ArtistDialog that builds an Instagram web address from the artist's Instagram
 * value and hands it as a Uri to the onInstagramClick callback. Nothing happens when callbacks or
 * onInstagramClick is null, and the dialog is not dismissed.
 */
package app.sticker.dialog;

import android.net.Uri;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackInstagramListener implements View.OnClickListener {
    public final ArtistDialog dialog;

    public FeedbackInstagramListener(ArtistDialog artistDialog) {
        this.dialog = artistDialog;
    }

    @Override
    public final void onClick(View view) {
        ArtistDialog artistDialog = this.dialog;
        ArtistCallbacks artistCallbacks = artistDialog.callbacks;
        if (artistCallbacks != null) {
            Function1 callback = artistCallbacks.onInstagramClick;
            if (callback != null) {
                // stringPlus appends the value to the fixed prefix, so a value of "name" gives the
                // prefix followed by "name"; a null value is appended as the text "null".
                callback.invoke(Uri.parse(Intrinsics.stringPlus("http://www.instagram.com/", artistDialog.artist.getInstagram())));
            }
        }
    }
}
