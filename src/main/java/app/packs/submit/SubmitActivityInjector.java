/*
 * Declares the call SubmitActivityBase makes on the generated component to inject SubmitActivity.
 */
package app.packs.submit;

import com.rallevex.sticker.packs.submit.SubmitActivity;

public interface SubmitActivityInjector {
    void injectSubmit(SubmitActivity submitActivity);
}
