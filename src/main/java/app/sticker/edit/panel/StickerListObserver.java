/*
 * Observer that rebuilds the emoji tabs each time a new list of image strings arrives. It hides
 * the progress bar, clears the existing tabs, installs a fresh pager adapter with one page per
 * list entry, then attaches a new TabLayoutMediator whose tab icons come from the same list.
 */
package app.sticker.edit.panel;

import android.view.View;

import androidx.lifecycle.Observer;

import app.sticker.databinding.TabsBinding;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StickerListObserver implements Observer<List<String>> {
    public final StickerPanelFragment owner;

    @Override
    public final void onChanged(List<String> list) {
        StickerPanelFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((TabsBinding) fragment.getBinding()).progressBar.setVisibility(View.GONE);
        ((TabsBinding) fragment.getBinding()).tabLayout.removeAllTabs();
        ((TabsBinding) fragment.getBinding()).pager.setAdapter(new FragmentCreatorAdapter(fragment, list.size(), new EmojiPageFactory(fragment)));
        new TabLayoutMediator(((TabsBinding) fragment.getBinding()).tabLayout, ((TabsBinding) fragment.getBinding()).pager, new EmojiTabConfigurator(fragment, list)).attach();
    }

    public StickerListObserver(StickerPanelFragment stickerPanelFragment) {
        this.owner = stickerPanelFragment;
    }
}
