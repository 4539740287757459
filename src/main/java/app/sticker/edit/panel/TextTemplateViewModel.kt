/*
 * Holds the fixed set of text templates for the text panel. Nine templates are built once in init,
 * each pointing at a numbered tray image in the app assets, and the first one is marked selected.
 * templates is the mutable source, and templateList is the change-filtered view of it that
 * TextTemplateFragment observes.
 */
package app.sticker.edit.panel

import android.app.Application
import android.graphics.Color
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.sticker.background.ProgressViewModel
import app.sticker.overlay.StickerOverlay
import app.sticker.overlay.TextTemplate

class TextTemplateViewModel(application: Application) : ProgressViewModel(application) {

    val templateList: LiveData<List<TextTemplate>>

    val templates: MutableLiveData<List<TextTemplate>>

    init {
        templates = MutableLiveData<List<TextTemplate>>(
            mutableListOf(
                TextTemplate(
                    "file:///android_asset/text_template_tray/text_template_%d.webp".format(1),
                    0, 0,
                    StickerOverlay(0, 0, Gravity.CENTER),
                    false
                ),
                TextTemplate(
                    "file:///android_asset/text_template_tray/text_template_%d.webp".format(2),
                    Color.BLACK, 0,
                    StickerOverlay(0, 0, Gravity.BOTTOM),
                    false
                ),
                TextTemplate(
                    "file:///android_asset/text_template_tray/text_template_%d.webp".format(3),
                    Color.BLACK, Color.WHITE,
                    StickerOverlay(0, 0, Gravity.BOTTOM),
                    false
                ),
                TextTemplate(
                    "file:///android_asset/text_template_tray/text_template_%d.webp".format(4),
                    0, 0,
                    StickerOverlay(Color.parseColor("#222222"), 1, Gravity.BOTTOM),
                    false
                ),
                TextTemplate(
                    "file:///android_asset/text_template_tray/text_template_%d.webp".format(5),
                    0, 0,
                    StickerOverlay(Color.parseColor("#222222"), 1, Gravity.TOP),
                    false
                ),
                TextTemplate(
                    "file:///android_asset/text_template_tray/text_template_%d.webp".format(6),
                    Color.BLACK, 0,
                    StickerOverlay(Color.WHITE, 1, Gravity.BOTTOM),
                    false
                ),
                TextTemplate(
                    "file:///android_asset/text_template_tray/text_template_%d.webp".format(7),
                    Color.BLACK, 0,
                    StickerOverlay(Color.WHITE, 1, Gravity.TOP),
                    false
                ),
                TextTemplate(
                    "file:///android_asset/text_template_tray/text_template_%d.webp".format(8),
                    0, 0,
                    StickerOverlay(Color.parseColor("#222222"), 2, Gravity.TOP),
                    false
                ),
                TextTemplate(
                    "file:///android_asset/text_template_tray/text_template_%d.webp".format(9),
                    Color.BLACK, 0,
                    StickerOverlay(Color.WHITE, 2, Gravity.TOP),
                    false
                )
            ).apply {
                // Only the first template starts selected, so TextTemplateAdapter sets its
                // selectedPosition to 0 when that row binds.
                this[0].selected = true
            }
        )
        // Observers get this list first, and any later value equal to the previous one is dropped.
        // That includes re-posting the same list instance after changing it in place, since it
        // equals itself.
        templateList = templates.distinctUntilChanged()
    }

}
