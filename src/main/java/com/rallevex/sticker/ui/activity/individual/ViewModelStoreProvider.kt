/*
 * Gives ViewModelLazy this activity's ViewModelStore, so view models live as long as that store.
 */
package com.rallevex.sticker.ui.activity.individual

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
