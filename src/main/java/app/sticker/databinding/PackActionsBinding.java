/*
 * Base binding for a pack actions layout: it keeps two buttons and an item list as public final
 * fields set once in the constructor, with no data variables.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class PackActionsBinding extends ViewDataBinding {

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final RecyclerView itemList;

    public PackActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton firstButton, MaterialButton secondButton, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.itemList = itemList;
    }

}
