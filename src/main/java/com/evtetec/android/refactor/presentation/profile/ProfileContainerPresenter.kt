/*
 * Routes the profile container through an injected ProfileRouter and NavigatorHolder. On the first
 * view attach, a user with auth data is sent either to the Regula chain or to the profile cabinet.
 * The fragment then calls in to remove the navigator and to go back.
 */
package com.evtetec.android.refactor.presentation.profile

import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.core.navigation.ProfileRouter
import com.evtetec.core.common.utils.PreferenceManager
import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.NavigatorHolder
import javax.inject.Inject

@InjectViewState
class ProfileContainerPresenter @Inject constructor(
    private val navigatorHolder: NavigatorHolder,
    private val router: ProfileRouter
) : BasePresenter<ProfileContainerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (SessionManager.hasDataForAuth()) {
            // Regula opens only when the welcome flag is true (default true) and availability is
            // true (default false). Setting the flag to false means it opens just once.
            if (PreferenceManager.INSTANCE.getBoolean(
                    "key_preference_regula_show_welcome_screen",
                    true
                ) && PreferenceManager.INSTANCE.getBoolean(
                    "key_preference_regula_avaliable",
                    false
                )
            ) {
                PreferenceManager.INSTANCE.put(
                    "key_preference_regula_show_welcome_screen",
                    false
                )
                router.openChainRegula()
            } else {
                router.openProfileCabinetScreen()
            }
        }
    }

    fun removeNavigator() {
        navigatorHolder.removeNavigator()
    }

    fun onBackPressed() {
        router.goBack()
    }

}
