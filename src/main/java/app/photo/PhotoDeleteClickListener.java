/*
 * Dialog click listener that waits until the fragment is resumed and then runs a
 * PhotoSettingsOpener for the activity and fragment.
 */
package app.photo;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import app.sticker.background.BaseActivity;

import com.rallevex.sticker.photo.PhotoFragment;

public final class PhotoDeleteClickListener implements DialogInterface.OnClickListener {
   public final PhotoFragment fragment;
   public final BaseActivity activity;

   public PhotoDeleteClickListener(PhotoFragment fragment, BaseActivity activity) {
      this.fragment = fragment;
      this.activity = activity;
   }

   /**
    * launchWhenResumed suspends the block until the fragment's lifecycle is at least RESUMED, so
    * the opener never starts while the fragment is paused. The lifecycle scope cancels the block
    * if the fragment is destroyed before that.
    */
   public static void openSettings(PhotoFragment fragment, BaseActivity activity, DialogInterface dialog, int which) {
      LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed((scope, continuation) -> {
         new PhotoSettingsOpener(activity, fragment).invoke();
         return kotlin.Unit.INSTANCE;
      });
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PhotoDeleteClickListener.openSettings(this.fragment, this.activity, dialog, which);
   }
}
