/*
 * Runs the not-logged-in screen: a toolbar with back and settings buttons, a three-tab pager whose
 * tab text size depends on a country value, an options dialog, and the handling of sign-in
 * results. Google sign-in results arrive either through googleSignInLauncher or through
 * onActivityResult with RC_SIGN_IN. Both paths pass a display name and id to loginWithGoogle on
 * the activity-scoped UnLoginViewModel. Other request codes go to the Facebook CallbackManager
 * once something has assigned it. The outcome of a login comes back through viewModel.loginEvent,
 * which is observed for the view's lifecycle and handled by LoginEventHandler.
 */
package com.rallevex.sticker.ui.unlogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.ExperimentalPagingApi
import app.core.event.EventObserver
import app.core.sticker.adapter.pager.UnLoginPagerAdapter
import app.core.sticker.databinding.FragmentUnloginBinding
import app.core.sticker.ui.base.BaseFragment
import app.core.sticker.ui.login.LoginEventHandler
import app.core.sticker.ui.login.OptionsCallback
import app.core.sticker.ui.model.task.ResumeTask
import app.core.sticker.ui.widget.OptionsData
import app.core.sticker.ui.widget.OptionsDialog
import app.core.sticker.ui.widget.StickerDetailOptions
import app.core.sticker.ui.widget.ToastHelper
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.main.MainActivity
import com.rallevex.sticker.ui.activity.setting.SettingActivity
import e.e.n
import e.f.b.c.x.h
import java.util.Locale

class UnLoginFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_unlogin

    override fun shouldShowBackButton(): Boolean = true

    private val binding by bindingLazy<FragmentUnloginBinding>()

    /**
     * The index is the pager position: 0 male, 1 female, 2 all. onConfigureTab reads
     * tabTitleIds[position], so a pager with more than three pages would throw
     * ArrayIndexOutOfBoundsException.
     */
    private val tabTitleIds = intArrayOf(
        R.string.action_male,
        R.string.action_female,
        R.string.action_all
    )

    /**
     * The view model is scoped to the host activity, so login state is shared with that activity
     * and outlives this fragment's view.
     */
    private val viewModel: UnLoginViewModel by activityViewModels()

    private lateinit var loginHelper: StickerDetailOptions
    /**
     * Assigned outside this class, which is why onActivityResult checks isInitialized before
     * forwarding to it.
     */
    lateinit var facebookCallbackManager: CallbackManager

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is started. Any exception, such as one thrown when the result carries no
     * credential, ends in the generic failure toast. A null display name is sent as an empty
     * string.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            runCatching {
                val client = Identity.getSignInClient(requireActivity())
                val credential = client.getSignInCredentialFromIntent(result.data)
                val displayName = credential.displayName ?: ""
                viewModel.loginWithGoogle(displayName, credential.id)
            }.onFailure {
                showLoginFailedToast()
            }
        }

    /**
     * Only RESULT_OK moves progress to 50, the same value loginRequest sets after a successful
     * login. Other result codes are ignored.
     */
    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.setProgress(50)
            }
        }

    private fun showLoginFailedToast() {
        ToastHelper.makeText(
            requireContext(),
            getString(R.string.login_failed),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Offsets the toolbar below the status bar. For example, a status bar inset of 63 px puts the
     * toolbar's top 63 px below the parent's top. clone copies the existing constraints first, so
     * the other views keep their placement when applyTo runs.
     */
    override fun applyWindowInsets(insets: WindowInsetsCompat) {
        val layout = binding.container
        ConstraintSet().apply {

            clone(layout)
            connect(
                binding.toolbar.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            )
        }.applyTo(layout)
    }

    /**
     * Handles the GoogleSignIn account-intent flow keyed by RC_SIGN_IN. Every other request code
     * is treated as a possible Facebook result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            runCatching {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                val account = task.getResult(ApiException::class.java)
                viewModel.loginWithGoogle(account.displayName ?: "", account.id!!)
            }.onFailure {
                // A user cancel shows nothing. Any other ApiException shows the Google-specific
                // message as a long toast. Any remaining exception shows the generic short toast.
                when (it) {
                    is ApiException -> {
                        if (it.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                            //取消登陆
                        } else {
                            ToastHelper.makeText(
                                requireContext(),
                                getString(R.string.google_login_failed),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    else -> {
                        showLoginFailedToast()
                    }
                }
            }
        } else if (::facebookCallbackManager.isInitialized) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        n.p_2 = true
    }

    @ExperimentalPagingApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // launchWhenResumed runs ResumeTask on the activity's lifecycleScope and suspends it
        // whenever the activity is not resumed. The cast throws ClassCastException if the host is
        // not MainActivity.
        binding.toolbar.findViewById<View>(R.id.ivBack).setOnClickListener {
            (requireActivity() as MainActivity).run {
                lifecycleScope.launchWhenResumed(ResumeTask(this, null))
            }
        }

        binding.toolbar.findViewById<View>(R.id.ivSetting).setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }

        binding.viewpager.run {
            // Keeps one page on each side of the current page alive, so switching between
            // neighbouring tabs does not rebuild them.
            offscreenPageLimit = 1
            adapter = UnLoginPagerAdapter(this@UnLoginFragment)
        }


        // The value is uppercased before matching. For example, "fr" becomes "FR" and gives 10f,
        // while an unlisted value gives 14f. setTextSize(float) treats the number as sp.
        val countryCode = h.C0(requireContext())
        val textViewTextSize: Float = if (
            listOf("JA", "JP", "RU").contains(countryCode.uppercase(Locale.getDefault()))
        ) {

            12f

        } else if (
            listOf("PT", "FR").contains(countryCode.uppercase(Locale.getDefault()))
        ) {

            10f

        } else if (
            listOf("ES", "IT").contains(countryCode.uppercase(Locale.getDefault()))
        ) {

            9f

        } else {

            14f

        }
        TabLayoutMediator(
            binding.tabs,
            binding.viewpager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

                    // A tab that already has a custom view is reused. Only its text and size are
                    // reset.
                    if (tab.customView == null) {
                        tab.customView =
                            LayoutInflater.from(requireContext()).inflate(
                                R.layout.tab_unlogin,
                                binding.tabs,
                                false
                            )
                    }
                    (tab.customView as TextView).run {

                        setText(tabTitleIds[position])
                        setTextSize(textViewTextSize)

                    }
                }
            }).attach()

        // OptionsCallback fills the OptionsData before it is handed to the dialog. Showing the
        // dialog on childFragmentManager ties it to this fragment.
        binding.ivOptions.setOnClickListener {
            val callback = OptionsCallback(this)
            val dialog = OptionsDialog()
            val options = OptionsData()
            callback.invoke(options)
            dialog.options = options
            dialog.show(childFragmentManager, null)
        }

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // even though the view model lives on.
        viewModel.loginEvent.observe(
            viewLifecycleOwner,
            EventObserver(LoginEventHandler(this))
        )
    }

    companion object {
        const val defaultTab = 0
        /**
         * Must match the request code used to start the GoogleSignIn intent, or onActivityResult
         * sends the result to Facebook instead.
         */
        private const val RC_SIGN_IN = 200
    }
}
