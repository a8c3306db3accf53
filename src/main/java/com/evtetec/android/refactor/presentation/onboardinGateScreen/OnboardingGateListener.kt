/*
 * Callbacks a host registers with OnboardingGateFragment.setListener to follow gate closing.
 */
package com.evtetec.android.refactor.presentation.onboardinGateScreen

interface OnboardingGateListener {
    fun onLogoutConfirmed()
    fun onCloseWithoutLogout()
}
