/*
 * Wraps each observed text template and submits the list to the item list adapter, which must be a
 * TextTemplateAdapter.
 */
package app.sticker.edit.panel

import androidx.lifecycle.Observer
import app.sticker.overlay.TextTemplate
import ui.list.Wrapper

class TemplateListObserver(private val fragment: TextTemplateFragment) :
    Observer<List<TextTemplate>> {

    override fun onChanged(items: List<TextTemplate>) {
        (fragment.binding.itemList.adapter as TextTemplateAdapter).submitList(items.map { Wrapper(it) })
    }
}
