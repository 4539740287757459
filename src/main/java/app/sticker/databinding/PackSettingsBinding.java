/*
 * Base for the settings panel binding. The constructor copies the views a subclass takes from its
 * bindings array into final public fields, set once each, through which callers reach the buttons,
 * check boxes, slider, layer and value text directly.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public abstract class PackSettingsBinding extends ViewDataBinding {
    public PackSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View horizontalLine, MaterialButton secondButton, MaterialButton firstButton
        , MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton
        , AppCompatCheckBox hdCheckBox, AppCompatCheckBox dynamicCheckBox, Guideline guideline2
        , Layer layer, Slider slider, AppCompatTextView titleView
        , AppCompatTextView valueView, AppCompatTextView infoView, View verticalLine2
        , View verticalLine3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names don't follow argument names: divider takes horizontalLine, button1 takes
        // secondButton and button2 takes firstButton. In DetailSettingsBinding this puts slot 2 in
        // button1 and slot 3 in button2.
        this.divider = horizontalLine;
        this.button1 = secondButton;
        this.button2 = firstButton;
        this.button3 = thirdButton;
        this.button4 = fourthButton;
        this.button5 = fifthButton;
        // checkBox1 takes the hdCheckBox argument and checkBox2 takes dynamicCheckBox. Further
        // down, view1 and view2 take verticalLine2 and verticalLine3.
        this.checkBox1 = hdCheckBox;
        this.checkBox2 = dynamicCheckBox;
        this.layer = layer;
        this.slider = slider;
        this.valueView = valueView;
        this.view1 = verticalLine2;
        this.view2 = verticalLine3;
    }

    public final View divider;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;
    public final AppCompatCheckBox checkBox1;
    public final AppCompatCheckBox checkBox2;
    public final Layer layer;
    public final Slider slider;
    public final AppCompatTextView valueView;
    public final View view1;
    public final View view2;
}
