/*
 * Hosts the profile area as a Moxy fragment that has its own dependency graph and a nested
 * navigation host holding the cabinet login and cabinet destinations. When the view is created, it
 * moves the nested destination to match the session state and calls openInAppGalvenor. The
 * presenter comes from the graph, handles back presses and removes its navigator when the fragment
 * pauses.
 */
package com.evtetec.android.refactor.presentation.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.evtetec.android.R
import com.evtetec.android.analytic.galvenor.openInAppGalvenor
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.refactor.core.moxy.fragment.BaseDIMoxyFragment
import com.evtetec.android.refactor.core.navigation.BackButtonListener
import com.evtetec.android.refactor.presentation.profile.di.ProfileContainerGraph
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.AppNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileContainerFragment :
    BaseDIMoxyFragment<ProfileContainerGraph>(),
    ProfileContainerView,
    BackButtonListener {

    override fun getLayoutRes(): Int = R.layout.fragment_profile_container

    @InjectPresenter
    lateinit var presenter: ProfileContainerPresenter

    private val navigator: AppNavigator by lazy {
        AppNavigator(requireActivity(), R.id.screen_container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigateToCorrectScreen()
        // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed before the first 100 ms delay ends.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            openInAppGalvenor(requireContext(), "MainAvia")
            delay(100)
        }
    }

    @ProvidePresenter
    fun provideProfileContainerPresenter(): ProfileContainerPresenter =
        graph.presenter

    override fun createGraph(): ProfileContainerGraph = ProfileContainerGraph()

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        presenter.removeNavigator()
        super.onPause()
    }

    override fun onInitView(view: View) {
        openInAppGalvenor(requireContext(), "MyAnyway")
    }

    /**
     * The cast needs the layout to hold a NavHostFragment with this id. When auth data is present,
     * a user on the login destination is sent to the cabinet. Without auth data, a user on the
     * cabinet is sent to login. Any other destination, or none, is left unchanged.
     */
    private fun navigateToCorrectScreen() {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_profile_container_fragment) as NavHostFragment

        val navController = navHostFragment.navController
        val currentDestinationId =
            navController.currentDestination?.id

        if (SessionManager.hasDataForAuth()) {
            if (currentDestinationId == R.id.profileCabinetLoginFragment) {
                navController.navigate(R.id.action_profileCabinetLoginFragment_to_profileCabinetFragment)
            }
        } else {
            if (currentDestinationId == R.id.profileCabinetFragment)
                navController.navigate(R.id.action_profileCabinetFragment_to_profileCabinetLoginFragment)
        }
    }

    override fun onBackPressed(): Boolean {
        // Consumes back only when more than one entry is on the child back stack. For example,
        // with 2 entries the router goes back and true is returned, while with 0 or 1 entries
        // false lets the caller handle it.
        return if (childFragmentManager.backStackEntryCount > 1) {
            presenter.onBackPressed()
            true
        } else {
            false
        }
    }

    companion object {
        val TAG = "ProfileContainerFragment"
        fun newInstance(): ProfileContainerFragment = ProfileContainerFragment()
    }
}
