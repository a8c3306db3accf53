/*
 * Shows the airline filter screen as a Moxy MVP view. It inflates the layout through view binding
 * and sets up a vertical list of selectable airlines, a select-all row with its checkbox, and an
 * apply button. Every user action goes to FilterAirCompanyPresenter, which comes from the graph
 * built in createGraph. The presenter drives the screen back through the FilterAirCompanyView
 * callbacks, which refresh the list, the checkbox and the button's enabled state. Applying closes
 * the host activity with RESULT_OK.
 */
package com.evtetec.android.refactor.presentation.filters.avia.aircompanies

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.android.R
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.databinding.AirlinesFiltersAcBinding
import com.evtetec.android.refactor.core.moxy.fragment.BaseDIMoxyFragment
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.evtetec.android.refactor.presentation.filters.avia.aircompanies.adapter.AirCompaniesAdapter
import com.evtetec.android.refactor.presentation.filters.avia.aircompanies.di.FilterAirCompanyGraph
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class FilterAirComapanyFragment : BaseDIMoxyFragment<FilterAirCompanyGraph>(),
    FilterAirCompanyView {
    companion object {
        fun newInstance(): FilterAirComapanyFragment = FilterAirComapanyFragment()
    }

    override fun createGraph(): FilterAirCompanyGraph {
        return FilterAirCompanyGraph()
    }

    @InjectPresenter
    lateinit var airCompanyPresenter: FilterAirCompanyPresenter

    private lateinit var bindingAirlinesFiltersAc: AirlinesFiltersAcBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        bindingAirlinesFiltersAc = AirlinesFiltersAcBinding.inflate(inflater, container, false)
        return bindingAirlinesFiltersAc.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initRecyclerView()
        initApplyButton()
    }

    @ProvidePresenter
    fun provideAirCompanyFiltersPresenter(): FilterAirCompanyPresenter {
        // The presenter is taken from the graph rather than built here, so its dependencies come
        // from FilterAirCompanyGraph.
        return graph.filterAirCompanyPresenter
    }

    // The adapter's first parameter keeps its default value
    private val adapter by lazy {
        // The method reference captures whatever presenter airCompanyPresenter holds when the
        // adapter is first read, which is in initRecyclerView, so the property must already be set
        // by then or lateinit access throws.
        AirCompaniesAdapter(onAirlineClicked = airCompanyPresenter::onAirCompanyClick)
    }

    override fun onInitView(view: View) {
        initViews()
        initRecyclerView()
        initApplyButton()
    }

    override fun onInitToolbar(view: View): PseudoToolBar {
        // The toolbar lives in the binding, so this must run after onCreateView has inflated it.
        bindingAirlinesFiltersAc.airFilterAcToolbar.setTitle(R.string.label_airlines)
        bindingAirlinesFiltersAc.airFilterAcToolbar.initHomeButton(
            PseudoToolBar.HomeButtonType.ARROW,
            activity
        )
        return bindingAirlinesFiltersAc.airFilterAcToolbar
    }


    override fun getLayoutRes() = R.layout.airlines_filters_ac

    private fun initRecyclerView() {
        bindingAirlinesFiltersAc.rvAirlines.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        bindingAirlinesFiltersAc.rvAirlines.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        bindingAirlinesFiltersAc.rvAirlines.adapter = adapter
    }

    private fun initApplyButton() {
        bindingAirlinesFiltersAc.buttonShowTickets.btnShowTickets.setOnClickListener {
            airCompanyPresenter.onApplyButtonClick()
        }
    }

    private fun initViews() {
        // A tap on the row outside the checkbox does not toggle it, so the state is flipped by
        // hand before being reported.
        bindingAirlinesFiltersAc.layoutSelectAll.setOnClickListener {
            bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked =
                !bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked
            airCompanyPresenter.onSelectAllClick(bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked)
            // The button follows the select-all state at once, without waiting for the presenter
            // to call updateButtonsState.
            bindingAirlinesFiltersAc.buttonShowTickets.btnShowTickets.isEnabled =
                bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked
        }
        // A CheckBox toggles itself before its click listener runs, so isChecked already holds the
        // new state and is reported as is.
        bindingAirlinesFiltersAc.cbAirlinesSelectAll.setOnClickListener {
            airCompanyPresenter.onSelectAllClick(bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked)
            bindingAirlinesFiltersAc.buttonShowTickets.btnShowTickets.isEnabled =
                bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked
        }
    }

    /**
     * Both updateAirlines and setAirlines pass the whole list to the adapter's updateItems.
     */
    override fun updateAirlines(selectableData: List<SelectableCodeNameData>) {
        adapter.updateItems(selectableData)
    }

    override fun updateButtonsState(isSelected: Boolean) {
        // Lets the presenter set the enabled state that the select-all handlers otherwise set
        // directly.
        bindingAirlinesFiltersAc.buttonShowTickets.btnShowTickets.isEnabled = isSelected
    }

    override fun showFilterResult() {
        // With no host activity attached nothing happens; otherwise the caller gets RESULT_OK and
        // the screen closes.
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setAllAirlinesSelection(isSelected: Boolean) {
        bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked = isSelected
    }

    override fun setAirlines(selectableData: List<SelectableCodeNameData>) {
        adapter.updateItems(selectableData)
    }

    override fun onBackPress(): Boolean {
        // The presenter is told first, and the result of back handling still comes from the base
        // class.
        airCompanyPresenter.onBackPressed()
        return super.onBackPress()
    }
}
