/*
 * Declares the one injection entry point that PolicyActivityBase casts its generated component to.
 */
package app.ui.policy;

import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity;

public interface PolicyInjector {
    void injectPolicyActivity(PrivacyPolicyActivity privacyPolicyActivity);
}
