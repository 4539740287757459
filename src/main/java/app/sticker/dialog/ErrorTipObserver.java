package app.sticker.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.rallevex.sticker.R;

import k.q.c.k_2;

public final class ErrorTipObserver implements d.r.e0 {

    public final VerificationDialog fragment;

    public ErrorTipObserver(VerificationDialog fragment) {
        this.fragment = fragment;
    }

    /**
     * A true value shows the error tip in red. A false value restores the countdown text.
     */
    @Override
    public final void d(Object obj) {
        VerificationDialog fragment = this.fragment;
        Boolean it = (Boolean) obj;
        k_2.f(fragment, "this$0");
        k_2.e(it, "showErrorTip");
        if (it.booleanValue()) {
            View findViewById = fragment.requireView().findViewById(R.id.tv_tip);
            TextView textView = (TextView) findViewById;
            textView.setTextColor(Color.parseColor("#FF482F"));
            textView.setText(fragment.getString(R.string.tip_error_confirm));
        } else {
            LiveData<Integer> liveData = fragment.countDown;
            // Passes -1 when countDown is null or has no value.
            Integer num = liveData == null ? null : (Integer) liveData.d();
            fragment.updateCountDown(num == null ? -1 : num.intValue());
        }
    }
}
