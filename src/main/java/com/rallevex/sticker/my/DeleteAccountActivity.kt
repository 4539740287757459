/*
 * Runs a two-step account deletion screen. The view model's step starts at 1 and doAction first
 * advances it to 2, then on the next call submits the chosen reason and password. onCreate hands
 * the countdown, step and state LiveData to observer classes. updateCountdown holds the delete
 * button disabled until the countdown reaches zero, and user actions are also sent as
 * "delete_account" analytics events.
 */
package com.rallevex.sticker.my

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.sticker.databinding.DeleteAccountBinding
import app.my.ui.DeleteAccountBaseActivity
import app.my.ui.DeleteAccountDialogHandler
import app.my.ui.DeleteAccountProgressObserver
import app.my.ui.DeleteAccountRadioListener
import app.my.ui.DeleteAccountStateObserver
import app.sticker.dialog.LoadingDialogFragment
import ui.list.EventObserver
import com.rallevex.sticker.R
import com.umeng.analytics.MobclickAgent

class DeleteAccountActivity : DeleteAccountBaseActivity() {
    companion object {
        @JvmField
        val reasonButtonIds = listOf(R.id.r1, R.id.r2, R.id.r3, R.id.r4)
        val reasonTexts = listOf("不想使用这个APP了","有其他常用的账号了","考虑隐私问题","其他原因")
    }

    /**
     * setContentView runs on first access, which is the binding.viewModel assignment in onCreate,
     * so the layout is set only after super.onCreate.
     */
    val binding: DeleteAccountBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_delete_account)
    }

    val viewModel: DeleteAccountViewModel by viewModels()

    @JvmField
    var loader : LoadingDialogFragment ?= null

    fun close(view: View) {
        MobclickAgent.onEventObject(this, "delete_account", mapOf("delete_account" to "返回"))
        finish()
    }

    fun doAction(view: View) {
        // Any other step value, null included, does nothing.
        when (viewModel.step.value) {
            1 -> viewModel.step.postValue(2)
            2 -> {
                val reason = binding.reasonGroup.checkedRadioButtonId
                val reasonIndex = reasonButtonIds.indexOf(reason)
                // The reason goes out as its list index: checking r3 gives index 2 and the string
                // "2". The password text is passed as the second argument.
                val longerReason = reasonIndex.toString()
                val password = binding.passwordInput.text.toString()
                viewModel.deleteAccount(longerReason, password)
                MobclickAgent.onEventObject(this, "delete_account", mapOf("delete_account" to reasonTexts[reasonIndex]))
                MobclickAgent.onEventObject(this, "delete_account", mapOf("delete_account" to "确定注销"))
            }
        }
    }

    /**
     * A countdown of 3 disables the button and shows the label plus "(3s)"; at 0 or below the
     * button is enabled with the plain label.
     */
    fun updateCountdown(countdown: Int) {
        val showDeleteAccount = countdown <= 0
        binding.deleteButton.isEnabled = showDeleteAccount
        binding.deleteButton.text = if (showDeleteAccount) getString(R.string.wallet_delete_account) else getString(R.string.wallet_delete_account) + "(${countdown}s)"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.activity = this
        binding.lifecycleOwner = this

        viewModel.countdown.observe(this, DeleteAccountStateObserver(this))
        viewModel.step.observe(this, DeleteAccountProgressObserver(this))
        viewModel.stateLiveData.observe(this, EventObserver(DeleteAccountDialogHandler(this)))

        // Password entry starts enabled only if r4, the last reason, is already checked when the
        // screen is created.
        binding.passwordInput.isEnabled = binding.reasonGroup.checkedRadioButtonId == R.id.r4
        binding.reasonGroup.setOnCheckedChangeListener(DeleteAccountRadioListener(this))
    }
}
