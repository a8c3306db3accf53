/*
 * String categories for analytics events: a screen opening or a user interaction.
 */
package com.evtetec.core.analytics

object EventType {
    const val OPEN_SCREEN = "openScreen"
    const val INTERACTION = "interaction"
}
