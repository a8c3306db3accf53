/*
 * Renders the login/registration form as a stateless composable driven by values and callbacks
 * from the caller. AuthFormContent wraps a column in custom text-selection colors and stacks a
 * header, the email field, the password field, the primary button and, in login mode only, a
 * forgot-password link. Text edits and clicks go straight back out through the callbacks, so the
 * caller owns email, password and error state and must pass the updated values back in. The only
 * local state is password visibility, which is held at the top and handed down to PasswordField.
 * The file-level opt-in covers the experimental bring-into-view API.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.evtetec.android.ui.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.android.R
import kotlinx.coroutines.launch

/**
 * The fields display only the email and password passed in, so the caller must recompose with new
 * values after each onEmailChange or onPasswordChange or typing will appear to do nothing.
 */
@Composable
fun AuthFormContent(
    email: String,
    password: String,
    emailError: String,
    isNetworkError: Boolean = false,
    successMessage: String?,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onForgotPassword: () -> Unit,
    isLoading: Boolean = false,
    onBack: () -> Unit,
    isRegistrationMode: Boolean = false,
    onSwitchMode: () -> Unit,
    focusRequester: FocusRequester
) {
    // Kept here rather than inside PasswordField so that field stays stateless; plain remember
    // keeps it across recompositions but resets it to hidden when the form leaves composition or
    // the activity is recreated.
    var isPasswordVisible by remember { mutableStateOf(false) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // bringIntoView is a suspend function, so the focus callback needs a coroutine scope tied to
    // this composition; its jobs are cancelled when the form leaves composition.
    val scope = rememberCoroutineScope()

    // Настраиваем цвета выделения текста #FF069DF9
    val selectionColors = TextSelectionColors(
        handleColor = Color(0xFF069DF9), // Цвет маркеров выделения
        backgroundColor = Color(0xFF069DF9).copy(alpha = 0.4f) // Цвет фона выделения
    )

    CompositionLocalProvider(
        LocalTextSelectionColors provides selectionColors
    ) {
        // The focus and bring-into-view modifiers come before padding, so the bounds requested
        // into view are the full column including its 24 dp side padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onFocusEvent { focusState ->
                    if (focusState.isFocused) {
                        // Runs only when the focus event reports a focused state, then asks
                        // scrollable ancestors to scroll the column's bounds into view.
                        scope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                }
                .padding(start = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header
            AuthHeader(isRegistrationMode = isRegistrationMode)

            Spacer(modifier = Modifier.height(16.dp))

            EmailField(
                email = email,
                emailError = emailError,
                successMessage = successMessage,
                onEmailChange = onEmailChange,
                focusRequester = focusRequester
            )

            Spacer(modifier = Modifier.height(16.dp))

            PasswordField(
                password = password,
                onPasswordChange = onPasswordChange,
                isPasswordVisible = isPasswordVisible,
                onPasswordVisibilityChange = { isPasswordVisible = it }
            )

            Spacer(modifier = Modifier.height(14.dp))

            // Кнопка: текст зависит от режима (регистрация или вход)
            val buttonText = if (isRegistrationMode) {
                stringResource(R.string.auth_signup)
            } else {
                stringResource(R.string.auth_login)
            }
            // The button requires both email and password to be non-empty, and the last clause is
            // true when emailError is empty or isNetworkError is false; for example, emailError
            // "Invalid" together with isNetworkError true disables it.
            AuthButton(
                text = buttonText,
                onClick = onPrimaryAction,
                isLoading = isLoading,
                enabled = email.isNotEmpty() && password.isNotEmpty() && (emailError.isEmpty() || !isNetworkError)
            )

            // In registration mode the link and its 24 dp gap are left out entirely, so the form
            // ends at the button.
            if(!isRegistrationMode) {
                Spacer(modifier = Modifier.height(24.dp))
                ForgotPasswordLink(onClick = onForgotPassword)
            }
        }
    }
}


@Composable
private fun AuthHeader(
    isRegistrationMode: Boolean
) {
    // The title picks the registration or login string; color, size and weight are fixed here on
    // top of the theme's headlineMedium style.
    Text(
        text = if (isRegistrationMode) {
            stringResource(R.string.auth_registation)
        } else {
            stringResource(R.string.auth_account_login)
        },
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineMedium.copy(
            color = Color.Black,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold
        ),
    )
}


@Composable
private fun EmailField(
    email: String,
    emailError: String,
    successMessage: String?,
    onEmailChange: (String) -> Unit,
    focusRequester: FocusRequester
) {
    // Error state depends only on whether emailError is non-empty, and the success message is
    // replaced by "" whenever there is an error; for example, emailError "Invalid" with
    // successMessage "Sent" shows only "Invalid", while a null successMessage passes through only
    // when emailError is empty.
    AuthTextField(
        value = email,
        onValueChange = onEmailChange,
        label = stringResource(R.string.auth_email),
        placeholder = stringResource(R.string.auth_email),
        leadingIcon = {
        },
        isError = emailError.isNotEmpty(),
        errorMessage = emailError,
        successMessage = if (emailError.isEmpty()) successMessage else "",
        keyboardType = KeyboardType.Email,
        trailingIcon = {
            if (email.isNotEmpty()) {
                // Shown only while the field holds text; tapping it reports an empty string
                // through onEmailChange, and the field empties once the caller passes that value
                // back.
                IconButton(
                    onClick = { onEmailChange("") },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Clear",

                        )
                }
            }
        },
        focusRequester = focusRequester,
        singleLine = true
    )
}

@Composable
private fun PasswordField(
    password: String,
    onPasswordChange: (String) -> Unit,
    isPasswordVisible: Boolean,
    onPasswordVisibilityChange: (Boolean) -> Unit
) {
    // The visibility flag switches between showing raw characters and masking them with
    // PasswordVisualTransformation; the stored value is the same in both cases, only its display
    // changes.
    AuthTextField(
        value = password,
        onValueChange = onPasswordChange,
        label = stringResource(R.string.auth_password),
        placeholder = stringResource(R.string.auth_password),
        leadingIcon = {
        },
        keyboardType = KeyboardType.Password,
        visualTransformation = if (isPasswordVisible) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        },
        trailingIcon = {
            IconButton(
                onClick = { onPasswordVisibilityChange(!isPasswordVisible) },
                modifier = Modifier.size(24.dp)
            ) {
                // The icon and its description reflect the current flag, and a tap sends the
                // negated flag up to the state held in AuthFormContent, which then recomposes this
                // field with the other icon.
                Icon(
                    painter = painterResource(
                        if (isPasswordVisible) R.drawable.ic_password_hidden else R.drawable.ic_password_visible
                    ),
                    contentDescription = if (isPasswordVisible) "Скрыть пароль" else "Показать пароль",
                    modifier = Modifier.size(16.dp),
                    tint = Color.Gray
                )
            }
        },
        singleLine = true
    )
}


@Composable
private fun ForgotPasswordLink(
    onClick: () -> Unit
) {
    // Padding is applied after clickable, so the 12 dp on each side is part of the tap target as
    // well as the visible spacing.
    Text(
        text = stringResource(R.string.auth_forgot_passowrd),
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        style = MaterialTheme.typography.bodySmall.copy(
            color = Color(0xFF069DF9),
            fontSize = 14.sp
        )
    )
}
