package com.rallevex.sticker.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.config.ServerSetting
import app.sticker.background.FeedbackActivityBase
import app.sticker.background.FeedbackBackListener
import app.sticker.background.FeedbackSubmitListener
import app.sticker.databinding.LoginFormBinding
import app.sticker.util.getUserId
import com.rallevex.sticker.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Feedback: the text (passwordField) and a contact email are posted to the app's server.
 */
class FeedbackActivity : FeedbackActivityBase() {

    lateinit var binding: LoginFormBinding

    /**
     * Set while a send runs, so a second tap does nothing.
     */
    @JvmField
    var sending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        binding.submitButton.setOnClickListener(FeedbackSubmitListener(this))
        binding.clearIcon.setOnClickListener(FeedbackBackListener(this))
    }

    override fun getPageName(): String = "反馈页"

    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun buildFeedbackRequest(activity: Activity, text: String, email: String): Request {
            val body = JSONObject()
                .put("user_id", getUserId(activity))
                .put("email", email)
                .put("content", text)
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            return Request.Builder()
                .url(ServerSetting.resolve("https://service.example/v1.6/feedback"))
                .post(body)
                .build()
        }
    }
}
