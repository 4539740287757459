/*
 * Holds the state behind the account deletion screen: a step starting at 1, and a countdown
 * starting at 10 that a background Timer lowers once per second from construction. deleteAccount
 * posts a progress status and runs the deletion request on the IO dispatcher.
 */
package com.rallevex.sticker.my

import android.app.Application
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sticker.api.StickerApi
import app.my.ui.DeleteAccountRequest
import app.sticker.background.ProgressViewModel
import com.rallevex.sticker.data.packDetail.StickerPackDetailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class DeleteAccountViewModel(val repository: StickerPackDetailRepository, val api: StickerApi, application: Application): ProgressViewModel(application) {

    private val timer = Timer()
    val step = MutableLiveData(1)
    val countdown = MutableLiveData(10)

    private var countdownFinished = false
    private val startTime = SystemClock.elapsedRealtime()

    init {
        // ten-second countdown, refreshed once per second
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val now = SystemClock.elapsedRealtime()
                // The remaining time comes from the real time elapsed since construction, not from
                // a tick count, so late ticks add no drift: at 3.4 s elapsed it posts 7. postValue
                // is needed because TimerTask runs off the main thread.
                val elapsed = ((now - startTime)/1000).toInt()
                val remainTime = 10 - elapsed
                countdown.postValue(remainTime)
                if (remainTime == 0) {
                    countdownFinished = true
                    timer.cancel()
                }
            }
        }, 1000, 1000)
    }

    fun deleteAccount(reasonType: String, reason: String) {
        postStatus(37)
        viewModelScope.launch(Dispatchers.IO) { DeleteAccountRequest(this@DeleteAccountViewModel, reasonType, reason)() }
    }

    override fun onCleared() {
        // The task cancels the timer itself on reaching zero, so this only cancels a countdown
        // that is still running.
        if (!countdownFinished) {
            Log.d("DeleteAccountViewModel", "cancel timer")
            timer.cancel()
        }
    }
}
