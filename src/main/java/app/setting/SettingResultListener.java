package app.setting;

import android.app.Activity;

import com.rallevex.sticker.setting.SettingActivity;

import k.q.c.k_2;

/**
 * Handles an activity result for SettingActivity; only RESULT_OK is passed on.
 */
public final class SettingResultListener implements d.b.f.b {
    public final SettingActivity activity;

    @Override
    public final void a(Object obj) {
        Activity owner = this.activity;
        d.b.f.a result = (d.b.f.a) obj;
        int code = SettingActivity.defaultCode;
        k_2.f(owner, "this$0");
        // Propagate a successful (RESULT_OK) result to the caller.
        if (result.a_4 == -1) {
            // Only the result code is set; no data intent goes with it.
            owner.setResult(-1);
        }
    }

    public SettingResultListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }
}
