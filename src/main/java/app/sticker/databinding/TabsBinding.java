/*
 * Abstract binding for a tabbed layout with two buttons, a progress bar, a tab layout and a
 * ViewPager2. It has no data variables and only holds the view references.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding
{
    public final MaterialButton prevButton;
    public final MaterialButton nextButton;
    public final ProgressBar progressBar;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    /**
     * exitButton is kept as prevButton and finishButton as nextButton.
     */
    public TabsBinding( Object bindingComponent, View view, int localFieldCount, MaterialButton exitButton, MaterialButton finishButton, ProgressBar progressBar, TabLayout tabLayout, ViewPager2 viewPager2 )
    {
        super( bindingComponent, view, localFieldCount );
        this.prevButton = exitButton;
        this.nextButton = finishButton;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.pager = viewPager2;
    }
}
