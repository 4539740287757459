/*
 * Shows a three-tab pager of custom sticker pack submissions, titled in review, published and
 * rejected. The layout is bound to a SubmitViewModel, and that view model's events are passed to
 * an ActivityStateObserver. The header has a tips page button and a close button. When a child
 * activity started through the result launcher returns OK, this screen also finishes with OK.
 */
package com.rallevex.sticker.ui.packs.submit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.core.event.EventObserver
import app.core.main.adapter.pager.SubmitPagerAdapter
import app.core.main.databinding.SubmitBinding
import app.core.main.ui.base.BindingInflater
import app.core.main.ui.page.activity.ActivityStateObserver
import app.core.main.ui.page.activity.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubmitActivity : BaseActivity() {

    companion object {
        val DEFAULT_TAB_INDEX = 0
    }

    private val binding: SubmitBinding by lazy(BindingInflater<SubmitBinding>(this, R.layout.submit))
    /**
     * Indexed by pager position, so the adapter must expose no more than three pages or the lookup
     * in the mediator throws.
     */
    private val tabTitles = intArrayOf(
        R.string.in_review,
        R.string.published,
        R.string.rejected
    )

    private val viewModel by viewModels<SubmitViewModel>()

    /**
     * Registered as a field so that registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        // Without a lifecycle owner, the layout's LiveData bindings would not observe or update.
        binding.lifecycleOwner = this
        with(binding) {
            viewpager.apply {
                adapter = SubmitPagerAdapter(this@SubmitActivity)
            }
            TabLayoutMediator(tabs, viewpager) { tab, position ->
                if (tab.customView == null) {
                    tab.customView = LayoutInflater
                        .from(this@SubmitActivity).inflate(R.layout.view_pack_tab, binding.tabs, false)
                }
                (tab.customView as TextView).setText(tabTitles[position])
            }.attach()
            tipsButton.apply {
                setOnClickListener {
                    Intent(this@SubmitActivity, PrivacyPolicyActivity::class.java).apply {
                        putExtra("titel", getString(R.string.custom_pack_tips))
                        putExtra("url", "https://stickers.app.example/static/app_tips/index.html")
                        startActivity(this)
                    }
                }
            }
            closeButton.setOnClickListener {
                finish()
            }

            // Inserts the read-instructions string into the _1_read format string.
            tipsButton.text = getString(R.string._1_read, getString(R.string.read_instructions))
        }

        viewModel.events.observe(this, EventObserver(ActivityStateObserver(this)))
    }

    override fun getPageName(): String {
        return "提交贴纸页"
    }

    override fun isTabBarEnabled(): Boolean = true
}
