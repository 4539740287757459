/*
 * Drives the text panel by posting results on the "text" key to the parent fragment manager. It
 * posts action 1 and the default style when its view is created, action 3 with a template when a
 * row is tapped, and action 2 on back press. Template updates from the view model feed the adapter
 * through TemplateListObserver.
 */
package app.sticker.edit.panel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.rallevex.sticker.R
import app.sticker.databinding.PackActionsBinding
import app.sticker.overlay.TextTemplate

class TextTemplateFragment : BindingFragment<PackActionsBinding>() {

    private val viewModel by viewModels<TextTemplateViewModel>()

    override fun onBackPressed() {
        // Action 2 (discard) is sent on the "text" key before showPanel runs.
        setFragmentResult(
            "text",
            bundleOf("action" to 2)
        )
        showPanel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.adapter =
            TextTemplateAdapter { item ->
                setFragmentResult(
                    "text",
                    bundleOf(
                        "action" to 3,
                        "style" to item
                    )
                )
            }
        viewModel.templateList.observe(viewLifecycleOwner, TemplateListObserver(this))
        binding.firstButton.setOnClickListener(TextCloseListener(this))
        binding.secondButton.setOnClickListener(TextAddListener(this))
        // Posted in this order: action 1 first, then action 3 carrying TextTemplate.DEFAULT as the
        // starting style.
        setFragmentResult(
            "text",
            bundleOf("action" to 1)
        )
        setFragmentResult(
            "text", bundleOf(
                "action" to 3,
                "style" to TextTemplate.DEFAULT
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.panel_text
    }
}
