/*
 * Drives the avia filter main screen around a working copy of the stored filter data, taken on
 * first attach and pushed into the view on every attach. Checkbox, airplane-change and price
 * callbacks only change that copy. Saving clears the temporary state and writes the copy back.
 * Discarding writes the copy back, resets the filters and takes a new copy. Navigation calls go
 * straight to FilterRouter, and onDestroy clears the copy held by the use case.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main

import com.evtetec.android.R
import com.evtetec.core.common.utils.Currency
import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.core.toPriceFormat
import com.evtetec.android.refactor.core.navigation.FilterRouter
import com.evtetec.android.refactor.domain.filters.avia.AirlinesUseCase
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase
import com.evtetec.android.refactor.domain.filters.avia.ConvertToRoutesUseCase
import com.evtetec.android.refactor.domain.filters.avia.GetCurrencyUseCase
import com.evtetec.android.refactor.domain.filters.avia.GetRequestDirectionsUseCase
import com.evtetec.android.refactor.domain.filters.avia.LoadTempFiltersUseCase
import com.evtetec.android.refactor.domain.filters.avia.ResetFiltersUseCase
import com.evtetec.android.refactor.domain.filters.avia.SortVariantUseCase
import com.evtetec.android.refactor.domain.filters.avia.TicketPriceUseCase
import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption
import com.evtetec.android.refactor.model.filters.avia.FiltersParamsTemp
import com.evtetec.android.refactor.model.filters.avia.RouteData
import com.evtetec.android.refactor.presentation.filters.avia.routesettings.data.FilterRouteInitParams
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject

@InjectViewState
class FilterMainPresenter @Inject constructor(private val router: FilterRouter
					      ,private val loadTempFiltersUseCase: LoadTempFiltersUseCase
					      ,private val ticketPriceUseCase: TicketPriceUseCase
					      ,private val getCurrencyUseCase: GetCurrencyUseCase,
					      		private val airlinesUseCase: AirlinesUseCase
					      ,private val sortVariantUseCase: SortVariantUseCase,
					      private val resetFiltersUseCase: ResetFiltersUseCase
					      ,private val getRequestDirectionsUseCase: GetRequestDirectionsUseCase
					      ,private val convertToRoutesUseCase: ConvertToRoutesUseCase,
					      private val aviaFilterDataUseCase: AviaFilterDataUseCase
):BasePresenter<FilterMainView>() {

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		loadTempFiltersUseCase.loadTempFilters()
		filters = aviaFilterDataUseCase.getAviaFilterDataCopy()
	}

	/**
	 * updateContent reads the lateinit filters, so onFirstViewAttach must have taken the copy
	 * before this runs.
	 */
	override fun attachView(view: FilterMainView?) {
		super.attachView(view)
		loadTempFiltersUseCase.loadTempFilters()
		updateContent()
	}


	/**
	 * The presenter's working copy of the filter data; edits stay here until save or discard
	 * writes them back.
	 */
	private lateinit var filters:FiltersParamsTemp

	fun onPriceChanged(price: Int) {
		updatePrice(price)
	}

	/**
	 * Stores the price as the copy's user maximum, then shows it formatted, with the
	 * R.string.currency_rus resource for roubles or the currency symbol otherwise; a null currency
	 * leaves the label unchanged.
	 */
	private fun updatePrice(price: Int) {
		filters.userMaxTicketPrice = price.toLong()
		val currency = getCurrencyUseCase.getCurrency()
		currency?.let {

			if (it == Currency.RUB) {
				viewState.updatePrice(price.toBigDecimal().toPriceFormat(), R.string.currency_rus)
			} else {
				viewState.updatePrice(price.toBigDecimal().toPriceFormat(), it.symbol)
			}
		}
	}

	/**
	 * Writes the current edits to the stored data before resetting it, then re-copies the stored
	 * data so the screen shows the reset values and not the old copy.
	 */
	fun onDiscardFiltersClicked() {
		aviaFilterDataUseCase.updateAviaFilterData(filters)
		resetFiltersUseCase.resetFilters()
		filters = aviaFilterDataUseCase.getAviaFilterDataCopy()
		updateContent()
	}

	private fun updateContent() {
		viewState.setHubSelection(filters.isHub)
		viewState.setNightTripSelection(filters.isWithoutNightTrip)
		viewState.setBaggageOnlySelection(filters.isBaggageOnly)
		viewState.setAirplaneOption(filters.airplaneChangeOption)
		val maxAmount = filters.maxTicketPrice
		val minAmount= filters.minTicketPrice
		viewState.setPriceRange(maxAmount, minAmount)
		// A stored user price of 0 counts as unset: with max 40000 the slider shows 40000 and
		// updatePrice writes 40000 into userMaxTicketPrice; otherwise the copy's own user maximum
		// is shown.
		if (ticketPriceUseCase.getUserTicketPrice() == 0L) {
			viewState.setTicketPrice(filters.maxTicketPrice)
			updatePrice(filters.maxTicketPrice.toInt())
		} else {
			viewState.setTicketPrice(filters.userMaxTicketPrice)
			updatePrice(filters.userMaxTicketPrice.toInt())
		}
		// Routes are set only when directions come back non-null; otherwise the view keeps what it
		// had.
		getRequestDirectionsUseCase.getRequestDirecions()?.let {
			viewState.setRoutes(convertToRoutesUseCase.convertToRoutes(it))
		}
		setSelectedAirlinesCount()
		setSelectedSortVariant()
	}

	private fun setSelectedAirlinesCount() {
		// all() is true on an empty list, so no airlines also shows "all"; otherwise 3 of 10
		// selected passes "3" and "10".
		if (filters.airlines.all {
				it.isSelected
			}) {
			viewState.setSelectedAirlinesAll()
		} else {
			viewState.setSelectedAirlinesCount(filters.airlines.filter { it.isSelected }.size
				.toString(), filters.airlines.size.toString())
		}
	}

	private fun setSelectedSortVariant() {
		// Takes the sort variant from a fresh copy of the stored data, not from the working copy.
		viewState.setSelectedSortVariant(aviaFilterDataUseCase.getAviaFilterDataCopy().sortVariant)
	}

	fun onSaveFiltersClicked() {
		// Temporary state is cleared first, then the working copy becomes the stored data, and
		// only then does the view show results.
		resetFiltersUseCase.resetTemp()
		aviaFilterDataUseCase.updateAviaFilterData(filters)
		viewState.showFilterResult()
	}

	fun onSortTicketsClicked() {
		router.openAviaSortFiltersScreen()
	}

	fun onFilterAirlinesClicked() {
		router.openAirlinesScreen()
	}



	fun onRouteClicked(route: RouteData) {
		router.openRouteSettingsScreen(FilterRouteInitParams(route))
	}

	fun onHubCheckChanged(isChecked: Boolean) {
		filters.isHub = isChecked
	}

	fun onWithoutNightTripsCheckChanged(isChecked: Boolean) {
		filters.isWithoutNightTrip = isChecked
	}

	fun onBaggageOnlyCheckChanged(isChecked: Boolean) {
		filters.isBaggageOnly = isChecked
	}

	fun onAirplaneChangeOptionChanged(option: AirplaneChangeOption) {
		mapOf("option" to option.name)
		filters.airplaneChangeOption = option
	}


	override fun onDestroy() {
		// Clears the copy held by the use case before the base teardown.
		aviaFilterDataUseCase.clearAviaFilterDataCopy()
		super.onDestroy()
	}

	fun onBackPressed() {
		router.goBack()
	}
}
