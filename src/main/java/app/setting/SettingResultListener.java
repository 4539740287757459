/*
 * Result callback that marks the settings activity's own result as OK when the activity it
 * launched comes back OK.
 */
package app.setting;

import android.app.Activity;

import com.rallevex.sticker.setting.SettingActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SettingResultListener implements ActivityResultCallback<ActivityResult> {
    public final SettingActivity activity;

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Activity owner = this.activity;
        ActivityResult result = obj;
        int code = SettingActivity.defaultCode;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Propagate a successful (RESULT_OK) result to the caller.
        if (result.getResultCode() == -1) {
            // Any other code, such as cancel (0), leaves the result untouched; the result set here
            // reaches the caller only once this activity finishes.
            owner.setResult(-1);
        }
    }

    public SettingResultListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }
}
