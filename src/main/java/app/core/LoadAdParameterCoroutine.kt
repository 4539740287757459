/*
 * Posts the app's current adParameter to adParameterLiveData through LiveData.postValue.
 */
package app.core

import com.rallevex.sticker.ui.App

class LoadAdParameterCoroutine(private val app: App) {

    fun load() {
        app.adParameterLiveData.postValue(app.adParameter)
    }

}
