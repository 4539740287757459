package com.rallevex.sticker.ui.activity

import android.os.Bundle
import android.widget.TextView
import app.sticker.background.AboutUsActivityBase
import app.sticker.background.AboutUsBackListener
import com.rallevex.sticker.R

/**
 * About the app: its name and version, and back.
 */
class AboutUsActivity : AboutUsActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        findViewById<TextView>(R.id.aboutVersion).text =
            getString(R.string.about_version, packageManager.getPackageInfo(packageName, 0).versionName)
        findViewById<android.view.View>(R.id.aboutBack).setOnClickListener(AboutUsBackListener(this))
    }

    override fun getPageName(): String = "关于我们页"

    companion object {
        const val defaultCode = 0
    }
}
