/*
 * Shows the settings screen through data binding, hosts a banner that the base class inserts, and
 * passes view-model events to a click handler. onCreate binds the ApplicationInitializer view
 * model with this activity as lifecycle owner, so layout expressions update, then observes
 * stateLiveData through EventObserver. Each onResume checks whether a user token exists and, only
 * when that answer changes, shows or hides three views and switches button8 between a default
 * shape and one with rounded bottom corners.
 */
package com.rallevex.sticker.setting

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.App
import app.setting.ApplicationInitializer
import app.setting.SettingActivityBase
import app.setting.SettingResultListener
import app.setting.SettingClickHandler
import app.sticker.databinding.StickerBaseBinding
import ui.list.EventObserver
import app.sticker.util.getUserToken
import ui.list.dpToPx

class SettingActivity : SettingActivityBase() {
    companion object {
        const val defaultCode = 0
    }

    override fun getPageName(): String = "设置页"

    override fun hasBanner(): Boolean = true
    /**
     * Lazy, so setContentView runs on first access, whether that comes from onCreate or from
     * insertBanner, and the layout is set only once.
     */
    val binding: StickerBaseBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_settting
        )
    }
    private val viewModel: ApplicationInitializer by viewModels()
    /**
     * Registered while the activity is being constructed, since the Activity Result API needs
     * registration before the activity starts; results go to SettingResultListener.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SettingResultListener(this)
    )

    override fun insertBanner(banner: View) {
        Log.d("app-ad", "insert banner ${SettingActivity::class.java.name}")
        binding.frame.addView(banner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.parseColor("#f3f3f3")
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.stateLiveData.observe(this, EventObserver(SettingClickHandler(this)))
    }

    /**
     * Starts true, so a first onResume with no token hides the views, while a first onResume with
     * a token leaves them as the layout set them.
     */
    private var hasAds = true
    override fun onResume() {
        super.onResume()
        val app = application as App
        val has = getUserToken(app).isNotEmpty()
        if (has != hasAds) {
            hasAds = has
            if (has) {
                binding.button4.visibility = View.VISIBLE
                binding.icon.visibility = View.VISIBLE
                binding.view1.visibility = View.VISIBLE
                binding.button8.shapeAppearanceModel = ShapeAppearanceModel()
            } else {
                binding.button4.visibility = View.GONE
                binding.icon.visibility = View.GONE
                binding.view1.visibility = View.GONE
                // With the rows above gone, button8 gets 18 dp rounded bottom corners; the visible
                // case uses a default ShapeAppearanceModel, whose corners have zero size.
                binding.button8.shapeAppearanceModel = hiddenShape
            }
        }
    }

    private val hiddenShape: ShapeAppearanceModel by lazy {
        ShapeAppearanceModel().toBuilder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, dpToPx(this, 18).toFloat())
            .setBottomRightCorner(CornerFamily.ROUNDED, dpToPx(this, 18).toFloat())
            .build()
    }
}
