/*
 * Drives an airline filter screen. On first attach it loads the airline list from the avia filter
 * data and shows it. Click handlers then edit the selection in that list. Apply hands the list to
 * a filter data object and navigates back. The list is lateinit, so onFirstViewAttach must run
 * before any handler.
 */
package com.evtetec.android.refactor.presentation.filters.avia.aircompanies

import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.core.navigation.FilterRouter
import com.evtetec.android.refactor.domain.filters.avia.AirlinesUseCase
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject

@InjectViewState
class FilterAirCompanyPresenter @Inject constructor(
    private val airlinesUseCase: AirlinesUseCase,
    private val aviaFilterDataUseCase: AviaFilterDataUseCase,
    private val router: FilterRouter
) : BasePresenter<FilterAirCompanyView>() {
    private lateinit var airlines: MutableList<SelectableCodeNameData>

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Built through getAirlinesCopy from the filter data, so selection edits act on this list
        // until apply.
        airlines = airlinesUseCase.getAirlinesCopy(aviaFilterDataUseCase.getAviaFilterDataCopy().airlines).toMutableList()
        if(airlines.size > 1) {
            airlines.sortBy { it.codeNameData.name() }
        }
        viewState.setAirlines(airlines)
        viewState.setAllAirlinesSelection(airlinesUseCase.isAllAirlinesSelected(airlines))
    }

    fun onApplyButtonClick() {
        val aviaFilterDataCopy = aviaFilterDataUseCase.getAviaFilterDataCopy()
        with(aviaFilterDataCopy) {
            this.airlines = this@FilterAirCompanyPresenter.airlines
        }
        onBackPressed()
    }

    fun onAirCompanyClick(selectedAirline: SelectableCodeNameData) {
        mapOf("aircompany" to selectedAirline.codeNameData.name(), "isSelected" to selectedAirline.isSelected.toString())
        // Matched by code, not by object identity; first throws NoSuchElementException if no
        // airline has that code.
        val airline = airlines.first { it.codeNameData.code() == selectedAirline.codeNameData.code() }
        airline.isSelected = selectedAirline.isSelected
        viewState.setAllAirlinesSelection(airlinesUseCase.isAllAirlinesSelected(airlines))
        // The view's buttons follow whether at least one airline remains selected.
        viewState.updateButtonsState(airlinesUseCase.isAnyAirlineSelected(airlines))
    }

    fun onSelectAllClick(isAllSelected: Boolean) {
        val airlinesCopy = airlinesUseCase.getAirlinesCopy(airlines)
        airlinesCopy.forEach {
            it.isSelected = isAllSelected
        }
        viewState.updateAirlines(airlinesCopy)
        // Contents are replaced in place, so the same list object stays in use for later clicks
        // and for apply.
        airlines.clear()
        airlines.addAll(airlinesCopy)
    }

    fun onBackPressed() {
        router.goBack()
    }
}
