/*
 * Declares what the fare family screen must support: toolbar text and button, fragment display,
 * fare info and error dialogs, a progress dialog, price updates, and navigation to confirmation
 * with order parameters.
 */
package com.evtetec.android.main.flights.fareFamilies.mainActivity

import androidx.fragment.app.Fragment
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface IFareFamilyView : MvpView
{
    fun setToolbarText(text: String)
    fun setToolbarButton()
    fun showFragment(containerId: Int, fragment: Fragment, fragmentTag: String)
    fun showFareInfoDialog(header: String, text:String, isCurrentFare:Boolean, whenClosed: ((Boolean) -> Unit)? = {})
    fun setNewPrice(priceText: Int?)
    fun showProgressDialog(text: String? = null)
    fun hideProgressDialog()
    fun showErrorDialog(message: String, doWhenClosed: () -> Unit = {})
    // SkipStrategy leaves this call out of the saved view state, so a view that reattaches does
    // not repeat the navigation.
    @StateStrategyType(value = SkipStrategy::class)
    fun goToConfirmActivity(params: FlightsMakeOrderParams)
}
