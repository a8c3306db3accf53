/*
 * Turns the starting intent's extras into a list of PagerItem entries, each naming a terms
 * fragment by its class simple name, an optional argument bundle and a title. When more than one
 * item exists, a RecyclerView lists their titles, and a tap calls showFragment, which swaps the
 * fragment into the container and pushes a back stack entry. With exactly one item, its fragment
 * opens straight away. A back stack listener and a back-press callback then decide whether backing
 * out shows the list again or closes the screen. getFragment maps each tag back to a new fragment,
 * reading its arguments from the item's bundle.
 */
package com.evtetec.android.main.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.App
import com.evtetec.android.R
import com.evtetec.android.basepages.LifeCycleActivity
import com.evtetec.core.common.utils.Currency
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean

class TermsActivity : LifeCycleActivity() {

    private lateinit var termsAdapter: TermsAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var fragmentContainer: FrameLayout
    private lateinit var mToolBar: PseudoToolBar
    /**
     * The adapter holds this same list instance, so updateViewFromSource refills it in place
     * rather than assigning a new list.
     */
    private val pagerItems: MutableList<PagerItem> = ArrayList()

    override fun onInitToolbar(): PseudoToolBar {
        mToolBar = findViewById(R.id.terms_ac_toolbar)
        mToolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this)
        mToolBar.setTitle(R.string.title_terms_rules)
        return mToolBar
    }

    override fun onInitView() {
        super.onInitView()

        recyclerView = findViewById(R.id.terms_ac_recycler)
        recyclerView.layoutManager = LinearLayoutManager(this)
        fragmentContainer = findViewById(R.id.fragment_container)

        // The lambda becomes the adapter's OnItemClickListener; the position it passes is used
        // directly as an index into pagerItems.
        termsAdapter = TermsAdapter(pagerItems) { position -> showFragment(position) }
        recyclerView.adapter = termsAdapter

        // Registered with the activity as lifecycle owner, so the callback stops receiving presses
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // With a single page there is no list to return to, so leaving its fragment closes the screen
        supportFragmentManager.addOnBackStackChangedListener {
            val backStackEntryCount = supportFragmentManager.backStackEntryCount
            // Zero entries means the last shown fragment was popped, which is when the list's
            // generic title has to come back.
            if (backStackEntryCount == 0) {
                if (pagerItems.size == 1) {
                    finish()
                } else {
                    fragmentContainer.visibility = View.GONE
                    mToolBar.setTitle(R.string.title_terms_rules)
                }
            } else {
                // The first push from showFragment lands here, so the container is made visible
                // only after the transaction has run.
                fragmentContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Created enabled and never disabled here, so it handles every back press: it pops one
     * fragment if any is stacked, otherwise it finishes. After a pop, the back stack listener runs
     * and may still finish when there is a single item.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    private fun showFragment(position: Int) {
        val item = pagerItems[position]
        // Tags that getFragment does not know give null, and then nothing is shown and the title
        // stays unchanged.
        val fragment = getFragment(item) ?: return

        // replace keeps one terms fragment in the container at a time. addToBackStack lets back
        // undo it, and commit runs later, which is why the visibility change sits in the back
        // stack listener.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(item.fragmentTag)
            .commit()
        // The item's title stays until the stack empties, when the listener restores the list
        // title.
        mToolBar.setTitle(item.titleResId)

    }

    /**
     * Example: extras holding the flight fare and synonym ids plus the personal data key give two
     * items, so the list shows two rows. With only the personal data key, there is one item, its
     * page opens directly, and back then finishes the activity.
     */
    override fun updateViewFromSource() {
        super.updateViewFromSource()
        // Clearing first keeps repeated calls from duplicating entries.
        pagerItems.clear()
        pagerItems.addAll(getFragmentTagsFromExtras())
        if (pagerItems.size == 1) {
            showFragment(0)
        } else {
            termsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The keys are the simple class names written by getFragmentTagsFromExtras, so both places
     * must use the same classes.
     */
    private fun getFragment(pagerItem: PagerItem): Fragment? {
        val params = pagerItem.params
        return when (pagerItem.fragmentTag) {
            HotelOfferTermsFragment::class.java.simpleName -> {
                HotelOfferTermsFragment()
            }

            FlightIataTermsFragment::class.java.simpleName -> {
                FlightIataTermsFragment()
            }

            InsurancePoliceTermsFragment::class.java.simpleName -> {
                InsurancePoliceTermsFragment()
            }

            HotelFareTermsFragment::class.java.simpleName -> {
                // params is null for items built without a bundle; the safe calls then hand null
                // values to newInstance.
                val id = params?.getString(EXTRA_RULES_HOTEL_PRE_ORDER_ID)
                // The nullable cast lets a missing currency pass as null instead of throwing.
                val currency = params?.getSerializable(EXTRA_RULES_HOTEL_CURRENCY) as Currency?
                HotelFareTermsFragment.newInstance(id, currency)
            }

            FareRulesFragment::class.java.simpleName -> {
                // The presence of the directions key picks the list-based factory; otherwise the
                // fare and synonym id strings are used.
                val directions = params?.containsKey(EXTRA_RULES_ORDER_DIRECTIONS) ?: false
                if (directions) {
                    val orderDirectionList =
                        params?.getSerializable(EXTRA_RULES_ORDER_DIRECTIONS) as ArrayList<FareRulesDirectionBean>?
                    FareRulesFragment.newInstance(orderDirectionList)
                } else {
                    val towFareId = params?.getString(EXTRA_RULES_FLIGHT_FARE_ID)
                    val towSynonymId = params?.getString(EXTRA_RULES_FLIGHT_SYNONYM_ID)
                    FareRulesFragment.newInstance(towFareId, towSynonymId)
                }
            }

            TravelInsurancesTermsFragment::class.java.simpleName -> {
                TravelInsurancesTermsFragment()
            }

            PersonalDataTermsFragment::class.java.simpleName -> {
                // The language is read from the device data at the moment the fragment is created.
                PersonalDataTermsFragment.newInstance(App.instance.getDeviceData().language)
            }

            FlightOfferTermsFragment::class.java.simpleName -> {
                // The currency comes from the user's search setting, not from the extras; the
                // offer-currency extra only decides whether this page is listed.
                val currency = Currency.getUserSearchCurrency()
                val currentLocale = App.instance.getDeviceData().language
                FlightOfferTermsFragment.newInstance(currency, currentLocale)
            }

            else -> {
                null
            }
        }
    }

    /**
     * The item order is fixed by the order of these checks, not by the extras: fare rules come
     * first and hotel fare last. Flag pages need only their key to be present, since no flag value
     * is read. Null extras yield an empty list.
     */
    private fun getFragmentTagsFromExtras(): List<PagerItem> {
        val intent = intent
        val extras = intent.extras
        val items = mutableListOf<PagerItem>()
        if (extras != null) {
            // The directions key wins over the flight id pair, and the else-if means these
            // branches add at most one FareRulesFragment item.
            if (extras.containsKey(EXTRA_RULES_ORDER_DIRECTIONS)) {
                // Only the needed value is copied into a fresh bundle, under the same key that
                // getFragment reads back.
                val bundle = Bundle()
                bundle.putSerializable(
                    EXTRA_RULES_ORDER_DIRECTIONS, extras.getSerializable(
                        EXTRA_RULES_ORDER_DIRECTIONS
                    )
                )
                items.add(
                    PagerItem(
                        FareRulesFragment::class.java.simpleName,
                        bundle,
                        R.string.button_tab_terms_fare
                    )
                )
            } else if ((extras.containsKey(EXTRA_RULES_FLIGHT_FARE_ID)
                        && extras.containsKey(EXTRA_RULES_FLIGHT_SYNONYM_ID))
            ) {
                // Both flight ids must be present; with just one, no fare item is added.
                val bundle = Bundle()
                bundle.putString(
                    EXTRA_RULES_FLIGHT_FARE_ID,
                    extras.getString(EXTRA_RULES_FLIGHT_FARE_ID)
                )
                bundle.putString(
                    EXTRA_RULES_FLIGHT_SYNONYM_ID,
                    extras.getString(EXTRA_RULES_FLIGHT_SYNONYM_ID)
                )
                items.add(
                    PagerItem(
                        fragmentTag = FareRulesFragment::class.java.simpleName,
                        params = bundle,
                        titleResId = R.string.button_tab_terms_fare
                    )
                )
            }

            // Only presence is checked, so a false boolean under this key still adds the page.
            if (extras.containsKey(EXTRA_RULES_FLIGHT_IS_SHOW_OFFER_CURRENCY)) {
                items.add(
                    PagerItem(
                        fragmentTag = FlightOfferTermsFragment::class.java.simpleName,
                        titleResId = R.string.button_tab_offer
                    )
                )
            }

            if (extras.containsKey(EXTRA_RULES_PERSONAL_DATA)) {
                items.add(
                    PagerItem(
                        fragmentTag = PersonalDataTermsFragment::class.java.simpleName,
                        titleResId = R.string.button_tab_personal
                    )
                )
            }

            if (extras.containsKey(EXTRA_RULES_FLIGHT_IS_SHOW_IATA)) {
                items.add(
                    PagerItem(
                        fragmentTag = FlightIataTermsFragment::class.java.simpleName,
                        titleResId = R.string.button_tab_iata
                    )
                )
            }

            if (extras.containsKey(EXTRA_RULES_FLIGHT_IS_SHOW_INSURANCE_POLICY)) {
                items.add(
                    PagerItem(
                        fragmentTag = InsurancePoliceTermsFragment::class.java.simpleName,
                        titleResId = R.string.button_insurance_policy_terms
                    )
                )
            }

            if (extras.containsKey(EXTRA_RULES_FLIGHT_IS_SHOW_TRAVEL_INSURANCES)) {
                items.add(
                    PagerItem(
                        fragmentTag = TravelInsurancesTermsFragment::class.java.simpleName,
                        titleResId = R.string.label_travel_insurance_policy_terms
                    )
                )
            }

            if (extras.containsKey(EXTRA_RULES_HOTEL_IS_SHOW_OFFER)) {
                items.add(
                    PagerItem(
                        fragmentTag = HotelOfferTermsFragment::class.java.simpleName,
                        titleResId = R.string.button_tab_offer
                    )
                )
            }

            // Both hotel keys are required. This item can appear next to a flight fare item, and
            // both use the same fare title.
            if ((extras.containsKey(EXTRA_RULES_HOTEL_PRE_ORDER_ID)
                        && extras.containsKey(EXTRA_RULES_HOTEL_CURRENCY))
            ) {
                val bundle = Bundle()
                bundle.putString(
                    EXTRA_RULES_HOTEL_PRE_ORDER_ID,
                    extras.getString(EXTRA_RULES_HOTEL_PRE_ORDER_ID)
                )
                bundle.putSerializable(
                    EXTRA_RULES_HOTEL_CURRENCY,
                    extras.getSerializable(EXTRA_RULES_HOTEL_CURRENCY)
                )
                items.add(
                    PagerItem(
                        fragmentTag = HotelFareTermsFragment::class.java.simpleName,
                        params = bundle,
                        titleResId = R.string.button_tab_terms_fare
                    )
                )
            }
        }
        return items
    }

    override fun getLayoutId(): Int = R.layout.terms_ac

    /**
     * getItemCount reads the shared list, so in-place changes show up once the activity calls
     * notifyDataSetChanged.
     */
    class TermsAdapter(
        private val items: List<PagerItem>,
        private val listener: OnItemClickListener
    ) : RecyclerView.Adapter<TermsAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_terms, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item: PagerItem = items[position]
            holder.textView.setText(item.titleResId)
            // The listener is reset on each bind and captures the position at bind time; the list
            // changes only through notifyDataSetChanged, which rebinds every row.
            holder.itemView.setOnClickListener {
                listener.onItemClick(position)
            }
        }

        override fun getItemCount(): Int = items.size

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var textView: TextView = itemView.findViewById(R.id.term_title)
        }

        fun interface OnItemClickListener {
            fun onItemClick(position: Int)
        }
    }

    /**
     * A null fragmentTag falls through to the else branch of getFragment, so tapping that row
     * shows nothing.
     */
    data class PagerItem(
        val fragmentTag: String?,
        val params: Bundle? = null,
        @StringRes
        val titleResId: Int
    )

    /**
     * The same keys are used to read the starting intent and to store values in each item's params
     * bundle.
     */
    companion object {
        const val EXTRA_RULES_FLIGHT_SYNONYM_ID: String = "extra_rules_flight_synonym_id"
        const val EXTRA_RULES_FLIGHT_FARE_ID: String = "extra_rules_flight_fare_id"
        const val EXTRA_RULES_FLIGHT_IS_SHOW_TRAVEL_INSURANCES: String =
            "extra_rules_flight_is_show_travel_insurances"
        const val EXTRA_RULES_FLIGHT_IS_SHOW_OFFER_CURRENCY: String =
            "extra_rules_flight_is_show_offer_currency"
        const val EXTRA_RULES_FLIGHT_IS_SHOW_IATA: String = "extra_rules_flight_is_show_iata"
        const val EXTRA_RULES_FLIGHT_IS_SHOW_INSURANCE_POLICY: String =
            "extra_rules_flight_is_show_insurance_policy"
        const val EXTRA_RULES_FLIGHT_IS_SHOW_OFFER: String =
            "extra_rules_flight_is_show_offer"

        const val EXTRA_RULES_HOTEL_PRE_ORDER_ID: String = "extra_rules_hotel_pre_order_id"
        const val EXTRA_RULES_HOTEL_CURRENCY: String = "extra_rules_hotel_currency"
        const val EXTRA_RULES_HOTEL_IS_SHOW_OFFER: String = "extra_rules_hotel_is_show_offer"

        const val EXTRA_RULES_PERSONAL_DATA: String = "extra_rules_personal_data"
        const val EXTRA_RULES_ORDER_DIRECTIONS: String = "extra_rules_order_directions"
    }
}
