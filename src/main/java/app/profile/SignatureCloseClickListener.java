/*
 * Click listener that finishes the signature activity, leaving any unsaved text in its input field
 * unsaved.
 */
package app.profile;

import android.view.View;

import com.rallevex.sticker.profile.SignatureActivity;

public final class SignatureCloseClickListener implements View.OnClickListener {
   public final SignatureActivity activity;

   public SignatureCloseClickListener(SignatureActivity activity) {
      this.activity = activity;
   }

   public static void close(SignatureActivity activity, View view) {
      int defaultFlag = SignatureActivity.DEFAULT_FLAG;
      // No result is set before finishing.
      activity.finish();
   }

   @Override
   public final void onClick(View view) {
      SignatureCloseClickListener.close(this.activity, view);
   }
}
