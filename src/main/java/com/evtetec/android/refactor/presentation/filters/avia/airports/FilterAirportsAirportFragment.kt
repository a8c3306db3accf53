/*
 * Shows a checklist of airports with a "select all" row and an apply button, and forwards every
 * user action to FilterAirportsPresenter. The presenter is created through
 * provideAirPortsFiltersPresenter using the init params that newInstance stored in the fragment.
 * The presenter then drives the screen back through the FilterAirportsView methods, which only
 * update the adapter, the checkbox and the button. View binding is created in onCreateView and
 * used by all later setup.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.R
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.databinding.AirlinesFiltersAcBinding
import com.evtetec.android.refactor.core.extractInitParams
import com.evtetec.android.refactor.core.moxy.fragment.BaseDIMoxyFragment
import com.evtetec.android.refactor.core.putInitParams
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.evtetec.android.refactor.presentation.filters.avia.airports.adapter.AirportsAdapter
import com.evtetec.android.refactor.presentation.filters.avia.airports.data.FilterAirportsInitParams
import com.evtetec.android.refactor.presentation.filters.avia.airports.di.FilterAirportsGraph
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class FilterAirportsAirportFragment : BaseDIMoxyFragment<FilterAirportsGraph>(),
    FilterAirportsView {
    /**
     * Assigned by the generated binder, not by this class, so it is unset until Moxy binds
     * presenters.
     */
    @InjectPresenter
    lateinit var airportsPresenter: FilterAirportsPresenter

    @ProvidePresenter
    fun provideAirPortsFiltersPresenter(): FilterAirportsPresenter {
        graph.filterAirportsPresenter
            .init(extractInitParams(this))
        return graph.filterAirportsPresenter
    }

    override fun createGraph(): FilterAirportsGraph {
        return FilterAirportsGraph()
    }

    override fun getLayoutRes() = R.layout.airlines_filters_ac

    /**
     * Lazy, so the adapter is built on first use in initRecyclerView. Its click lambda sends the
     * clicked item, carrying its new isSelected, to the presenter.
     */
    private val adapter: AirportsAdapter by lazy { AirportsAdapter { airportsPresenter.onAirPortClick(it) } }
    /**
     * Every view method reads this, so any call before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingAirlinesFiltersAc: AirlinesFiltersAcBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        bindingAirlinesFiltersAc = AirlinesFiltersAcBinding.inflate(inflater, container, false)
        return bindingAirlinesFiltersAc.root
    }

    override fun onInitToolbar(view: View): PseudoToolBar {
        bindingAirlinesFiltersAc.airFilterAcToolbar.setTitle(R.string.label_aiprots)
        bindingAirlinesFiltersAc.airFilterAcToolbar.initHomeButton(
            PseudoToolBar.HomeButtonType.ARROW,
            activity,
        )
        return bindingAirlinesFiltersAc.airFilterAcToolbar
    }

    override fun onInitView(view: View) {
        initRecyclerView()
        initApplyButton()
    }

    private fun initApplyButton() {
        bindingAirlinesFiltersAc.buttonShowTickets.btnShowTickets.setOnClickListener {
            airportsPresenter.onApplyButtonClick()
        }
    }

    /**
     * The presenter passes true only when at least one airport is selected, so applying with an
     * empty selection is blocked.
     */
    override fun updateButtonsState(isSelected: Boolean) {
        bindingAirlinesFiltersAc.buttonShowTickets.btnShowTickets.isEnabled = isSelected
    }

    override fun setAllAirportsSelection(isSelected: Boolean) {
        bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked = isSelected
    }

    /**
     * The row and the checkbox need different handling. A row tap does not toggle the box, so the
     * box is flipped by hand before reporting. A tap on the box has already toggled it, so its
     * current state is reported as is.
     */
    override fun initAirportSelection(isChecked: Boolean) {
        bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked = isChecked
        bindingAirlinesFiltersAc.layoutSelectAll.setOnClickListener {
            bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked =
                !bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked
            airportsPresenter.onSelectAllClick(bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked)
        }
        bindingAirlinesFiltersAc.cbAirlinesSelectAll.setOnClickListener {
            airportsPresenter.onSelectAllClick(bindingAirlinesFiltersAc.cbAirlinesSelectAll.isChecked)
        }
    }

    private fun initRecyclerView() {
        bindingAirlinesFiltersAc.rvAirlines.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        bindingAirlinesFiltersAc.rvAirlines.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        bindingAirlinesFiltersAc.rvAirlines.adapter = adapter
    }

    /**
     * Both setAirports and updateAirports replace the adapter's whole item list in the same way.
     */
    override fun setAirports(selectableData: List<SelectableCodeNameData>) {
        adapter.updateItems(selectableData)
    }

    override fun updateAirports(selectableData: List<SelectableCodeNameData>) {
        adapter.updateItems(selectableData)
    }

    /**
     * The presenter navigates back through its router, and the base result is still returned to
     * the caller.
     */
    override fun onBackPress(): Boolean {
        airportsPresenter.onBackPressed()
        return super.onBackPress()
    }

    companion object {
        /**
         * The params are stored inside the new fragment so extractInitParams can read them later
         * in provideAirPortsFiltersPresenter.
         */
        fun newInstance(initParams: FilterAirportsInitParams): FilterAirportsAirportFragment {
            return FilterAirportsAirportFragment()
                .apply {
                    putInitParams(this, initParams)
                }

        }
    }
}
