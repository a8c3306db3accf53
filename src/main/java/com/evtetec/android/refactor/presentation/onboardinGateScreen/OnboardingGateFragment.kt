/*
 * Shows an onboarding gate screen with two actions: closing it, which notifies the listener, logs
 * the user out and moves to the login destination, or opening a web address from the arguments.
 * newInstance stores that address and an analytics screen name, which lazy properties read back on
 * first use. onCreateView sets the binding and the parent NavHostFragment's controller, which
 * later steps use.
 */
package com.evtetec.android.refactor.presentation.onboardinGateScreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.evtetec.android.R
import com.evtetec.android.basepages.BaseProfileFragment
import com.evtetec.android.basepages.ProgressMode
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.databinding.FragmentOnboardingGateBinding
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.account.profile.beans.UserBean
import com.evtetec.android.network.NetworkError
import com.evtetec.android.network.OnResponseListenerDeserialization
import com.evtetec.android.network.VolleyManager
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError
import com.evtetec.android.network.parser.errors.AuthorizedError
import com.evtetec.core.common.utils.PreferenceManager
import com.evtetec.presentation.viewModel.main.MainActivityViewModel

class OnboardingGateFragment : BaseProfileFragment() {

    private var _binding: FragmentOnboardingGateBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView sets the binding.
     */
    private val binding get() = _binding!!
    /**
     * Read from the arguments on first access; null when the fragment was built without
     * newInstance.
     */
    private val gateAuthorizationPageUrl: String? by lazy {
        arguments?.getString(GATE_AUTHORIZATION_PAGE_URL)
    }
    private val screenName: String? by lazy {
        arguments?.getString(SCREEN_NAME)
    }
    private var listener: OnboardingGateListener? = null
    private var navHostFragment: NavHostFragment? = null
    private var navController: NavController? = null
    /**
     * Scoped to the host activity, so it is the instance the activity itself shares.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()


    /**
     * With no listener set, close clicks skip the notification.
     */
    fun setListener(listener: OnboardingGateListener) {
        this.listener = listener
    }

    override fun inflateFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingGateBinding.inflate(inflater, container, false)
        // The cast gives null when there is no parent fragment, leaving navController null so
        // finishLogout skips navigating; a parent of another type throws ClassCastException.
        navHostFragment = parentFragment as NavHostFragment?
        navController = navHostFragment?.navController
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding
        screenName?.let { sendDataToAppMetrica("openScreen", it, "Онбординг. GATE") }
        // Closing notifies the listener first, then starts the logout, then logs the click.
        binding.onboardingGateCloseButton.setOnClickListener {
            listener?.onCloseWithoutLogout()
            closeFragment()
            screenName?.let { screenName ->
                sendDataToAppMetrica(
                    "interaction", screenName,
                    "Онбординг. GATE. Клик на Закрыть"
                )
            }
        }

        binding.onboardingGateGoToTheWebButton.setOnClickListener {
            goToTheWeb(gateAuthorizationPageUrl)
            screenName?.let { screenName ->
                sendDataToAppMetrica(
                    "interaction", screenName,
                    "Онбординг. GATE. Клик на Перейти"
                )
            }
        }

    }


    /**
     * Blocks the whole screen while the logout request runs; success, data error and network error
     * all end in finishLogout, so the block is lifted whatever the server answers.
     */
    private fun closeFragment() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN)
        VolleyManager.INSTANCE.getLogoutRequest().attachListeners(object : OnResponseListenerDeserialization<UserBean, AuthorizedError>() {
            override fun onSuccess(result: UserBean) = finishLogout()
            override fun onDataError(error: BaseDeserializerError<AuthorizedError>) = finishLogout()
            override fun onNetworkError(networkError: NetworkError) = finishLogout()
        })
        VolleyManager.INSTANCE.getLogoutRequest().requestGetWithoutParams()
        // Bottom navigation is shown again at once, without waiting for the logout response, and
        // only when the host is MainActivity.
        when (this.activity) {
            is MainActivity -> {
                mainViewModel.onBottomNavVisibilityChanged(true)
            }
        }
    }

    private fun goToTheWeb(gateAuthorizationPageUrl: String?) {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(gateAuthorizationPageUrl)
        })
    }

    /**
     * Clears session data, pops the parent back stack, removes the stored chat and bonus point
     * counts, lifts the progress block and navigates to login.
     */
    private fun finishLogout() {
        SessionManager.clearDataAndStopAutoLoadingService(getActivity())
        parentFragmentManager.popBackStack()
        PreferenceManager.INSTANCE.remove("key_count_chats")
        PreferenceManager.INSTANCE.remove("key_count_bonus_points")
        removeProgress()
        navController?.navigate(R.id.action_onboardingGateFragment2_to_profileCabinetLoginFragment)
    }

    /**
     * eventKey names the event, while eventType and screenName go in as its attributes; a close
     * click sends interaction with the screen name under the close key.
     */
    private fun sendDataToAppMetrica(eventType: String, screenName: String, eventKey: String) {
        val analyticsEvent: java.util.HashMap<String, Any> = java.util.HashMap()
        analyticsEvent["eventType"] = eventType
        analyticsEvent["screenName"] = screenName
        SessionManager.sendAppMetricaAnalytics(eventKey, analyticsEvent)
    }

    companion object {
        private const val GATE_AUTHORIZATION_PAGE_URL = "GateAuthorizationPageUrl"
        private const val SCREEN_NAME = "screenName"

        /**
         * Puts both values under the private keys that the lazy properties read.
         */
        fun newInstance(
            gateAuthorizationPageUrl: String,
            screenName: String
        ): OnboardingGateFragment {
            val fragment = OnboardingGateFragment()
            val args = Bundle()
            args.apply {
                putString(GATE_AUTHORIZATION_PAGE_URL, gateAuthorizationPageUrl)
                putString(SCREEN_NAME, screenName)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
