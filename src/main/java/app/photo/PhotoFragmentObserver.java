/*
 * Handles a boolean-and-Uri activity result for PhotoFragment by recording the Uri on its view
 * model.
 */
package app.photo;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.rallevex.sticker.photo.PhotoFragment;
import com.rallevex.sticker.photo.PhotoViewModel;

import kotlin.Pair;

public final class PhotoFragmentObserver implements ActivityResultCallback<Pair<Boolean, Uri>> {
   public final PhotoFragment fragment;

   public PhotoFragmentObserver(PhotoFragment fragment) {
      this.fragment = fragment;
   }

   public static void onPhotoResult(PhotoFragment fragment, Pair result) {
      boolean success = (Boolean) result.getFirst();
      Uri uri = (Uri) result.getSecond();
      // Only a successful result that carries a Uri is used; for example, (true, null) or (false,
      // uri) leaves the view model untouched. On success the Uri string becomes the current title
      // and status 1 is posted.
      if (success && uri != null) {
         PhotoViewModel viewModel = fragment.getViewModel();
         String uriString = uri.toString();
         viewModel.setCurrentTitle(uriString);
         viewModel.postStatus(1);
      }

   }

   @Override
   public final void onActivityResult(Pair<Boolean, Uri> result) {
      PhotoFragmentObserver.onPhotoResult(this.fragment, result);
   }
}
