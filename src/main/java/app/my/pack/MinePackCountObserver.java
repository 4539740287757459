/*
 * Watches an observed integer and passes it to the owning fragment's pack adapter as its header
 * offset.
 */
package app.my.pack;

import androidx.lifecycle.Observer;

public final class MinePackCountObserver implements Observer {
    public final MinePackFragment owner;

    public MinePackCountObserver(MinePackFragment minePackFragment) {
        this.owner = minePackFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MinePackFragment minePackFragment = this.owner;
        // Only non-null Integer values work here: another type fails the cast, and null fails when
        // unboxed below.
        Integer num = (Integer) obj;
        int i = MinePackFragment.defaultFlag;
        minePackFragment.getPackAdapter().setHeaderOffset(num.intValue());
    }
}
