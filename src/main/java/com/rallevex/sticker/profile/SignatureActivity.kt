/*
 * Runs a signature editing screen bound to a ProfileViewModel. The close and save buttons get
 * handlers built with this activity, and state events go to SignatureStateHandler. A text watcher
 * keeps a remaining-character count in titleText. Focus moves to the input once the lifecycle
 * reaches CREATED.
 */
package com.rallevex.sticker.profile

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.profile.SignatureActivityBase
import app.profile.SignatureCloseClickListener
import app.profile.SignatureSaveClickListener
import app.profile.SignatureStateHandler
import app.sticker.databinding.BaseProfileBinding
import app.sticker.dialog.LoadingDialogFragment
import ui.list.EventObserver
import com.rallevex.sticker.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignatureActivity : SignatureActivityBase() {

    private val viewModelLazy: ProfileViewModel by viewModels()

    /**
     * First access inflates activity_signature as the content view; onCreate makes it right after
     * super.onCreate.
     */
    val binding: BaseProfileBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_signature) }
    val viewModel get() = viewModelLazy

    var secondaryBinding: LoadingDialogFragment? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getStatusBarColor(): Int = Color.parseColor("#f3f3f3")

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            viewModel = this@SignatureActivity.viewModel
            lifecycleOwner = this@SignatureActivity
            primaryButton.setOnClickListener(SignatureCloseClickListener(this@SignatureActivity))
            secondaryButton.setOnClickListener(SignatureSaveClickListener(this@SignatureActivity))

            inputEdit.addTextChangedListener(object : TextWatcher {
                // shows how many of the 70 characters are left
                override fun afterTextChanged(arg0: Editable?) {
                    // Example: 12 characters shows "58"; a null Editable counts as 0 and shows
                    // "70".
                    titleText.text = (70 - (arg0?.length ?: 0)).toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        viewModel.stateLiveData.observe(this, EventObserver(SignatureStateHandler(this)))

        // launchWhenCreated holds the block until the lifecycle reaches CREATED, which happens
        // after onCreate returns, so focus is requested once the setup above is done.
        lifecycleScope.launchWhenCreated {
            binding.inputEdit.requestFocus()
        }
    }
}
