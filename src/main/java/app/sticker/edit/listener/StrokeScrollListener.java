/*
 * Keeps a stroke edit text view's strokeLayer TextView at the same vertical scroll offset as its
 * inputLayer EditText each time the view tree reports a scroll change.
 */
package app.sticker.edit.listener;

import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.rallevex.sticker.edit.StrokeEditTextView;

import kotlin.jvm.internal.Intrinsics;

public final class StrokeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final StrokeEditTextView strokeView;

    @Override
    public final void onScrollChanged() {
        StrokeEditTextView strokeEditTextView = this.strokeView;
        Intrinsics.checkNotNullParameter(strokeEditTextView, "this$0");
        TextView textView = strokeEditTextView.strokeLayer;
        if (textView != null) {
            EditText editText = strokeEditTextView.inputLayer;
            if (editText != null) {
                // Horizontal scroll is forced to 0 and only scrollY is copied. If either layer
                // field is still null, the listener throws instead of syncing.
                textView.scrollTo(0, editText.getScrollY());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("inputLayer");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("strokeLayer");
            throw null;
        }
    }

    public StrokeScrollListener(StrokeEditTextView strokeEditTextView) {
        this.strokeView = strokeEditTextView;
    }
}
