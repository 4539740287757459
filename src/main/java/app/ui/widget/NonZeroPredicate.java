/*
 * Maps an Integer to false only when it equals 0; null and every other value give true, e.g. 0
 * gives false, 5 gives true and null gives true.
 */
package app.ui.widget;

import androidx.arch.core.util.Function;

import com.rallevex.sticker.ui.widget.VerificationEditTextView;

import kotlin.jvm.internal.Intrinsics;

public final class NonZeroPredicate implements Function<Integer, Boolean> {

    public final VerificationEditTextView view;

    public NonZeroPredicate(VerificationEditTextView view) {
        this.view = view;
    }

    @Override
    public final Boolean apply(Integer obj) {
        VerificationEditTextView view = this.view;
        Integer it = obj;
        Intrinsics.checkNotNullParameter(view, "this$0");
        return it == null || it.intValue() != 0;
    }
}
