/*
 * Drives the sign-in, sign-up and password-reset screens: the UI edits email and password through
 * setters, switches between INITIAL, LOGIN, REGISTER and FORGOT_PASSWORD modes, and calls login,
 * register or recoverPassword. Each of those three first checks the email pattern and sets
 * isLoading. It then collects a use-case flow on an IO coroutine and turns the result into
 * userInfo, a success message or a navigation event. Errors given to coroutineExceptionHandler
 * become localized texts chosen by error kind and, for some kinds, by the mode read from uiState
 * at that moment. Every change to uiState goes through update, so each reducer sees the latest
 * copy.
 */
package com.evtetec.presentation.viewModel.auth

import android.content.Context
import android.util.Patterns
import com.evtetec.core.R
import com.evtetec.core.analytics.AnalyticsTracker
import com.evtetec.core.analytics.GalvenorTracker
import com.evtetec.core.common.utils.AuthMode
import com.evtetec.domain.interactor.auth.LoginWithAuthorizeUseCase
import com.evtetec.domain.interactor.auth.RegisterUseCase
import com.evtetec.domain.interactor.auth.ResetPasswordUseCase
import com.evtetec.domain.models.auth.AuthErrorType
import com.evtetec.domain.models.auth.AuthLoginParams
import com.evtetec.domain.models.auth.DomainError
import com.evtetec.domain.models.auth.RegisterParams
import com.evtetec.domain.models.auth.ResetPasswordParams
import com.evtetec.domain.models.auth.UserInfo
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel для управления аутентификацией в приложении.
 * Отвечает за навигацию, обработку состояния UI и координацию с сервисами авторизации.
 *
 * @property loginUseCase UseCase для авторизации
 * @property registerUseCase UseCase для регистрации
 * @property resetPasswordUseCase UseCase для сброса пароля
 */
class AuthViewModel(
    private val context: Context,
    contextProvider: CoroutineContextProvider,
    private val loginUseCase: LoginWithAuthorizeUseCase,
    private val registerUseCase: RegisterUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val galvenorTracker: GalvenorTracker,
) : BaseViewModel(contextProvider) {

    /**
     * Single source of UI state; only this class writes it, and the screen reads uiState.
     */
    private val _uiState = MutableStateFlow(AuthUiState())
    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()

    /**
     * Holds the latest navigation event rather than firing and forgetting it. The screen must call
     * clearNavigationEvent after handling it, because StateFlow ignores a value equal to the
     * current one: setting LoginSuccess twice without clearing would not emit again.
     */
    private val _navigationEvents = MutableStateFlow<AuthNavigationEvent?>(null)
    val navigationEvents = _navigationEvents.asStateFlow()

    /**
     * Set from every login or register result, including null, so a failed attempt overwrites an
     * earlier user.
     */
    private val _userInfo = MutableStateFlow<UserInfo?>(null)
    val userInfo: StateFlow<UserInfo?> = _userInfo

    /**
     * Shows message under the email field and ends loading. isNetworkError is reset so the screen
     * does not also show the network banner. The default empty string means no error, the same
     * value clearEmailError writes.
     */
    private fun showEmailError(message: String = "") {
        updateState { currentState ->
            currentState.copy(
                isLoading = false,
                emailError = message,
                isNetworkError = false,
            )
        }
    }

    /**
     * Overrides the base handler. DomainError kinds become a message under the email field. Any
     * other throwable ends loading and then either sends SignUpError in REGISTER mode or shows the
     * generic banner with isNetworkError set.
     */
    override val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is DomainError) {
            val message = when (throwable) {
                is DomainError.Authorization -> when (throwable.type) {
                    // Both credential mismatches share one text, so the message does not say which
                    // field was wrong.
                    AuthErrorType.IncorrectEmailOrPassword,
                    AuthErrorType.IncorrectEmailOrOrderNumber,
                    -> context.resources.getString(R.string.auth_signin_error_401_IncorrectEmailOrPassword)

                    AuthErrorType.TemporaryBlocked -> context.resources.getString(R.string.auth_signin_error_401_TemporaryBlocked)
                    AuthErrorType.CannotSendNewPassword,
                    AuthErrorType.InternalError,
                    -> context.resources.getString(R.string.auth_signin_error_401_CannotSendNewPassword)

                    // The BadRequest text depends on the mode when the error is handled, not when
                    // the request started. INITIAL falls to the else branch and gets the generic
                    // sign-up server text. Example: a 400 while in FORGOT_PASSWORD shows
                    // auth_reset_error_400.
                    AuthErrorType.BadRequest -> {
                        when (uiState.value.currentMode) {
                            AuthMode.LOGIN -> context.resources.getString(R.string.auth_signin_error_400)
                            AuthMode.REGISTER -> context.resources.getString(R.string.auth_signup_error_400_BadRequest)
                            AuthMode.FORGOT_PASSWORD -> context.resources.getString(R.string.auth_reset_error_400)
                            else -> context.resources.getString(R.string.auth_signup_error_500)
                        }
                    }

                    AuthErrorType.UserAlreadyExists -> context.resources.getString(R.string.auth_signup_error_400_UserAlreadyExists)
                    AuthErrorType.Unknown -> context.resources.getString(R.string.auth_signup_error_500)
                }

                // Network, NotFound and Unknown get the reset-specific text only in
                // FORGOT_PASSWORD mode; every other mode gets auth_signin_error_404.
                DomainError.Network,
                DomainError.NotFound,
                DomainError.Unknown,
                -> {
                    if (uiState.value.currentMode == AuthMode.FORGOT_PASSWORD) {
                        context.resources.getString(R.string.auth_reset_error_404)
                    } else {
                        context.resources.getString(R.string.auth_signin_error_404)
                    }
                }

                DomainError.NotAccess -> context.resources.getString(R.string.auth_signin_error_403)
                DomainError.Errors400 -> context.resources.getString(R.string.auth_signin_error_404)
                DomainError.Errors500 -> context.resources.getString(R.string.auth_signin_error_404)
                // Error415 is the only other kind with a reset-specific text.
                DomainError.Error415 -> {
                    if (uiState.value.currentMode == AuthMode.FORGOT_PASSWORD) {
                        context.resources.getString(R.string.auth_reset_error_415)
                    } else {
                        context.resources.getString(R.string.auth_signin_error_404)
                    }
                }
            }
            // Every DomainError ends here, so loading is cleared and the text appears as
            // emailError, not as errorMessage.
            showEmailError(message)
        } else {
            // Non-domain failures during sign-up go through navigation instead of a banner, so the
            // screen reacts as it does to a null register result.
            if (uiState.value.currentMode == AuthMode.REGISTER) {
                updateState { currentState ->
                    currentState.copy(
                        isLoading = false,
                    )
                }
                setNavigationEvent(AuthNavigationEvent.SignUpError)
            } else {
                updateState { currentState ->
                    currentState.copy(
                        isLoading = false,
                        errorMessage = context.resources.getString(R.string.auth_signin_error_404),
                        isNetworkError = true,
                    )
                }
            }
        }
    }

    /**
     * Atomic read-modify-write. The reducer may run more than once under contention, so reducers
     * passed here should have no side effects.
     */
    private fun updateState(reducer: (AuthUiState) -> AuthUiState) = _uiState.update(reducer)

    private fun setNavigationEvent(event: AuthNavigationEvent?) {
        _navigationEvents.value = event
    }

    // =====================
    // Методы установки параметров
    // =====================

    fun updateEmail(email: String) {
        // Typing in the email field dismisses the success text and the email error, so an old
        // "link sent" or validation message does not stay under a changed address.
        _uiState.update { currentState ->
            currentState.copy(
                email = email,
                isNetworkError = false,
            )
        }
        clearSuccessMessage()
        clearEmailError()
    }

    /**
     * Unlike updateEmail, this leaves emailError and successMessage as they are.
     */
    fun updatePassword(password: String) {
        updateState { currentState ->
            currentState.copy(
                password = password,
                errorMessage = null,
                isNetworkError = false,
            )
        }
    }

    /**
     * Обновляет текущий режим авторизации.
     *
     * @param mode Новый режим авторизации [AuthMode]
     */
    fun setMode(mode: AuthMode) {
        // Keeps an existing validation error across a mode switch unless the last error was a
        // network one; in that case emailError is cleared too. Example: emailError "bad" with
        // isNetworkError false stays "bad"; with isNetworkError true it becomes "".
        updateState { currentState ->
            currentState.copy(
                currentMode = mode,
                emailError = if (!currentState.isNetworkError) currentState.emailError else "",
                errorMessage = null,
                isNetworkError = false,
            )
        }
    }

    // =====================
    // Методы очистки состояния
    // =====================

    /**
     * Очищает ошибку email в текущем состоянии.
     */
    fun clearEmailError() {
        // Also drops the network flag, so the banner disappears along with the field error.
        updateState { it.copy(emailError = "", isNetworkError = false) }
    }

    /**
     * Очищает общую ошибку UI в текущем состоянии.
     *
     * Устанавливает поле `errorMessage` в `null`.
     */
    fun clearUiError() {
        updateState {
            it.copy(
                errorMessage = null,
                isNetworkError = false,
            )
        }
    }

    // =====================
    // Методы начальной навигации
    // =====================

    /**
     * Навигация на экран восстановления пароля.
     */
    fun navigateToForgotPassword() {

        // Only this navigation sends an analytics event, and it fires before the state changes.
        sendToAnalytics()

        clearSuccessMessage()

        // Unlike setMode, this keeps errorMessage and isNetworkError as they are.
        _uiState.update { currentState ->
            currentState.copy(
                currentMode = AuthMode.FORGOT_PASSWORD,
                emailError = "",
            )
        }
    }

    /**
     * Навигация на экран авторизации.
     */
    fun navigateToLogin() {
        // Does not clear successMessage, so the text set by recoverPassword stays visible after
        // returning to LOGIN.
        _uiState.update { currentState ->
            currentState.copy(
                currentMode = AuthMode.LOGIN,
                emailError = "",
            )
        }
    }

    /**
     * Навигация на экран регистрации.
     */
    fun navigateToRegister() {

        clearSuccessMessage()

        _uiState.update { currentState ->
            currentState.copy(
                currentMode = AuthMode.REGISTER,
                emailError = "",
            )
        }
    }

    /**
     * Навигация на начальный экран выбора.
     */
    fun navigateToInitial() {

        clearSuccessMessage()

        // emailError is kept here, unlike in the other navigate methods.
        _uiState.update { currentState ->
            currentState.copy(
                currentMode = AuthMode.INITIAL,
            )
        }
    }

    // =====================
    // Методы переключения
    // =====================
    /**
     * Переключает на режим авторизации (LOGIN).
     */
    fun rememberPassword() {
        setMode(AuthMode.LOGIN)
    }

    /**
     * Переключает между режимами авторизации и регистрации.
     *
     * Если текущий режим LOGIN - переключает на REGISTER, иначе - на LOGIN.
     */
    fun switchMode() {
        // INITIAL and FORGOT_PASSWORD both map to LOGIN. Going through setMode also applies its
        // error-clearing rules.
        val newMode = when (uiState.value.currentMode) {
            AuthMode.LOGIN -> AuthMode.REGISTER
            AuthMode.REGISTER -> AuthMode.LOGIN
            else -> AuthMode.LOGIN
        }
        setMode(newMode)
    }

    // =====================
    // Методы управления состоянием
    // =====================

    /**
     * Очищает событие навигации в текущем состоянии.
     */
    fun clearNavigationEvent() {
        setNavigationEvent(null)
    }

    /**
     * Очищает все состояние авторизации до начальных значений.
     */
    fun clearAll() {
        // Replaces the whole state with defaults rather than copying, so email, password and all
        // messages are dropped. userInfo is not reset here.
        updateState { AuthUiState(currentMode = AuthMode.INITIAL) }
        setNavigationEvent(null)
    }

    /**
     * Устанавливает сообщение об успехе.
     *
     * @param message Текст сообщения
     */
    fun setSuccessMessage(message: String?) {
        _uiState.update { currentState ->
            currentState.copy(
                successMessage = message,
            )
        }
    }

    /**
     * Очищает сообщение об успехе.
     */
    fun clearSuccessMessage() {
        _uiState.update { currentState ->
            currentState.copy(
                successMessage = null,
            )
        }
    }

    // =====================
    // Методы аутентификации
    // =====================

    /**
     * Выполняет вход пользователя.
     */
    fun login() {
        // validateEmail writes emailError itself, so the early return still shows the error.
        if (!validateEmail()) {
            return
        }

        updateState { it.copy(isLoading = true, errorMessage = null) }

        // Email and password are read before launch, so edits made while the request runs do not
        // change what is sent.
        val email = uiState.value.email
        val password = uiState.value.password

        launchCoroutineIO {
            loginUseCase(AuthLoginParams(email, password))
                .collect { result ->
                    _userInfo.value = result
                    // Loading ends on every emission, null or not. For login, a null result gives
                    // no navigation event and no error text.
                    updateState { it.copy(isLoading = false) }
                    if (result != null) {
                        setNavigationEvent(AuthNavigationEvent.LoginSuccess)
                        // Runs only for a non-null result, after the navigation event is set.
                        galvenorTracker.galvenorEventAuth(result.userProfileId.toString(), context)
                    }
                }
        }
    }

    /**
     * Выполняет регистрацию нового пользователя.
     */
    fun register() {
        if (!validateEmail()) {
            return
        }

        updateState { it.copy(isLoading = true, errorMessage = null) }

        val email = uiState.value.email
        val password = uiState.value.password

        launchCoroutineIO {
            registerUseCase(RegisterParams(email, password))
                .collect { result ->
                    _userInfo.value = result
                    updateState { it.copy(isLoading = false) }
                    if (result != null) {
                        setNavigationEvent(AuthNavigationEvent.SignUpSuccess)
                    } else {
                        // Unlike login, a null result here is reported as SignUpError.
                        setNavigationEvent(AuthNavigationEvent.SignUpError)
                    }
                }
        }
    }

    /**
     * Отправляет запрос на восстановление пароля.
     */
    fun recoverPassword() {
        if (!validateEmail()) {
            return
        }

        updateState { it.copy(isLoading = true, errorMessage = null) }

        val email = uiState.value.email

        launchCoroutineIO {
            resetPasswordUseCase(ResetPasswordParams(email))
                .collect { result ->
                    updateState { it.copy(isLoading = false) }
                    // A false result only ends loading; no message or event is shown.
                    if (result) {
                        // The success message is set before the event, so the screen that reacts
                        // to the event already sees the text.
                        setSuccessMessage(context.resources.getString(R.string.auth_recovery_link_sended))
                        setNavigationEvent(AuthNavigationEvent.ForgotPasswordSuccess)
                    }
                }
        }
    }

    private fun validateEmail(): Boolean {
        val email = uiState.value.email
        val isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()

        if (!isValid) {
            updateState {
                it.copy(
                    emailError = context.resources.getString(R.string.auth_email_error),
                    isNetworkError = false,
                )
            }
            return false
        }

        // A valid email clears any earlier field error and the network flag before the request.
        updateState { it.copy(emailError = "", isNetworkError = false) }
        return true
    }

    /**
     * Отправка события на аналитику
     */
    private fun sendToAnalytics() {
        // Built fresh on each call with fixed keys and values, so every forgot-password tap sends
        // the same payload.
        val analytics = HashMap<String, Any>()
        val eventType = "interaction"
        analytics["eventType"] = eventType
        analytics["screenName"] = "MyAnyway"
        val eventName = "Главная. ЛК. Клик на Забыли пароль"
        analyticsTracker.trackEvent(eventName, analytics)
    }
}
