/*
 * Walks a flight booking from the search results through fare details, conditions and rules, the
 * price-and-time change dialog, fare families and the passengers step, plus the make-order link,
 * under Robolectric with StandIn's backend. Before each test the confirm_fare remote default is
 * set and MainActivity is opened through StandIn. Most tests then call searchResults, which fills
 * the search form's view model and presses search to reach SearchFlightsResultActivity. From there
 * clickInList taps a view in the list and StandIn.nextStarted returns the intent launched, which
 * the test either checks or opens with StandIn.open. Assertions compare extras with
 * FlightSearchResultRepository's stored result and FareFamiliesManager's fares, so the earlier
 * steps must have filled those singletons.
 */
package com.evtetec.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evtetec.android.StandIn.awaitUntil
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.flights.deepLinks.DeepLinkConfirmFareActivity
import com.evtetec.android.main.flights.dialogs.PriceAndTimeDialogFragment
import com.evtetec.android.main.flights.fareFamilies.FareFamiliesManager
import com.evtetec.android.main.flights.fareFamilies.mainActivity.FareFamilyActivity
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersActivity
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.flights.searchResultMultiTicket.SearchFlightsResultActivity
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemFareHeader
import com.evtetec.android.main.flights.searchResultMultiTicket.data.repository.FlightSearchResultRepository
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.FareDetailsActivity
import com.evtetec.android.main.terms.ConditionInfoActivity
import com.evtetec.android.main.terms.FareRulesDetailActivity
import com.evtetec.android.main.terms.FareRulesDetailTranslateActivity
import com.evtetec.android.main.terms.TermsActivity
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams
import com.evtetec.android.refactor.presentation.splash.SplashActivity
import com.evtetec.android.ui.main.SearchAviaComposeFragment
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import com.evtetec.presentation.viewModel.main.SearchFlightSegmentsViewModel
import com.evtetec.presentation.viewModel.searchWidget.PassengersResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * From a fare of the flight search results to its details, rules, confirmation, fare families and the
 * passengers step, and the make-order link, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FareTest {

    /**
     * Opened fresh before each test; searchResults reaches the flights form through its fragment
     * manager.
     */
    private lateinit var main: MainActivity

    @Before
    fun openTheApp() {
        StandIn.start()
        // The remote setting that makes the app check a fare with the backend before booking, as the console sets it.
        @Suppress("UNCHECKED_CAST")
        (FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>)["confirm_fare"] = "true"
        // Opened last, after StandIn is running and the confirm_fare default is written, so the
        // app sees both from its first screen.
        main = StandIn.openMain()
    }

    @After
    fun stopTheStandIn() = StandIn.stop()

    @Test
    fun fareDetailsShowTheFareWithItsConditionAndRulesLinks() {
        val results = searchResults()
        // The info icon of the first fare header in the list opens the details screen.
        val toDetails = clickInList(results, R.id.search_flights_result_ac_list_item_fare_header_icon_fare_info)
        assertEquals(FareDetailsActivity::class.java.name, toDetails.component?.className)
        // Kept so the price and id shown on later screens can be compared with the fare that was
        // tapped.
        val fare = toDetails.getSerializableExtra(FareDetailsActivity.EXTRAS_KEY_FARE_DATA) as FareData
        val details = StandIn.open<FareDetailsActivity>(toDetails)
        // The carrier row exists only once the screen has laid out its data, so the test waits for
        // it before reading or clicking.
        awaitUntil { details.findViewById<View>(R.id.flights_order_ac_list_item_air_company_container_logo) != null }
        StandIn.screenshot(details, "fare-details")
        // Only digits are compared, so currency signs, spaces and separators on the button don't
        // matter; for example a text of "12 345 ₽" becomes "12345", which must contain the fare's
        // price.
        assertTrue(details.findViewById<Button>(R.id.fare_details_ac_btn_buy).text.filter { it.isDigit() }.contains(fare.price().toString()))

        // The carrier's fare family (condition data stored by the search) opens its condition text.
        details.findViewById<View>(R.id.flights_order_ac_list_item_air_company_container_logo).performClick()
        val toCondition = StandIn.nextStarted(details)
        val condition = toCondition.getSerializableExtra(ConditionInfoActivity.EXTRAS_KEY_CONDITION) as ConditionData
        // Expects a two-letter uppercase code, a hyphen, then LIGHT or STANDARD; the code itself
        // is the failure message.
        assertTrue(condition.code, condition.code.matches(Regex("[A-Z]{2}-(LIGHT|STANDARD)")))
        val info = StandIn.open<ConditionInfoActivity>(toCondition)
        // Polls until the condition's full text is among all the text views of the info screen.
        awaitUntil { condition.fullText in texts(info) }
        StandIn.screenshot(info, "fare-condition")

        // "Fare rules" opens the rules of this fare of this search.
        details.findViewById<View>(R.id.flights_order_ac_list_item_air_company_text_fare_rules).performClick()
        val toRules = StandIn.nextStarted(details)
        assertEquals(TermsActivity::class.java.name, toRules.component?.className)
        assertEquals(fare.id(), toRules.getStringExtra(TermsActivity.EXTRA_RULES_FLIGHT_FARE_ID))
        // The rules screen is keyed by two values: the tapped fare's id and the synonym id of the
        // search request stored in the repository.
        assertEquals(FlightSearchResultRepository.getFlightSearchResult()!!.request().synonymId(),
            toRules.getStringExtra(TermsActivity.EXTRA_RULES_FLIGHT_SYNONYM_ID))
    }

    @Test
    @Config(qualifiers = "ru-w411dp-h891dp")
    fun fareRulesLoadForTheFareAndTranslateIntoTheAppLanguage() {
        // Same path as above: the info icon of the first fare header opens its details.
        val details = StandIn.open<FareDetailsActivity>(clickInList(searchResults(), R.id.search_flights_result_ac_list_item_fare_header_icon_fare_info))
        awaitUntil { details.findViewById<View>(R.id.flights_order_ac_list_item_air_company_text_fare_rules) != null }
        details.findViewById<View>(R.id.flights_order_ac_list_item_air_company_text_fare_rules).performClick()

        // One page only: the fare rules open at once and come from FareRules2.
        val terms = StandIn.open<TermsActivity>(StandIn.nextStarted(details))
        // The change-rules button appears only once the rules have loaded.
        awaitUntil { terms.findViewById<View>(R.id.fare_rules_fr_list_item_change_button_rules) != null }
        StandIn.screenshot(terms, "fare-rules")
        terms.findViewById<View>(R.id.fare_rules_fr_list_item_change_button_rules).performClick()
        val toDetail = StandIn.nextStarted(terms)
        val direction = toDetail.getSerializableExtra(FareRulesDetailActivity.EXTRA_FARE_RULES_DETAIL_DIRECTION) as FareRulesDirectionBean
        // The rules text travels to the detail screen inside the direction bean; the full text is
        // the failure message.
        assertTrue(direction.rules, direction.rules.contains("CHANGES BEFORE DEPARTURE"))

        // The rules are filed in English; in a Russian app the detail offers a translation, from the text sent.
        val detail = StandIn.open<FareRulesDetailActivity>(toDetail)
        // The detail screen shows the text exactly as it was passed in.
        assertTrue(direction.rules in texts(detail))
        StandIn.screenshot(detail, "fare-rules-detail")
        // The translate button has no id and is found by its tag, the toolbar button type.
        detail.window.decorView.findViewWithTag<Button>(PseudoToolBar.ToolbarStringButtonType.TRANSLATE).performClick()
        val toTranslation = StandIn.nextStarted(detail)
        assertEquals(FareRulesDetailTranslateActivity::class.java.name, toTranslation.component?.className)
        val translation = StandIn.open<FareRulesDetailTranslateActivity>(toTranslation)
        val text = translation.findViewById<TextView>(R.id.fare_rules_detail_translate_ac_text)
        // Polls until the translated heading appears in the text view.
        awaitUntil({ text.text }) { text.text.contains("ИЗМЕНЕНИЯ ДО ВЫЛЕТА") }
        StandIn.screenshot(translation, "fare-rules-translated")
        // The later heading is present too, so the whole text was translated and not only its
        // start.
        assertTrue(text.text.contains("ВОЗВРАТ ПОСЛЕ ВЫЛЕТА НЕ РАЗРЕШЕНЫ"))
    }

    @Test
    fun buyingAConfirmedFareOffersItsFareFamiliesThenThePassengersStep() {
        val results = searchResults()
        // Tapping the price text rather than the info icon opens the fare families.
        val toFamilies = clickInList(results, R.id.search_flights_result_ac_list_item_fare_header_text_price)
        assertEquals(FareFamilyActivity::class.java.name, toFamilies.component?.className)

        // The fare and its upgrade, from OneFare2; the upgrade chosen, its price shows, and it goes on to the passengers.
        val families = StandIn.open<FareFamilyActivity>(toFamilies)
        // Index 1 is the upgrade; index 0 is the fare itself.
        val upgrade = FareFamiliesManager.fares!![1]
        // Fragment tag "0" holds the first direction's pager; child 0 of a ViewPager2 is its
        // internal RecyclerView, which holds the cards.
        val pager = families.supportFragmentManager.findFragmentByTag("0")!!.requireView().findViewById<ViewPager2>(R.id.viewPager2)
        val cards = pager.getChildAt(0) as RecyclerView
        // Waits until the second card has been bound, because the RecyclerView binds its cards
        // only after layout.
        awaitUntil { cards.findViewHolderForAdapterPosition(1) != null }
        StandIn.screenshot(families, "fare-families")
        cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.actionButton).performClick()
        // Idles so the selection's update reaches the screen before the price is read.
        StandIn.idle()
        // The screen's own price, beside the cards' ones of the same id.
        val screen = families.findViewById<View>(R.id.confirmButton).parent as ViewGroup
        // Several views share the priceTv id, the cards' and the screen's own, so a plain
        // findViewById could return a card's; instead only the direct children of the confirm
        // button's parent are scanned.
        val price = (0 until screen.childCount).map { screen.getChildAt(it) }.first { it.id == R.id.priceTv } as TextView
        // Same digits-only comparison as on the details button, here against the upgrade's price.
        assertTrue(price.text.filter { it.isDigit() }.contains(upgrade.price.toString()))
        families.findViewById<View>(R.id.confirmButton).performClick()

        val toPassengers = StandIn.nextStarted(families)
        assertEquals(FlightsCustomerAndPassengersActivity::class.java.name, toPassengers.component?.className)
        val params = toPassengers.getSerializableExtra("extras_key_flights_make_order_params") as FlightsMakeOrderParams
        // The passengers step gets the upgrade's fare id as a string, the search's synonym id and
        // the upgrade's variant ids.
        assertEquals(upgrade.fareId.toString(), params.fareIdFromFareFamilies)
        assertEquals(FlightSearchResultRepository.getFlightSearchResult()!!.request().synonymId(), params.requestSynonymId)
        // single() fails unless the upgrade has exactly one direction, which holds for this
        // one-way search.
        assertEquals(upgrade.directions.single().variants, params.variantIds)
    }

    @Test
    fun aFamilyChosenByItsNameShowsItsCheckInsteadOfItsPrice() {
        val results = searchResults()
        val families = StandIn.open<FareFamilyActivity>(clickInList(results, R.id.search_flights_result_ac_list_item_fare_header_text_price))
        val pager = families.supportFragmentManager.findFragmentByTag("0")!!.requireView().findViewById<ViewPager2>(R.id.viewPager2)
        val cards = pager.getChildAt(0) as RecyclerView
        // Waits until the second card is bound before tapping it.
        awaitUntil { cards.findViewHolderForAdapterPosition(1) != null }

        // The upgrade chosen by a tap on its name: its card shows the check, not its price.
        cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.fareNameTv).performClick()
        StandIn.idle()
        val card = cards.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.checkIv).visibility)
        // INVISIBLE rather than GONE, so the price keeps its space and the card keeps its layout.
        assertEquals(View.INVISIBLE, card.findViewById<View>(R.id.priceTv).visibility)
    }

    @Test
    fun aChangedPriceAndTimeAreShownFirstAcceptingGoesOnRejectingSearchesAgain() {
        val results = searchResults()
        // The carriers raised every fare and moved its flights since the search.
        for (fare in FlightSearchResultRepository.getFlightSearchResult()!!.baseFares().values) {
            // Every base fare is changed, 700 added to its price and 40 as the second argument, so
            // whichever fare the first header shows is affected.
            StandIn.backend.state().changeFare(fare.id(), fare.price() + 700, 40)
        }

        // expectStart is false because with changes the tap shows a dialog instead of starting a
        // screen; an empty Intent comes back.
        clickInList(results, R.id.search_flights_result_ac_list_item_fare_header_text_price, expectStart = false)
        val dialog = awaitChangesDialog(results)
        StandIn.screenshot(results, "fare-changed")
        screenshot(dialog.dialog!!.window!!.decorView, "fare-changed-dialog")
        // A title and each moved flight, then a divider, a title and the price.
        assertTrue(dialog.dialog!!.findViewById<ListView>(R.id.price_and_time_dialog_list).adapter.count >= 5)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting the changes goes on to the fare families, as an unchanged fare does.
        assertEquals(FareFamilyActivity::class.java.name, StandIn.nextStarted(results).component?.className)

        // The second tap brings the changes dialog back, because the backend still reports them.
        clickInList(results, R.id.search_flights_result_ac_list_item_fare_header_text_price, expectStart = false)
        (awaitChangesDialog(results).dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        StandIn.idle()
        assertTrue(results.isFinishing)
        // Rejecting finishes the results screen with a result flag that tells the caller to
        // restart the search.
        assertTrue(shadowOf(results).resultIntent.getBooleanExtra("extras_restart_search", false))
    }

    @Test
    fun aRoundTripOnSeparateTicketsOffersEachTicketsFamiliesAndBooksTheChosenPair() {
        // Returns 27 days out, seven days after the departure date that searchResults sets.
        val results = searchResults(back = LocalDate.now().plusDays(27))
        // single() fails unless the results hold exactly one multi-ticket fare.
        val multi = FlightSearchResultRepository.getFlightSearchResult()!!.baseFares().values.single { it.isMultiticket() }
        // Two tickets with different plating carriers, one for each direction.
        assertEquals(listOf("ZA", "NB"), multi.directions().map { it.platingCarrier()!!.code() })

        // Its price opens the fare families: one choice for the way there, one for the way back.
        val list = results.findViewById<RecyclerView>(R.id.search_flights_result_ac_recycler_view)
        awaitUntil { list.adapter!!.itemCount > 0 }
        // RecyclerView binds only visible holders, so each position is scrolled into view and
        // idled first. The header's private fareId field is then read to find the multi-ticket
        // fare's header; firstNotNullOf throws if no header matches.
        val header = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
            list.scrollToPosition(i)
            StandIn.idle()
            (list.findViewHolderForAdapterPosition(i) as? SearchFlightsResultListItemFareHeader.ViewHolderFareHeader)?.takeIf {
                SearchFlightsResultListItemFareHeader.ViewHolderFareHeader::class.java.getDeclaredField("fareId").apply { isAccessible = true }.get(it) == multi.id()
            }
        }
        StandIn.screenshot(results, "search-results-round-trip")
        header.price.performClick()
        val families = StandIn.open<FareFamilyActivity>(StandIn.nextStarted(results))
        // Tag "0" is the way there and tag "1" the way back, each with its own pager and card
        // list.
        fun cards(direction: Int) = (families.supportFragmentManager.findFragmentByTag(direction.toString())!!.requireView()
            .findViewById<ViewPager2>(R.id.viewPager2).getChildAt(0) as RecyclerView)
        // Both directions must have bound their second card before anything is counted or tapped.
        awaitUntil { cards(0).findViewHolderForAdapterPosition(1) != null && cards(1).findViewHolderForAdapterPosition(1) != null }
        StandIn.screenshot(families, "fare-families-multi-ticket")
        // Each direction offers two families: the base one and an upgrade.
        assertEquals(listOf(2, 2), listOf(cards(0).adapter!!.itemCount, cards(1).adapter!!.itemCount))
        // A family's info shows its conditions.
        cards(0).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.infoIcon).performClick()
        StandIn.idle()
        // The info tap opens a plain dialog, found as the latest one shown; it is dismissed so the
        // next taps reach the families screen.
        ShadowDialog.getLatestDialog()!!.let { info ->
            screenshot(info.window!!.decorView, "fare-family-info")
            info.dismiss()
        }
        StandIn.idle()

        // The way back upgraded: the pair of the base family there and the upgrade back is booked.
        cards(1).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.actionButton).performClick()
        StandIn.idle()
        families.findViewById<View>(R.id.confirmButton).performClick()
        val params = StandIn.nextStarted(families).getSerializableExtra("extras_key_flights_make_order_params") as FlightsMakeOrderParams
        // The base pair is the fare whose id is the multi-ticket fare's, and the chosen pair is
        // the fare whose id was sent on to the passengers step.
        val base = FareFamiliesManager.fares!!.single { it.fareId.toString() == multi.id() }
        val chosen = FareFamiliesManager.fares!!.single { it.fareId.toString() == params.fareIdFromFareFamilies }
        assertEquals(base.directions[0].originalId, chosen.directions[0].originalId)
        // Only the way back changed: the outbound originalId matches the base fare's, the return
        // one does not.
        assertTrue(base.directions[1].originalId != chosen.directions[1].originalId)
        // The variant ids sent on come from the first direction only.
        assertEquals(chosen.directions[0].variants, params.variantIds)
        // The upgraded pair costs more than the base pair.
        assertTrue(chosen.price > base.price)
    }

    @Test
    fun makeOrderLinkConfirmsTheLinkedFareAndGoesToThePassengers() {
        // Business class is sold in one fare family, so the confirmed fare goes straight to the passengers step.
        searchResults(SearchTravelClass.BUSINESS)
        val found = FlightSearchResultRepository.getFlightSearchResult()!!
        val fare = found.baseFares().values.first()
        // single() requires each direction of the fare to have exactly one variant.
        val variants = fare.directions().map { it.variants().single().id() }
        // The ids are joined with semicolons and given a trailing one, as the site does; for
        // variants 11 and 12 this gives SegmentId=11;12;.
        val toConfirm = openLink("https://www.travelbooking.example/avia/makeorder/MOWKZN?RequestId=${found.request().synonymId()}" +
            "&FareId=${fare.id()}&SegmentId=${variants.joinToString(";")};")
        assertEquals(DeepLinkConfirmFareActivity::class.java.name, toConfirm.component?.className)

        val confirm = StandIn.open<DeepLinkConfirmFareActivity>(toConfirm)
        val toPassengers = StandIn.nextStarted(confirm)
        assertEquals(FlightsCustomerAndPassengersActivity::class.java.name, toPassengers.component?.className)
        // The passengers step is told that it was reached from a link.
        assertTrue(toPassengers.getBooleanExtra("extras_key_from_deep_link", false))
        val params = toPassengers.getSerializableExtra("extras_key_flights_make_order_params") as FlightsMakeOrderParams
        assertEquals(fare.id(), params.fareIdFromFareFamilies)
        // Variant ids arrive in the same order as the fare's directions.
        assertEquals(ArrayList(variants), params.variantIds)
    }

    @Test
    fun aFareTheBackendCannotConfirmShowsItsMessage() {
        // The search is run only for its side effect; the stored result is what the link needs.
        val found = searchResults().let { FlightSearchResultRepository.getFlightSearchResult()!! }
        val fare = found.baseFares().values.first()
        val link = "https://www.travelbooking.example/avia/makeorder/MOWKZN?RequestId=${found.request().synonymId()}"

        // An unknown fare: the backend's error; variants that are not the fare's: not confirmed.
        val unknown = StandIn.open<DeepLinkConfirmFareActivity>(openLink("$link&FareId=1&SegmentId=2;"))
        // Each answer ends in a dialog; the latest dialog's message is polled until it equals the
        // expected string resource.
        awaitUntil { messageOfLatestDialog() == unknown.getString(R.string.message_fares_expired) }
        val wrongVariants = StandIn.open<DeepLinkConfirmFareActivity>(openLink("$link&FareId=${fare.id()}&SegmentId=2;"))
        awaitUntil { messageOfLatestDialog() == wrongVariants.getString(R.string.message_fares_not_confirmed) }
    }

    /** Searches Moscow to Kazan for two adults from the Flights tab, as FlightSearchFormTest does, and opens the results. */
    private fun searchResults(travelClass: SearchTravelClass = SearchTravelClass.ECONOMY, back: LocalDate? = null): SearchFlightsResultActivity {
        // The flights form is the primary navigation fragment in the nav host's child fragment
        // manager.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val form = host.childFragmentManager.primaryNavigationFragment as SearchAviaComposeFragment
        form.getViewModel<SearchFlightSegmentsViewModel>().apply {
            // Segment 0 leaves 20 days from now; a null returnDate makes the search one-way.
            updateSegment(0, FlightSegment(
                departureAirport = City(name = "Москва", code = "MOW", cityCode = "MOW", country = "Россия"),
                arrivalAirport = City(name = "Казань", code = "KZN", cityCode = "KZN", country = "Россия"),
                date = LocalDate.now().plusDays(20), returnDate = back))
            setPassengersResult(PassengersResult(2, 0, 0, travelClass))
        }
        StandIn.idle()
        // The search button is found by its text.
        StandIn.click(main.getString(R.string.search_avia_search))
        // The search first opens the progress screen, which then starts the results screen.
        val progress = StandIn.open<SearchFlightsActivity>(shadowOf(main).nextStartedActivity)
        val results = StandIn.open<SearchFlightsResultActivity>(StandIn.nextStarted(progress))
        return results
    }

    /** Clicks the view with [id] in the first list item that has it, once laid out; returns the screen started. */
    private fun clickInList(activity: Activity, id: Int, expectStart: Boolean = true): Intent {
        // Waits until the list has laid out an item with this view; findViewById returns the first
        // match in the view tree.
        awaitUntil { activity.findViewById<View>(id) != null }
        activity.findViewById<View>(id).performClick()
        // When no screen is expected, an empty Intent is returned so the return type stays
        // non-null.
        return if (expectStart) StandIn.nextStarted(activity) else Intent()
    }

    private fun awaitChangesDialog(activity: Activity): PriceAndTimeDialogFragment {
        var dialog: PriceAndTimeDialogFragment? = null
        // Looked up in the framework fragment manager, not the support one, hence the deprecation
        // suppression.
        @Suppress("DEPRECATION")
        awaitUntil { dialog = activity.fragmentManager.findFragmentByTag(PriceAndTimeDialogFragment.TAG) as PriceAndTimeDialogFragment?; dialog?.dialog != null }
        return dialog!!
    }

    /** The make-order link sent to the launcher as the OS does; returns the screen MainActivity opens for it. */
    private fun openLink(link: String): Intent {
        // Names SplashActivity directly, skipping the manifest resolution that DeepLinkTest
        // checks.
        val splash = StandIn.open<SplashActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .setClassName(StandIn.app, SplashActivity::class.java.name))
        // The splash starts MainActivity, which starts the screen for the link; that last intent
        // is returned.
        return StandIn.nextStarted(StandIn.open<MainActivity>(StandIn.nextStarted(splash)))
    }

    /** A PNG of a dialog's window, beside StandIn.screenshot's of the activities. */
    private fun screenshot(window: View, name: String) {
        // A window not laid out yet has zero width, and createBitmap throws on a zero size, so
        // nothing is saved.
        if (window.width == 0) return
        val bitmap = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)
        window.draw(android.graphics.Canvas(bitmap))
        // Saved at full PNG quality; the target/screens folder must already exist, since
        // outputStream does not create folders.
        java.io.File("target/screens", "$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun messageOfLatestDialog(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Collects the text of every TextView on the screen, depth first from the decor view, buttons
     * included since they are TextViews.
     */
    private fun texts(activity: Activity): List<String> {
        val all = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView) all += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return all
    }
}
