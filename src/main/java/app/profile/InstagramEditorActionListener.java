/*
 * Saves the Instagram handle typed into a profile field when the keyboard's done action fires.
 * saveInstagram compares the text with the loaded artist's handle and passes only a changed value
 * to ProfileViewModel, under the key "instagram".
 */
package app.profile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rallevex.sticker.model.Artist;
import com.rallevex.sticker.profile.ProfileActivity;
import com.rallevex.sticker.profile.ProfileViewModel;

import kotlin.Pair;

import java.util.Objects;

public final class InstagramEditorActionListener implements TextView.OnEditorActionListener {
   public final ProfileActivity activity;

   public InstagramEditorActionListener(ProfileActivity activity) {
      this.activity = activity;
   }

   public static boolean saveInstagram(ProfileActivity activity, TextView view, int actionId, KeyEvent event) {
      int defaultFlag = ProfileActivity.DEFAULT_FLAG;
      boolean done;
      // Only IME_ACTION_DONE is handled; other actions return false and fall through to the view's
      // default handling.
      if (actionId == EditorInfo.IME_ACTION_DONE) {
         done = true;
      } else {
         done = false;
      }

      if (done) {
         ProfileViewModel viewModel = activity.getViewModel();
         String instagram = String.valueOf(view.getText());
         Artist artist = viewModel.getArtist().getValue();
         String current;
         if (artist == null) {
            current = null;
         } else {
            current = artist.getInstagram();
         }

         // Objects.equals accepts a null current value. An unchanged handle, or one typed before the
         // profile has loaded, sends no update.
         if (artist != null && !Objects.equals(instagram, current)) {
            // For example, with a stored handle "pics", typing "pics2" sends ("instagram",
            // "pics2"), while typing "pics" again sends nothing.
            viewModel.updateProfile(artist, new Pair<>("instagram", instagram));
         }
      }

      // Returning true marks the done action as consumed whether or not an update was sent.
      return done;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      return InstagramEditorActionListener.saveInstagram(this.activity, view, actionId, event);
   }
}
