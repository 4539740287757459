/*
 * Click handler that finishes the PrivacyPolicyActivity it was built with, closing that screen.
 */
package app.ui.policy;

import android.app.Activity;
import android.view.View;

import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity;

public final class PolicyCloseListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public PolicyCloseListener(PrivacyPolicyActivity privacyPolicyActivity) {
        this.activity = privacyPolicyActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity policyActivity = this.activity;
        // finish closes the activity it was built with, not whichever activity is in front when
        // the click arrives.
        policyActivity.finish();
    }
}
