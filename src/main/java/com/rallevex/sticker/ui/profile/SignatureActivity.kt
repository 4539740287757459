/*
 * Lets the user edit the profile signature and save it through ProfileViewModel. onCreate binds
 * the layout and wires the back and save buttons to ClickHandler. It also adds a counter of
 * characters left and routes view-model events to ActivityEventHandler. Saving sends the new text
 * only when it differs from the signature currently held in `profile`.
 */
package com.rallevex.sticker.ui.profile

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.rallevex.sticker.R
import common.sticker.core.databinding.ActivitySignatureBinding
import common.sticker.core.ui.common.ActivityEventHandler
import common.sticker.core.ui.common.BaseActivity
import common.sticker.core.ui.detail.StickerDetailOptions
import common.sticker.event.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignatureActivity : BaseActivity() {

    override fun statusBarColor(): Int = Color.parseColor("#f3f3f3")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signature)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.btnBack.setOnClickListener(ClickHandler(this, 0))
        binding.btnSave.setOnClickListener(ClickHandler(this, 1))
        binding.etSignature.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows 70 minus the current length: 12 characters display 58, and
                // null text displays 70.
                binding.tvNum.text = (70 - (s?.length ?: 0)).toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        viewModel.event.observe(this, EventObserver(ActivityEventHandler(this)))
        // The focus request waits until the activity is resumed, so it runs after the layout is
        // attached and visible.
        lifecycleScope.launchWhenResumed {
            binding.etSignature.requestFocus()
        }
    }


    /**
     * Action 0 closes the screen and action 1 saves. The instance is built in onCreate, so binding
     * is already set when onClick runs.
     */
    private class ClickHandler(private val activity: SignatureActivity, private val action: Int) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (action) {
                0 -> activity.finish()
                1 -> activity.viewModel.run {
                    val currentSignature = activity.binding.etSignature.text?.toString() ?: ""
                    // If the text is unchanged, event 0 is sent and no request is made. Otherwise
                    // profile.value must already hold a loaded Artist, or the !! throws.
                    if (currentSignature == profile.value?.signature)
                        sendEvent(0)
                    else updateProfileField(profile.value!!, "signature" to currentSignature)
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * The view model is created lazily on first access, which happens at setViewModel in onCreate.
     */
    private val viewModel by viewModels<ProfileViewModel>()

    private lateinit var binding: ActivitySignatureBinding

    private var helper: StickerDetailOptions? = null
}
