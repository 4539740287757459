/*
 * Declares the injection entry point for the splash activity.
 */
package app.sticker.background;

import com.rallevex.sticker.ui.activity.SplashActivity;

public interface SplashInjector {

    void injectSplash(SplashActivity activity);
}
