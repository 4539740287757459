package app.sticker.edit.panel;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;

import g.d.b.b.g.a.bu2;

import java.util.List;

import k.q.c.k_2;

/**
 * Gives each tab an image view instead of a text label. The image is loaded from the tabTitles
 * entry at the tab's position.
 */
public final class EmojiTabConfigurator
implements g.d.b.c.z.e_2.b {
    public final StickerPanelFragment fragment;
    public final List<String> tabTitles;

    public EmojiTabConfigurator(StickerPanelFragment fragment, List<String> tabTitles) {
        this.fragment = fragment;
        this.tabTitles = tabTitles;
    }

    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        k_2.f(tab, "tab");
        Context context = this.fragment.requireContext();
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        context = this.fragment.requireContext();
        k_2.e(context, "requireContext()");
        // Width and height come from the same call with 32, so the icon is always square.
        int width = bu2.b0(context, 32);
        Context context2 = this.fragment.requireContext();
        k_2.e(context2, "requireContext()");
        int height = bu2.b0(context2, 32);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16).
        layoutParams.gravity = 17;
        appCompatImageView.setLayoutParams(layoutParams);
        appCompatImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // position must be below tabTitles.size(), or get throws.
        g.b.a.c.d(this.fragment.requireContext()).p(this.tabTitles.get(position)).G(appCompatImageView);
        tab.f = appCompatImageView;
        tab.b();
    }
}
