/*
 * Binds a fixed position to a click listener, so a shared callback learns which item was clicked
 * and gets the position together with the clicked view.
 */
package app.view.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final OnItemClickCallback callback;
    public final int position;

    public IndexedClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }

}
