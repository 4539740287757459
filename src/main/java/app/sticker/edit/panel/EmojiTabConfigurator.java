/*
 * Tab configuration for a TabLayoutMediator that gives each tab an image instead of text. Each tab
 * gets a centred 32 by 32 dp AppCompatImageView, scaled with FIT_CENTER, whose picture Glide loads
 * from the string at the tab's position in tabTitles. The mediator calls onConfigureTab for each
 * tab it builds, so tabTitles needs an entry for every page index.
 */
package app.sticker.edit.panel;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayoutMediator;

import static ui.list.DpUtilsKt.dpToPx;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiTabConfigurator
implements TabLayoutMediator.TabConfigurationStrategy {
    public final StickerPanelFragment fragment;
    public final List<String> tabTitles;

    public EmojiTabConfigurator(StickerPanelFragment fragment, List<String> tabTitles) {
        this.fragment = fragment;
        this.tabTitles = tabTitles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Context context = this.fragment.requireContext();
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        int width = dpToPx(context, 32);
        Context context2 = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        int height = dpToPx(context2, 32);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // 17 is Gravity.CENTER, which centres the icon inside the tab's LinearLayout.
        layoutParams.gravity = 17;
        appCompatImageView.setLayoutParams(layoutParams);
        appCompatImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A position past the end of tabTitles throws IndexOutOfBoundsException here, before a
        // custom view is set on the tab.
        Glide.with(this.fragment.requireContext()).load(this.tabTitles.get(position)).into(appCompatImageView);
        tab.setCustomView(appCompatImageView);
    }
}
