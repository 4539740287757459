/*
 * Saves the text of the signature activity's input field as the artist's signature through
 * ProfileViewModel. A changed value is sent to updateProfile under the key "signature"; otherwise
 * status 0 is posted.
 */
package app.profile;

import android.text.Editable;
import android.view.View;

import app.sticker.databinding.BaseProfileBinding;

import com.rallevex.sticker.model.Artist;
import com.rallevex.sticker.profile.ProfileViewModel;
import com.rallevex.sticker.profile.SignatureActivity;

import kotlin.Pair;

import java.util.Objects;

public final class SignatureSaveClickListener implements View.OnClickListener {
   public final SignatureActivity activity;

   public SignatureSaveClickListener(SignatureActivity activity) {
      this.activity = activity;
   }

   public static void saveSignature(SignatureActivity activity, View view) {
      int defaultFlag = SignatureActivity.DEFAULT_FLAG;
      ProfileViewModel viewModel = activity.getViewModel();
      BaseProfileBinding binding = activity.getBinding();
      Editable text = binding.inputEdit.getText();
      // A null Editable leaves this empty string, so signature is never null.
      String signature = "";
      if (text != null) {
         String value = text.toString();
         if (value != null) {
            signature = value;
         }
      }

      // With no profile there is nothing to update, so it is handled as an unchanged signature.
      Artist artist = viewModel.getArtist().getValue();
      String current;
      if (artist == null) {
         current = null;
      } else {
         current = artist.getSignature();
      }

      // An unchanged signature only sends event 0 instead of saving.
      if (artist == null || Objects.equals(signature, current)) {
         viewModel.postStatus(0);
      } else {
         // For example, a stored signature "hi" with "hello" typed sends ("signature", "hello").
         // An empty field against a null stored signature also counts as changed and sends an
         // empty string.
         viewModel.updateProfile(artist, new Pair<>("signature", signature));
      }
   }

   @Override
   public final void onClick(View view) {
      SignatureSaveClickListener.saveSignature(this.activity, view);
   }
}
