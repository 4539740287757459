/*
 * Declares the injection entry point for the settings activity.
 */
package app.setting;

import com.rallevex.sticker.setting.SettingActivity;

public interface SettingActivityInjector {

    void injectSettingActivity(SettingActivity activity);
}
