/*
 * Click listener that pops the crop fragment's navigation back stack, returning to the previous
 * destination.
 */
package app.profile;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.rallevex.sticker.profile.CropFragment;

public final class CropBackClickListener implements View.OnClickListener {
   public final CropFragment fragment;

   public CropBackClickListener(CropFragment fragment) {
      this.fragment = fragment;
   }

   public static void navigateBack(CropFragment fragment, View view) {
      int defaultFlag = CropFragment.DEFAULT_FLAG;
      // findNavController walks up from the fragment to its NavHostFragment. The fragment must be
      // hosted by one, or this throws IllegalStateException.
      NavController controller = NavHostFragment.findNavController(fragment);
      controller.popBackStack();
   }

   @Override
   public final void onClick(View view) {
      CropBackClickListener.navigateBack(this.fragment, view);
   }
}
