/*
 * Hands ViewModelLazy this activity's default view-model factory, read only when the view model is
 * first created.
 */
package com.rallevex.sticker.ui.activity.individual

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
