/*
 * Runs the fare family selection screen as a thin Moxy view: every user action is forwarded to
 * FareFamilyActivityPresenter, and the presenter drives the screen back through the
 * IFareFamilyView methods. onCreate inflates the binding, sends an open-screen analytics event,
 * prepares the progress dialog and only then calls setInitParams, which fills the toolbar and adds
 * one list fragment per fare group. Selections come back through onItemSelected and return as a
 * price in setNewPrice. Confirm opens the passenger screen with request code 600, and a result
 * carrying extras is passed on to this screen's caller before it finishes.
 */
package com.evtetec.android.main.flights.fareFamilies.mainActivity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import com.evtetec.android.R
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.databinding.ActivityFareFamilyBinding
import com.evtetec.android.kotlinGlobalClasses.getWithCurrencySymbol
import com.evtetec.android.main.flights.fareFamilies.FareFamilyDialog
import com.evtetec.android.main.flights.fareFamilies.models.FareFamiliesRecycleShowModel
import com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment.RecyclerViewFragment
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersActivity
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams
import com.evtetec.android.refactor.core.moxy.activity.MoxyActvity
import com.evtetec.core.utils.applyBottomInsetToPadding
import com.arellomobile.mvp.presenter.InjectPresenter
import androidx.fragment.app.Fragment
import java.io.Serializable

class FareFamilyActivity : MoxyActvity(), IFareFamilyView, RecyclerViewFragment.Callback {

    /**
     * Assigned through FareFamilyActivity$$PresentersBinder, which creates a
     * FareFamilyActivityPresenter; onCreate only touches it after super.onCreate has run.
     */
    @InjectPresenter
    lateinit var presenter: FareFamilyActivityPresenter
    /**
     * Created in onCreate and afterwards shown or hidden only on the presenter's request;
     * hideProgressDialog checks isShowing, so calling it while hidden is harmless.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var binding: ActivityFareFamilyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFareFamilyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyBottomInsetToPadding()

        // Event attributes for the open-screen analytics call; the presenter sends the same
        // screenName with eventType "interaction" when confirm is clicked.
        val map = HashMap<String, Any?>()
        map["eventType"] = "openScreen"
        map["screenName"] = "FareFamiliesAvia"
        SessionManager.sendAppMetricaAnalytics(
            "\u0410\u0432\u0438\u0430. \u0414\u043e\u0441\u0442\u0443\u043f\u043d\u044b\u0435 \u0442\u0430\u0440\u0438\u0444\u044b",
            map
        )

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.message_loading))

        // Must come after the binding is set, because the presenter immediately calls
        // setToolbarText and setToolbarButton, which write to binding.toolbar.
        presenter.setInitParams(this, supportFragmentManager)

        binding.confirmButton.setOnClickListener { presenter.onConfirmButtonClicked() }
    }

    /**
     * Does not call super: the presenter hides the dialog, clears FareFamiliesManager data and
     * finishes this activity itself.
     */
    override fun onBackPressed() {
        presenter.onActivityStopped(this)
    }

    override fun setToolbarText(text: String) {
        binding.toolbar.setTitle(text)
    }

    override fun setToolbarButton() {
        binding.toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this)
    }

    override fun showFragment(containerId: Int, fragment: Fragment, fragmentTag: String) {
        supportFragmentManager
            .beginTransaction()
            .add(containerId, fragment, fragmentTag)
            .commit()
    }

    /**
     * A null whenClosed is allowed; the dialog still closes, and the Boolean it reports is simply
     * dropped.
     */
    override fun showFareInfoDialog(header: String, text: String, isCurrentFare: Boolean, whenClosed: ((Boolean) -> Unit)?) {
        FareFamilyDialog(this, header, text, isCurrentFare).showDialog { whenClosed?.invoke(it) }
    }

    /**
     * A null price leaves text null, which empties the price view; the presenter sends null when
     * the fare lookup fails.
     */
    override fun setNewPrice(priceText: Int?) {
        val text: CharSequence? = priceText?.getWithCurrencySymbol(this)
        binding.priceTv.text = text
    }

    override fun showProgressDialog(text: String?) {
        progressDialog.show()
    }

    override fun hideProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * A toast does not wait for the user, so doWhenClosed runs right away and not after the
     * message disappears.
     */
    override fun showErrorDialog(message: String, doWhenClosed: () -> Unit) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        doWhenClosed()
    }

    override fun onItemSelected(position: Int, item: FareFamiliesRecycleShowModel, fragmentTag: String?) {
        presenter.onFareFamiliesItemSelected(position, fragmentTag, item)
    }

    /**
     * The extras key and request code 600 used here are the ones onActivityResult checks.
     */
    override fun goToConfirmActivity(params: FlightsMakeOrderParams) {
        val intent = Intent(this, FlightsCustomerAndPassengersActivity::class.java)
        intent.putExtra(
            "extras_key_flights_make_order_params",
            params as Serializable
        )
        startActivityForResult(intent, 600)
    }

    /**
     * For request codes 550 or 600 with non-empty extras, adds the restart-search flag and returns
     * the data with result code 600, whatever resultCode the child returned. Results without
     * extras keep this screen open.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 550 || requestCode == 600) {
            if (data != null && data.extras != null) {
                data.putExtra("extras_restart_search", true)
                setResult(600, data)
                finish()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
