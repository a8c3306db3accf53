/*
 * Holds seven use cases, all filled in a single pass when inject(component) hands this object to
 * SearchFlightResultComponent. The companion object given to BaseGraph names that component.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase
import com.evtetec.android.refactor.domain.filters.avia.ClearFiltersUseCase
import com.evtetec.android.refactor.domain.filters.avia.FaresDataUseCase
import com.evtetec.android.refactor.domain.filters.avia.InitBaseStateUseCase
import com.evtetec.android.refactor.domain.filters.avia.IsAnyFilterAppliedUseCase
import com.evtetec.android.refactor.domain.filters.avia.TicketPriceUseCase
import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase
import javax.inject.Inject

class SearchFlightsResultGraph : BaseGraph<SearchFlightResultComponent>(SearchFlightResultComponent) {

    /**
     * All seven fields are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var initBaseStateUseCase: InitBaseStateUseCase

    @Inject
    lateinit var aviaFilterDataUseCase: AviaFilterDataUseCase

    @Inject
    lateinit var faresDataUseCase: FaresDataUseCase

    @Inject
    lateinit var ticketPriceUseCase: TicketPriceUseCase

    @Inject
    lateinit var popupInteractorUseCase: PopupInteractorUseCase

    @Inject
    lateinit var isAnyFilterAppliedUseCase: IsAnyFilterAppliedUseCase

    @Inject
    lateinit var clearFiltersUseCase: ClearFiltersUseCase

    override fun inject(component: SearchFlightResultComponent) {
        component.inject(this)
    }
}
