/*
 * Builds the "my" screen by binding a view model shared with the host activity, wiring the toolbar
 * buttons and the photo button, and linking the pager to tabs whose title size depends on a region
 * code. Header scrolling reaches the view model as a halved, negated offset. The profile is
 * fetched on creation unless the arguments carry hasLogin set to true. A successful return from
 * the profile screen navigates to the unlogged fragment.
 */
package com.rallevex.sticker.ui.my

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import com.app.sticker.adapter.my.MyPagerAdapter
import com.app.sticker.databinding.FragmentMyBinding
import com.app.sticker.ui.base.BaseFragment
import com.app.util.EventObserver
import com.app.util.PermissionHelper
import com.app.util.PermissionRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.main.MainActivity
import com.rallevex.sticker.ui.activity.setting.SettingActivity
import com.rallevex.sticker.ui.photo.PhotoActivity
import com.rallevex.sticker.ui.profile.ProfileActivity
import com.rallevex.sticker.ui.widget.behavior.MyBelowHeaderBehavior
import e.f.b.c.x.h
import kotlinx.coroutines.launch
import m.a.q0

class MyFragment : BaseFragment() {
    /**
     * Built from the activity's store and factory, so every fragment of the same activity gets the
     * same MyViewModel, and it outlives this fragment's view.
     */
    private val viewModelLazy: Lazy<MyViewModel> = createViewModelLazy(
        MyViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val viewModel: MyViewModel by viewModelLazy
    private val bindingLazy: Lazy<FragmentMyBinding> = createBindingLazy()
    private val binding: FragmentMyBinding by bindingLazy
    /**
     * Indexed by tab position in the mediator below, so if the adapter reports more than three
     * pages, titleResIds[pos] throws.
     */
    private val titleResIds =
        intArrayOf(R.string.title_sticker_template, R.string.title_sticker_pack, R.string.favor)

    @ExperimentalPagingApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies the bindings at once, so the views hold view model values before the listeners
        // below are attached.
        binding.executePendingBindings()

        val region: String = h.C0(requireContext()).toUpperCase()
        // For example, "ja" becomes "JA" and gets 12f, "fr" gets 10f, and any code not listed gets
        // 14f.
        val titleSize = when {
            region in listOf("JA", "RU") -> 12f
            region in listOf("PT", "FR") -> 10f
            region in listOf("ES", "IT") -> 9f
            else -> 14f
        }

        binding.toolbar.findViewById<MaterialButton>(R.id.materialButton_create)
            .setOnClickListener {
                (requireActivity() as MainActivity).let {
                    // The refresh waits until the activity is resumed, so a tap made while it is
                    // paused runs later.
                    it.lifecycleScope.launchWhenResumed {
                        it.refreshMainActivity()
                    }
                }
            }

        binding.toolbar.findViewById<MaterialButton>(R.id.materialButton_setting)
            .setOnClickListener {
                startActivity(Intent(requireActivity(), SettingActivity::class.java))

            }
        binding.toolbar.findViewById<MaterialButton>(R.id.materialButton_profile)
            .apply {
                visibility = View.VISIBLE
            }
            .setOnClickListener {
                // The result is handled by loginLauncher, not here.
                loginLauncher.launch(Intent(requireContext(), ProfileActivity::class.java))
            }

        binding.photoButton.setOnClickListener {
            // Below API M the first test fails, so every tap goes through the request path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                openPhotoCrop(this)
            } else {
                // Fails when the fragment is no longer attached
                requireActivity()
                val request = PermissionRequest().apply {
                    onGranted { openPhotoCrop(this@MyFragment) }
                }
                // The request is stored before the launch so that the helper can call onGranted
                // when the permission result arrives.
                PermissionHelper.pendingRequest = request
                PermissionHelper.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        (binding.viewpager.layoutParams as CoordinatorLayout.LayoutParams)
            .let { it.behavior as MyBelowHeaderBehavior }
            .onScrolledListener = { offset, _, _ ->
            viewModel.offset.postValue(-offset / 2)
        }

        // My adapter
        binding.viewpager.apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            adapter = MyPagerAdapter(this@MyFragment)
        }

        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, pos ->
            if (tab.customView == null) {
                tab.customView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.tab_base_my, binding.tabLayout, false)

            }
            (tab.customView as TextView).apply {
                setText(titleResIds[pos])
                // The TextView textSize setter takes sp units.
                textSize = titleSize
            }

        }.attach()

        // Load the profile unless the caller reports an existing login
        if (arguments?.getBoolean("hasLogin") != true) {
            val model = viewModel
            // The fetch runs in the view model's scope, so it keeps running if this fragment's
            // view is destroyed.
            model.viewModelScope.launch(q0.a) {
                model.userProfileRepository.fetchUserProfile(model.api)
            }
        }

        viewModel.event.observe(viewLifecycleOwner, EventObserver { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        })
    }

    override fun shouldShowBottomBar(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_my

    override fun applyWindowInsets(insets: WindowInsetsCompat) {
        // The status bar top inset is used both as toolbar padding and as header margin, so both
        // sit below the status bar.
        binding.toolbar.setPaddingRelative(
            0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0
        )
        binding.header.apply {
            layoutParams = (layoutParams as CoordinatorLayout.LayoutParams)
                .apply {
                    topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Navigation waits until the fragment is resumed, because the result can arrive before
            // that.
            lifecycleScope.launchWhenResumed {
                findNavController().navigate(R.id.action_myFragment_to_unlogFragment)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The parameter is the fragment itself, and it launches PhotoActivity with the extra
         * "image" set to "crop".
         */
        fun openPhotoCrop(context: MyFragment) =
            context.startActivity(
                Intent(
                    context.requireContext(),
                    PhotoActivity::class.java
                ).apply { putExtra("image", "crop") }
            )
    }
}
