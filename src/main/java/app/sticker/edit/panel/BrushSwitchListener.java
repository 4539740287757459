package app.sticker.edit.panel;

import android.widget.CompoundButton;

import app.sticker.databinding.PackSettingsBinding;
import k.q.c.k_2;

public final class BrushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BrushPanelFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BaseFragment fragment = this.owner;
        k_2.f(fragment, "this$0");
        // Checking clears checkBox1, shows layer (0 is View.VISIBLE) and sends action 1.
        // Unchecking re-checks checkBox1 if it is off, so the pair is never both off.
        if (isChecked) {
            ((PackSettingsBinding) fragment.getBinding()).checkBox1.setChecked(false);
            ((PackSettingsBinding) fragment.getBinding()).layer.setVisibility(0);
            e.a.b.a.a.d0(fragment, "brush", e.a.b.a.a.f(new k.f_2[]{new k.f_2<>("action", 1)}));
        } else if (!((PackSettingsBinding) fragment.getBinding()).checkBox1.isChecked()) {
            ((PackSettingsBinding) fragment.getBinding()).checkBox1.setChecked(true);
        }
    }

    public BrushSwitchListener(BrushPanelFragment brushPanelFragment) {
        this.owner = brushPanelFragment;
    }
}
