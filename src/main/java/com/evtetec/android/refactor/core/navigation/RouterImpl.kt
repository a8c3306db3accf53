/*
 * Turns filter and profile navigation requests into commands on one Cicerone Router. Filter
 * screens are pushed as Screens builds them, while profile screens get this router passed in, so
 * their fragments keep navigating through the same instance. Chain methods rewind to the root
 * before pushing several screens at once, and startAuthorizedFlow picks its screens from two
 * stored flags.
 */
package com.evtetec.android.refactor.core.navigation

import com.evtetec.android.refactor.presentation.filters.avia.airports.data.FilterAirportsInitParams
import com.evtetec.android.refactor.presentation.filters.avia.routesettings.data.FilterRouteInitParams
import com.evtetec.core.common.utils.PreferenceManager
import com.github.terrakok.cicerone.Router

class RouterImpl : FilterRouter, ProfileRouter, Router() {

    //<------------------------------------------- FILTERS
    override fun openFilterMainScreen() {
        // newRootScreen clears the whole stack and makes the filter list its sole root.
        newRootScreen(Screens.filterMainScreen())
    }

    override fun openAirlinesScreen() {
        navigateTo(Screens.airlinesScreen())
    }

    override fun openRouteSettingsScreen(initParams: FilterRouteInitParams) {
        navigateTo(Screens.filterRouteScreen(initParams))
    }

    override fun openFilterAirportsScreen(initParams: FilterAirportsInitParams) {
        navigateTo(Screens.filterAirportsScreen(initParams))
    }

    override fun openAviaSortFiltersScreen() {
        navigateTo(Screens.sortFilltersScreen())
    }

    //<------------------------------------------- PROFILE
    override fun openRegulaWelcomeScreen() {
        navigateTo(Screens.regulaWelcomeScreen(this))
    }

    override fun openProfileCabinetScreen() {
        navigateTo(Screens.profileCabinetScreen(this))
    }

    override fun openChainRegula() {
        // Сброс стека до корневого экрана, затем Кабинет профиля и экран регулы
        backTo(null)
        // newChain pushes both screens in order, so going back from the Regula screen lands on the
        // cabinet.
        newChain(
            Screens.profileCabinetScreen(this),
            Screens.regulaWelcomeScreen(this)
        )
    }

    override fun openChainRegulaScan() {
        // Сброс стека до корневого экрана, затем Кабинет профиля и Блокнот со сканированием
        backTo(null)
        // true asks the notebook to start scanning on open; openNotebookScreen passes false.
        newChain(
            Screens.profileCabinetScreen(this),
            Screens.notebookScreen(this, true)
        )
    }

    override fun openProfilePhysicScreen() {
        navigateTo(Screens.profilePhysicScreen(this))
    }

    override fun openOrderListScreen() {
        navigateTo(Screens.orderListScreen(this))
    }

    override fun openNotebookScreen() {
        navigateTo(Screens.notebookScreen(this, false))
    }

    override fun openBonusPointsScreen() {
        navigateTo(Screens.bonusPointsScreen(this))
    }

    override fun openPaymentCardListScreen() {
        navigateTo(Screens.paymentCardListScreen(this))
    }

    override fun openSupportScreen() {
        navigateTo(Screens.supportScreen(this))
    }

    override fun openLegalDocumentsScreen() {
        navigateTo(Screens.legalDocumentsScreen(this))
    }

    override fun startAuthorizedFlow() {
        // Сброс стека до корневого экрана
        backTo(null)
        // The chain runs only if the welcome flag (default true) and the availability flag
        // (default false) are both set. For example, a first login with Regula available gives
        // true && true; the welcome flag is then stored as false, so later logins open just the
        // cabinet.
        val isRegulaChainRequired = PreferenceManager.INSTANCE.getBoolean(
            "key_preference_regula_show_welcome_screen",
            true
        ) && PreferenceManager.INSTANCE.getBoolean("key_preference_regula_avaliable", false)

        if (isRegulaChainRequired) {
            PreferenceManager.INSTANCE.put("key_preference_regula_show_welcome_screen", false)
            openChainRegula()
        } else
            navigateTo(Screens.profileCabinetScreen(this))
    }

    override fun goBack() {
        // exit pops one screen off the stack.
        exit()
    }
}
