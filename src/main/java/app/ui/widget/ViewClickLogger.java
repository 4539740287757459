/*
 * A shared click handler whose only effect is logging "view click" under the "leak" tag at error
 * level.
 */
package app.ui.widget;

import android.util.Log;
import android.view.View;

public final class ViewClickLogger implements View.OnClickListener {

    public static final ViewClickLogger INSTANCE = new ViewClickLogger();

    @Override
    public final void onClick(View view) {
        Log.e("leak", "view click");
    }
}
