/*
 * Filter screen for flights that shows the state FilterMainPresenter pushes and sends user input
 * back to it. onInitToolbar binds both view bindings and sets up the toolbar. onInitView then
 * wires the route list and the listeners, and both read those bindings. The presenter drives the
 * setters for the checkboxes, price seek bar, sort label, airline count, airplane-change switch
 * and routes. Clicks, checkbox changes and seek-bar moves go to presenter callbacks, and
 * showFilterResult ends the host activity with RESULT_OK.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.android.R
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.databinding.FilterAdditionalFeaturesBinding
import com.evtetec.android.databinding.FragmentFilterMainBinding
import com.evtetec.android.refactor.core.itemdecoration.DividerItemDecoration
import com.evtetec.android.refactor.core.moxy.fragment.BaseDIMoxyFragment
import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption
import com.evtetec.android.refactor.model.filters.avia.RouteData
import com.evtetec.android.refactor.model.filters.avia.SortVariant
import com.evtetec.android.refactor.presentation.filters.avia.main.adapter.RoutesAdapter
import com.evtetec.android.refactor.presentation.filters.avia.main.di.FilterMainGraph
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class FilterMainFragment : BaseDIMoxyFragment<FilterMainGraph>(), FilterMainView {

    companion object {
        fun newInstance() = FilterMainFragment()
    }

    /**
     * Assigned only in onInitToolbar; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainBinding: FragmentFilterMainBinding
    /**
     * Bound against mainBinding.root, so the extra-feature views are found inside the main
     * layout's hierarchy, not in a separate view.
     */
    private lateinit var binding: FilterAdditionalFeaturesBinding

    @InjectPresenter
    lateinit var presenter: FilterMainPresenter
    /**
     * Moxy uses this to create the presenter, taking it from the injected graph instead of a
     * no-arg constructor.
     */
    @ProvidePresenter
    fun provideFilterMainPresenter(): FilterMainPresenter =
        graph.presenter

    /**
     * Created on first access, which reads presenter; initRoutesRecyclerView is that first access,
     * so the presenter must be injected by then.
     */
    private val adapter: RoutesAdapter by lazy {
        RoutesAdapter(onRouteClick = presenter::onRouteClicked)
    }

    override fun createGraph(): FilterMainGraph =
        FilterMainGraph()

    override fun getLayoutRes(): Int =
        R.layout.fragment_filter_main

    override fun onInitView(view: View) {
        initRoutesRecyclerView()
        initListeners()
    }

    private fun initRoutesRecyclerView() {
        mainBinding.rvRoutes.adapter = adapter
        mainBinding.rvRoutes.layoutManager = LinearLayoutManager(context)
        // The divider is added only when the fragment has a context and the drawable resolves;
        // otherwise the list shows no separators.
        context?.let {
            ContextCompat.getDrawable(it, R.drawable.list_item_divider)?.let { drawable ->
                mainBinding.rvRoutes.addItemDecoration(DividerItemDecoration(drawable))
            }
        }
    }

    private fun initListeners() {
        // Tapping the whole row flips the checkbox. Because the state always changes, the listener
        // on the checkbox below also fires, so the presenter gets the new value from both.
        binding.layoutFilterWithoutNightTrip.setOnClickListener {
            binding.cbWithoutNightTrip.isChecked = !binding.cbWithoutNightTrip.isChecked
            presenter.onWithoutNightTripsCheckChanged(binding.cbWithoutNightTrip.isChecked)
        }

        binding.layoutFilterBaggageOnly.setOnClickListener {
            binding.cbBaggageOnly.isChecked = !binding.cbBaggageOnly.isChecked
            presenter.onBaggageOnlyCheckChanged(binding.cbBaggageOnly.isChecked)
        }

        // Covers taps on the checkbox itself, plus any programmatic isChecked change, including
        // those from the row click above and from setNightTripSelection.
        binding.cbWithoutNightTrip.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onWithoutNightTripsCheckChanged(isChecked)
        }

        binding.cbBaggageOnly.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onBaggageOnlyCheckChanged(isChecked)
        }

        // Passes the selected AirplaneChangeOption straight to the presenter.
        mainBinding.wsv.setOnSwitch(presenter::onAirplaneChangeOptionChanged)

        mainBinding.btnShowTickets.setOnClickListener {
            presenter.onSaveFiltersClicked()
        }

        mainBinding.layoutSortTickets.setOnClickListener {
            presenter.onSortTicketsClicked()
        }

        binding.layoutFilterAirlines.setOnClickListener {
            presenter.onFilterAirlinesClicked()
        }
    }

    override fun onInitToolbar(view: View): PseudoToolBar {
        mainBinding = FragmentFilterMainBinding.bind(requireView())
        binding = FilterAdditionalFeaturesBinding.bind(mainBinding.root)
        val toolbar = mainBinding.toolbarFiltersMain
        toolbar.setTitle(R.string.title_filters)
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, activity)
        // The grey DISCARD button lets the presenter reset filters; closing goes through the
        // CANCEL home button.
        toolbar.addGreyStringButton(PseudoToolBar.ToolbarStringButtonType.DISCARD, {
            presenter.onDiscardFiltersClicked()
        })
        return toolbar
    }

    override fun updatePrice(price: String, currencySymbol: String) {
        // The resources getter throws when the fragment is detached, so updates after detachment
        // are dropped.
        if (!isAdded) {
            return
        }
        // The format gets price as its first argument and the currency symbol as its second.
        val format = resources.getString(R.string.format_ticket_price)
        val formattedTicketPrice =
            String.format(format, price, currencySymbol)
        mainBinding.tvTicketPrice.text = formattedTicketPrice
    }

    override fun updatePrice(price: String, currencySymbolResId: Int) {
        val format = resources.getString(R.string.format_ticket_price)
        val formattedTicketPrice =
            String.format(format, price, resources.getString(currencySymbolResId))
        mainBinding.tvTicketPrice.text = formattedTicketPrice
    }

    override fun setPriceRange(maxPrice: Long, minPrice: Long) {
        // Long bounds are narrowed with toInt, so the seek bar works in Int units.
        mainBinding.seekBarTicketPrice.setMinValue(minPrice.toInt())
        mainBinding.seekBarTicketPrice.setMax(maxPrice.toInt())
        // The progress listener is attached only here, after min and max are set.
        initPriceChangeListener()
    }

    private fun initPriceChangeListener() {
        mainBinding.seekBarTicketPrice.observeProgress {
            presenter.onPriceChanged(it.toInt())
        }
    }

    override fun setTicketPrice(price: Long) {
        mainBinding.seekBarTicketPrice.setProgress(price.toInt())
    }

    override fun setRoutes(routes: List<RouteData>) {
        // The adapter update is queued on the RecyclerView's message queue and runs later, not
        // during this call.
        mainBinding.rvRoutes.post {
            adapter.updateItems(routes)
        }
    }

    /**
     * Setting the checkbox fires its change listener, so a change here is reported back to the
     * presenter.
     */
    override fun setNightTripSelection(isChecked: Boolean) {
        binding.cbWithoutNightTrip.isChecked = isChecked
    }

    override fun setBaggageOnlySelection(isChecked: Boolean) {
        binding.cbBaggageOnly.isChecked = isChecked
    }

    override fun setSelectedSortVariant(selectedVariant: SortVariant) {
        // SortVariant.id is used as a string resource id.
        mainBinding.tvSelectedSortVariant.text = getString(selectedVariant.id)
    }

    override fun setSelectedAirlinesCount(selected: String, total: String) {
        // Filled with selected, then total.
        val format = resources.getString(R.string.format_selected_airlines_count)
        val formattedSelectedAirlines = String.format(format, selected, total)
        binding.tvSelectedAirlinesCount.text = formattedSelectedAirlines
    }

    override fun setSelectedAirlinesAll() {
        val allLabel = resources.getString(R.string.label_all)
        binding.tvSelectedAirlinesCount.text = allLabel
    }

    override fun setAirplaneOption(airplaneChangeOption: AirplaneChangeOption) {
        mainBinding.wsv.select(airplaneChangeOption)
    }

    override fun setHubSelection(isChecked: Boolean) {
    }

    override fun showFilterResult() {
        activity?.let { it ->
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    override fun onBackPress(): Boolean {
        // The presenter is told before the base class decides whether the back press is consumed.
        presenter.onBackPressed()
        return super.onBackPress()
    }
}
