/*
 * Lets PhotoActivityBase inject PhotoActivity's fields through its generated component.
 */
package app.photo;

import com.rallevex.sticker.photo.PhotoActivity;

public interface PhotoActivityInjector {
   void injectPhoto(PhotoActivity activity);
}
