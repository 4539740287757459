/*
 * Lets CropFragmentBase inject CropFragment's fields through the generated fragment component.
 */
package app.profile;

import com.rallevex.sticker.profile.CropFragment;

public interface CropFragmentInjector {
   void injectCrop(CropFragment fragment);
}
