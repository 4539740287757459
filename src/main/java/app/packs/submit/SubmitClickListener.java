/*
 * On a click of the submit button, records a "submit_click" analytics event and starts the submit
 * work as a SubmitPacksCoroutine.
 */
package app.packs.submit;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SubmitClickListener implements View.OnClickListener {
    public final PendingFragment host;

    public SubmitClickListener(PendingFragment pendingFragment) {
        this.host = pendingFragment;
    }

    @Override
    public final void onClick(View view) {
        PendingFragment pendingFragment = this.host;
        Intrinsics.checkNotNullParameter(pendingFragment, "this$0");
        // requireContext throws if the fragment is detached, so a click after detach fails before
        // anything is logged.
        Context requireContext = pendingFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter("submit_click", "event");
        MobclickAgent.onEvent(requireContext, "submit_click");
        // Runs on the Default dispatcher within the fragment's lifecycle scope, so the work is
        // cancelled when the fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pendingFragment), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SubmitPacksCoroutine(pendingFragment));
    }
}
