/*
 * Base for the submit header binding. It keeps the root layout, divider text, add button, tab
 * layout, empty view, title view and pager as final fields set once by the constructor. It also
 * holds the SubmitViewModel that subclasses store through setViewModel().
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class SubmitBinding extends ViewDataBinding {
    public SubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, AppCompatTextView divider, AppCompatImageView addButton, TabLayout tabLayout
        , View emptyView, AppCompatTextView titleView, AppCompatTextView name, ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The root argument becomes rootLayout, and divider here is a text view rather than a
        // plain View.
        this.rootLayout = root;
        this.divider = divider;
        this.addButton = addButton;
        this.tabLayout = tabLayout;
        this.emptyView = emptyView;
        this.titleView = titleView;
        this.pager = pager;
    }
    /**
     * SubmitTabsBinding only keeps it, so a view model passed to it changes nothing on screen.
     */
    public abstract void setViewModel(com.rallevex.sticker.packs.submit.SubmitViewModel viewModel);

    /**
     * Returns whatever setViewModel() last stored, or null before any call.
     */
    public com.rallevex.sticker.packs.submit.SubmitViewModel getViewModel() {
        return mViewModel;
    }

    protected com.rallevex.sticker.packs.submit.SubmitViewModel mViewModel;

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView divider;
    public final AppCompatImageView addButton;
    public final TabLayout tabLayout;
    public final View emptyView;
    public final AppCompatTextView titleView;
    public final ViewPager2 pager;
}
