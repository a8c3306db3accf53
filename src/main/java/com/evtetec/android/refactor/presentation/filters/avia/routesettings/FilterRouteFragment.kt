/*
 * Screen for route-specific flight filters. It shows the chosen route in the toolbar and forwards
 * airport-row taps, moves of the departure, arrival and travel-time seek bars, and the apply
 * button to FilterRoutePresenter. The presenter answers through the FilterRouteView methods to
 * fill labels and ranges. The route arrives as FilterRouteInitParams stored by newInstance and
 * read in both provideFilterRoutePresenter and onInitToolbar. The view binding is created in
 * onInitToolbar, so every other member that touches it relies on that call having run first.
 */
package com.evtetec.android.refactor.presentation.filters.avia.routesettings

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.evtetec.android.R
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.databinding.FragmentFilterRouteSettingsBinding
import com.evtetec.android.refactor.core.extractInitParams
import com.evtetec.android.refactor.core.moxy.fragment.BaseDIMoxyFragment
import com.evtetec.android.refactor.core.putInitParams
import com.evtetec.android.refactor.presentation.filters.avia.routesettings.data.FilterRouteInitParams
import com.evtetec.android.refactor.presentation.filters.avia.routesettings.di.FilterRouteGraph
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

private const val FORMAT_DATE_DIRECTION = "%s %s - %s"

class FilterRouteFragment : BaseDIMoxyFragment<FilterRouteGraph>(),
    FilterRouteView {
    companion object {

        /**
         * putInitParams stores the params on the fragment so that later extractInitParams calls
         * can read them back.
         */
        fun newInstance(initParams: FilterRouteInitParams): FilterRouteFragment =
            FilterRouteFragment()
                .apply { putInitParams(initParams) }
    }

    @InjectPresenter
    lateinit var presenter: FilterRoutePresenter
    /**
     * Assigned only in onInitToolbar; any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingFragmentFilterRouteSettingsBinding: FragmentFilterRouteSettingsBinding
    private var bindingButtonShowTicketsBinding: Button? = null

    override fun getLayoutRes(): Int = R.layout.fragment_filter_route_settings

    @ProvidePresenter
    fun provideFilterRoutePresenter(): FilterRoutePresenter {
        // The presenter from the graph is initialised with the route params before Moxy receives
        // it, so it has its route from the start.
        graph.presenter.init(extractInitParams<FilterRouteInitParams>())
        return graph.presenter
    }

    override fun createGraph(): FilterRouteGraph = FilterRouteGraph()

    override fun onInitView(view: View) {
        // Without an attached activity no color is available, and both seek bars keep their
        // default inner line color.
        activity?.let {
            bindingFragmentFilterRouteSettingsBinding.seekBarDepartureTime.builder.setInnerLineColor(ContextCompat.getColor(it, R.color.blue))
            bindingFragmentFilterRouteSettingsBinding.seekBarArrivalTime.builder.setInnerLineColor(ContextCompat.getColor(it, R.color.blue))
        }
        initListeners()
    }

    private fun initListeners() {
        bindingFragmentFilterRouteSettingsBinding.layoutSelectDepartureAirports.setOnClickListener {
            presenter.onSelectDepartureAirportsClicked()
        }
        bindingFragmentFilterRouteSettingsBinding.layoutSelectArrivalAirports.setOnClickListener {
            presenter.onSelectArrivalAirportsClicked()
        }
        // The seek bar reports its selected lower and upper values, which go to the presenter
        // unchanged.
        bindingFragmentFilterRouteSettingsBinding.seekBarDepartureTime.setOnSeekBarChangeListener { min, max ->
            presenter.onDepartureTimeChanged(min, max)
        }
        bindingFragmentFilterRouteSettingsBinding.seekBarArrivalTime.setOnSeekBarChangeListener { min, max ->
            presenter.onArrivalTimeChanged(min, max)
        }
        bindingFragmentFilterRouteSettingsBinding.applyBtn.btnShowTickets.setOnClickListener {
            presenter.onApplyButtonClicked()
        }
    }

    override fun onInitToolbar(view: View): PseudoToolBar {
        // Built from requireView(), so this must run only once the fragment's view exists.
        bindingFragmentFilterRouteSettingsBinding = FragmentFilterRouteSettingsBinding.bind(requireView())
        bindingButtonShowTicketsBinding = bindingFragmentFilterRouteSettingsBinding.applyBtn.btnShowTickets

        val route = extractInitParams<FilterRouteInitParams>().route
        // With trip date "T" and cities "X" and "Y", the title is "T X - Y"; a null trip date is
        // formatted as the text "null".
        val text = String.format("%s %s - %s",
            route.tripDate,
            route.departurePoint.city().name(),
            route.arrivalPoint.city().name())
        val spannableString = SpannableString(text)
        // The grey span covers characters 0 up to the trip date's length, so only the date is
        // tinted, and only when a date and an activity are both present.
        if (route.tripDate != null) {
            activity?.let { activity ->
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity,
                            R.color.grey_light
                        )
                    ), 0, route.tripDate!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val toolbarFiltersRouteSettings = bindingFragmentFilterRouteSettingsBinding.toolbarFiltersRouteSettings
        toolbarFiltersRouteSettings.apply {
            setTitle(spannableString)
            // The arrow home button is set up with the current activity, which may be null.
            initHomeButton(PseudoToolBar.HomeButtonType.ARROW, activity)
        }
        return toolbarFiltersRouteSettings
    }

    override fun updateDepartureCode(departureCode: String) {
        // The format_departure_time resource has one placeholder, which is filled with the airport
        // code.
        bindingFragmentFilterRouteSettingsBinding.tvDepartureFrom.text =
            String.format(resources.getString(R.string.format_departure_time), departureCode)
    }

    override fun updateArrivalCode(arrivalCode: String) {
        bindingFragmentFilterRouteSettingsBinding.tvArrivalTo.text =
            String.format(resources.getString(R.string.format_arrival_time), arrivalCode)
    }

    /**
     * Two overloads: this one resolves a string resource id, while the next one shows a ready-made
     * string.
     */
    override fun updateDepartureTimeInterval(departureTimeIntervalResId: Int) {
        bindingFragmentFilterRouteSettingsBinding.tvDepartureTime.text =
            resources.getString(departureTimeIntervalResId)
    }

    override fun updateDepartureTimeInterval(departureTimeInterval: String) {
        bindingFragmentFilterRouteSettingsBinding.tvDepartureTime.text = departureTimeInterval
    }

    override fun updateArrivalTimeInterval(arrivalTimeIntervalResId: Int) {
        bindingFragmentFilterRouteSettingsBinding.tvArrivalTime.text =
            resources.getString(arrivalTimeIntervalResId)
    }

    override fun updateMaxTravelTime(maxTravelTimeResId: Int, hours: Int, minutes: Int) {
        // The resource given by the presenter is formatted with hours and then minutes.
        bindingFragmentFilterRouteSettingsBinding.tvTravelTime.text =
            String.format(resources.getString(maxTravelTimeResId), hours, minutes)
    }

    override fun setTravelTimeRange(minTravelTime: Int, maxTravelTime: Int) {
        bindingFragmentFilterRouteSettingsBinding.seekBarTravelTime.setMinValue(minTravelTime)
        bindingFragmentFilterRouteSettingsBinding.seekBarTravelTime.setMax(maxTravelTime)
        // The travel-time listener is attached here rather than in initListeners, so the presenter
        // hears travel-time changes only after it has set the range.
        bindingFragmentFilterRouteSettingsBinding.seekBarTravelTime.observeProgress(presenter::onTravelTimeChanged)
    }

    override fun setDepartureTimeRange(
        min: Int,
        max: Int,
        currentMin: Int,
        currentMax: Int
    ) {
        // The Int bounds are widened to Long; min and max are passed once as the first pair and
        // again as the last pair, with the current selection in between.
        bindingFragmentFilterRouteSettingsBinding.seekBarDepartureTime.builder.setBorders(
            min.toLong(), max.toLong(),
            currentMin.toLong(), currentMax.toLong(), min.toLong(), max.toLong()
        )
    }

    override fun setArrivalTimeRange(min: Int, max: Int, currentMin: Int, currentMax: Int) {
        bindingFragmentFilterRouteSettingsBinding.seekBarArrivalTime.builder.setBorders(
            min.toLong(), max.toLong(), currentMin.toLong(), currentMax.toLong(),
            min.toLong(), max.toLong()
        )
    }

    override fun updateTravelTime(userMaxTravelTime: Int) {
        // Sets the thumb directly to the user's stored maximum travel time.
        bindingFragmentFilterRouteSettingsBinding.seekBarTravelTime.progress = userMaxTravelTime
    }

    override fun updateArrivalTimeInterval(arrivalTimeInterval: String) {
        bindingFragmentFilterRouteSettingsBinding.tvArrivalTime.text = arrivalTimeInterval
    }

    /**
     * When every departure airport is selected, label_all replaces the count text.
     */
    override fun setDepartureAirportsSelectedAll() {
        bindingFragmentFilterRouteSettingsBinding.tvDepartureAirportsCount.text =
            resources.getString(R.string.label_all)
    }

    override fun setDepartureAirportsSelectedCount(selected: String, total: String) {
        // Selected and total are passed as ready strings, so "2" and "5" are placed into the
        // format without any number handling.
        bindingFragmentFilterRouteSettingsBinding.tvDepartureAirportsCount.text =
            String.format(resources.getString(R.string.format_selected_airlines_count), selected, total)
    }

    override fun setArrivalAirportsSelectedAll() {
        bindingFragmentFilterRouteSettingsBinding.tvArrivalAirportsCount.text =
            resources.getString(R.string.label_all)
    }

    override fun setArrivalAirportsSelectedCount(selected: String, total: String) {
        bindingFragmentFilterRouteSettingsBinding.tvArrivalAirportsCount.text =
            String.format(resources.getString(R.string.format_selected_airlines_count), selected, total)
    }

    override fun onBackPress(): Boolean {
        // The presenter is told first, and the result of the default back handling is then
        // returned unchanged.
        presenter.onBackPressed()
        return super.onBackPress()
    }

}
