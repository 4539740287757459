package app.packs.submit;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import g.d.b.b.g.a.bu2;

import kotlin.jvm.internal.Intrinsics;

import l.a.u0;

/**
 * Submit button on PendingFragment.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final PendingFragment host;

    public SubmitClickListener(PendingFragment pendingFragment) {
        this.host = pendingFragment;
    }

    @Override
    public final void onClick(View view) {
        PendingFragment pendingFragment = this.host;
        int DEFAULT_INDEX = PendingFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(pendingFragment, "this$0");
        Context requireContext = pendingFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter("submit_click", "event");
        // The submit_click analytics event is logged before SubmitPacksCoroutine is started for
        // the fragment, so it is recorded even if submission later fails.
        MobclickAgent.onEvent(requireContext, "submit_click");
        bu2.o1(d.r.n_2.b(pendingFragment), u0.a, null, new SubmitPacksCoroutine(pendingFragment, null), 2, null);
    }
}
