/*
 * Decides what a submit click leads to. On API 23 and above without read-storage permission, it
 * posts status 2. Otherwise it logs a "submit_click" analytics event and posts status 1. Once
 * permission is granted, the same check runs again and can then reach status 1.
 */
package com.rallevex.sticker.packs.submit

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import app.sticker.background.ProgressViewModel
import com.rallevex.sticker.ui.App
import com.umeng.analytics.MobclickAgent

class SubmitViewModel(application: Application,  savedStateHandle: SavedStateHandle): ProgressViewModel(application) {
    fun onSubmitClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && getApplication<App>().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            postStatus(2)
        } else {
            val context: Application = getApplication()
            MobclickAgent.onEvent(context, "submit_click")
            postStatus(1)
        }
    }

    /**
     * The storage permission was granted: the submit click goes on.
     */
    fun onPermissionGranted() = onSubmitClick()
}
