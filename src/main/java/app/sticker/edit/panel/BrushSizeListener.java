/*
 * Slider listener that sends each brush-size change to the "brush" result key as action 6, with
 * the size under "brush_size". It then mirrors the same whole-number size into the valueView text
 * of the fragment's PackSettingsBinding.
 */
package app.sticker.edit.panel;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;

import com.google.android.material.slider.Slider;

import app.sticker.databinding.PackSettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BrushSizeListener implements Slider.OnChangeListener {
    public final BrushPanelFragment owner;

    @Override
    public final void onValueChange(Slider source, float value, boolean fromUser) {
        BrushPanelFragment fragment = this.owner;
        Slider slider = (Slider) source;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(slider, "slider");
        // The float is truncated toward zero, so 12.7 becomes 12 and both the result and the label
        // show 12. fromUser is ignored, so programmatic slider changes post a result too.
        int size = (int) value;
        FragmentKt.setFragmentResult(fragment, "brush", BundleKt.bundleOf(new Pair[]{new Pair<>("action", 6), new Pair<>("brush_size", size)}));
        String string = String.valueOf(size);
        ((PackSettingsBinding) fragment.getBinding()).valueView.setText(string);
    }

    public BrushSizeListener(BrushPanelFragment brushPanelFragment) {
        this.owner = brushPanelFragment;
    }
}
