/*
 * Fixed ARGB colors for the orders screens' dark theme: backgrounds, divider, action button and
 * list text. Each ...TextBackground value repeats the RGB digits of its ...TextColor with a lower
 * alpha byte, so it is a translucent tint of that same color.
 */
package com.evtetec.android.ui.orders.ui.theme

import androidx.compose.ui.graphics.Color

val backgroundColor = Color(0xFF1A1C23)
val backgroundLightColor = Color(0xFF242934)
val backgroundDividerColor = Color(0xFF414857)
val actionButtonBackground = Color(0xFF069DF9)

val orderListTitleTextColor = Color(0xFFFFFFFF)
val orderListSubtitleTextColor = Color(0xFF8C8F99)

val orderListGreenTextColor = Color(0xFF86EDD8)
val orderListGreenTextBackground = Color(0x2686EDD8)
val orderListYellowTextColor = Color(0xFFFFC83D)
val orderListYellowTextBackground = Color(0x26FFC83D)
val orderListBlueTextColor = Color(0xFF38A9FF)
val orderListBlueTextBackground = Color(0x2638A9FF)
val orderListGreyTextColor = Color(0xFFAAACBA)
val orderListGreyTextBackground = Color(0x26AAACBA)
