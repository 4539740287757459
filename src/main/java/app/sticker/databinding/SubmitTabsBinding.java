/*
 * Binds the submit header's tabs. mapBindings fills an 8-slot array that SubmitBinding stores as
 * fields, and the dirty bit 0x2 drives executeBindings(). When that bit is set, the pass sets each
 * tab whose custom view is a TextView to text size 12, swaps in a fresh TabTextSizeListener so
 * only one stays attached, and selects the first tab. The constructor and invalidateAll() set that
 * bit and call requestRebind(), so this tab setup runs on the first pass and again after each
 * invalidateAll().
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.sticker.ui.TabTextSizeListener;
import com.google.android.material.tabs.TabLayout;
import com.rallevex.sticker.R;
import com.rallevex.sticker.packs.submit.SubmitViewModel;

/**
 * Binds the submit header and its tabs. setViewModel only keeps the model, onFieldChange() reports no change, and no
 * method here sets 0x2 after the constructor.
 */
public class SubmitTabsBinding extends SubmitBinding  {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Ids fill slots 2 to 7. Slots 0 and 1, the root and the tab layout, are not keyed by id
        // in this map.
        VIEW_IDS.put(2131296920, 2);
        VIEW_IDS.put(2131296613, 3);
        VIEW_IDS.put(2131296986, 4);
        VIEW_IDS.put(2131296951, 5);
        VIEW_IDS.put(R.id.divider, 6);
        VIEW_IDS.put(2131297028, 7);
    }

    public long mDirtyFlags = -1L;

    /**
     * Holds the listener attached by the last pass, so the next pass can remove it before adding a
     * new one.
     */
    private TabTextSizeListener mTabTextSizeListener;

    public SubmitTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private SubmitTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 is the only bit that executeBindings() tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(SubmitViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 18 is routed to setViewModel(), and a value of another type throws
        // ClassCastException.
        if (18 == variableId) {
            setViewModel((SubmitViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a bit set while the pass runs stays set for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            TabLayout tabLayout = this.tabLayout;
            // shrink the text of every tab that shows a plain TextView
            int tabCount = tabLayout.getTabCount();
            // With no tabs yet, as right after inflation, tabCount is 0 and the loop does nothing.
            for (int index = 0; index < tabCount; index++) {
                TabLayout.Tab tab = tabLayout.getTabAt(index);
                View tabView = tab == null ? null : tab.getCustomView();
                // A tab with no custom view, or with a custom view that isn't a TextView, keeps
                // its own size.
                TextView textView = tabView instanceof TextView ? (TextView) tabView : null;
                if (textView != null) {
                    textView.setTextSize(12);
                }
            }
            // selected tabs grow to 15, unselected go back to 12
            if (mTabTextSizeListener != null) {
                // Removing the old listener first keeps a repeat pass from stacking two listeners
                // on the same tabs.
                tabLayout.removeOnTabSelectedListener(mTabTextSizeListener);
            }
            TabTextSizeListener listener = new TabTextSizeListener(15, 12);
            mTabTextSizeListener = listener;
            tabLayout.addOnTabSelectedListener(listener);
            // getTabAt(0) returns null when there are no tabs, and then selection is skipped.
            TabLayout.Tab firstTab = tabLayout.getTabAt(0);
            if (firstTab != null) {
                firstTab.select();
            }
        }
    }
}
