package app.sticker.background

import android.app.Application
import androidx.lifecycle.LiveData
import d.r.b
import d.r.d0
import ui.list.Event

abstract class ProgressViewModel(application: Application) : b(application) {

    /**
     * Starts at Event(-1) until postStatus is first called.
     */
    private val state = d0<Event<Int>>(Event(-1))
    val stateLiveData: LiveData<Event<Int>> = state

    protected fun postStatus(value: Int) {
        // Each status is wrapped in a new Event.
        state.j(Event(value))
    }
}
