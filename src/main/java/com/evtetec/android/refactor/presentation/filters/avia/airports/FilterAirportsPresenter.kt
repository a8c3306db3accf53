/*
 * Drives the airport filter screen. The interactor's airport list is the single state that every
 * handler reads and changes. After each change, the presenter tells the view whether all airports
 * and whether any airport are selected. Apply asks the interactor to store the filter and then
 * navigates back.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports

import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.core.navigation.FilterRouter
import com.evtetec.android.refactor.domain.filters.avia.airPort.AirportFilterInteractor
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.evtetec.android.refactor.presentation.filters.avia.airports.data.FilterAirportsInitParams
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject

@InjectViewState
class FilterAirportsPresenter @Inject constructor(
    private val airPortsFilterInteractor: AirportFilterInteractor,
    private val router: FilterRouter
) : BasePresenter<FilterAirportsView>() {

    /**
     * Must run before any handler, since the interactor's airports list is filled from initParams
     * here.
     */
    fun init(initParams: FilterAirportsInitParams) {
        airPortsFilterInteractor.init(initParams)
        viewState.setAirports(airPortsFilterInteractor.airports)
        viewState.initAirportSelection(airPortsFilterInteractor.isAllAirportsSelected())
    }

    /**
     * Matches by code, so first throws NoSuchElementException if no stored airport has that code.
     * For example, with 3 airports all selected, unchecking one makes "all" false and "any" true,
     * which clears select-all and keeps the button enabled.
     */
    fun onAirPortClick(selectedAirport: SelectableCodeNameData) {
        val airport = airPortsFilterInteractor.airports
            .first { it.codeNameData.code() == selectedAirport.codeNameData.code() }
        airport.isSelected = selectedAirport.isSelected
        viewState.setAllAirportsSelection(airPortsFilterInteractor.isAllAirportsSelected())
        viewState.updateButtonsState(airPortsFilterInteractor.isAnyAirportSelected())
    }

    /**
     * Works on a copy, then writes it back with updateAirPorts before the flags are read, so the
     * flags reflect the new selection.
     */
    fun onSelectAllClick(isAllSelected: Boolean) {
        val airports = airPortsFilterInteractor.getAirportsCopy()
        airports.forEach {
            it.isSelected = isAllSelected
        }
        viewState.updateAirports(airports)
        airPortsFilterInteractor.updateAirPorts(airports)
        viewState.setAllAirportsSelection(airPortsFilterInteractor.isAllAirportsSelected())
        viewState.updateButtonsState(airPortsFilterInteractor.isAnyAirportSelected())
    }

    /**
     * The filter is stored before navigating, so the previous screen sees it when it returns.
     */
    fun onApplyButtonClick() {
        airPortsFilterInteractor.setFilterAirports()
        onBackPressed()
    }

    fun onBackPressed() {
        router.goBack()
    }
}
