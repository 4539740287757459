/*
 * Sets up the brush panel's widgets when its view is created: check box drawables that change with
 * the checked state, icon tints that change with the enabled state, and listener objects that each
 * receive this fragment. Two fragment results drive the widgets from outside: "redo_undo" enables
 * or disables button4 and button5, and "check_brush" checks checkBox2. On back press the panel
 * first sends a "brush" result with action 7, and then showPanel reports a height of 0 and removes
 * the fragment.
 */
package app.sticker.edit.panel

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.rallevex.sticker.R
import app.sticker.databinding.PackSettingsBinding

class BrushPanelFragment : BindingFragment<PackSettingsBinding>() {
    override fun getLayoutId(): Int = R.layout.panel_brush

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The unchecked and checked state sets exclude each other, so each state matches exactly
        // one drawable whatever the order of the addState calls.
        binding.checkBox2.buttonDrawable = StateListDrawable().apply {
            // 未勾选
            addState(
                intArrayOf(-android.R.attr.state_checked),
                AppCompatResources.getDrawable(requireContext(), R.drawable.unchecked_shield)
            )
            // 勾选
            addState(
                intArrayOf(android.R.attr.state_checked),
                AppCompatResources.getDrawable(requireContext(), R.drawable.checked_shield)
            )
        }

        binding.checkBox1.buttonDrawable = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_checked),
                AppCompatResources.getDrawable(requireContext(), R.drawable.anim_arrow_to_check)
            )
            addState(
                intArrayOf(-android.R.attr.state_checked),
                AppCompatResources.getDrawable(requireContext(), R.drawable.anim_check_to_arrow)
            )
        }

        // ColorStateList uses the first matching entry, so an enabled button gets white and a
        // disabled one gets the second color.
        binding.button5.iconTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
            ),
            intArrayOf(
                Color.WHITE,
                Color.parseColor("#666666")
            )
        )

        binding.button4.iconTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
            ),
            intArrayOf(
                Color.WHITE,
                Color.parseColor("#666666")
            )
        )

        // INVISIBLE hides the layer but, unlike GONE, keeps its space in the layout.
        binding.layer.visibility = View.INVISIBLE
        binding.button1.setOnClickListener(BrushDismissListener(this))
        binding.button2.setOnClickListener(BrushClickListener(this))
        binding.button3.setOnClickListener(BrushResetListener(this))
        binding.checkBox2.setOnCheckedChangeListener(BrushSwitchListener(this))
        binding.checkBox1.setOnCheckedChangeListener(BrushToggleListener(this))
        binding.button4.setOnClickListener(BrushStyleListener(this))
        binding.button5.setOnClickListener(BrushColorListener(this))
        binding.slider.addOnChangeListener(BrushSizeListener(this))
        // The value is set after the slider's listener is attached, so the listener sees this
        // change whenever 50 differs from the value in the layout.
        binding.slider.value = 50f


        // getBoolean returns false for a missing key, so a bundle that lacks "redo" or "undo"
        // disables the matching button.
        setFragmentResultListener("redo_undo") { _, bundle ->
            binding.button4.isEnabled = bundle.getBoolean("redo")
            binding.button5.isEnabled = bundle.getBoolean("undo")
        }

        // CompoundButton only calls its listener when the state actually changes, so
        // BrushSwitchListener runs only if checkBox2 was unchecked.
        setFragmentResultListener("check_brush") { _, _ ->
            binding.checkBox2.isChecked = true
        }

        // Works like the button4 and button5 tints but uses a different disabled color.
        binding.button3.iconTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
            ),
            intArrayOf(
                Color.WHITE,
                Color.parseColor("#B0B0B0")
            )
        )
    }

    /**
     * The "brush" result goes out before showPanel sends the "panel" result and commits the
     * removal.
     */
    override fun onBackPressed() {
        setFragmentResult("brush", bundleOf("action" to 7, ))
        showPanel()
    }

    companion object {
        const val NO_ACTION = 0
    }
}
