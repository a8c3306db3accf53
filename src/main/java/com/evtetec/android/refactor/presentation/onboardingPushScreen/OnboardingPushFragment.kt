/*
 * Shows the onboarding step that asks for notification permission, then moves on to the main
 * destination. The allow button calls checkAndRequestPostNotification, which closes at once if
 * permission is already held, shows a rationale dialog, or launches the system request. Every exit
 * path, including the remind-later button, the launcher callback, the dialog buttons and the
 * onResume re-check, ends in closeFragment. closeFragment only navigates while this fragment is
 * still the current destination, so several triggers cannot navigate twice.
 */
package com.evtetec.android.refactor.presentation.onboardingPushScreen

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import cloud.galvenor.mobile_sdk.Galvenor
import com.evtetec.android.R
import com.evtetec.android.basepages.BaseEdgeToEdgeFragment
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.databinding.FragmentOnboardingPushBinding
import com.evtetec.core.utils.ViewExt
import com.evtetec.presentation.viewModel.main.MainActivityViewModel

class OnboardingPushFragment : BaseEdgeToEdgeFragment() {

    private lateinit var binding:FragmentOnboardingPushBinding
    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started,
     * which registerForActivityResult requires. Both outcomes leave the screen.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Only the granted path reports the new status to Galvenor. The denied path reports to
            // the view model instead.
            Galvenor.updateNotificationPermissionStatus(requireContext())
            closeFragment()
        } else {
            Log.d("GALVENOR", "Notification permission not allowed")
            mainViewModel.onPermissionResult(false)
            closeFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so any access before this line throws.
        binding = FragmentOnboardingPushBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewExt.applyBottomInsetToPadding(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so binding is already inflated when the listeners are attached
        // below.
        sendDataToAppMetrica("openScreen","Онбординг. Уведомления")

        binding.allowPermissionPushButton.setOnClickListener {
            sendDataToAppMetrica("interaction","Онбординг. Уведомления. Клик на Разрешить")
            checkAndRequestPostNotification()
        }

        binding.rememberLateAllowButton.setOnClickListener {
            sendDataToAppMetrica("interaction","Онбординг. Уведомления. Клик на Напомнить позже")
            closeFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checking on every resume lets the screen close by itself when the user returns from
        // system settings with permission granted. If permission is still denied, the screen stays
        // open.
        checkNotificationPermissionStatus()
    }

    private fun checkAndRequestPostNotification() {
        // Three outcomes: already granted closes, a previously declined request shows the
        // rationale dialog, and otherwise the system prompt is launched.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // explain to user
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.POST_NOTIFICATIONS
            )) showPermissionDeniedDialog() else
            // request permission
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // granted
            Log.d("GALVENOR","Already granted")
            closeFragment()
        }
    }


    /**
     * The settings button does not close the screen itself. Closing is left to the onResume check
     * after the user comes back. Cancel and back-press dismissal both close directly.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.push_permission_alert_title)
            .setMessage(R.string.push_permission_alert_text)
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package-scheme URI built from this app's package name opens this app's own
                    // details page rather than the general settings list.
                    data = Uri.fromParts("package", requireActivity().packageName, null)
                }.also { intent ->
                    startActivity(intent)
                }
            }
            .setNegativeButton(R.string.cancel_button_in_alert) { dialog, _ ->
                dialog.dismiss()
                closeFragment()
            }.setOnCancelListener {
                closeFragment()
            }
            .show()
    }

    private fun closeFragment(){
        // Returns when another path has already navigated away. Navigating with an action that is
        // not defined from the current destination would throw IllegalArgumentException.
        if (findNavController().currentDestination?.id != com.evtetec.android.R.id.onboardingPushFragment) return
        // Переход на главный фрагмент
        val navOptions = NavOptions.Builder()
            .setEnterAnim(com.evtetec.android.R.anim.nav_default_enter_anim)
            .setExitAnim(com.evtetec.android.R.anim.fade_out)
            .setPopUpTo(
                com.evtetec.android.R.id.onboardingPushFragment,
                inclusive = true // Удаляем OnboardingPushFragment из бэкстека
            )
            .setLaunchSingleTop(true)
            .build()

        // popUpTo with inclusive true removes this fragment from the back stack, so pressing back
        // on the destination does not return to onboarding. Single-top avoids stacking a second
        // copy of the destination.
        findNavController().navigate(
            com.evtetec.android.R.id.action_onboardingPushFragment_to_action_avia,
            null,
            navOptions
        )
    }

    private fun checkNotificationPermissionStatus(){
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ){
            closeFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns a new instance with no arguments, since the fragment reads none.
         */
        fun newInstance() = OnboardingPushFragment()
    }

    private fun sendDataToAppMetrica(eventType:String,eventKey:String){
        // Every event from this screen carries the same screenName, "MainAvia". The screen and
        // action are told apart only by eventKey and eventType.
        val metrica = HashMap<String, Any>().apply {
            put("eventType", eventType)
            put("screenName", "MainAvia")
        }

        SessionManager.sendAppMetricaAnalytics(
            eventKey,
            metrica
        )
    }
}
