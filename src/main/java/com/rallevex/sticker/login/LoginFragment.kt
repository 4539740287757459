/*
 * Shows the signed-out screen, a tabbed pager with search, settings and picker buttons, and turns
 * a Google sign-in result into a backend login. Sign-in results arrive in onActivityResult. A
 * Google result becomes a call to LoginViewModel.loginWithGoogle or a toast, and other request
 * codes go to childResultListener. The view model is shared at activity scope. Its stateLiveData
 * is observed for the view's lifetime and handed to NavigateAfterLoginAction through an
 * EventObserver. Back presses are sent to MainActivity.selectRecommend while the view exists.
 */
package com.rallevex.sticker.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import app.main.adapter.tabs.StickerTabsAdapter
import app.sticker.databinding.PackBinding
import app.sticker.util.getLanguage
import app.login.CredentialResultCallback
import app.login.LoginFragmentClickListener
import app.login.LoginSettingsClickListener
import app.login.NavigateAfterLoginAction
import app.login.ShowPickerClickListener
import app.login.SignInResultCallback
import app.login.TabTextConfigurator
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ToastHelper
import app.sticker.inset.BaseFragment
import ui.list.EventObserver
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.material.tabs.TabLayoutMediator
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.main.MainActivity
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import kotlin.jvm.internal.Ref

class LoginFragment : BaseFragment() {

    val binding get() = bindingLazy.value
    val bindingLazy = lazyBinding<PackBinding>()
    val viewModel get() = viewModelLazy.value
    val viewModelLazy = activityViewModels<LoginViewModel>()
    /**
     * Both launchers are property initializers, so they are registered when the fragment is
     * constructed, before it reaches STARTED as the Activity Result API requires.
     */
    val credentialLauncher =
            registerForActivityResult(
                    StartIntentSenderForResult(),
                    CredentialResultCallback(this)
            )
    val activityLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                    StartActivityForResult(),
                    SignInResultCallback(this)
            )
    var loadingDialog: LoadingDialogFragment? = null

    companion object {
        const val DEFAULT_INT = 0
    }


    val titleResIds = intArrayOf(R.string.create, R.string.discover, R.string.own)

    override fun shouldHandleInsets(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_unlogin

    /**
     * The callback is enabled from the start and consumes every back press, so if the host is not
     * a MainActivity nothing happens on back.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as? MainActivity)?.selectRecommend()
        }
    }


    override fun onApplyInsets(insets: WindowInsetsCompat) {
        // The constraint set is cloned from the current root so that only the divider's connection
        // changes, with its margin set to the status bar's top inset.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.connect(binding.divider.id, 3, 0, 3, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        constraintSet.applyTo(binding.root)
    }

    fun showLoginFailed() {
        ToastHelper.makeToast(requireContext(), getString(R.string.login_failed), Toast.LENGTH_SHORT)
                .show()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code of the Google sign-in intent
        if (requestCode == 200) {
            // Any throwable is caught here, including a null account or id hitting !!, so
            // loginWithGoogle runs only with a non-null id.
            val result = runCatching {
                val account = GoogleSignIn.getSignedInAccountFromIntent(
                        data
                ).getResult(ApiException::class.java)
                // A missing display name is sent as an empty string.
                viewModel.loginWithGoogle(account?.displayName ?: "", account!!.id!!)
            }

            // On success exceptionOrNull is null and nothing is shown here; the view model's state
            // drives what follows.
            result.exceptionOrNull()?.run {
                when {
                    // Non-API failures, such as the null checks above, get the generic
                    // login-failed toast.
                    this !is ApiException -> {
                        showLoginFailed()
                    }

                    // A user cancelling the Google dialog returns quietly with no toast.
                    statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                        return
                    }
                    else -> {
                        ToastHelper.makeToast(
                                requireContext(),
                                getString(R.string.google_login_failed),
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

        } else {
            // Other request codes go to the Facebook CallbackManager if one is set; while it is
            // null, the result is dropped.
            childResultListener?.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FacebookSdk.hasCustomTabsPrefetching = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // rebuilt view does not add a second one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // The search and settings buttons are looked up inside the divider view, not the root.
        binding.divider.findViewById<View>(R.id.pack_btn_search).setOnClickListener(
            LoginFragmentClickListener(
                this
            )
        )
        binding.divider.findViewById<View>(R.id.btn_settings).setOnClickListener(
            LoginSettingsClickListener(
                this
            )
        )
        // Keeps one page on each side of the current tab alive.
        binding.pager.offscreenPageLimit =1
        binding.pager.adapter = StickerTabsAdapter(this)

        // Tab text size depends on the app language
        val language = getLanguage(requireContext())
        // Worked example: language "ja" uppercases to "JA" and gives 12f, and "it" gives 9f. Any
        // language not listed, such as "de", keeps 14f.
        var textSize = 14.0f

        if (listOf("JA", "RU").contains(language.uppercase())) {
            textSize = 12.0f
        } else if (listOf("PT", "FR").contains(language.uppercase())) {
            textSize = 10.0f
        } else if (listOf("ES", "IT").contains(language.uppercase())) {
            textSize = 9.0f
        }

        // The pager's adapter is set before attach, which TabLayoutMediator needs in order to
        // create the tabs.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
            TabTextConfigurator(this, Ref.FloatRef().apply { element = textSize })
        ).attach()
        binding.button.setOnClickListener(ShowPickerClickListener(this))

        viewModel.stateLiveData.observe(viewLifecycleOwner, EventObserver(NavigateAfterLoginAction(this)))
    }



    var childResultListener: CallbackManager? = null

}
