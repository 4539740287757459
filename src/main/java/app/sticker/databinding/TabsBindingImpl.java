/*
 * Binding for the tab layout with no bound data: it looks up the views and keeps the dirty flag
 * protocol. Bit 1 is the only flag. The constructor and invalidateAll set it, and executeBindings
 * clears it without writing anything to the views.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class TabsBindingImpl extends TabsBinding
{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // All five child views come from this id table, in slots 1 to 5; slot 0 is the root.
        sparseIntArray.put( 2131296382, 1 );
        sparseIntArray.put( 2131296396, 2 );
        sparseIntArray.put( 2131296875, 3 );
        sparseIntArray.put( 2131297028, 4 );
        sparseIntArray.put( 2131296772, 5 );
    }

    public TabsBindingImpl( androidx.databinding.DataBindingComponent dataBindingComponent, View view )
    {
        // 6 slots: the root plus the five ids above.
        this( dataBindingComponent, view, ViewDataBinding.mapBindings( dataBindingComponent, view, 6, null, TabsBindingImpl.sViewsWithIds ) );
    }

    private TabsBindingImpl( androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr )
    {
        // Local field count 0 means nothing is observed. The slots unpack as 1 previous button, 2
        // next button, 3 tabs, 4 pager and 5 progress bar.
        super( dataBindingComponent, view, 0, (MaterialButton)objArr[1], (MaterialButton)objArr[2], (ProgressBar)objArr[5], (TabLayout)objArr[3], (ViewPager2)objArr[4] );
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        this.mboundView0 = (ConstraintLayout)objArr[0];
        this.mboundView0.setTag( null );
        view.setTag( R.id.dataBinding, this );
        synchronized(this) {
            // Setting 1 makes hasPendingBindings report true until the first executeBindings
            // clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    // nothing to bind, only clears the dirty flags
    @Override
    public void executeBindings()
    {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    // true while changes wait to be bound
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable( int variableId, Object variable )
    {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        return false;
    }
}
