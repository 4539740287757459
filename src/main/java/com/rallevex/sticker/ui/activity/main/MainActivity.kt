package com.rallevex.sticker.ui.activity.main

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavAction
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.sticker.background.main.HomeLauncher
import app.sticker.background.main.MainActivityBase
import app.sticker.background.main.MainInitializer
import app.sticker.background.main.MainMenuClickHandler
import app.sticker.background.main.MainResultListener
import app.sticker.background.main.PrivacyPolicyOpener
import app.sticker.background.main.UserAgreementOpener
import app.sticker.databinding.MainActivityBinding
import app.sticker.dialog.PolicyCallbacks
import app.sticker.dialog.PolicyDialog
import app.sticker.util.getUserToken
import com.google.android.material.tabs.TabLayout
import com.rallevex.sticker.R
import com.rallevex.sticker.login.LoginFragment
import com.rallevex.sticker.my.MyFragment
import com.rallevex.sticker.packs.MainFragment
import com.rallevex.sticker.ui.App
import ui.list.EventObserver

/**
 * The main screen: the home tab (packs) and the my tab (the login page while signed out, else the my
 * page) in one navigation host, and the centre "+" button that starts a new pack. On first start it asks
 * for the privacy policy.
 */
class MainActivity : MainActivityBase() {

    lateinit var binding: MainActivityBinding

    val viewModel: MainViewModel by viewModels()

    val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainResultListener(this))

    private var policyDialog: PolicyDialog? = null

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        if (savedInstanceState == null) {
            val host = NavHostFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
        // Set on every creation: a restored host gets its back stack back once it has the graph again.
        navController.graph = mainGraph(navController)
        binding.tabs.apply {
            addTab(newTab().setText(R.string.tab_home))
            addTab(newTab().setText(R.string.tab_my))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        viewModel.stateLiveData.observe(this, EventObserver(MainMenuClickHandler(this)))
        if (!(application as App).isPolicyAccepted()) showPolicyDialog()
    }

    /**
     * Home is the start of the graph; the my tab shows the login page until a token is stored.
     */
    private fun showTab(position: Int) {
        val nav = navController
        if (position == 0) {
            nav.popBackStack(R.id.navigation_home, false)
            return
        }
        val target = if (getUserToken(this).isEmpty()) R.id.login else R.id.navigation_my
        if (nav.currentDestination?.id != target) {
            nav.navigate(target, null, NavOptions.Builder().setPopUpTo(R.id.navigation_home, false).build())
        }
    }

    /**
     * The host's graph (the build's aapt has no navigation resources, so it is made here): home, the login
     * page and the my page, with the login and logout actions the fragments navigate by.
     */
    private fun mainGraph(nav: NavController): NavGraph {
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        fun fragment(id: Int, name: String) = fragments.createDestination().apply {
            this.id = id
            className = name
        }
        return NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = R.id.nav_main
            addDestination(fragment(R.id.navigation_home, MainFragment::class.java.name))
            addDestination(fragment(R.id.login, LoginFragment::class.java.name).apply {
                putAction(
                    R.id.action_loginFragment_to_mainFragment,
                    NavAction(R.id.navigation_my, NavOptions.Builder().setPopUpTo(R.id.login, true).build())
                )
            })
            addDestination(fragment(R.id.navigation_my, MyFragment::class.java.name).apply {
                addArgument("hasLogin", NavArgument.Builder().setType(NavType.BoolType).setDefaultValue(false).build())
                putAction(
                    R.id.action_logout,
                    NavAction(R.id.login, NavOptions.Builder().setPopUpTo(R.id.navigation_my, true).build())
                )
            })
            startDestination = R.id.navigation_home
        }
    }

    fun selectRecommend() {
        binding.tabs.getTabAt(0)?.select()
    }

    private fun showPolicyDialog() {
        // A dialog the system restored has lost its callbacks: it is replaced.
        (supportFragmentManager.findFragmentByTag("policy") as? PolicyDialog)?.dismissAllowingStateLoss()
        policyDialog = PolicyDialog().apply {
            callbacks = PolicyCallbacks().apply {
                onAgree = MainInitializer(this@MainActivity)
                onDisagree = HomeLauncher(this@MainActivity)
                onPrivacyClick = PrivacyPolicyOpener(this@MainActivity)
                onAgreementClick = UserAgreementOpener(this@MainActivity)
            }
            show(supportFragmentManager, "policy")
        }
    }

    /**
     * The policy was accepted (MainInitializer has set up analytics and ads): the dialog closes and
     * start-up goes on with the clipboard check it was waiting for.
     */
    fun onPolicyAgreed() {
        policyDialog?.dismiss()
        policyDialog = null
        checkClipboard()
    }

    override fun getPageName(): String = "首页"
}
