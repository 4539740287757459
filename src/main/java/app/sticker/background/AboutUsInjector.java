/*
 * Declares the injection entry point for the About Us activity.
 */
package app.sticker.background;

import com.rallevex.sticker.ui.activity.AboutUsActivity;

public interface AboutUsInjector {

    void injectAboutUs(AboutUsActivity activity);
}
