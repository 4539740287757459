package app.ui.widget;

import com.rallevex.sticker.ui.widget.VerificationEditTextView;

import k.q.c.k_2;

public final class NonZeroPredicate implements d.d.a.c.a {

    public final VerificationEditTextView view;

    public NonZeroPredicate(VerificationEditTextView view) {
        this.view = view;
    }

    /**
     * Returns false only for 0. Null and any other value give true, e.g. 5 -> true, 0 -> false.
     */
    @Override
    public final Object apply(Object obj) {
        VerificationEditTextView view = this.view;
        Integer it = (Integer) obj;
        k_2.f(view, "this$0");
        return it == null || it.intValue() != 0;
    }
}
