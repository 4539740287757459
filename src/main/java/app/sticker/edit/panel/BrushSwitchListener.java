/*
 * Check listener that, when its button turns on, clears checkBox1, makes the layer view visible
 * and posts action 1 under "brush". When its button turns off and checkBox1 is also off, it turns
 * checkBox1 back on.
 */
package app.sticker.edit.panel;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;

import android.widget.CompoundButton;

import app.sticker.databinding.PackSettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BrushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BrushPanelFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BrushPanelFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (isChecked) {
            ((PackSettingsBinding) fragment.getBinding()).checkBox1.setChecked(false);
            ((PackSettingsBinding) fragment.getBinding()).layer.setVisibility(View.VISIBLE);
            FragmentKt.setFragmentResult(fragment, "brush", BundleKt.bundleOf(new Pair[]{new Pair<>("action", 1)}));
        } else if (!((PackSettingsBinding) fragment.getBinding()).checkBox1.isChecked()) {
            ((PackSettingsBinding) fragment.getBinding()).checkBox1.setChecked(true);
        }
    }

    public BrushSwitchListener(BrushPanelFragment brushPanelFragment) {
        this.owner = brushPanelFragment;
    }
}
