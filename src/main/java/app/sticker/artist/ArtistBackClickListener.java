/*
 * Finishes the artist activity on click, without setting a result here.
 */
package app.sticker.artist;

import android.app.Activity;
import android.view.View;

import com.rallevex.sticker.packs.artist.ArtistActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistBackClickListener implements View.OnClickListener {
    public final ArtistActivity activity;

    public ArtistBackClickListener(ArtistActivity artistActivity) {
        this.activity = artistActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
