/*
 * Builds two stateless Compose auth screens: a password-recovery form and an entry screen with a
 * login button, a sign-up link and a consent notice. Neither screen holds state of its own. The
 * caller owns the email text, its error message, the loading and network flags and the focus
 * requester, and every user action goes back out through a callback. A keystroke or the clear
 * button reports the new text through onEmailChange, and the field only shows it once the caller
 * recomposes with the new value.
 */
package com.evtetec.android.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.outlined.AlternateEmail
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.android.R

@Composable
fun ForgotPasswordContent(
    email: String,
    emailError: String,
    isNetworkError: Boolean = false,
    onEmailChange: (String) -> Unit,
    onRecoverPassword: () -> Unit,
    onRememberPassword: () -> Unit,
    isLoading: Boolean = false,
    focusRequester: FocusRequester,
    onBack: () -> Unit
) {
    // Overrides text selection colours for everything in the recovery form, so the email field's
    // cursor handle uses the brand blue and selected text is highlighted in the same blue at 40%
    // alpha.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
        handleColor = Color(0xFF069DF9),
        backgroundColor = Color(0xFF069DF9).copy(alpha = 0.4f)
    )
    ) {
        // Uses only horizontal padding, so vertical spacing between children comes from their own
        // padding and the 14dp spacers.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp)
        ) {
// 1. Заголовок "Восстановление пароля"
            Text(
                text = stringResource(R.string.auth_password_recovery),
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = Color.Black,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 8.dp)
            )

// 2. Подзаголовок
            Text(
                text = stringResource(R.string.auth_password_recovery_title),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color.LightGray,
                    fontSize = 12.sp
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
            )


            // 3. Поле ввода email (с ошибкой при наличии)
            AuthTextField(
                value = email,
                onValueChange = onEmailChange,
                placeholder = stringResource(R.string.auth_email),
                label = stringResource(R.string.auth_email),
                isError = emailError.isNotEmpty(),
                errorMessage = emailError,
                keyboardType = KeyboardType.Email,
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Outlined.AlternateEmail,
                        contentDescription = "Email Icon",
                        tint = Color(0xFFAFAFAF),
                        modifier = Modifier.size(18.dp)
                    )
                },
                trailingIcon = {
                    // Кнопка очистки видна, пока поле не пустое
                    if (email.isNotEmpty()) {
                        // Clearing goes through onEmailChange("") rather than touching local
                        // state. The button disappears on the next recomposition once the caller
                        // passes back an empty email, and the reset button disables at the same
                        // time because its enabled check also needs a non-empty email.
                        IconButton(
                            onClick = { onEmailChange("") },
                            modifier = Modifier.size(24.dp)
                        ) {
                            // The 24dp size on the IconButton constrains this icon's touch target,
                            // so the clear control stays small inside the field's trailing slot.
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = "Clear Email",
                                tint = Color.Gray
                            )
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                focusRequester = focusRequester, // Передаем FocusRequester
                autoFocus = true // Устанавливаем автофокус
            )


            // Spacer
            Spacer(modifier = Modifier.height(14.dp))

            // The button is enabled when the email is non-empty and either no error message is set
            // or isNetworkError is false. With email "a@b" and emailError "Invalid" it is enabled
            // when isNetworkError is false and disabled when isNetworkError is true. An empty
            // email always disables it, whatever the flags are.
            AuthButton(
                text = stringResource(R.string.auth_reset),
                onClick = onRecoverPassword,
                isLoading = isLoading,
                enabled = email.isNotEmpty() && (emailError.isEmpty() || !isNetworkError)
            )

// Spacer
            Spacer(modifier = Modifier.height(14.dp))

// 5. Кнопка "Вспомнил пароль"
            TextButton(
                onClick = onRememberPassword,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
            ) {
                // The ellipsis depends on the TextButton's fixed 45dp height and full width, which
                // bound the space a long localized string can take.
                Text(
                    text = stringResource(R.string.auth_finding_password),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = Color.LightGray,
                        fontSize = 16.sp
                    ),
                    maxLines = 1, // Ограничение текста одной строкой
                    overflow = TextOverflow.Ellipsis // Добавление многоточия, если текст выходит за границы
                )
            }

        }

        // Конец формы
    }

}

/**
 * Puts a bold heading above the entry form and passes both callbacks straight through to
 * AuthFormEnterContent, adding no logic of its own.
 */
@Composable
fun AuthInitialContent(
    onLoginClick: () -> Unit,
    onSignUp: () -> Unit
) {
    // Modifier order matters here: padding is applied before background, so the white fill covers
    // only the area inside the 24dp inset and the margin stays transparent. Swapping the two calls
    // would paint the margin white as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ){

    // 1. Заголовок "Войдите в профиль"
    Text(
        text = "Войдите в профиль",
        style = MaterialTheme.typography.headlineMedium.copy(
            color = Color.Black,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        ),
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(bottom = 32.dp)
    )

    // 2. Форма
    AuthFormEnterContent(
        onLoginClick = onLoginClick,
        onSignUp = onSignUp
    )
}}

/**
 * Lays out the entry screen's login button, sign-up prompt and consent text. Tapping the button
 * calls onLoginClick and tapping the sign-up text calls onSignUp, with no validation in between.
 */
@Composable
fun AuthFormEnterContent(
    onLoginClick: () -> Unit,
    onSignUp: () -> Unit
) {
    // Children start-align by default, so the sign-up row opts into centring through its own align
    // modifier.
    Column(horizontalAlignment = Alignment.Start) {
        // Кнопка "Далее"
        Button(
            onClick = onLoginClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF069DF9),
            )
        ) {
            Text(
                text = "Далее",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color(0xFFffffff),
                    fontSize = 16.sp
                )
            )
        }

        // Ссылка "Нет аккаунта?" и "Зарегистрируйтесь"
        Row(modifier = Modifier
            .padding(top = 40.dp, bottom = 16.dp)
            .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // Decorative label only; it has no click handler, so taps on it do nothing.
            Text(
                text = "Нет аккаунта?",
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color.LightGray,
                    fontSize = 12.sp
                ),
                modifier = Modifier
                    .padding(horizontal = 12.dp),
            )

            // clickable is applied after padding, so only the text itself responds to taps and the
            // 12dp padding around it does not. Putting clickable first would widen the tap area to
            // include the padding.
            Text(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickable { onSignUp() },
                text = "Зарегистрируйтесь",
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color(0xFF069DF9),
                    fontSize = 12.sp
                )
            )
        }

        // The notice inherits the Column's start alignment but centres its lines with
        // TextAlign.Center, so a wrapped notice reads centred inside its own width.
        Text(
            text = "Авторизуясь, я предоставляю ExampleTravel Согласие на обработку моих персональных данных, соглашаюсь с Политикой конфиденциальности и Условиями использования",
            style = MaterialTheme.typography.bodySmall.copy(
                color = Color.LightGray,
                fontSize = 10.sp
            ),
            textAlign = TextAlign.Center
        )
    }
}
