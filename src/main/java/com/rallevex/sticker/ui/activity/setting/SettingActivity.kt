/*
 * Shows the settings screen. It inflates the layout through data binding, gives the binding the
 * view model and this activity as lifecycle owner, and sends the view model's events to a
 * SettingEventHandler.
 */
package com.rallevex.sticker.ui.activity.setting

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.core.sticker.databinding.SettingBinding
import app.core.sticker.ui.activity.setting.BaseSettingActivity
import app.core.sticker.ui.activity.setting.SettingEventHandler
import app.core.sticker.ui.activity.setting.SettingViewModel
import app.core.util.EventObserver
import com.rallevex.sticker.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : BaseSettingActivity() {

    /**
     * The first access calls setContentView, so the binding has to be touched after
     * super.onCreate, which is where onCreate first uses it.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<SettingBinding>(this, R.layout.setting)
    }
    private val viewModel by viewModels<SettingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setStatusBarColor(Color.parseColor("#f3f3f3"))
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        viewModel.event.observe(
            this,
            EventObserver(SettingEventHandler(this))
        )
    }


    /**
     * Returns a fixed label for this page.
     */
    override fun pageName(): String = "设置页"

}
