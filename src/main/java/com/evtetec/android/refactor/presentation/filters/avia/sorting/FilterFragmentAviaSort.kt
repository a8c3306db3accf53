/*
 * Shows the flight-results sort screen, where the user picks one of five sort variants. Taps on a
 * row or on its radio button are passed to the presenter. The presenter sets the visible choice
 * through updateView, which clears every radio button and then checks one. The view binding is
 * created in onInitToolbar, and initViews, the click listener and updateView all read it, so the
 * toolbar setup has to run first. The presenter comes from the screen's DI graph through
 * provideFilterSortPresenter.
 */
package com.evtetec.android.refactor.presentation.filters.avia.sorting

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import com.evtetec.android.R
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.databinding.FlightsFiltersSortAcBinding
import com.evtetec.android.refactor.core.moxy.fragment.BaseDIMoxyFragment
import com.evtetec.android.refactor.model.filters.avia.SortVariant
import com.evtetec.android.refactor.presentation.filters.avia.sorting.di.FilterAviaSortGraph
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class FilterFragmentAviaSort : BaseDIMoxyFragment<FilterAviaSortGraph>(), FilterAviaSortView {

    companion object {
        /**
         * No arguments are put into the fragment; the selected variant reaches the screen only
         * through the presenter calling updateView.
         */
        fun newInstance(): FilterFragmentAviaSort {
            return FilterFragmentAviaSort()
        }
    }

    /**
     * Assigned in onInitToolbar, so any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FlightsFiltersSortAcBinding
    private var pseudoToolBar: PseudoToolBar? = null
    override fun getLayoutRes(): Int = R.layout.flights_filters_sort_ac
    override fun createGraph() = FilterAviaSortGraph()

    @InjectPresenter
    lateinit var aviaSortPresenter: FilterAviaSortPresenter

    /**
     * Moxy uses this instead of a no-argument constructor, so the presenter instance is taken from
     * the fragment's DI graph.
     */
    @ProvidePresenter
    fun provideFilterSortPresenter() = graph.filterAviaSortPresenter

    override fun onInitToolbar(view: View): PseudoToolBar? {
        // requireView() throws if the fragment has no view yet, so this only works after the
        // layout has been inflated.
        binding = FlightsFiltersSortAcBinding.bind(requireView())
        return binding.flightsSortedFiltersAcToolbar.apply {
            setTitle(R.string.label_sort)
            // Casting activity to a non-null Activity fails if the fragment is not attached at
            // this point.
            initHomeButton(PseudoToolBar.HomeButtonType.ARROW, activity as Activity)
        }
    }

    override fun onInitView(view: View) {
        initViews()
        initApplyButton()
    }

    /**
     * Filled in initViews; clearSelect walks radioButtonsList to uncheck every option.
     */
    private lateinit var radioButtonsList: List<RadioButton>
    private lateinit var viewContainersList: List<View>

    private fun initViews() {

        radioButtonsList = listOf(
            binding.priceRadioBtn, binding.departureTimeRadioBtn,
            binding.arrivalTimeRadioBtn, binding.flightTimeRadioBtn,
            binding.airCompanyRadioBtn
        )
        viewContainersList = listOf(
            binding.idPriceContainer, binding.idDepartureTimeContainer,
            binding.idArrivalTimeContainer, binding.idFlightTimeContainer,
            binding.idAirCompanyContainer
        )
        // The row and its radio button share one listener, so a tap anywhere on a row picks the
        // same variant.
        radioButtonsList.forEach { it.setOnClickListener(clickListener) }
        viewContainersList.forEach { it.setOnClickListener(clickListener) }
    }

    /**
     * Views are matched by identity; a view not listed here falls through the when and does
     * nothing. The listener only reports the choice, and checked state is changed only in
     * updateView.
     */
    private val clickListener = View.OnClickListener {
        when (it) {
            binding.idPriceContainer,
            binding.priceRadioBtn -> {
                aviaSortPresenter.onSelectSortedVariant(SortVariant.Price)
            }
            binding.idDepartureTimeContainer,
            binding.departureTimeRadioBtn -> {
                aviaSortPresenter.onSelectSortedVariant(SortVariant.DepartureTime)
            }
            binding.idArrivalTimeContainer,
            binding.arrivalTimeRadioBtn -> {
                aviaSortPresenter.onSelectSortedVariant(SortVariant.ArrivalTime)
            }
            binding.idFlightTimeContainer,
            binding.flightTimeRadioBtn -> {
                aviaSortPresenter.onSelectSortedVariant(SortVariant.FlightTime)
            }
            binding.idAirCompanyContainer,
            binding.airCompanyRadioBtn -> {
                aviaSortPresenter.onSelectSortedVariant(SortVariant.AirCompany)
            }
        }
    }

    private fun initApplyButton() {
        binding.buttonShowTickets.btnShowTickets.setOnClickListener {
            aviaSortPresenter.onApplyButtonClick()
        }
    }

    /**
     * Without this, the previously checked button would stay checked next to the new one.
     */
    private fun clearSelect() {
        radioButtonsList.forEach { it.isChecked = false }
    }

    /**
     * Example: for DepartureTime, clearSelect unchecks all five buttons, and then only
     * departureTimeRadioBtn is checked.
     */
    override fun updateView(variant: SortVariant) {
        clearSelect()
        when (variant) {
            SortVariant.Price -> {
                binding.priceRadioBtn.isChecked = true
            }
            SortVariant.DepartureTime -> {
                binding.departureTimeRadioBtn.isChecked = true
            }
            SortVariant.ArrivalTime -> {
                binding.arrivalTimeRadioBtn.isChecked = true
            }
            SortVariant.FlightTime -> {
                binding.flightTimeRadioBtn.isChecked = true
            }
            SortVariant.AirCompany -> {
                binding.airCompanyRadioBtn.isChecked = true
            }
        }
    }

    /**
     * The presenter is told first, then the base class decides the returned result.
     */
    override fun onBackPress(): Boolean {
        aviaSortPresenter.onBackPressed()
        return super.onBackPress()
    }
}
