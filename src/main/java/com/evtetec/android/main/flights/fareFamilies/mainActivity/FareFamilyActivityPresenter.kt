/*
 * Keeps the user's fare choice for each list fragment and turns the combination into one fare and
 * a confirm action. setInitParams sets the toolbar and then builds one RecyclerViewFragment per
 * entry of FareFamiliesManager.filteredDataList, tagged with its index. Each selection stores the
 * direction id under that tag, asks FareFamiliesManager for the combined fare over all stored ids,
 * pushes its price to the view and refreshes the shared FareFamilyValues analytics map. Confirm
 * sends analytics and navigates only when a fare and a direction have been resolved; going back
 * clears the manager data.
 */
package com.evtetec.android.main.flights.fareFamilies.mainActivity

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evtetec.android.R
import com.evtetec.android.analytic.screens.flights.GTMSearchAvia
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.main.flights.fareFamilies.FareFamiliesManager
import com.evtetec.android.main.flights.fareFamilies.models.Fare
import com.evtetec.android.main.flights.fareFamilies.models.FareFamiliesRecycleShowModel
import com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment.RecyclerViewFragment
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

@InjectViewState
class FareFamilyActivityPresenter : MvpPresenter<IFareFamilyView>() {

    /**
     * Last position reported by a selection; changed only when a different position arrives.
     */
    private var startPosition: Int = 0
    /**
     * Maps fragment tag to direction originalId. LinkedHashMap keeps first-insertion order, so
     * picking in tag "1" and then tag "0" gives values [id1, id0], and a later pick in "1"
     * replaces id1 without moving it.
     */
    private val ids: MutableMap<String, String> = LinkedHashMap()
    private val selectedItemPositions: MutableMap<String, Int> = LinkedHashMap()
    /**
     * Both stay null until a lookup succeeds and are reset to null when one fails; while either is
     * null, confirm does nothing.
     */
    private var selectedFare: Fare? = null
    private var selectedDirection: Fare.Direction? = null

    fun setInitParams(context: Context, fragmentManager: FragmentManager) {
        setToolbarParams(context)
        showRecyclerViewFragments(fragmentManager)
    }

    fun onFareFamiliesItemSelected(
        position: Int,
        fragmentTag: String?,
        item: FareFamiliesRecycleShowModel
    ) {
        // onPriceChanged runs after this check whether or not the position changed.
        if (position != startPosition) {
            val map = HashMap<String, String>()
            map["position"] = position.toString()
            startPosition = position
        }

        onPriceChanged(position, fragmentTag, item)
    }

    /**
     * FareFamilyValues is added as it stands, so it carries the values from the latest selection,
     * or whatever an earlier presenter left in the shared object.
     */
    fun onConfirmButtonClicked() {
        val map = HashMap<String, Any?>()
        map["eventType"] = "interaction"
        map["screenName"] = "FareFamiliesAvia"
        map.putAll(FareFamilyValues.fareFamilyValue)
        SessionManager.sendAppMetricaAnalytics(
            "\u0410\u0432\u0438\u0430. \u0414\u043e\u0441\u0442\u0443\u043f\u043d\u044b\u0435 \u0442\u0430\u0440\u0438\u0444\u044b. \u041a\u043b\u0438\u043a \u043d\u0430 \u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c",
            map
        )

        val confirmFareParams = getConfirmFareParams(selectedFare, selectedDirection)
        confirmFareParams?.let { viewState.goToConfirmActivity(it) }
    }

    private fun setToolbarParams(context: Context) {
        val string = context.getString(R.string.title_fare_families)
        viewState.setToolbarText(string)
        viewState.setToolbarButton()
    }

    /**
     * Called from the activity's onBackPressed; it is the only place that clears
     * FareFamiliesManager data.
     */
    fun onActivityStopped(activity: AppCompatActivity) {
        viewState.hideProgressDialog()
        FareFamiliesManager.annulData()
        activity.finish()
    }

    /**
     * A null list adds no fragments. Tags are list indices ("0", "1", ...) and come back as
     * fragmentTag in onFareFamiliesItemSelected.
     */
    private fun showRecyclerViewFragments(fragmentManager: FragmentManager) {
        val filteredDataList = FareFamiliesManager.filteredDataList

        filteredDataList?.forEachIndexed { i, it ->
            val fragment = RecyclerViewFragment()
            fragment.setShowData(it)

            val tag = i.toString()
            showFragment(fragmentManager, fragment, tag)
        }
    }

    /**
     * Each call removes every fragment the manager currently lists and adds the new one to
     * fragmentsContainerLayout in the same transaction.
     */
    private fun showFragment(manager: FragmentManager, fragment: Fragment, tag: String) {
        val transaction = manager.beginTransaction()
        val fragments = manager.fragments

        fragments.forEach { transaction.remove(it) }

        transaction
            .add(R.id.fragmentsContainerLayout, fragment, tag)
            .commit()
    }

    /**
     * Selections with a null tag are ignored completely: no state, price or analytics update.
     */
    private fun onPriceChanged(position: Int, fragmentTag: String?, item: FareFamiliesRecycleShowModel) {
        if (fragmentTag != null) {
            ids[fragmentTag] = item.direction.originalId
            selectedItemPositions[fragmentTag] = position

            // If the lookup throws, selectedFare, selectedDirection and the shown price are cleared.
            try {
                selectedFare = FareFamiliesManager.getCombinationsFareById(ids.values.toList())
                selectedDirection = item.direction
                viewState.setNewPrice(selectedFare?.price)
            } catch (e: Exception) {
                e.printStackTrace()
                selectedFare = null
                selectedDirection = null
                viewState.setNewPrice(selectedFare?.price)
            }

            // Any position other than the first counts as an upgrade, e.g. position 2 gives true
            // and position 0 gives false.
            val upgradeFare = position != 0
            // If GTMSearchAvia.values is not available, the exception is only logged and the
            // previous currency entry is kept.
            try {
                FareFamilyValues.fareFamilyValue["currency"] =
                    GTMSearchAvia.values["currency"]
            } catch (e: NullPointerException) {
                Log.d("FareFamilyActivityPresenter", e.toString())
            }
            // Is null after a failed lookup, so revenue is cleared along with the price.
            FareFamilyValues.fareFamilyValue["revenue"] = selectedFare?.price
            FareFamilyValues.fareFamilyValue["upgrade_fare"] = upgradeFare
        }
    }

    /**
     * Returns null unless both values are set, so onConfirmButtonClicked skips navigation.
     */
    private fun getConfirmFareParams(fare: Fare?, direction: Fare.Direction?):
            FlightsMakeOrderParams? {

        return if (fare != null && direction != null) FareFamiliesManager.getMakeOrderParams(fare.fareId,
                                                                                             direction)
        else null
    }

    /**
     * A Kotlin object lives for the whole process, so these values outlast the presenter and the
     * screen.
     */
    object FareFamilyValues {
        val fareFamilyValue = HashMap<String, Any?>()
    }
}
