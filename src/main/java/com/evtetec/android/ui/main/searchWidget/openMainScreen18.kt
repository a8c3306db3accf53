/*
 * Passes the route "main" to the navigation callback. The body never suspends.
 */
package com.evtetec.android.ui.main.searchWidget

suspend fun openMainScreen18(openScreen: (String) -> Unit) {
    openScreen("main")
}
