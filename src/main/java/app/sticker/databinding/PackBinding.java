/*
 * Base for the pack tabs binding. It holds the button, root layout, tab layout, divider, empty
 * view, bottom view and pager that a subclass constructor pulls from its bindings array. Each one
 * is a final public field, set once here, so callers reach these views without any lookup.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class PackBinding extends ViewDataBinding {
    public PackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button, ConstraintLayout root, AppCompatImageView checkAll
        , TabLayout tabLayout, View divider, AppCompatTextView titleView
        , View emptyView, View bottomView, ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.root = root;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.emptyView = emptyView;
        this.bottomView = bottomView;
        this.pager = pager;
    }

    public final MaterialButton button;
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final View divider;
    public final View emptyView;
    public final View bottomView;
    public final ViewPager2 pager;
}
