/*
 * Builds centred toasts that show the message in a custom toast_sticker layout. The newest toast
 * is kept in the shared toast field, and makeToast cancels it before building the next, so an
 * older toast is cut off when a newer one is made. The returned toast is not shown; the caller
 * must call show().
 */
package app.sticker.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.rallevex.sticker.R

class ToastHelper {

    companion object{
        @JvmField
        var toast : Toast? = null
        fun makeToast(context: Context,msg : String,duration : Int) : Toast {
            // Only one toast at a time: drop the previous one first
            toast?.cancel()
            return Toast(context.applicationContext).also {
                toast = it
                it.run {
                    setGravity(Gravity.CENTER, 0, 0)
                    setDuration(duration)
                    view = LayoutInflater.from(context.applicationContext).inflate(R.layout.toast_sticker, null).also {
                        it.findViewById<AppCompatTextView>(R.id.toastContentText).setText(msg)
                    }
                    return@also
                }
            }
        }
    }
}
