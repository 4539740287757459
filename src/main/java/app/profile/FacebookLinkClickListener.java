/*
 * Click listener that opens the loaded artist's Facebook page with a VIEW intent.
 */
package app.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rallevex.sticker.model.Artist;
import com.rallevex.sticker.profile.ProfileActivity;

public final class FacebookLinkClickListener implements View.OnClickListener {
   public final ProfileActivity activity;

   public FacebookLinkClickListener(ProfileActivity activity) {
      this.activity = activity;
   }

   public static void openFacebook(ProfileActivity activity, View view) {
      int defaultFlag = ProfileActivity.DEFAULT_FLAG;
      Artist artist = activity.getViewModel().getArtist().getValue();
      // The stored handle is appended directly to the fixed base address, so a handle "name" gives
      // that address ending in "name". The system chooses the app that handles the link.
      Uri uri = Uri.parse("http://www.facebook.com/" + artist.getFacebook());
      activity.startActivity(new Intent("android.intent.action.VIEW", uri));
   }

   @Override
   public final void onClick(View view) {
      FacebookLinkClickListener.openFacebook(this.activity, view);
   }
}
