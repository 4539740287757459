package app.sticker.background

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.list.Event

abstract class ProgressViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts at Event(-1) until postStatus is first called.
     */
    private val state = MutableLiveData<Event<Int>>(Event(-1))
    val stateLiveData: LiveData<Event<Int>> = state

    private val mainHandler = Handler(Looper.getMainLooper())

    fun postStatus(value: Int) {
        // Each status is wrapped in a new Event. Statuses come from background threads too: those are
        // handed to the main thread one by one, so none is lost.
        if (Looper.myLooper() == Looper.getMainLooper()) state.value = Event(value)
        else mainHandler.post { state.value = Event(value) }
    }
}
