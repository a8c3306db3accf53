/*
 * A Material3 Typography with only titleLarge set, to 16sp normal-weight white text; every other
 * style keeps the Typography defaults.
 */
package com.evtetec.android.ui.orders.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val textRegularWhite16 = Typography(
    titleLarge = TextStyle(
        color = Color.White,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)
