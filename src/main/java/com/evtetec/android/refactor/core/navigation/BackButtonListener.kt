package com.evtetec.android.refactor.core.navigation

/**
 * Listen back button.
 */
interface BackButtonListener {

    /**
     * Listen back button pressing
     * @return if action done
     */
    fun onBackPressed() : Boolean
}
