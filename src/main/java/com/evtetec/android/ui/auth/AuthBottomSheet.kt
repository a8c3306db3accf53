/*
 * Shows a full-height modal bottom sheet for authentication that switches between an initial
 * choice screen, login, registration and password recovery, based on the mode in the view model's
 * UI state. AuthBottomSheet gathers that state and the pending navigation event, then hands them
 * to small composables. These composables turn navigation events into the caller's callbacks, show
 * errors as toasts, expand the sheet and focus the email field on mode changes, and clear errors
 * when the sheet leaves composition. AuthContent chooses the form for the current mode and wires
 * its inputs and actions to view model methods.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evtetec.android.ui.auth

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.evtetec.android.kotlinGlobalClasses.shouldShowKeyboard
import com.evtetec.android.kotlinGlobalClasses.showToast
import com.evtetec.core.common.utils.AuthMode
import com.evtetec.presentation.viewModel.auth.AuthNavigationEvent
import com.evtetec.presentation.viewModel.auth.AuthUiState
import com.evtetec.presentation.viewModel.auth.AuthViewModel
import kotlinx.coroutines.android.awaitFrame

/**
 * Any new value of uiState or navigationEvent recomposes this function and re-runs the handlers
 * below with the new value. Dismissing the sheet calls viewModel.clearAll() before onDismiss, so
 * the state is reset before the caller reacts.
 */
@Composable
fun AuthBottomSheet(
    onDismiss: () -> Unit,
    onLoginSuccess: () -> Unit,
    onForgotPassword: () -> Unit,
    onSignUpSuccess: () -> Unit,
    onSignUpError: () -> Unit,
    viewModel: AuthViewModel,
) {
    // With partial expansion skipped, the sheet is either fully expanded or hidden, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val uiState by viewModel.uiState.collectAsState()
    // This value is nullable; null means no event is pending, and HandleNavigationEvents then does
    // nothing.
    val navigationEvent by viewModel.navigationEvents.collectAsState()

    // One remembered requester is passed to every form, so the keyboard logic always targets the
    // email field of whichever mode is on screen.
    val emailFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The scroll state is hoisted above AuthContent, so the same scroll position object is kept
    // when the mode changes.
    val scrollState = rememberScrollState()

    // Разворачиваем bottom sheet при отображении
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the sheet enters composition.
        sheetState.expand()
    }

    // Управление клавиатурой и фокусом единым эффектом
    LaunchedEffect(uiState.currentMode) {
        if (uiState.currentMode.shouldShowKeyboard()) {
            // The wait lets the new mode's email field be composed and attached to the requester
            // before focus is requested.
            awaitFrame()
            emailFocusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    //Обработка навигации
    HandleNavigationEvents(
        navigationEvent = navigationEvent,
        model = viewModel,
        onLoginSuccess = onLoginSuccess,
        onSignUpSuccess = onSignUpSuccess,
        onSignUpError = onSignUpError,
        onForgotPassword = onForgotPassword
    )

    //Обработка ошибок
    HandleUiErrors(
        uiError = uiState.uiError,
        onClearError = viewModel::clearUiError
    )

    //Обработка клавиатуры и фокуса
    HandleKeyboardAndFocus(
        currentMode = uiState.currentMode,
        emailFocusRequester = emailFocusRequester,
        keyboardController = keyboardController,
        sheetState = sheetState
    )

    // The actions run in the order given, once, when AuthBottomSheet leaves composition.
    CleanupOnDispose(
        viewModel::clearEmailError, viewModel::clearUiError
    )

    // Density converts the status bar's pixel inset to dp below.
    val density = LocalDensity.current

    // Высота статус-бара в пикселях переводится в dp по плотности экрана
    val statusBarHeightDp = with(density) { WindowInsets.statusBars.getTop(density).toDp() }

    // The top inset is the status bar height plus 120 dp. For example, a 63 px status bar at
    // density 2.625 gives 24.dp + 120.dp = 144 dp. IME insets are consumed here so the content does
    // not pad for the keyboard a second time.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.clearAll()
            onDismiss()
        },
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight().padding(top = statusBarHeightDp + 120.dp).consumeWindowInsets(
                WindowInsets.ime
            ),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 20.dp, topEnd = 20.dp
        ),
        containerColor = Color.White
    ) {
        AuthContent(
            uiState = uiState,
            model = viewModel,
            emailFocusRequester = emailFocusRequester,
            scrollState = scrollState,
        )
    }
}

/**
 * Each branch clears the event in the view model before acting. The effect restarts only when the
 * key changes, so an event left in place could not fire again.
 */
@Composable
private fun HandleNavigationEvents(
    navigationEvent: AuthNavigationEvent?,
    model: AuthViewModel,
    onLoginSuccess: () -> Unit,
    onSignUpSuccess: () -> Unit,
    onSignUpError: () -> Unit,
    onForgotPassword: () -> Unit,
) {
    LaunchedEffect(navigationEvent) {
        when (navigationEvent) {
            AuthNavigationEvent.LoginSuccess -> {
                model.clearNavigationEvent()
                onLoginSuccess()
            }

            AuthNavigationEvent.SignUpSuccess -> {
                model.clearNavigationEvent()
                onSignUpSuccess()
            }

            AuthNavigationEvent.SignUpError -> {
                model.clearNavigationEvent()
                onSignUpError()
            }

            // Recovery success stays inside the sheet and switches the view model to login mode
            // instead of calling an outer callback.
            AuthNavigationEvent.ForgotPasswordSuccess -> {
                model.clearNavigationEvent()
                model.navigateToLogin()
            }

            null -> Unit
        }
    }
}

@Composable
private fun HandleUiErrors(
    uiError: String?, onClearError: () -> Unit
) {
    // The context is read during composition because a CompositionLocal cannot be read from inside
    // the effect's coroutine.
    val context = LocalContext.current
    // A null error starts nothing. The effect is keyed on the message text, so it shows each new
    // message once as a toast and then clears it.
    uiError?.let {
        LaunchedEffect(it) {
            it.showToast(context)
            onClearError()
        }
    }
}

@Composable
private fun HandleKeyboardAndFocus(
    currentMode: AuthMode,
    emailFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    sheetState: SheetState,
) {
    // The sheet is expanded again on every mode change, in addition to the one-time expand in
    // AuthBottomSheet.
    LaunchedEffect(currentMode) {
        sheetState.expand()
    }
    // If the mode asks for the keyboard, focus and keyboard are requested after one frame. Modes
    // that do not need the keyboard leave focus unchanged.
    LaunchedEffect(currentMode) {
        if (currentMode.shouldShowKeyboard()) {
            awaitFrame()
            emailFocusRequester.requestFocus()
            keyboardController?.show()
        }
    }
}

/**
 * Keyed on Unit, the effect is registered once. Its onDispose runs every action in argument order;
 * with no actions it does nothing.
 */
@Composable
private fun CleanupOnDispose(
    vararg cleanupActions: () -> Unit
) {
    DisposableEffect(Unit) {
        onDispose {
            cleanupActions.forEach { it.invoke() }
        }
    }
}

@Composable
private fun AuthContent(
    uiState: AuthUiState,
    model: AuthViewModel,
    emailFocusRequester: FocusRequester,
    scrollState: ScrollState,
) {
    // The column both scrolls and fills the sheet's height, so a tall form such as registration
    // scrolls inside the sheet rather than being cut off.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // Each AuthMode value maps to exactly one form, and each form is built from the same
        // uiState and view model.
        when (uiState.currentMode) {
            // The initial screen only offers two entry points, switching the view model to login
            // or to registration mode.
            AuthMode.INITIAL -> AuthInitialContent(
                onLoginClick = model::navigateToLogin,
                onSignUp = model::navigateToRegister
            )

            AuthMode.LOGIN -> LoginContent(
                uiState = uiState,
                model = model,
                emailFocusRequester = emailFocusRequester,
            )

            AuthMode.REGISTER -> RegisterContent(
                uiState = uiState,
                model = model,
                emailFocusRequester = emailFocusRequester
            )

            AuthMode.FORGOT_PASSWORD -> ForgotPasswordContent(
                uiState = uiState,
                model = model,
                emailFocusRequester = emailFocusRequester
            )
        }
    }
}

/**
 * This adapter unpacks uiState into the flat parameters of the other ForgotPasswordContent
 * overload. That overload's email, error and loading values come from the same shared state as the
 * other forms.
 */
@Composable
private fun ForgotPasswordContent(
    uiState: AuthUiState,
    model: AuthViewModel,
    emailFocusRequester: FocusRequester,
) {
    ForgotPasswordContent(
        email = uiState.email,
        emailError = uiState.emailError,
        isNetworkError = uiState.isNetworkError,
        onEmailChange = model::updateEmail,
        onRecoverPassword = model::recoverPassword,
        onRememberPassword = model::rememberPassword,
        isLoading = uiState.isLoading,
        focusRequester = emailFocusRequester,
        onBack = model::navigateToLogin,
    )
}

/**
 * Login and registration share AuthFormContent. Here login is the primary action, register the
 * secondary one, and isRegistrationMode is false.
 */
@Composable
private fun LoginContent(
    uiState: AuthUiState,
    model: AuthViewModel,
    emailFocusRequester: FocusRequester,
) {
    AuthFormContent(
        email = uiState.email,
        password = uiState.password,
        emailError = uiState.emailError,
        isNetworkError = uiState.isNetworkError,
        successMessage = uiState.successMessage,
        onEmailChange = model::updateEmail,
        onPasswordChange = model::updatePassword,
        onPrimaryAction = model::login,
        onSecondaryAction = model::register,
        onForgotPassword = model::navigateToForgotPassword,
        isLoading = uiState.isLoading,
        onBack = {
            model.navigateToInitial()
            model.clearAll()
        },
        isRegistrationMode = false,
        onSwitchMode = model::switchMode,
        focusRequester = emailFocusRequester,
    )
}

/**
 * This mirrors LoginContent with the actions swapped: register is primary, login is secondary, and
 * isRegistrationMode is true. The same back handling returns to the initial mode with cleared
 * state.
 */
@Composable
private fun RegisterContent(
    uiState: AuthUiState,
    model: AuthViewModel,
    emailFocusRequester: FocusRequester,
) {
    AuthFormContent(
        email = uiState.email,
        password = uiState.password,
        emailError = uiState.emailError,
        isNetworkError = uiState.isNetworkError,
        successMessage = uiState.successMessage,
        onEmailChange = model::updateEmail,
        onPasswordChange = model::updatePassword,
        onPrimaryAction = model::register,
        onSecondaryAction = model::login,
        onForgotPassword = model::navigateToForgotPassword,
        isLoading = uiState.isLoading,
        onBack = {
            model.navigateToInitial()
            model.clearAll()
        },
        isRegistrationMode = true,
        onSwitchMode = model::switchMode,
        focusRequester = emailFocusRequester,
    )
}
