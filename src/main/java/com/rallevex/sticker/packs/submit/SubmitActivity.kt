/*
 * Hosts the submit screen: a view pager of pack tabs linked to a tab layout, with a privacy-policy
 * line above them. A banner can be placed between that line (the divider) and the tabs, and
 * removing it re-pins the tabs to the divider. Clicks on the divider and the add button go to
 * their own listeners. Events from SubmitViewModel's stateLiveData are passed to
 * SubmitActivityClickHandler.
 */
package com.rallevex.sticker.packs.submit

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import ui.list.EventObserver
import app.sticker.databinding.SubmitBinding
import app.main.adapter.tabs.MainTabsAdapter
import app.packs.submit.PrivacyPolicyClickListener
import app.packs.submit.ReviewTabConfigurator
import app.packs.submit.SubmitActivityBase
import app.packs.submit.SubmitActivityClickHandler
import app.packs.submit.SubmitBackClickListener
import app.packs.submit.SubmitResultCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.rallevex.sticker.R

class SubmitActivity : SubmitActivityBase() {
    override fun hasBanner() = true

    override fun insertBanner(banner: View) {
        Log.d("sample-ad","insert banner ${this::class.java.name}")
        super.insertBanner(banner)
        val constraintSet = ConstraintSet()
        // The banner must be added before clone(), because clone only copies constraints for views
        // already in the layout.
        binding.rootLayout.addView(banner)
        constraintSet.clone(binding.rootLayout)
        constraintSet.connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        // The banner's top is pinned to the divider's bottom, and the tabs are then pinned under
        // the banner, making the order divider, banner, tabs.
        constraintSet.connect(banner.id, ConstraintSet.TOP, binding.divider.id, ConstraintSet.BOTTOM)
        constraintSet.connect(binding.tabLayout.id, ConstraintSet.TOP, banner.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(binding.rootLayout)
    }

    override fun removeBanner(banner: View) {
        super.removeBanner(banner)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        // This restores the tabs' top to the divider's bottom, so the tabs no longer depend on the
        // banner's position.
        constraintSet.connect(binding.tabLayout.id, ConstraintSet.TOP, binding.divider.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * Whichever code first reads binding calls setContentView. In onCreate that happens right
     * after super.onCreate.
     */
    val binding by lazy { DataBindingUtil.setContentView<SubmitBinding>(this, R.layout.activity_submit) }
    /**
     * Registered as a field initializer, so it runs during construction, before the activity is
     * started, as registerForActivityResult requires.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SubmitResultCallback(this))
    val viewModel: SubmitViewModel by viewModels()
    companion object {
        const val DEFAULT_TAB = 0
    }

    val titleResIds =
        intArrayOf(R.string.review, R.string.review_rejected, R.string.published)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.pager.adapter = MainTabsAdapter(this)
        TabLayoutMediator(
            binding.tabLayout, binding.pager,
            ReviewTabConfigurator(
                this
            )
        ).attach()

        binding.divider.setOnClickListener(PrivacyPolicyClickListener(this))
        binding.addButton.setOnClickListener(SubmitBackClickListener(this))
        binding.divider.text = getString(
            R.string.read_our_privacy_policy_before_1_100,
            getString(R.string.app_name)
        )


        // EventObserver wraps the handler that receives the statuses posted by the view model.
        viewModel.stateLiveData.observe(this, EventObserver(SubmitActivityClickHandler(this)))
    }

    override fun getPageName() = "提交贴纸页"

    override fun usesPermissionLauncher() = true
}
