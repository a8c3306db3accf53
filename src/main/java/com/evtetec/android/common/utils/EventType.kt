/*
 * Two string constants naming event kinds: screen opening and interaction.
 */
package com.evtetec.android.common.utils

object EventType {
    const val OPEN_SCREEN = "openScreen"
    const val INTERACTION = "interaction"
}
