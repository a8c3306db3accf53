package com.evtetec.android.ui.orders

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Text in the theme's body2 style.
 */
@Composable
fun TextBody2(text: String) {
    Text(text = text, style = MaterialTheme.typography.body2)
}
