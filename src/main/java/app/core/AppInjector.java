/*
 * Declares the single injection entry point for the App application object.
 */
package app.core;

import com.rallevex.sticker.ui.App;

public interface AppInjector {

    void injectApp(App app);
}
