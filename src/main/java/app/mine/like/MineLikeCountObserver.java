/*
 * Watches an observed integer and hands it to the owning fragment's pack adapter as its header
 * offset, so the adapter's header shifts by that count.
 */
package app.mine.like;

import androidx.lifecycle.Observer;

public final class MineLikeCountObserver implements Observer {
    public final MineLikeFragment owner;

    public MineLikeCountObserver(MineLikeFragment mineLikeFragment) {
        this.owner = mineLikeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MineLikeFragment mineLikeFragment = this.owner;
        // The value must be a non-null Integer: any other type fails this cast, and null fails
        // when unboxed two lines down.
        Integer num = (Integer) obj;
        int i = MineLikeFragment.DEFAULT_FLAGS;
        mineLikeFragment.getPackAdapter().setHeaderOffset(num.intValue());
    }
}
