/*
 * Click listener that opens SignatureActivity from the profile screen with an explicit intent.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.rallevex.sticker.profile.ProfileActivity;
import com.rallevex.sticker.profile.SignatureActivity;

public final class SignatureOpenClickListener implements View.OnClickListener {
   public final ProfileActivity activity;

   public SignatureOpenClickListener(ProfileActivity activity) {
      this.activity = activity;
   }

   public static void openSignature(ProfileActivity activity, View view) {
      int defaultFlag = ProfileActivity.DEFAULT_FLAG;
      // Started with startActivity rather than for a result, so no result comes back to this
      // activity when the signature screen closes.
      activity.startActivity(new Intent(activity, SignatureActivity.class));
   }

   @Override
   public final void onClick(View view) {
      SignatureOpenClickListener.openSignature(this.activity, view);
   }
}
