package com.rallevex.sticker.edit.panel

import android.app.Application
import app.sticker.background.ProgressViewModel
import app.sticker.edit.panel.PanelLoadBlock
import com.squareup.moshi.Moshi
import d.r.d0
import e.a.b.a.a
import g.d.b.b.g.a.bu2
import l.a.u0

class StickerPanelViewModel(application: Application, val moshi: Moshi) : ProgressViewModel(application) {

    /**
     * Built once on first value access; later reads reuse the same result.
     */
    private val lazyStore = lazy { m.d0() }

    val categories = d0<List<String>>()

    var items: List<List<String>> = emptyList()

    /**
     * Kept after the property initializers, which run in textual order, so they exist before the
     * block receives this.
     */
    init {
        // Starts the panel's initial coroutine in the view model's scope
        bu2.o1(a.L(this), u0.a, null, PanelLoadBlock(this, null), 2, null)
    }
}
