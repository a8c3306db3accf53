/*
 * MainActivity hosts the navigation graph under a bottom bar with three top-level tabs. It keeps
 * the bar's selection and visibility in step with the current destination, shows push or gate
 * onboarding as the view model asks, and passes launch and new intents to the deep-link handler.
 * onCreate's setup order matters: the bar view must be bound before the handler and listeners use
 * it, and navController must exist before the collectors in observeViewModel can navigate. After
 * each intent is handled it is swapped for a plain one, so recreation does not replay it and
 * onboarding is no longer blocked.
 */
package com.evtetec.android.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import cloud.galvenor.mobile_sdk.Galvenor
import com.evtetec.android.R
import com.evtetec.android.analytic.NavigationAnalytics
import com.evtetec.android.analytic.galvenor.openInAppGalvenor
import com.evtetec.android.common.DeepLinkHandler
import com.evtetec.android.refactor.presentation.onboardinGateScreen.OnboardingGateFragment
import com.evtetec.android.ui.orders.OrderListComposeActivity
import com.evtetec.android.ui.orders.ui.theme.backgroundColor
import com.evtetec.android.ui.orders.ui.theme.backgroundLightColor
import com.evtetec.presentation.viewModel.main.MainActivityViewModel
import com.evtetec.presentation.viewModel.main.MainSideEffect
import com.evtetec.presentation.viewModel.main.OnboardingState
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : FragmentActivity() {
    private lateinit var navController: NavController
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var deepLinkHandler: DeepLinkHandler
    private lateinit var navigationAnalytics: NavigationAnalytics

    private val viewModel: MainActivityViewModel by viewModel()

    private val topLevelDestinations = setOf(
        R.id.action_avia,
        R.id.action_hotels,
        R.id.action_my_awad
    )

    /**
     * Entering any of these destinations hides the bar; every other destination shows it.
     */
    private val destinationsWithoutBottomNav = setOf(
        R.id.onboardingPushFragment,
        R.id.onboardingGateFragment
    )

    companion object {
        private const val TAG_GATE_ONBOARDING = "OnboardingGateFragment"
    }

    /**
     * Returns 0 until setupUI has bound the view, so callers can ask before onCreate finishes.
     */
    fun getBottomNavHeight(): Int {
        return if (::bottomNavigationView.isInitialized) {
            bottomNavigationView.height
        } else {
            0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()
        setupDelegates()
        setupNavigation()
        observeViewModel()
        // On recreation the system hands back the original launch intent. Replacing it at once
        // keeps a deep link or push from being handled twice.
        if (savedInstanceState == null) handleIntent() else consumeIntent()
    }

    private fun setupUI() {
        setContentView(R.layout.main_ac)

        // Применяем Edge-to-Edge
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(backgroundLightColor.toArgb()), // Светлые иконки для статус-бара
            navigationBarStyle = SystemBarStyle.dark(backgroundColor.toArgb())
        )

        // Позволяем контенту рисоваться под системными барами
        WindowCompat.setDecorFitsSystemWindows(window, false)

        bottomNavigationView = findViewById(R.id.bottom_navigation)

        openInAppGalvenor(this, "MainAvia")
    }

    private fun setupDelegates() {
        // Must run after setupUI, because the handler is given the bound bottom bar.
        deepLinkHandler = DeepLinkHandler(this, bottomNavigationView)
        navigationAnalytics = NavigationAnalytics()
    }

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = navHostFragment.navController

        setupBottomNavigation()
        setupNavigationAnalytics()
        setupDestinationChangeListener()
    }

    private fun setupBottomNavigation() {
        setupBottomNavigationListener()
    }

    private fun setupBottomNavigationListener() {
        // Tapping the tab that is already selected returns true without navigating, so that tab's
        // back stack is left alone. Unknown items return false, which leaves the selection
        // unchanged.
        bottomNavigationView.setOnItemSelectedListener { item ->
            if (bottomNavigationView.selectedItemId == item.itemId) {
                return@setOnItemSelectedListener true
            }

            when (item.itemId) {
                R.id.action_avia -> {
                    navigateToTopLevelDestination(R.id.action_avia)
                    true
                }

                R.id.action_hotels -> {
                    navigateToTopLevelDestination(R.id.action_hotels)
                    true
                }

                R.id.action_my_awad -> {
                    navigateToTopLevelDestination(R.id.action_my_awad)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Pops back to the avia destination, which stays on the stack, and saves the state of the
     * popped entries. Then it restores the target's saved state, so each tab keeps its own stack.
     * Example: from hotels → details, tapping my_awad saves hotels+details, and tapping hotels
     * later brings details back.
     */
    private fun navigateToTopLevelDestination(destinationId: Int) {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.action_avia, inclusive = false, saveState = true)
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .build()

        navController.navigate(destinationId, null, navOptions)
    }

    private fun setupNavigationAnalytics() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            navigationAnalytics.trackDestination(destination.id)
        }
    }

    /**
     * Fires only for NavController changes. The gate fragment is added by a plain fragment
     * transaction, so this listener never sees it.
     */
    private fun setupDestinationChangeListener() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val shouldShowBottomNav = destination.id !in destinationsWithoutBottomNav
            updateBottomNavVisibility(shouldShowBottomNav)
            // The uiState collector also sets visibility from isBottomNavVisible, so the view
            // model is told here to keep both paths in agreement.
            viewModel.onBottomNavVisibilityChanged(shouldShowBottomNav)

            updateBottomNavSelection(destination.id)
        }
    }

    private fun updateBottomNavSelection(destinationId: Int) {
        // Setting selectedItemId from code fires the item listener, which would navigate again.
        // The listener is detached for the update and reattached at the end. Destinations outside
        // the three tabs leave the selection as it is.
        bottomNavigationView.setOnItemSelectedListener(null)

        when (destinationId) {
            R.id.action_avia -> {
                if (bottomNavigationView.selectedItemId != R.id.action_avia) {
                    bottomNavigationView.selectedItemId = R.id.action_avia
                }
            }

            R.id.action_hotels -> {
                if (bottomNavigationView.selectedItemId != R.id.action_hotels) {
                    bottomNavigationView.selectedItemId = R.id.action_hotels
                }
            }

            R.id.action_my_awad -> {
                if (bottomNavigationView.selectedItemId != R.id.action_my_awad) {
                    bottomNavigationView.selectedItemId = R.id.action_my_awad
                }
            }
        }

        setupBottomNavigationListener()
    }

    private fun observeViewModel() {
        // The collectors run only while the activity is STARTED. They are cancelled on stop and
        // started again on the next start, so a state may be delivered again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.onboardingState.collectLatest { state ->
                        handleOnboardingState(state)
                    }
                }

                launch {
                    viewModel.sideEffect.collect { effect ->
                        handleSideEffect(effect)
                    }
                }

                launch {
                    viewModel.uiState.collect { state ->
                        updateBottomNavVisibility(state.isBottomNavVisible)
                    }
                }
            }
        }
    }

    fun updateBottomNavVisibility(isVisible: Boolean) {
        bottomNavigationView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun handleOnboardingState(state: OnboardingState) {
        // While the current intent still looks like a deep link or push, onboarding is skipped.
        // After consumeIntent has replaced the intent, later states are acted on.
        if (isDeepLinkLaunch(intent)) return

        when (state) {
            is OnboardingState.ShowPushOnboarding -> {
                // Tells the view model before navigating, then makes the intermediate container
                // visible over the content.
                viewModel.onOnboardingShown()
                navController.navigate(R.id.onboardingPushFragment)
                findViewById<View>(R.id.intermediate_fragment_container).visibility = View.VISIBLE
            }

            is OnboardingState.ShowGateOnboarding -> {
                showGateOnboarding(state.gateUrl, state.screenName)
            }

            OnboardingState.None -> {
                // No onboarding to show
            }
        }
    }

    private fun showGateOnboarding(gateUrl: String, screenName: String) {
        // The tag lookup stops a second gate fragment from being stacked when the state is
        // delivered again, for example after collection restarts on start.
        val existingFragment = supportFragmentManager.findFragmentByTag(TAG_GATE_ONBOARDING)
        if (existingFragment == null) {
            val gateFragment = OnboardingGateFragment.newInstance(gateUrl, screenName)

            // Added on top of the nav host with a back-stack entry, so Back removes it.
            supportFragmentManager.beginTransaction()
                .add(R.id.nav_host_container, gateFragment, TAG_GATE_ONBOARDING)
                .addToBackStack(null)
                .commit()

            // The bar is hidden by hand because this transaction bypasses the destination
            // listener.
            updateBottomNavVisibility(false)
            viewModel.onBottomNavVisibilityChanged(false)
        }
    }

    private fun handleSideEffect(effect: MainSideEffect) {
        when (effect) {
            is MainSideEffect.ShowError -> {
                //TODO: implement error
            }

            is MainSideEffect.NavigateToAuth -> {
            }
        }
    }

    private fun handleIntent() {
        // The push click is reported at once. The deep link is posted to the decor view so it runs
        // after the current setup pass, once navigation is in place.
        Galvenor.onPushClicked(this, intent)
        window.decorView.post {
            deepLinkHandler.handleIntent(intent)
            consumeIntent()
        }
    }

    /**
     * item is a menu position index, not a menu item id.
     */
    fun setCheckedItem(item: Int) {
        bottomNavigationView.menu.getItem(item).isChecked = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that isDeepLinkLaunch and the handler see the new intent until consumeIntent
        // replaces it.
        setIntent(intent)

        Galvenor.onPushClicked(this, intent)
        Galvenor.onNewIntent(intent)

        window.decorView.post {
            deepLinkHandler.handleIntent(intent)
            consumeIntent()
        }
    }

    private fun consumeIntent() {
        // The replacement has no action, data or extras, so isDeepLinkLaunch returns false for it.
        setIntent(Intent(this, MainActivity::class.java))
    }

    private fun isDeepLinkLaunch(intent: Intent): Boolean {
        // && binds tighter than ||. The result is true for ACTION_VIEW with a data URI, or for any
        // intent carrying at least one extra, such as one opened from a push notification.
        return intent.action == Intent.ACTION_VIEW && intent.data != null ||
                intent.extras != null && intent.extras!!.keySet().isNotEmpty()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onScreenVisible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OrderListComposeActivity.REQUEST_CODE && resultCode == OrderListComposeActivity.RESULT_CODE_NAVIGATE_TO_SEARCH) {
            // Setting selectedItemId runs the item listener, which navigates unless avia was
            // already selected. The explicit navigate covers that case, and launch-single-top
            // keeps a second avia entry off the stack.
            bottomNavigationView.selectedItemId = R.id.action_avia
            navigateToTopLevelDestination(R.id.action_avia)
        }
    }
}
