package app.sticker.edit.listener;

import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.rallevex.sticker.edit.StrokeEditTextView;

/**
 * Keeps the stroke layer scrolled in step with the input layer so the two stay aligned while the
 * text scrolls.
 */
public final class StrokeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final StrokeEditTextView strokeView;

    @Override
    public final void onScrollChanged() {
        StrokeEditTextView strokeEditTextView = this.strokeView;
        int marker = StrokeEditTextView.INIT_MARKER;
        k.q.c.k_2.f(strokeEditTextView, "this$0");
        TextView textView = strokeEditTextView.strokeLayer;
        if (textView != null) {
            EditText editText = strokeEditTextView.inputLayer;
            if (editText != null) {
                // Only vertical scroll is copied, and the stroke layer is held at x 0.
                textView.scrollTo(0, editText.getScrollY());
            } else {
                k.q.c.k_2.m("inputLayer");
                throw null;
            }
        } else {
            k.q.c.k_2.m("strokeLayer");
            throw null;
        }
    }

    public StrokeScrollListener(StrokeEditTextView strokeEditTextView) {
        this.strokeView = strokeEditTextView;
    }
}
