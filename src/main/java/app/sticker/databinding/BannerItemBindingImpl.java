package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.rallevex.sticker.model.BannerItem;

public class BannerItemBindingImpl extends BannerItemBinding  {

    public BannerItemBindingImpl(d.m.d_2 bindingComponent, View root) {
        // One slot and no id map, because the root view is the image itself.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 1, null));
    }
    private BannerItemBindingImpl(d.m.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[0]
            );
        this.image.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Initial flag 0x2 falls within the 0x3 mask, so the image also loads on the first
                // pass.
                mDirtyFlags = 0x2L;
        }
        m();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBannerItem(BannerItem BannerItem) {
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        b(3);
        m();
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerItem bannerItem = mBannerItem;

        // bannerItem is read without a null check, so an item must be set before a pass reaches
        // this point.
        if ((dirtyFlags & 0x3L) != 0) {
            AppCompatImageView imageView = this.image;
            // load the banner image with a placeholder resource
            ((g.b.a.h_2) g.b.a.c.e(imageView).p(bannerItem.getIamgeUrl()).g(2131623937)).G(imageView);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerItem
        flag 1 (0x2L): null
    flag mapping end*/
}
