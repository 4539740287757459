/*
 * Click listener that shows a VerifyDialog prefilled with the artist's user name. Confirm goes to
 * a UsernameChangeHandler and cancel to a ClearProgressDialog, both bound to the activity. The
 * dialog is then stored on the activity so the next click dismisses it first.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.sticker.dialog.VerifyDialog;

import com.rallevex.sticker.model.Artist;
import com.rallevex.sticker.profile.ProfileActivity;

public final class UserNameDialogListener implements View.OnClickListener {
   public final ProfileActivity activity;

   public UserNameDialogListener(ProfileActivity activity) {
      this.activity = activity;
   }

   public static void showUserNameDialog(ProfileActivity activity, View view) {
      int defaultFlag = ProfileActivity.DEFAULT_FLAG;
      DialogFragment previousDialog = activity.getSecondaryBinding();
      // Dismissing the stored dialog first keeps at most one of these dialogs showing for the
      // activity.
      if (previousDialog != null) {
         previousDialog.dismiss();
      }

      Artist artist = activity.getViewModel().getArtist().getValue();
      // Falls back to an empty name when no artist is loaded or the artist's name is null.
      String userName = "";
      if (artist != null) {
         String name = artist.getUserName();
         if (name != null) {
            userName = name;
         }
      }

      VerifyDialog dialog = new VerifyDialog();
      dialog.userName = userName;
      VerifyDialog.Callbacks callbacks = new VerifyDialog.Callbacks();
      UsernameChangeHandler confirmAction = new UsernameChangeHandler(activity);
      callbacks.onConfirm = confirmAction;
      ClearProgressDialog cancelAction = new ClearProgressDialog(activity);
      callbacks.onCancel = cancelAction;
      dialog.callbacks = callbacks;
      // A null tag is passed, so the dialog is tracked only through the reference kept on the
      // activity.
      dialog.show(activity.getSupportFragmentManager(), (String) null);
      // Stored after show so the next call can find and dismiss this dialog.
      activity.setSecondaryBinding(dialog);
   }

   @Override
   public final void onClick(View view) {
      UserNameDialogListener.showUserNameDialog(this.activity, view);
   }
}
