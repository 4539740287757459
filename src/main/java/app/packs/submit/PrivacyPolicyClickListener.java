/*
 * Opens PrivacyPolicyActivity from the submit screen, handing it the policy title and URL read
 * from string resources.
 */
package app.packs.submit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallevex.sticker.R;
import com.rallevex.sticker.packs.submit.SubmitActivity;
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SubmitActivity activity;

    public PrivacyPolicyClickListener(SubmitActivity submitActivity) {
        this.activity = submitActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        // The extra keys "titel" and "url" must match exactly what PrivacyPolicyActivity reads, or
        // it will not find these values.
        intent.putExtra("titel", activity.getString(R.string.privacy_policy));
        intent.putExtra("url", activity.getString(R.string.privacy_policy_url));
        activity.startActivity(intent);
    }
}
