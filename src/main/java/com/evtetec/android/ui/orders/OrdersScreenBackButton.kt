/*
 * Draws an icon button showing a back arrow that calls onBackClick when pressed.
 */
package com.evtetec.android.ui.orders

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun OrdersScreenBackButton(onBackClick: () -> Unit) =
    IconButton(onBackClick) {
        // The AutoMirrored arrow flips to point the other way in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
