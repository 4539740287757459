/*
 * Watches an observed integer and applies it as the header offset of the published-items
 * fragment's adapter.
 */
package app.my.publish;

import androidx.lifecycle.Observer;

public final class MinePublishCountObserver implements Observer {
    public final MinePublishedFragment owner;

    public MinePublishCountObserver(MinePublishedFragment minePublishedFragment) {
        this.owner = minePublishedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MinePublishedFragment minePublishedFragment = this.owner;
        // Only non-null Integer values work: another type fails the cast, and null fails when
        // unboxed on the adapter call.
        Integer num = (Integer) obj;
        int i = MinePublishedFragment.DEFAULT_INDEX;
        minePublishedFragment.getAdapter().setHeaderOffset(num.intValue());
    }
}
