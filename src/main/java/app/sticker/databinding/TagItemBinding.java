/*
 * Binds one tag item whose title text follows recommend.tag.localName. setVariable() routes id 10
 * to setRecommend(), which stores the model, sets bit 0x1, notifies and requests a rebind.
 * executeBindings() then reads the tag's local name and pushes it into titleView. The constructor
 * and invalidateAll() set 0x2 instead, so the title is refreshed from whatever model is held.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.rallevex.sticker.model.RecommendModel;

public class TagItemBinding extends RecommendBinding  {
    public static final SparseIntArray VIEW_IDS;

    static {
        // Ids fill slots 2 to 4. Slot 0 is the LinearLayout root and slot 1 the title view, which
        // gives 5 slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296407, 2);
        VIEW_IDS.put(2131296562, 3);
        VIEW_IDS.put(2131297028, 4);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout tagContainer;

    public TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleView, the only view this class writes. Slots 2 to 4 are only stored.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // tagContainer is kept by this class rather than by the superclass.
        this.tagContainer = (LinearLayout) bindings[0];
        this.tagContainer.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x2 marks the first bind. Because executeBindings() tests 0x3, the title is set on the first pass even
        // before any recommend arrives.
        synchronized(this) {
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
    public void setRecommend(com.rallevex.sticker.model.RecommendModel Recommend) {
        this.mRecommend = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is the same id that setVariable() accepts for the recommend.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them, leaving only 0x2. Both 0x1 and 0x2
            // lead to the same work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type under id 10 makes the cast throw ClassCastException.
        if (10 == variableId) {
            setRecommend((com.rallevex.sticker.model.RecommendModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so a setRecommend() during the pass leaves 0x1 set
            // for another pass.
            mDirtyFlags = 0;
        }
        com.rallevex.sticker.model.RecommendModel recommend = this.mRecommend;
        java.lang.String recommendTagLocalName = null;
        com.rallevex.sticker.model.StickerTagModel recommendTag = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null recommend or a null tag leaves the name null, so setRecommend(null)
                // followed by a pass clears the title.
                if (recommend != null) {
                    // read recommend.tag
                    recommendTag = recommend.getTag();
                }

                if (recommendTag != null) {
                    // read recommend.tag.localName
                    recommendTagLocalName = recommendTag.getLocalName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the read above, so the title is written every time the name
            // has been recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, recommendTagLocalName);
        }
    }
}
