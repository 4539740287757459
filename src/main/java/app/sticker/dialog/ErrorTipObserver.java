/*
 * Observes a Boolean that switches the countdown text of a VerificationDialog between an error tip
 * and the current countdown value.
 */
package app.sticker.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.rallevex.sticker.R;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorTipObserver implements Observer<Boolean> {

    public final VerificationDialog fragment;

    public ErrorTipObserver(VerificationDialog fragment) {
        this.fragment = fragment;
    }

    /**
     * A true value shows the error tip in red in the countdown text. A false value restores the countdown.
     */
    @Override
    public final void onChanged(Boolean it) {
        VerificationDialog fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null emission throws here, so whatever feeds this observer must post only true or
        // false.
        Intrinsics.checkNotNullExpressionValue(it, "showErrorTip");
        if (it.booleanValue()) {
            // requireView() throws if the fragment has no view yet, so changes must arrive while
            // the view exists.
            View findViewById = fragment.requireView().findViewById(R.id.countdownText);
            TextView textView = (TextView) findViewById;
            textView.setTextColor(Color.parseColor("#FF482F"));
            textView.setText(fragment.getString(R.string.tip_error_confirm));
        } else {
            LiveData<Integer> liveData = fragment.countDown;
            Integer num = liveData == null ? null : liveData.getValue();
            // A missing countDown LiveData or an unset value falls back to -1; a stored value of
            // 30 is passed on as 30.
            fragment.updateCountDown(num == null ? -1 : num.intValue());
        }
    }
}
