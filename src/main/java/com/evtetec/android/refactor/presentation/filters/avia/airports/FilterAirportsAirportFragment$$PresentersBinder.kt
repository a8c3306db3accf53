/*
 * Connects the fragment to its single presenter for Moxy. getPresenterFields returns one field
 * descriptor. Its providePresenter asks the fragment to build the presenter, and its bind casts
 * the result and writes it into the fragment's airportsPresenter property.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated code. Do not modify!
public class `FilterAirportsAirportFragment$$PresentersBinder` : PresenterBinder<FilterAirportsAirportFragment>() {
  public override fun getPresenterFields(): List<PresenterField<FilterAirportsAirportFragment>> {
    val presenters = ArrayList<PresenterField<FilterAirportsAirportFragment>>(1)
    presenters.add(airportsPresenterBinder())
    return presenters
  }

  /**
   * PresenterType.LOCAL with a null tag keys the presenter to this fragment's own delegate rather
   * than to a shared global tag.
   */
  public inner class airportsPresenterBinder : PresenterField<FilterAirportsAirportFragment>(
      "airportsPresenter", PresenterType.LOCAL, null, FilterAirportsPresenter::class.java) {
    public override fun bind(target: FilterAirportsAirportFragment, presenter: MvpPresenter<*>) {
      target.airportsPresenter = presenter as FilterAirportsPresenter
    }

    public override fun providePresenter(delegated: FilterAirportsAirportFragment): MvpPresenter<*>
        = delegated.provideAirPortsFiltersPresenter()
  }
}
