package app.sticker.edit.panel;

import com.google.android.material.slider.Slider;

import app.sticker.databinding.PackSettingsBinding;
import k.q.c.k_2;

public final class BrushSizeListener implements g.d.b.c.w.a {
    public final BrushPanelFragment owner;

    @Override
    public final void a(Object source, float value, boolean fromUser) {
        BaseFragment fragment = this.owner;
        Slider slider = (Slider) source;
        k_2.f(fragment, "this$0");
        k_2.f(slider, "slider");
        // Truncates toward zero, so a slider value of 12.9 becomes 12; the same int goes into
        // "brush_size" and into the label text.
        int size = (int) value;
        e.a.b.a.a.d0(fragment, "brush", e.a.b.a.a.f(new k.f_2[]{new k.f_2<>("action", 6), new k.f_2<>("brush_size", size)}));
        String string = String.valueOf(size);
        ((PackSettingsBinding) fragment.getBinding()).valueView.setText(string);
    }

    public BrushSizeListener(BrushPanelFragment brushPanelFragment) {
        this.owner = brushPanelFragment;
    }
}
