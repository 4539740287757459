/*
 * Click listener that crops the image in the fragment's crop view and saves it as PNG, reporting
 * the outcome through a CropResultCallback bound to the fragment.
 */
package app.profile;

import android.graphics.Bitmap;
import android.view.View;

import com.rallevex.sticker.profile.CropFragment;

public final class CropSaveClickListener implements View.OnClickListener {
   public final CropFragment fragment;

   public CropSaveClickListener(CropFragment fragment) {
      this.fragment = fragment;
   }

   public static void saveCrop(CropFragment fragment, View view) {
      int defaultFlag = CropFragment.DEFAULT_FLAG;
      // The outcome is handed to CropResultCallback rather than returned here; 40 is the
      // compression quality argument.
      fragment.getBinding().cropView.getCropImageView().cropAndSaveImage(Bitmap.CompressFormat.PNG, 40, new CropResultCallback(fragment));
   }

   @Override
   public final void onClick(View view) {
      CropSaveClickListener.saveCrop(this.fragment, view);
   }
}
