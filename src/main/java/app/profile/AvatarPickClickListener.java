package app.profile;

import android.os.Build;
import android.view.View;

import com.rallevex.sticker.profile.ProfileActivity;

public final class AvatarPickClickListener implements View.OnClickListener {
   public final ProfileActivity activity;

   public AvatarPickClickListener(ProfileActivity activity) {
      this.activity = activity;
   }

   /**
    * Starts the avatar photo pick. On API 23 and up it asks for storage read permission first if
    * needed.
    */
   public static void pickAvatar(ProfileActivity activity, View view) {
      int defaultFlag = ProfileActivity.DEFAULT_FLAG;
      int sdkInt = Build.VERSION.SDK_INT;
      // Runtime permissions exist only from API 23 on; below that the photo is picked directly.
      if (sdkInt >= 23 && activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
         activity.openPhotoCrop();
      } else if (sdkInt < 23) {
         activity.openPhotoCrop();
      } else {
         // Without the grant, the request carries a PermissionRequestHandler bound to this
         // activity.
         activity.getPermissionHelper().requestPermission(activity, "android.permission.READ_EXTERNAL_STORAGE", new PermissionRequestHandler(activity));
      }
   }

   @Override
   public final void onClick(View view) {
      AvatarPickClickListener.pickAvatar(this.activity, view);
   }
}
