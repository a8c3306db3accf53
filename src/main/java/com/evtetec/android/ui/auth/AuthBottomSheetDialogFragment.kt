/*
 * Shows the sign-in and sign-up Compose sheet inside a bottom-sheet dialog and connects its
 * outcomes to SessionManager and to callbacks from the opening screen. newInstance stores the
 * callbacks and start mode in plain properties, not in the arguments Bundle. onCreateView passes
 * the mode to the Koin-provided AuthViewModel and then renders the sheet. Each outcome first
 * updates the session, then dismisses, then calls the caller's callback. The view model is cleared
 * both on dismiss and when the view is destroyed.
 */
package com.evtetec.android.ui.auth

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.core.common.utils.AuthMode
import com.evtetec.domain.models.auth.UserInfo
import com.evtetec.presentation.viewModel.auth.AuthViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private val viewModel by viewModel<AuthViewModel>()

    /**
     * Read only in onCreateView, so it must be set before the view is created; it defaults to
     * REGISTER.
     */
    var initialMode: AuthMode = AuthMode.REGISTER
    /**
     * Besides notifying the caller, a null value here is the check onCreate uses to detect an
     * instance without its callbacks.
     */
    var onLoginSuccess: (() -> Unit)? = null
    var onForgotPassword: (() -> Unit)? = null
    var onSignUpSuccess: (() -> Unit)? = null
    var onSignUpError: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet recreated by the system has lost its callbacks, so it closes instead of signing
        // in without telling the screen that opened it.
        if (savedInstanceState != null && onLoginSuccess == null) {
            // Turning off showsDialog first stops the fragment from creating a dialog window for
            // an instance that is closing at once.
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so a recreated view starts again in initialMode.
        viewModel.setMode(initialMode)

        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    // Login and sign-up save the view model's current user info and credentials
                    // and then mark the session authorized. Forgot-password marks it unauthorized
                    // and clears the data. Sign-up error clears the data without touching the
                    // flag.
                    AuthBottomSheet(
                        onDismiss = ::dismiss,

                        onLoginSuccess = {
                            saveUserInfoData(
                                viewModel.userInfo.value,
                                viewModel.uiState.value.email,
                                viewModel.uiState.value.password
                            )

                            SessionManager.saveIsAuthorized(true)
                            dismiss()
                            onLoginSuccess?.invoke()
                        },

                        onForgotPassword = {
                            SessionManager.saveIsAuthorized(false)
                            SessionManager.clearData()
                            dismiss()
                            onForgotPassword?.invoke()
                        },

                        onSignUpSuccess = {
                            saveUserInfoData(
                                viewModel.userInfo.value,
                                viewModel.uiState.value.email,
                                viewModel.uiState.value.password
                            )
                            SessionManager.saveIsAuthorized(true)
                            dismiss()
                            onSignUpSuccess?.invoke()
                        },

                        onSignUpError = {
                            SessionManager.clearData()
                            dismiss()
                            onSignUpError?.invoke()
                        },

                        viewModel = viewModel
                    )
                }
            }
        }
    }

    /**
     * When the view model holds no user info, the email and password are not stored either.
     */
    private fun saveUserInfoData(userInfo: UserInfo?, email: String, password: String) {
        if (userInfo == null) {
            return
        }
        SessionManager.saveUserInfo(
            userInfo,
            email,
            password
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Together with onDismiss, this can clear the view model twice when a dismissed sheet's
        // view is then destroyed.
        viewModel.clearAll()
        onLoginSuccess = null
        onForgotPassword = null
        onSignUpSuccess = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also runs when the user swipes the sheet away, so leftover form state is dropped even
        // without an outcome.
        viewModel.clearAll()
    }

    companion object {
        /**
         * The instance keeps these values only in memory, which is why onCreate closes any
         * instance rebuilt from saved state.
         */
        fun newInstance(
            onLoginSuccess: () -> Unit,
            onForgotPassword: () -> Unit,
            onSignUpSuccess: () -> Unit,
            onSignUpError: () -> Unit,
            initialMode: AuthMode
        ) =
            AuthBottomSheetDialogFragment().apply {
                this.onLoginSuccess = onLoginSuccess
                this.onForgotPassword = onForgotPassword
                this.onSignUpSuccess = onSignUpSuccess
                this.onSignUpError = onSignUpError
                this.initialMode = initialMode
            }
    }
}
