/*
 * Click listener that closes the profile activity without setting a result of its own.
 */
package app.profile;

import android.view.View;

import com.rallevex.sticker.profile.ProfileActivity;

public final class ProfileCloseClickListener implements View.OnClickListener {
   public final ProfileActivity activity;

   public ProfileCloseClickListener(ProfileActivity activity) {
      this.activity = activity;
   }

   public static void close(ProfileActivity activity, View view) {
      int defaultFlag = ProfileActivity.DEFAULT_FLAG;
      // Nothing is set before finishing, so the caller receives any result set earlier, which
      // defaults to RESULT_CANCELED.
      activity.finish();
   }

   @Override
   public final void onClick(View view) {
      ProfileCloseClickListener.close(this.activity, view);
   }
}
