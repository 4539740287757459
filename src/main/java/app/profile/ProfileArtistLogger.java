/*
 * Observer that writes each artist value it receives to the error log under the tag "leak".
 */
package app.profile;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.rallevex.sticker.model.Artist;
import com.rallevex.sticker.profile.ProfileActivity;

public final class ProfileArtistLogger implements Observer {
   /**
    * The observer holds no state, so one shared instance can serve every registration.
    */
   public static final ProfileArtistLogger instance = new ProfileArtistLogger();

   public static void logArtist(Artist artist) {
      int defaultFlag = ProfileActivity.DEFAULT_FLAG;
      // String concatenation uses the artist's toString, and a null value logs as "profile null".
      Log.e("leak", "profile " + artist);
   }

   @Override
   public final void onChanged(Object artist) {
      ProfileArtistLogger.logArtist((Artist) artist);
   }
}
