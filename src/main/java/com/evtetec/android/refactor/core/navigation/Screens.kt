/*
 * Builds a Cicerone FragmentScreen for each navigable fragment. The fragment is created inside a
 * lambda, so it is instantiated when the navigator applies the command, not when the screen object
 * is built. Filter screens take at most one init-parameter object, and profile screens capture the
 * ProfileRouter their fragment navigates with. Each call returns a new screen object, so every
 * navigation creates a fresh fragment.
 */
package com.evtetec.android.refactor.core.navigation

import com.evtetec.android.main.account.cards.PaymentCardListFragment
import com.evtetec.android.main.account.notebook.refactor.NotebookFragment
import com.evtetec.android.main.account.orders.OrderListFragment
import com.evtetec.android.main.account.profile.cabinet.ProfileCabinetFragment
import com.evtetec.android.main.account.profile.refactor.ProfilePhysicFragment
import com.evtetec.android.main.account.support.SupportFragment
import com.evtetec.android.main.bonus.BonusPointsFragment
import com.evtetec.android.main.legalDocuments.LegalDocumentsFragment
import com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirComapanyFragment
import com.evtetec.android.refactor.presentation.filters.avia.airports.FilterAirportsAirportFragment
import com.evtetec.android.refactor.presentation.filters.avia.airports.data.FilterAirportsInitParams
import com.evtetec.android.refactor.presentation.filters.avia.main.FilterMainFragment
import com.evtetec.android.refactor.presentation.filters.avia.routesettings.FilterRouteFragment
import com.evtetec.android.refactor.presentation.filters.avia.routesettings.data.FilterRouteInitParams
import com.evtetec.android.refactor.presentation.filters.avia.sorting.FilterFragmentAviaSort
import com.evtetec.android.refactor.presentation.regula.RegulaWelcomeFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object Screens {

    /**
     * RouterImpl uses this screen as the stack root through newRootScreen.
     */
    fun filterMainScreen() = FragmentScreen { FilterMainFragment.newInstance() }

    fun airlinesScreen() = FragmentScreen { FilterAirComapanyFragment.newInstance() }

    fun sortFilltersScreen() = FragmentScreen { FilterFragmentAviaSort.newInstance() }

    /**
     * The lambda captures the init params, and they reach the fragment only through newInstance,
     * when the navigator creates it.
     */
    fun filterRouteScreen(initParams: FilterRouteInitParams) =
        FragmentScreen { FilterRouteFragment.newInstance(initParams) }

    fun filterAirportsScreen(initParams: FilterAirportsInitParams) =
        FragmentScreen { FilterAirportsAirportFragment.newInstance(initParams) }

    /**
     * The lambda holds the router until the fragment is created; RouterImpl passes itself here, so
     * the cabinet navigates through the same stack that opened it.
     */
    fun profileCabinetScreen(router: ProfileRouter) =
        FragmentScreen { ProfileCabinetFragment.newInstance(router) }

    fun profilePhysicScreen(router: ProfileRouter) =
        FragmentScreen { ProfilePhysicFragment.newInstance(router) }

    fun orderListScreen(router: ProfileRouter) =
        FragmentScreen { OrderListFragment.newInstance(router) }

    fun regulaWelcomeScreen(router: ProfileRouter) =
        FragmentScreen { RegulaWelcomeFragment.newInstance(router) }

    /**
     * regulaScanStart is forwarded unchanged; RouterImpl sets it true only in openChainRegulaScan
     * and false in openNotebookScreen.
     */
    fun notebookScreen(router: ProfileRouter, regulaScanStart: Boolean) =
        FragmentScreen { NotebookFragment.newInstance(router, regulaScanStart) }

    fun bonusPointsScreen(router: ProfileRouter) =
        FragmentScreen { BonusPointsFragment.newInstance(router) }

    fun paymentCardListScreen(router: ProfileRouter) =
        FragmentScreen { PaymentCardListFragment.newInstance(router) }

    fun supportScreen(router: ProfileRouter) =
        FragmentScreen { SupportFragment.newInstance(router) }

    fun legalDocumentsScreen(router: ProfileRouter) =
        FragmentScreen { LegalDocumentsFragment.newInstance(router) }
}
