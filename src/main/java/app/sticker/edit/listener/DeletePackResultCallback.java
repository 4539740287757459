/*
 * Handles the result of an activity launched from the edit fragment. On RESULT_OK it passes
 * RESULT_OK on to the host activity and closes it. Any other code, cancel included, discards the
 * pack held by the view model: it deletes the pack's cache folder and sets the pack to null, so
 * later code sees no pack.
 */
package app.sticker.edit.listener;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rallevex.sticker.edit.PhotoEditFragment;
import com.rallevex.sticker.edit.PhotoEditViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

import java.io.File;

public final class DeletePackResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PhotoEditFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        PhotoEditFragment fragment = this.fragment;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            fragment.requireActivity().setResult(Activity.RESULT_OK);
            fragment.requireActivity().finish();
        } else {
            // Any other result removes the folder named by the pack code under cacheDir and clears
            // stickerPackage.
            PhotoEditViewModel model = fragment.getViewModel();
            StickerPackageModel pack = model.getStickerPackage();
            // With no pack set, the result changes nothing.
            if (pack != null) {
                File packDir = new File(model.getCacheDir(), pack.getCode());
                if (packDir.exists()) {
                    // listFiles returns null when the path is not a directory or cannot be read.
                    // Files are removed first because File.delete only removes a directory that is
                    // empty.
                    File[] files = packDir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                    packDir.delete();
                }
                // The pack is cleared whether or not its folder existed on disk.
                model.setStickerPackage(null);
            }
        }
    }

    public DeletePackResultCallback(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
