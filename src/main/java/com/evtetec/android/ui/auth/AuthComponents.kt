/*
 * Provides two Material 3 composables shared by the auth forms: an outlined text field with an
 * optional message line under it, and a full-width button with round ends and a loading state.
 * Neither holds state of its own. The field shows whatever value the caller passes and reports
 * edits through onValueChange, so the caller must store the new text for typing to appear. Both
 * use the same accent blue for focus, cursor and fill.
 */
package com.evtetec.android.ui.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Text field of the auth forms. Under the field shows errorMessage while isError is set,
 * otherwise successMessage when it is not empty.
 */
@Composable
fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    errorMessage: String = "",
    successMessage: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    focusRequester: FocusRequester? = null,
    autoFocus: Boolean = false,
    singleLine: Boolean = true
) {
    // Focus is requested once, when the field first enters composition, because
    // LaunchedEffect(Unit) does not restart on recomposition. The effect runs after this
    // composition is applied, by which time the requester is attached to the field below. Without
    // a focusRequester, autoFocus does nothing.
    if (autoFocus && focusRequester != null) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (focusRequester != null) {
                // Attaching the caller's requester here is what the autofocus effect above depends
                // on.
                Modifier.fillMaxWidth().focusRequester(focusRequester)
            } else {
                Modifier.fillMaxWidth()
            },
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = singleLine,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color(0xFF069DF9),
                focusedLabelColor = Color(0xFF069DF9),
                cursorColor = Color(0xFF069DF9)
            )
        )

        // Error wins over success: with isError true and errorMessage empty, nothing is shown even
        // when successMessage is set. With isError false and successMessage "" nothing is shown
        // either, since isNullOrEmpty treats empty like null.
        val message = if (isError) errorMessage else successMessage
        if (!message.isNullOrEmpty()) {
            // The message uses the theme's error colour in the error case and a fixed green for
            // success.
            Text(
                text = message,
                modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = if (isError) MaterialTheme.colorScheme.error else Color(0xFF38A169),
                    fontSize = 12.sp
                )
            )
        }
    }
}

/**
 * Primary button of the auth forms. While isLoading it shows a progress indicator and ignores
 * clicks.
 */
@Composable
fun AuthButton(
    text: String,
    onClick: () -> Unit,
    isLoading: Boolean = false,
    enabled: Boolean = true
) {
    // enabled and isLoading combine, so enabled=true with isLoading=true gives a disabled button.
    // Material's disabled container colour then replaces the blue while the spinner shows.
    Button(
        onClick = onClick,
        enabled = enabled && !isLoading,
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFF069DF9),
        )
    ) {
        // The spinner replaces the label rather than sitting beside it, and at 20dp it fits inside
        // the 45dp button height.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White,
                    fontSize = 16.sp
                )
            )
        }
    }
}
