package app.sticker.edit.panel

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import app.sticker.inset.BaseFragment

/**
 * Base for panels whose binding is a ViewDataBinding of type T, set once the view exists.
 */
abstract class BindingFragment<T : ViewDataBinding> : BaseFragment() {
    // BaseFragment.getBinding() has the same JVM signature as this getter would have.
    @get:JvmName("getPanelBinding")
    lateinit var binding: T

    // Reports a panel height of 0 and removes this fragment.
    fun showPanel() {
        setFragmentResult("panel", bundleOf("height" to 0))
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unchecked cast, so the layout must inflate a binding of type T.
        binding = getBinding() as T

        // Tied to the view lifecycle, so the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }
    }

    /**
     * By default, back closes the panel.
     */
    open fun onBackPressed() = showPanel()
}
