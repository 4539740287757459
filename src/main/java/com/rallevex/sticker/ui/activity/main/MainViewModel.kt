/*
 * Decides where the home action leads and reports it through postStatus. On Android 6.0 and later
 * it checks the read-external-storage permission and posts 2 when that is not granted. Otherwise,
 * and on every older version, it logs a home_click analytics event and posts 1. loadStickers runs
 * the same check again once access has been granted.
 */
package com.rallevex.sticker.ui.activity.main

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import com.rallevex.sticker.ui.App
import com.umeng.analytics.MobclickAgent
import app.sticker.background.ProgressViewModel

class MainViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : ProgressViewModel(application) {

    // 没有存储读取权限时发出状态 2，否则上报主页点击并发出状态 1
    fun onHomeClick() {
        // Runtime permissions exist only from API 23 (M). Below that a permission is granted at
        // install, so the check is skipped and the event path runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var hasReadPermission = (getApplication<App>()).checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                postStatus(2)
            } else {
                val context = getApplication<Application>()
                MobclickAgent.onEvent(context, "home_click")
                postStatus(1)
            }
        } else {

            val context = getApplication<Application>()
            MobclickAgent.onEvent(context, "home_click")
            postStatus(1)
        }

    }

    /**
     * Storage access was just granted: the home click goes on as if it had been there.
     */
    fun loadStickers() = onHomeClick()

}
