/*
 * Declares the shared shape of a recommendation section binding: a more button, a container, a
 * title and a ViewPager2 fixed at construction, plus a RecommendModel held in mRecommend.
 * Subclasses implement setRecommend to store and bind it.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rallevex.sticker.model.RecommendModel;

public abstract class RecommendBinding extends ViewDataBinding {
    protected RecommendModel mRecommend;

    public final AppCompatButton moreButton;
    public final FrameLayout container;
    public final AppCompatTextView titleView;
    public final ViewPager2 viewPager;

    public RecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton moreButton, FrameLayout container, AppCompatTextView titleView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreButton = moreButton;
        this.container = container;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    public abstract void setRecommend(RecommendModel recommend);

    /**
     * Returns the model stored by the subclass's setRecommend. The value is null before that call.
     */
    public RecommendModel getRecommend() {
        return mRecommend;
    }
}
