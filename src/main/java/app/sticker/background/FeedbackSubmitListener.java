package app.sticker.background;

import android.view.View;

import com.rallevex.sticker.ui.activity.FeedbackActivity;
import com.umeng.analytics.MobclickAgent;

import app.sticker.databinding.LoginFormBinding;

import g.d.b.b.g.a.bu2;

import k.q.c.k_2;

import l.a.u0;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    @Override
    public final void onClick(View view) {
        FeedbackActivity feedbackActivity = this.activity;
        int code = FeedbackActivity.defaultCode;
        k_2.f(feedbackActivity, "this$0");
        // Clicks while sending is true do nothing.
        if (!feedbackActivity.sending) {
            LoginFormBinding loginFormBinding = feedbackActivity.binding;
            if (loginFormBinding != null) {
                // 0 is View.VISIBLE, so the progress bar shows before the work starts.
                loginFormBinding.progressBar.setVisibility(0);
                k_2.f(feedbackActivity, "context");
                k_2.f("setting_click", "event");
                // A setting_click analytics event is logged for each accepted submit.
                MobclickAgent.onEvent(feedbackActivity, "setting_click");
                // The submit runs in FeedbackSubmitCoroutine; this handler returns without waiting
                // for it.
                bu2.o1(d.r.n_2.b(feedbackActivity), u0.b_3, null, new FeedbackSubmitCoroutine(feedbackActivity, null), 2, null);
                return;
            }
            // Reached only when binding is null; the method then ends in a throw.
            k_2.m("binding");
            throw null;
        }
    }

    public FeedbackSubmitListener(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }
}
