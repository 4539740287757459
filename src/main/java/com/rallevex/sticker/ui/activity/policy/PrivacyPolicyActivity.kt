/*
 * Shows a web page in a WebView, taking the address and title from the launching intent's "url"
 * and "titel" extras, with the close button wired to PolicyCloseListener. The title view gets the
 * extra at once. When that extra is empty, the page's own title replaces it once loading finishes,
 * and the progress bar is hidden at that point either way.
 */
package com.rallevex.sticker.ui.activity.policy

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import app.ui.policy.PolicyActivityBase
import app.ui.policy.PolicyCloseListener
import com.rallevex.sticker.R
import java.util.Locale

/**
 * PrivacyPolicyActivity 隐私政策-》用户浏览。
 */
class PrivacyPolicyActivity: PolicyActivityBase() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_policy)
        findViewById<View>(R.id.close).setOnClickListener(PolicyCloseListener(this))
        findViewById<AppCompatTextView>(R.id.titel).setText(intent.getStringExtra("titel"))
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true //设置使用够执行JS脚本
        // The whole user agent string is replaced by the device's language code, for example "en"
        // or "zh", so the server sees nothing else.
        webView.settings.userAgentString = Locale.getDefault().language
        // Remote debugging of the page is on only when the app is built with the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) //设置允许调试网页
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.domStorageEnabled = true
        // 设置可以支持缩放
        webView.settings.setBuiltInZoomControls(true)
        webView.settings.displayZoomControls = false
        // Passing true also clears disk files, so the page is fetched again on each open instead
        // of being served from an old cache.
        webView.clearCache(true)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, s: String?) {
                super.onPageFinished(webView, s)
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                if (TextUtils.isEmpty(intent.getStringExtra("titel")))
                    // The null-safe call leaves the title empty if the callback gets no WebView.
                    findViewById<AppCompatTextView>(R.id.titel).text = webView?.title
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun getPageName(): String {
        return "隐私政策"
    }
}
