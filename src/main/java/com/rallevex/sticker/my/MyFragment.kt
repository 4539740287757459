/*
 * Builds the profile tab: a header with back, settings and profile buttons, an avatar, and a
 * ViewPager2 of tabs linked to a TabLayout, all bound to a MyViewModel shared with the host
 * activity. Tab label size is picked from the app language, and header scrolling is forwarded to
 * the view model's selectedTab. A login coroutine starts unless the arguments say the user is
 * already logged in. Back presses go to the main activity's recommend tab, and logout results
 * arrive through the view model's state events.
 */
package com.rallevex.sticker.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.main.adapter.tabs.StickerTabsAdapter
import app.sticker.databinding.MyFragmentBinding
import app.my.ui.loginCoroutine
import app.my.ui.LogoutResultLambda
import app.my.ui.MainNavigateClickListener
import app.my.ui.MyProfileClickListener
import app.my.ui.MyResultCallback
import app.my.ui.MySettingClickListener
import app.my.ui.StoragePermissionClickListener
import app.my.ui.TabTextStyler
import app.sticker.inset.BaseFragment
import ui.list.EventObserver
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.rallevex.sticker.R
import com.rallevex.sticker.photo.PhotoActivity
import com.rallevex.sticker.ui.activity.main.MainActivity
import com.rallevex.sticker.ui.widget.behavior.MyBelowHeaderBehavior
import app.sticker.util.getLanguage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class MyFragment : BaseFragment() {

    companion object {
        const val ZERO_INDEX = 0
    }

    val viewModel by activityViewModels<MyViewModel>()
    val binding by lazyBinding<MyFragmentBinding>()

    val tabTitles = intArrayOf(R.string.my, R.string.label_like, R.string.collections)
    /**
     * This is a property initializer, so the launcher is registered before the fragment reaches
     * the created state, as the activity result API requires.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MyResultCallback(this))

    override fun getLayoutId(): Int = R.layout.fragment_me

    override fun shouldHandleInsets() = true

    /**
     * The status bar height is applied twice, as top padding inside the header and as top margin
     * on its container, so both stay below the status bar.
     */
    override fun onApplyInsets(insets: WindowInsetsCompat) {
        binding.header.setPaddingRelative(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
        binding.headerContainer.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        }
    }


    fun openPhotoPicker() {
        val intent = Intent(requireContext(), PhotoActivity::class.java)
        intent.putExtra("image", "crop")
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        val context = requireContext()
        val locale = getLanguage(context)

        // The language code is compared in upper case, so "ja" matches "JA" and gets 12f; any code
        // not listed keeps the default 14f.
        val tabTextSize = if (listOf("JA", "RU").contains(locale.uppercase(Locale.getDefault()))) {
            12f
        } else if (listOf("PT", "FR").contains(locale.uppercase(Locale.getDefault()))) {
            10f
        } else if (listOf("ES", "IT").contains(locale.uppercase(Locale.getDefault()))) {
            9f
        } else {
            14f
        }

        // The callback is tied to the view lifecycle, so it is dropped along with the view. While
        // it is active, back never reaches the default handling, and outside MainActivity it does
        // nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (activity as? MainActivity)?.selectRecommend()
                }
            }
        )

        binding.header.findViewById<MaterialButton>(R.id.back).setOnClickListener(MainNavigateClickListener(this))

        binding.header.findViewById<MaterialButton>(R.id.my_setting).setOnClickListener(MySettingClickListener(this))


        val profile = binding.header.findViewById<MaterialButton>(R.id.my_profile)
        profile.isVisible = true

        profile.setOnClickListener(MyProfileClickListener(this))

        binding.avatar.setOnClickListener(StoragePermissionClickListener(this))

        val layoutParams = binding.viewPager
            .layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as MyBelowHeaderBehavior
        // A vertical offset of -40 posts 20. The header and fade offsets are not used.
        behavior.offsetListener = { verticalOffset, headerOffset, fadeOffset ->
            viewModel.selectedTab.postValue(-verticalOffset/2)
        }
        binding.viewPager.run {
            offscreenPageLimit = 1
            adapter = StickerTabsAdapter(this@MyFragment)
        }
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabTextStyler(this, Ref.FloatRef().apply { element = tabTextSize })
        ).attach()
        // Missing arguments count as not logged in. The coroutine runs in the view model's scope,
        // so it is not cancelled when this view is destroyed.
        if (arguments?.getBoolean("hasLogin") != true) {
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loginCoroutine() }
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner, EventObserver(LogoutResultLambda(this)))
    }
}
