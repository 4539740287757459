package app.sticker.edit.panel;

import android.widget.CompoundButton;

import app.sticker.databinding.PackSettingsBinding;
import k.q.c.k_2;

public final class BrushToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BrushPanelFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BaseFragment fragment = this.owner;
        k_2.f(fragment, "this$0");
        // Checking clears checkBox2, shows layer (0 is View.VISIBLE) and sends action 2.
        // Unchecking re-checks checkBox2 if it is off, so the pair is never both off.
        if (isChecked) {
            ((PackSettingsBinding) fragment.getBinding()).checkBox2.setChecked(false);
            ((PackSettingsBinding) fragment.getBinding()).layer.setVisibility(0);
            e.a.b.a.a.d0(fragment, "brush", e.a.b.a.a.f(new k.f_2[]{new k.f_2<>("action", 2)}));
        } else if (!((PackSettingsBinding) fragment.getBinding()).checkBox2.isChecked()) {
            ((PackSettingsBinding) fragment.getBinding()).checkBox2.setChecked(true);
        }
    }

    public BrushToggleListener(BrushPanelFragment brushPanelFragment) {
        this.owner = brushPanelFragment;
    }
}
