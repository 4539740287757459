/*
 * Declares the one injection entry point that MainActivityBase casts its generated component to.
 */
package app.sticker.background.main;

import com.rallevex.sticker.ui.activity.main.MainActivity;

public interface MainInjector {
    void injectMainActivity(MainActivity mainActivity);
}
