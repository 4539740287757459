/*
 * Declares the injection entry point for the feedback activity.
 */
package app.sticker.background;

import com.rallevex.sticker.ui.activity.FeedbackActivity;

public interface FeedbackInjector {

    void injectFeedback(FeedbackActivity activity);
}
