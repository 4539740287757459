/*
 * Click listener that resets the stored user data, marks the profile activity as succeeded and
 * then closes it.
 */
package app.profile;

import android.view.View;

import com.rallevex.sticker.profile.ProfileActivity;

import app.sticker.util.AccountKt;

public final class ProfileDoneClickListener implements View.OnClickListener {
   public final ProfileActivity activity;

   public ProfileDoneClickListener(ProfileActivity activity) {
      this.activity = activity;
   }

   public static void finishWithResult(ProfileActivity activity, View view) {
      int defaultFlag = ProfileActivity.DEFAULT_FLAG;
      AccountKt.resetUserData(activity);
      // -1 is Activity.RESULT_OK. It is set before finish so that the caller receives it.
      activity.setResult(-1);
      activity.finish();
   }

   @Override
   public final void onClick(View view) {
      ProfileDoneClickListener.finishWithResult(this.activity, view);
   }
}
