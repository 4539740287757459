/*
 * Base binding for the crop screen: it keeps the cancel and confirm buttons, the UCropView, the
 * help view and the progress bar as public final fields set once in the constructor, and binds no
 * data of its own.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.sticker.ui.widget.UcropHelpView;
import com.yalantis.ucrop.view.UCropView;

public abstract class CropLayoutBinding extends ViewDataBinding {

    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    public final UCropView cropView;

    public final UcropHelpView helpView;

    public final ProgressBar progressBar;

    /**
     * Views are stored by parameter position, so subclasses must pass them in exactly this order.
     */
    public CropLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton cancelButton, MaterialButton confirmButton, UCropView cropView,
        UcropHelpView helpView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.cropView = cropView;
        this.helpView = helpView;
        this.progressBar = progressBar;
    }
}
