/*
 * Field injection entry for ProfileActivity, exposed by its generated component.
 */
package app.profile;

import com.rallevex.sticker.profile.ProfileActivity;

public interface ProfileActivityInjector {
   void injectProfile(ProfileActivity activity);
}
