/*
 * Calling this object sets the app's policyChecked flag to false.
 */
package app.core

import com.rallevex.sticker.ui.App

class AdFlagResetAction(private val app: App) : () -> Unit {

    override fun invoke() {
        app.policyChecked = false
    }
}
