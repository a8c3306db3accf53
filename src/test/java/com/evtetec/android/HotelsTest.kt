/*
 * Walks the hotel booking flow of the app under Robolectric one user step at a time. Each test
 * opens MainActivity on the hotels tab through StandIn, clicks real views and opens each started
 * activity from the intent it was launched with. Results go back by hand through receiveResult,
 * and the tests assert on intents, views, the DatabaseFactory cache and StandIn.backend state. The
 * private helpers chain from hotelsTab through formSearch or promoSearch, hotelList, offerList and
 * hotelBuy, so each test enters at the depth it needs. InflatedTabHostShadow is registered in
 * @Config for the whole class, so the filters screen's tabs run the framework TabHost code.
 */
package com.evtetec.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TabHost
import android.widget.TabWidget
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evtetec.android.StandIn.awaitScreen
import com.evtetec.android.StandIn.findText
import com.evtetec.android.StandIn.passThreeDSecure
import com.evtetec.android.common.views.EditTextWithTitle
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.database.DatabaseFactory
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.account.beans.PassengerBean
import com.evtetec.android.main.account.notebook.PassengerEditSaveActivity
import com.evtetec.android.main.account.notebook.PassengerHotelCreateActivity
import com.evtetec.android.main.account.notebook.PassengerNotebookHotelListActivity
import com.evtetec.android.main.account.orders.OrderHotelActivity
import com.evtetec.android.main.buy.views.BuyPaymentCardPageView
import com.evtetec.android.main.calendar.deprecated.HotelCalendarActivity
import com.evtetec.android.main.calendar.deprecated.beans.CalendarBean
import com.evtetec.android.main.flights.dialogs.PriceAndTimeDialogFragment
import com.evtetec.android.main.hotels.ChooseDatesActivity
import com.evtetec.android.main.hotels.HotelBuyActivity
import com.evtetec.android.main.hotels.HotelGalleryActivity
import com.evtetec.android.main.hotels.HotelListActivity
import com.evtetec.android.main.hotels.OfferDetailsActivity
import com.evtetec.android.main.hotels.OfferListActivity
import com.evtetec.android.main.hotels.SearchHotelsActivity
import com.evtetec.android.main.hotels.beans.HotelListWrapper
import com.evtetec.android.main.hotels.beans.PromoCitiesWrapper
import com.evtetec.android.main.hotels.filters.HotelFiltersActivity
import com.evtetec.android.main.hotels.maps.HotelSelectedMapActivity
import com.evtetec.android.main.hotels.maps.HotelsAndCitiesMapFragment
import com.evtetec.android.main.hotels.maps.HotelsMapFragment
import com.evtetec.android.main.searchAirportAndCities.SearchCityActivity
import com.evtetec.android.main.terms.TermsActivity
import com.evtetec.android.main.terms.abstracts.TermsFragment
import com.evtetec.android.ui.payment.PaymentActivity
import com.evtetec.android.ui.payment.confirm.PaymentConfirmFragment
import com.evtetec.android.ui.payment.order.PaymentOrderFragment
import com.evtetec.android.ui.payment.typ.PaymentTYPFragment
import com.evtetec.android.ui.payment.webView.PaymentWebViewFragment
import com.evtetec.core.beans.paymentCard.PaymentCardBean
import com.evtetec.core.common.utils.Currency
import com.evtetec.android.network.requests.params.HotelListParams
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTabHost
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import stub.backend.State

/**
 * The Hotels tab's search form, the search run, the list with its filters, a hotel's offers, booking
 * and hotel guests, each reached from the tab as a user does, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp", shadows = [InflatedTabHostShadow::class, InflatedTabHostShadow.TabSpecShadow::class])
class HotelsTest {

    /**
     * Check-in is ten days from today and check-out three nights later. Both are computed per test
     * instance, so the calendar picks and the assertions in one test use the same days whenever
     * the suite runs.
     */
    private val checkIn = LocalDate.now().plusDays(10)
    private val checkOut = checkIn.plusDays(3)
    /**
     * This is the two-digit day, two-digit month, four-digit year form, joined by hyphens.
     * HotelListParams.fromDate/toDate and a pre-order's Arrival/Departure are compared against
     * strings in this form.
     */
    private val day = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    @Before
    fun start() {
        // StandIn.start comes before the account is registered in backend state. The booking tests
        // sign in with that same pair through StandIn.signIn.
        StandIn.start()
        StandIn.backend.state().register("hana@example.com", "secret1")
    }

    @After
    fun stop() = StandIn.stop()

    @Test
    fun j48_theFormSendsTheChosenCityAndDatesToTheSearch() {
        // formSearch returns only the intent the search button started; it is not launched here.
        // The test checks its target class and the serialized HotelListParams without running the
        // search.
        val search = formSearch(StandIn.openMain(R.id.action_hotels))
        val params = search.getSerializableExtra(SearchHotelsActivity.EXTRA_HOTEL_LIST_PARAMS) as HotelListParams
        assertEquals(SearchHotelsActivity::class.java.name, search.component!!.className)
        // This is the city ID carried by the first suggestion for the typed "Soc" in the backend's
        // city data.
        assertEquals("AER", params.cityID)
        // Both dates are compared as formatted strings, so any change of pattern on either side
        // breaks these checks.
        assertEquals(checkIn.format(day), params.fromDate)
        assertEquals(checkOut.format(day), params.toDate)
    }

    @Test
    fun j48_withNoPromoCitiesTheTabStillOffersTheCityChoice() {
        // Drops every city whose promo flag is set before the tab loads, so the promo response
        // carries no cities.
        StandIn.backend.state().cities.removeIf { it.promo }
        val main = StandIn.openMain(R.id.action_hotels)
        // Waits for a PromoCitiesWrapper to land in the local cache, meaning the promo request has
        // finished, then idles so the UI applies it. Only after that does a zero count mean "no
        // promo cities" rather than "not loaded yet".
        StandIn.awaitUntil { DatabaseFactory.INSTANCE.getObjectFirst(PromoCitiesWrapper::class.java) != null }
        StandIn.idle()
        // hotelsTab cannot be used here, because it waits for a count above zero that never comes.
        assertEquals(0, main.findViewById<ViewPager>(R.id.promo_cities_fr_pager).adapter!!.count)
        assertTrue(main.findViewById<View>(R.id.promo_cities_fr_btn_city).isShown)
    }

    @Test
    fun j49_theSearchWaitsForTheHotelCacheThenOpensTheList() {
        // The intent SearchHotelsActivity starts next is the list. The opened search screen
        // produces it only after its own wait finishes.
        val list = StandIn.nextStarted(StandIn.open<SearchHotelsActivity>(formSearch(StandIn.openMain(R.id.action_hotels))))
        assertEquals(HotelListActivity::class.java.name, list.component!!.className)
        // The five hotels are read from the DatabaseFactory cache the search filled, not from the
        // list's views.
        val hotels = DatabaseFactory.INSTANCE.getList(HotelListWrapper.Result.Item::class.java)
        assertEquals(5, hotels.size)
        assertTrue(hotels.all { it.cityName == "Sochi" })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun j50_theListShowsTheHotelsAndFiltersQueryItAgain() {
        val list = hotelList(StandIn.openMain(R.id.action_hotels))
        // listState's summary is handed to awaitUntil next to the condition. All five rows must be
        // attached children of the recycler, so the screen must be tall enough to hold them.
        StandIn.awaitUntil({ listState(list) }) { shownHotels(list).size == 5 }
        StandIn.screenshot(list, "hotels-list")

        // The filter button starts HotelFiltersActivity for a result. forResult takes that request
        // off the queue, and open launches it from the same intent.
        list.findViewById<View>(R.id.hotel_list_ac_btn_filter).performClick()
        val request = forResult(list)
        val filters = StandIn.open<HotelFiltersActivity>(request.intent)
        StandIn.screenshot(filters, "hotels-filters")
        // From four stars up (a tap at 85% of the lower star bar), then hotels only (the accommodation tab), saved.
        val stars = filters.findViewById<RatingBar>(R.id.hotels_filters_ac_list_item_rating_bar_min)
        tap(stars, 0.85f)
        // Child tab 1 is the accommodation tab. The click switches TabHost's content only because
        // InflatedTabHostShadow lets the real TabHost handle it, and the idle lets the new tab's
        // views show before the container is tapped.
        filters.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(1).performClick()
        StandIn.idle()
        filters.findViewById<View>(R.id.hotels_filters_ac_list_item_accommodations_hotel_container).performClick()
        StandIn.screenshot(filters, "hotels-filters-accommodation")
        // PseudoToolBar's buttons are found by their ToolbarStringButtonType tag on the decor
        // view, not by id.
        filters.window.decorView.findViewWithTag<View>(PseudoToolBar.ToolbarStringButtonType.SAVE).performClick()
        // A finishing filters screen means SAVE set its result. That result is read from the
        // shadow on the next line.
        assertTrue(filters.isFinishing)
        // Robolectric does not route results between activities here, so the filters' code and
        // intent are handed to the list, which then queries again.
        shadowOf(list).receiveResult(request.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        StandIn.awaitUntil({ shownHotels(list) }) { shownHotels(list) == listOf("Central Sochi") }
        // After filtering, the cache holds exactly one hotel; single() throws if the filtered
        // search left any other count.
        val hotel = DatabaseFactory.INSTANCE.getList(HotelListWrapper.Result.Item::class.java).single()
        assertEquals(4, hotel.stars)
        StandIn.screenshot(list, "hotels-list-filtered")

        // The switch under the list shows the hotels on the map, then the list again.
        val switcher = list.findViewById<TextView>(R.id.hotel_list_ac_text_switcher)
        // The first click swaps the list for HotelsAndCitiesMapFragment and flips the switcher's
        // label to the "switch to hotels list" text.
        switcher.performClick()
        StandIn.awaitUntil { list.fragmentManager.findFragmentByTag(HotelsAndCitiesMapFragment.TAG)?.isAdded == true }
        assertEquals(list.getString(R.string.label_switch_to_hotels_list), switcher.text.toString())
        StandIn.screenshot(list, "hotels-list-map")
        // The second click goes back to the list, which must still show only the filtered hotel.
        switcher.performClick()
        StandIn.awaitUntil { shownHotels(list) == listOf("Central Sochi") }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun j51_aHotelShowsItsOffersDetailsAndAnOffersTerms() {
        // offerList runs the form search and opens the first hotel row. Its offers are read from
        // the attached rows in their on-screen order.
        val offers = offerList(StandIn.openMain(R.id.action_hotels))
        assertEquals("Grand Sochi", offers.findViewById<TextView>(R.id.offer_list_ac_txt_name).text.toString())
        assertEquals(listOf("Single room", "Double room", "Family suite"), offerNames(offers))

        // The details button starts the details screen, which is matched by class name only.
        offers.findViewById<View>(R.id.offer_list_ac_btn_detail).performClick()
        val details = StandIn.open<Activity>(StandIn.nextStarted(offers))
        assertEquals("com.evtetec.android.main.account.orders.HotelDetailsActivity", details.javaClass.name)
        StandIn.screenshot(details, "hotels-hotel-details")

        // A tap on the row's base layout opens OfferDetailsActivity. A tap on the price text, as
        // in hotelBuy, goes to booking instead.
        offerRow(offers, "Double room").findViewById<View>(R.id.offer_list_item_relative_base).performClick()
        val offer = StandIn.open<OfferDetailsActivity>(StandIn.nextStarted(offers))
        val text = offer.findViewById<TextView>(R.id.offer_details_ac_txt_content)
        // The offer's description arrives after the screen opens, so the test waits for its text
        // rather than reading it at once.
        StandIn.awaitUntil { text.text.contains("Breakfast included") }
        StandIn.screenshot(offer, "hotels-offer-details")
    }

    @Test
    fun j51_anOfferWithoutDatesIsBookedForTheDatesChosen() {
        val main = StandIn.openMain(R.id.action_hotels)
        // promoSearch taps a promo city, which starts a search without dates, so the opened offers
        // carry no dates.
        val offers = offerList(main, promoSearch(main))
        offerRow(offers, "Double room").findViewById<View>(R.id.offer_list_item_relative_base).performClick()
        val offer = StandIn.open<OfferDetailsActivity>(StandIn.nextStarted(offers))
        val button = offer.findViewById<TextView>(R.id.offer_details_ac_btn_buy)
        // For an undated offer the buy button shows button_offer_choose, and a click asks for
        // dates instead of booking.
        StandIn.awaitUntil { button.text.toString() == offer.getString(R.string.button_offer_choose) }
        StandIn.screenshot(offer, "hotels-offer-undated")
        button.performClick()
        // ChooseDatesActivity is started for a result. The request intent is kept so its result
        // can be routed back to the offer screen later.
        val request = forResult(offer)
        val dates = StandIn.open<ChooseDatesActivity>(request.intent)
        StandIn.screenshot(dates, "hotels-choose-dates")
        dates.findViewById<View>(R.id.choose_date_linear_date_from).performClick()
        val dateRequest = forResult(dates)
        val calendar = StandIn.open<HotelCalendarActivity>(dateRequest.intent)
        // The first pick is taken as check-in and the second as check-out; the calendar returns
        // both in its result intent.
        pick(calendar, checkIn)
        pick(calendar, checkOut)
        // RESULT_OK is passed explicitly with the calendar's intent, as formSearch does, rather
        // than the calendar's own result code.
        shadowOf(dates).receiveResult(dateRequest.intent, Activity.RESULT_OK, shadowOf(calendar).resultIntent)
        StandIn.idle()
        StandIn.screenshot(dates, "hotels-choose-dates-chosen")
        dates.findViewById<View>(R.id.choose_date_btn_apply).performClick()
        // Apply finishes the date screen, and its result code and intent are read from the shadow
        // next.
        StandIn.awaitUntil { dates.isFinishing }

        // The offer screen takes the dates and books the offer for them.
        shadowOf(offer).receiveResult(request.intent, shadowOf(dates).resultCode, shadowOf(dates).resultIntent)
        // With dates in hand, the offer screen starts the buy screen. The intent carries the dated
        // HotelListParams under "extras_key_hotel_list_params" and the id of a pre-order that
        // already exists in backend state.
        val buy = StandIn.nextStarted(offer)
        val params = buy.getSerializableExtra("extras_key_hotel_list_params") as HotelListParams
        assertEquals(listOf(checkIn.format(day), checkOut.format(day)), listOf(params.fromDate, params.toDate))
        // Pre-orders are kept by id as maps. Arrival and Departure use the same day pattern as the
        // search params.
        val preOrder = StandIn.backend.state().hotelPreOrders[buy.getStringExtra("extra_pre_order_id")]!!
        assertEquals(listOf(checkIn.format(day), checkOut.format(day)), listOf(preOrder["Arrival"], preOrder["Departure"]))
        val buyScreen = StandIn.open<HotelBuyActivity>(buy)
        // The buy screen's price text fills once its own request completes.
        StandIn.awaitUntil { buyScreen.findViewById<TextView>(R.id.priceTv).text.isNotEmpty() }
    }

    @Test
    fun j51_aChangedPriceAcceptedAfterThePhoneTurnsStillOpensTheBooking() {
        val list = hotelList(StandIn.openMain(R.id.action_hotels))
        StandIn.awaitUntil({ listState(list) }) { hotelRows(list).isNotEmpty() }
        hotelRows(list).first().performClick()
        // Built with Robolectric.buildActivity instead of StandIn.open, so the controller can
        // recreate the activity later. screen.get() always returns the current instance.
        val screen = Robolectric.buildActivity(OfferListActivity::class.java, StandIn.nextStarted(list)).setup()
        StandIn.awaitUntil { offerNames(screen.get()).isNotEmpty() }
        // The hotel's prices moved since the offers were shown: the stand-in, which has no price lever for hotels,
        // prices the Sochi hotels as another city's from now on.
        val sochi = StandIn.backend.state().city("AER")
        val types = arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Double::class.java, Double::class.java, Boolean::class.java)
        // The new city goes in at index 0, ahead of the original entry. It has Sochi's
        // hotelCityId, names, country and coordinates, but the ID "AER2".
        StandIn.backend.state().cities.add(0, State.City::class.java.getDeclaredConstructor(*types).apply { isAccessible = true }
            .newInstance("AER2", sochi.hotelCityId, sochi.nameEn, sochi.nameRu, sochi.countryCode, sochi.countryEn, sochi.countryRu,
                sochi.latitude, sochi.longitude, false))

        // A tap on the price starts booking, and the changed price brings up
        // PriceAndTimeDialogFragment first.
        offerRow(screen.get(), "Single room").findViewById<View>(R.id.offer_list_item_txt_price).performClick()
        @Suppress("DEPRECATION")
        fun priceDialog() = screen.get().fragmentManager.findFragmentByTag(PriceAndTimeDialogFragment.TAG) as PriceAndTimeDialogFragment?
        StandIn.awaitUntil { priceDialog()?.dialog?.isShowing == true }
        // recreate destroys and rebuilds the activity. The dialog must come back showing before
        // the restored screen is checked.
        screen.recreate() // the phone turns with the dialog open
        StandIn.awaitUntil { priceDialog()?.dialog?.isShowing == true }
        // The turned screen still shows the hotel and its offers under the dialog.
        assertEquals("Grand Sochi", screen.get().findViewById<TextView>(R.id.offer_list_ac_txt_name).text.toString())
        assertEquals(listOf("Single room", "Double room", "Family suite"), offerNames(screen.get()))
        StandIn.screenshot(screen.get(), "hotels-offers-turned")
        StandIn.screenshot(priceDialog()!!.dialog!!, "hotels-price-changed-turned")
        (priceDialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // After the positive button, the buy intent is started from the recreated activity, not
        // the one the price was tapped on.
        val buy = StandIn.nextStarted(screen.get())
        assertEquals(HotelBuyActivity::class.java.name, buy.component!!.className)
        val preOrder = StandIn.backend.state().hotelPreOrders[buy.getStringExtra("extra_pre_order_id")]!!
        // The pre-order is for Single room, the offer tapped before the turn, read from the nested
        // "Offer" map.
        assertEquals("Single room", (preOrder["Offer"] as Map<*, *>)["Name"])
        val buyScreen = StandIn.open<HotelBuyActivity>(buy)
        StandIn.awaitUntil { buyScreen.findViewById<TextView>(R.id.priceTv).text.isNotEmpty() }
        StandIn.screenshot(buyScreen, "hotels-buy-after-turned-price-change")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun j51_aHotelsPhotosAndMapOpenFromItsOffers() {
        val offers = offerList(StandIn.openMain(R.id.action_hotels))
        val photos = offers.findViewById<ViewPager>(R.id.offer_list_ac_pager)
        // The photo pager adds its children once its adapter fills; page 0 is then tapped to open
        // the gallery.
        StandIn.awaitUntil { photos.childCount > 0 }
        photos.getChildAt(0).performClick()
        val gallery = StandIn.open<HotelGalleryActivity>(StandIn.nextStarted(offers))
        val pages = gallery.findViewById<ViewPager>(R.id.hotel_gallery_ac_pager)
        // Waits until every attached page's ImageView has a drawable, so the screenshot shows
        // loaded photos.
        StandIn.awaitUntil { pages.childCount > 0 && (0 until pages.childCount).all { pages.getChildAt(it).findViewById<ImageView>(R.id.hotel_images_item_image).drawable != null } }
        StandIn.screenshot(gallery, "hotels-gallery")
        assertEquals("Grand Sochi", gallery.findViewById<TextView>(R.id.hotel_gallery_toolbar_txt_name).text.toString())
        // The gallery holds two photos in total, counted on the adapter rather than the attached
        // pages.
        assertEquals(2, pages.adapter!!.count)

        offers.findViewById<View>(R.id.offer_list_ac_btn_map).performClick()
        val map = StandIn.open<HotelSelectedMapActivity>(StandIn.nextStarted(offers))
        assertEquals("Grand Sochi", map.findViewById<TextView>(R.id.hotel_single_map_ac_header_text_name).text.toString())
        // HotelSelectedMapActivity puts its map in HotelsMapFragment under that fragment's TAG.
        assertTrue(map.fragmentManager.findFragmentByTag(HotelsMapFragment.TAG).isAdded)
        StandIn.screenshot(map, "hotels-hotel-map")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun j52_bookingAnOfferPassesThePreOrderAndGuestsToPayment() {
        // hotelBuy runs the whole path from the signed-in main screen to HotelBuyActivity for
        // Single room.
        val buy = hotelBuy(StandIn.signIn("hana@example.com", "secret1"))
        addGuest(buy, "Anna", "Petrova")
        // Waits for the guest's name to appear and for layout to settle, so the screenshot is
        // complete.
        StandIn.awaitUntil { findText(buy.window.decorView, "Anna") != null && !buy.window.decorView.isLayoutRequested }
        StandIn.screenshot(buy, "hotels-buy-guest")
        buy.findViewById<View>(R.id.nextButton).performClick()
        StandIn.idle()
        // Next starts PaymentActivity for a result. This test only reads its intent and does not
        // open the payment screen.
        val payment = forResult(buy).intent
        assertEquals("com.evtetec.android.ui.payment.PaymentActivity", payment.component!!.className)
        // The pre-order id passed to payment must be one the backend holds.
        val preOrder = payment.getStringExtra("extra_pre_order_id")!!
        assertTrue(StandIn.backend.state().hotelPreOrders.containsKey(preOrder))
        assertEquals("hana@example.com", payment.getStringExtra("extra_key_hotel_email"))
        @Suppress("UNCHECKED_CAST")
        val guests = payment.getSerializableExtra("extra_hotel_guest_list") as ArrayList<PassengerBean>
        // Guests travel as a serialized ArrayList of PassengerBean, compared here as "first last"
        // strings.
        assertEquals(listOf("Anna Petrova"), guests.map { it.firstName + " " + it.lastName })

        // The pre-order's fare terms (the HotelFareTermsFragment tab), as the payment screen opens them.
        val terms = StandIn.open<TermsActivity>(Intent(StandIn.app, TermsActivity::class.java)
            .putExtra(TermsActivity.EXTRA_RULES_HOTEL_PRE_ORDER_ID, preOrder).putExtra(TermsActivity.EXTRA_RULES_HOTEL_CURRENCY, Currency.RUB))
        // TermsActivity hosts a TermsFragment in fragment_container, whose terms view stays null
        // until the pre-order's terms load.
        val page = terms.supportFragmentManager.findFragmentById(R.id.fragment_container) as TermsFragment
        StandIn.awaitUntil { page.terms != null }
        // The first argument is JUnit's failure message, so a failure prints the terms text that
        // was shown.
        assertTrue(page.terms.text, page.terms.text.contains("Single room"))
    }

    @Test
    fun j52_aFamilyRoomIsPaidByCardAndTheHotelOrderListed() {
        // The notebook entry is written to backend state before sign-in, so the notebook list
        // loads it.
        addIvanToTheNotebook()
        val buy = hotelBuy(StandIn.signIn("hana@example.com", "secret1"), "Family suite")
        addGuest(buy, "Anna", "Petrova")
        addGuest(buy, "Masha", "Petrova")
        // The third guest, from the notebook: ticked in the full list, which hands the list back.
        buy.findViewById<View>(R.id.passengers_buy_flight_view_list_item_link_notebook_linear_content).performClick()
        val request = forResult(buy)
        val notebook = StandIn.open<PassengerNotebookHotelListActivity>(request.intent)
        val rows = notebook.findViewById<RecyclerView>(R.id.passenger_toolbar_list_fr_list_view)
        StandIn.awaitUntil { rows.childCount > 0 }
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { findText(it, "Ivan") != null }.performClick()
        // Ticking the row is applied after an idle, before the screenshot and the back press.
        StandIn.idle()
        StandIn.screenshot(notebook, "hotels-notebook-picked")
        // Back press ends the list and sets the result that carries the ticked guest.
        notebook.onBackPressed()
        shadowOf(buy).receiveResult(request.intent, shadowOf(notebook).resultCode, shadowOf(notebook).resultIntent)
        StandIn.awaitUntil { findText(buy.window.decorView, "Ivan") != null && !buy.window.decorView.isLayoutRequested }
        StandIn.screenshot(buy, "hotels-buy-guests")
        buy.findViewById<View>(R.id.nextButton).performClick()
        StandIn.idle()

        // payRequest is kept because the payment result is routed back to the buy screen with it
        // after payment ends.
        val payRequest = forResult(buy)
        val payment = StandIn.open<PaymentActivity>(payRequest.intent)
        // awaitScreen waits until PaymentActivity shows a fragment of the given type, and each
        // later step depends on the one before.
        val order = awaitScreen<PaymentOrderFragment>(payment)
        val methods = order.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.awaitUntil { (methods.adapter?.itemCount ?: 0) > 0 }
        StandIn.screenshot(payment, "hotels-payment")
        payByCard(order)
        val confirm = awaitScreen<PaymentConfirmFragment>(payment)
        StandIn.screenshot(payment, "hotels-payment-confirm")
        confirm.requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
        // After confirm, the 3-D Secure web view has to be passed before the result fragment
        // appears.
        passThreeDSecure(awaitScreen<PaymentWebViewFragment>(payment))
        val result = awaitScreen<PaymentTYPFragment>(payment)
        assertEquals(payment.getString(R.string.title_success_typ), result.requireView().findViewById<TextView>(R.id.title_text_view).text.toString())
        StandIn.screenshot(payment, "hotels-payment-result")

        // The account holds exactly one order after paying. Its type, status and route are checked
        // together, in order.
        val paid = StandIn.backend.state().account("hana@example.com").orders.single()
        assertEquals(listOf("Hotel", "MoneyGuaranteed", "Grand Sochi"), listOf(paid["OrderType"], paid["Status"], paid["Route"]))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Anna Petrova", "Masha Petrova", "Ivan Petrov"),
            (paid["Guests"] as List<Map<String, Any?>>).map { "${it["Name"]} ${it["Surname"]}" })

        // The result's button hands the cart to the buy screen, which opens the paid order from the main screen.
        result.requireView().findViewById<View>(R.id.action_button).performClick()
        // The result button ends the payment screen. Routing its result to the buy screen makes it
        // start MainActivity, which then starts OrderHotelActivity.
        shadowOf(buy).receiveResult(payRequest.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        val restarted = StandIn.open<MainActivity>(StandIn.nextStarted(buy))
        val hotelOrder = StandIn.open<OrderHotelActivity>(StandIn.nextStarted(restarted))
        // The order screen is opened for the cart the backend stored for the paid order.
        assertEquals(paid["CartId"], hotelOrder.intent.getStringExtra(OrderHotelActivity.EXTRA_HOTEL_CART_ID))
        StandIn.awaitUntil { findText(hotelOrder.window.decorView, "Grand Sochi") != null }
        StandIn.screenshot(hotelOrder, "hotels-paid-order")
        // The order's room is the booked offer, with the booked guests.
        assertTrue(findText(hotelOrder.window.decorView, "Family suite") != null && findText(hotelOrder.window.decorView, "Petrova Anna") != null)
        // And it stands in the account's order list.
        val list = StandIn.openOrderList(restarted).get()
        StandIn.awaitUntil { "Grand Sochi" in StandIn.texts() }
        StandIn.screenshot(list, "hotels-order-listed")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun j53_aGuestOfTheNotebookIsOpenedFromTheBookingAndRemoved() {
        // The returned list is the account's live passenger list in backend state. It is checked
        // empty at the end to prove the removal reached the backend.
        val notebook = addIvanToTheNotebook()
        val buy = hotelBuy(StandIn.signIn("hana@example.com", "secret1"))
        buy.findViewById<View>(R.id.passengers_buy_flight_view_list_item_link_notebook_linear_content).performClick()
        val guests = StandIn.open<PassengerNotebookHotelListActivity>(forResult(buy).intent)
        val rows = guests.findViewById<RecyclerView>(R.id.passenger_toolbar_list_fr_list_view)
        StandIn.awaitUntil { rows.childCount > 0 }
        StandIn.screenshot(guests, "hotels-notebook")
        // A long click opens the guest for editing instead of ticking it, and starts the edit
        // screen for a result.
        rows.getChildAt(0).performLongClick()
        val request = forResult(guests)
        val edit = StandIn.open<PassengerEditSaveActivity>(request.intent)
        StandIn.screenshot(edit, "hotels-notebook-edit")
        edit.findViewById<View>(R.id.passenger_details_ac_button_add_bonus_card).performClick()
        val cards = edit.findViewById<ViewGroup>(R.id.passenger_details_ac_bonus_card_list_builder)
        // A new bonus card slides in, and translationX back at zero means the slide is over.
        StandIn.awaitUntil { cards.childCount > 0 && cards.getChildAt(0).translationX == 0f }
        StandIn.screenshot(edit, "hotels-notebook-edit-bonus-card")
        // Remove asks for confirmation in an AlertDialog, which is taken as the latest dialog and
        // confirmed.
        edit.findViewById<View>(R.id.passenger_details_ac_text_view_remove).performClick()
        StandIn.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.awaitUntil { edit.isFinishing }
        // "p-1" is the PassengerId written by addIvanToTheNotebook, returned as the deleted id.
        assertEquals("p-1", shadowOf(edit).resultIntent.getStringExtra(PassengerEditSaveActivity.KEY_EXTRA_DELETED_PASSENGER_ID))
        assertTrue(notebook.isEmpty())
    }

    @Test
    fun aHotelGuestWithoutALastNameIsRefused() {
        val buy = hotelBuy(StandIn.signIn("hana@example.com", "secret1"))
        // Only a first name is typed, so SAVE should be refused.
        buy.findViewById<View>(R.id.passengers_hotel_info_view_button_new).performClick()
        val request = forResult(buy)
        val create = StandIn.open<PassengerHotelCreateActivity>(request.intent)
        create.findViewById<EditTextWithTitle>(R.id.passenger_hotel_create_ac_edit_first_name).setText("Anna")
        create.window.decorView.findViewWithTag<View>(PseudoToolBar.ToolbarStringButtonType.SAVE).performClick()
        StandIn.idle()
        // The refusal shows as a toast with message_passenger_fill_last_name, and the screen does
        // not finish.
        assertEquals(StandIn.app.getString(R.string.message_passenger_fill_last_name), ShadowToast.getTextOfLatestToast())
        assertTrue(!create.isFinishing)
    }

    // --- the way there ---

    /** The Hotels tab of [main] with its promo cities shown. */
    private fun hotelsTab(main: MainActivity) {
        // Selecting the bottom navigation item opens the tab. It then waits for at least one promo
        // city, so it cannot be used when the backend has none.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_hotels
        StandIn.idle()
        StandIn.awaitUntil { (main.findViewById<ViewPager>(R.id.promo_cities_fr_pager)?.adapter?.count ?: 0) > 0 }
        StandIn.screenshot(main, "hotels-tab")
    }

    /** A promo city of the Hotels tab tapped: a search without dates; the intent sent. */
    private fun promoSearch(main: MainActivity): Intent {
        hotelsTab(main)
        // findViewById returns the first match in the hierarchy, so this taps whichever promo page
        // view is found first.
        main.findViewById<View>(R.id.promo_cities_pager_item_linear_bottom).performClick()
        return StandIn.nextStarted(main)
    }

    /** The search form on [main]: a city from the suggest, check-in and check-out from the calendar, then search; the intent sent. */
    private fun formSearch(main: MainActivity): Intent {
        hotelsTab(main)
        main.findViewById<View>(R.id.promo_cities_fr_btn_city).performClick()
        // The city button starts SearchCityActivity for a result. Its request intent is needed to
        // route the picked city back.
        val cityRequest = forResult(main)
        val cities = StandIn.open<SearchCityActivity>(cityRequest.intent)
        cities.findViewById<EditText>(R.id.search_airports_toolbar_view_edit).setText("Soc")
        val suggestions = cities.findViewById<ListView>(R.id.base_search_list_ac_list)
        StandIn.awaitUntil { suggestions.adapter.count > 0 }
        StandIn.screenshot(cities, "hotels-city-suggest")
        // A row for suggestion 0 is built fresh from the adapter and clicked, rather than a row on
        // screen; the pick sets the city screen's result intent.
        suggestions.adapter.getView(0, null, suggestions).performClick()
        shadowOf(main).receiveResult(cityRequest.intent, Activity.RESULT_OK, shadowOf(cities).resultIntent)
        StandIn.idle()
        StandIn.screenshot(main, "hotels-form-city")

        // One click on the from-date field opens the calendar for both dates, picked in order.
        main.findViewById<View>(R.id.search_params_fr_linear_date_from).performClick()
        val dateRequest = forResult(main)
        val calendar = StandIn.open<HotelCalendarActivity>(dateRequest.intent)
        pick(calendar, checkIn)
        StandIn.screenshot(calendar, "hotels-calendar")
        pick(calendar, checkOut)
        shadowOf(main).receiveResult(dateRequest.intent, Activity.RESULT_OK, shadowOf(calendar).resultIntent)
        // The to-date text shows only once both dates are applied, which marks the result as
        // handled.
        StandIn.awaitUntil { main.findViewById<View>(R.id.search_params_fr_txt_date_to).isShown }
        StandIn.screenshot(main, "hotels-form-dates")

        main.findViewById<View>(R.id.search_params_fr_btn_search).performClick()
        // Search only starts SearchHotelsActivity; the caller decides whether to open it.
        return StandIn.nextStarted(main)
    }

    /** Ivan Petrov in the notebook of the signed-in account; the notebook. */
    private fun addIvanToTheNotebook() = StandIn.backend.state().account("hana@example.com").passengers.apply {
        // The keys are those of the backend's stored passengers. apply returns the list itself, so
        // callers keep a live reference.
        add(mutableMapOf("PassengerId" to "p-1", "FName" to "Ivan", "LName" to "Petrov", "MName" to "", "Sex" to "M",
            "BirthDate" to "1990-05-01", "BonusCards" to listOf<Any>(), "PassportList" to listOf(mapOf("DocumentRelationId" to "1",
                "PassportNum" to "4510123456", "PassCountry" to "RU", "PassportValidity" to "", "DateIssue" to "", "IssueCity" to "",
                "DocumentType" to "Passport"))))
    }

    /** A card typed into the payment screen's card page, the terms accepted, Pay. */
    private fun payByCard(order: PaymentOrderFragment) {
        // Searches depth-first for the first BuyPaymentCardPageView and returns null when there is
        // none, in which case the !! below throws.
        fun find(v: View): BuyPaymentCardPageView? = v as? BuyPaymentCardPageView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // setCard fills the card page from a PaymentCardBean in one call instead of typing into
        // each field.
        find(order.requireView())!!.setCard(PaymentCardBean().apply {
            number = "4111111111111111"
            validity = "12/30"
            owner = "ANNA PETROVA"
            cvvCode = "123"
        })
        StandIn.idle()
        // The terms box is ticked before Pay is clicked, and the idle afterwards lets the payment
        // step move on.
        order.requireView().findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        order.requireView().findViewById<View>(R.id.btnPay).performClick()
        StandIn.idle()
    }

    /** The activity [from] started for a result; the started-activities queue the app shares is emptied of it. */
    private fun forResult(from: Activity) = shadowOf(from).nextStartedActivityForResult.also { shadowOf(from).clearNextStartedActivities() }

    /**
     * Picks a day by scanning the calendar grid for the cell whose Calendar has the same year and
     * day-of-year. Cells with a null calendar are skipped, and first throws if the date is not in
     * the grid. For example, day-of-year 45 matches only a cell in the same year whose DAY_OF_YEAR
     * is 45.
     */
    private fun pick(calendar: HotelCalendarActivity, date: LocalDate) {
        val grid = calendar.findViewById<GridView>(R.id.calendar_ac_grid)
        val position = (0 until grid.adapter.count).first {
            val c = (grid.adapter.getItem(it) as CalendarBean).calendar
            c != null && c.get(Calendar.YEAR) == date.year && c.get(Calendar.DAY_OF_YEAR) == date.dayOfYear
        }
        // performItemClick is given a null view, so the click relies on the grid's listener and
        // the position alone.
        grid.performItemClick(null, position, 0)
        StandIn.idle()
    }

    /** The search run from the form (or [search]), then the list it opens. */
    private fun hotelList(main: MainActivity, search: Intent = formSearch(main)): HotelListActivity {
        // A default search argument is evaluated only when the caller passes none, so promoSearch
        // callers skip the form entirely.
        val waiting = StandIn.open<SearchHotelsActivity>(search)
        StandIn.screenshot(waiting, "hotels-searching")
        return StandIn.open(StandIn.nextStarted(waiting))
    }

    /** A user's tap at [fraction] of [view]'s width, halfway down. */
    private fun tap(view: View, fraction: Float) {
        // x lies inside the padding. For example, width 200 with padding 10 on each side and
        // fraction 0.85 gives 10 + 0.85 × 180 = 163; y is half the height.
        val x = view.paddingLeft + fraction * (view.width - view.paddingLeft - view.paddingRight)
        val now = SystemClock.uptimeMillis()
        // A down and an up event at the same point, the up 50 ms later, make one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
    }

    /**
     * Only attached children are seen, and only those with a hotel name view count as hotel rows.
     */
    private fun hotelRows(list: Activity): List<View> {
        val recycler = list.findViewById<RecyclerView>(R.id.hotel_list_fr_list_view)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.filter { it.findViewById<View>(R.id.hotel_list_item_name) != null }
    }

    /**
     * Builds a text snapshot of the recycler, the content frame and the cached hotel count; it is
     * used only as awaitUntil's description.
     */
    private fun listState(list: Activity): String {
        val r = list.findViewById<RecyclerView>(R.id.hotel_list_fr_list_view)
        return "recycler=${r != null} items=${r?.adapter?.itemCount} children=${r?.childCount} h=${r?.height} shown=${r?.isShown} " +
            "frame=${list.findViewById<ViewGroup>(R.id.hotel_list_ac_frame_content).let { "${it.childCount} ${it.height}" }} " +
            "db=${DatabaseFactory.INSTANCE.getList(HotelListWrapper.Result.Item::class.java).size} finishing=${list.isFinishing}"
    }

    /**
     * Hotel names in the order of the attached rows.
     */
    private fun shownHotels(list: Activity) = hotelRows(list).map { it.findViewById<TextView>(R.id.hotel_list_item_name).text.toString() }

    /** The first hotel of the list, opened. */
    private fun offerList(main: MainActivity, search: Intent = formSearch(main)): OfferListActivity {
        val list = hotelList(main, search)
        // Waits for at least one hotel row, opens the first, then waits for its offers to appear.
        StandIn.awaitUntil({ listState(list) }) { hotelRows(list).isNotEmpty() }
        hotelRows(list).first().performClick()
        val offers = StandIn.open<OfferListActivity>(StandIn.nextStarted(list))
        StandIn.awaitUntil { offerNames(offers).isNotEmpty() }
        StandIn.screenshot(offers, "hotels-offers")
        return offers
    }

    /**
     * Offer rows sit in the recycler named amenities, and only children with an offer name view
     * count.
     */
    private fun offerRows(offers: Activity): List<View> {
        val recycler = offers.findViewById<RecyclerView>(R.id.offer_list_ac_recycler_view_amenities)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.filter { it.findViewById<View>(R.id.offer_list_item_txt_name) != null }
    }

    private fun offerNames(offers: Activity) = offerRows(offers).map { it.findViewById<TextView>(R.id.offer_list_item_txt_name).text.toString() }

    /**
     * first throws if no attached row has exactly that name.
     */
    private fun offerRow(offers: Activity, name: String) =
        offerRows(offers).first { it.findViewById<TextView>(R.id.offer_list_item_txt_name).text.toString() == name }

    /** The [room] booked from the offers; the buy screen with its reprice shown. */
    private fun hotelBuy(main: MainActivity, room: String = "Single room"): HotelBuyActivity {
        val offers = offerList(main)
        // A tap on the row's price text, not the row itself, starts HotelBuyActivity.
        offerRow(offers, room).findViewById<View>(R.id.offer_list_item_txt_price).performClick()
        val buy = StandIn.open<HotelBuyActivity>(StandIn.nextStarted(offers))
        // A non-empty price text marks the buy screen's reprice as shown.
        StandIn.awaitUntil { buy.findViewById<TextView>(R.id.priceTv).text.isNotEmpty() }
        StandIn.screenshot(buy, "hotels-buy")
        return buy
    }

    /** A new guest typed into the hotel guest screen and returned to the buy screen. */
    private fun addGuest(buy: HotelBuyActivity, first: String, last: String) {
        // The new-guest button starts PassengerHotelCreateActivity for a result.
        buy.findViewById<View>(R.id.passengers_hotel_info_view_button_new).performClick()
        val request = forResult(buy)
        val create = StandIn.open<PassengerHotelCreateActivity>(request.intent)
        create.findViewById<EditTextWithTitle>(R.id.passenger_hotel_create_ac_edit_first_name).setText(first)
        create.findViewById<EditTextWithTitle>(R.id.passenger_hotel_create_ac_edit_last_name).setText(last)
        StandIn.screenshot(create, "hotels-guest-new")
        // SAVE sets the create screen's result intent, which is routed to the buy screen with
        // RESULT_OK.
        create.window.decorView.findViewWithTag<View>(PseudoToolBar.ToolbarStringButtonType.SAVE).performClick()
        shadowOf(buy).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(create).resultIntent)
        StandIn.idle()
    }
}

/**
 * Robolectric's TabHost shadow keeps tabs in a list of its own and looks the TabWidget up in the activity, which a
 * TabHost still being inflated (the hotel filters' SimpleTabWidget sets its tabs up in its constructor) is not part
 * of yet; the filters also style each tab's indicator view. This shadow lets TabHost do its own work, as on a device.
 */
@Implements(TabHost::class)
class InflatedTabHostShadow : ShadowTabHost() {
    /**
     * Robolectric injects the real TabHost this shadow belongs to.
     */
    @field:RealObject
    private lateinit var host: TabHost
    private val real get() = reflector(TabHostReflector::class.java, host)

    /**
     * Each override sends the call to the framework code, so ShadowTabHost's own tab list is never
     * filled or read.
     */
    @Implementation override fun newTabSpec(tag: String): TabHost.TabSpec = real.newTabSpec(tag)
    @Implementation override fun addTab(spec: TabHost.TabSpec) = real.addTab(spec)
    @Implementation override fun setCurrentTab(index: Int) = real.setCurrentTab(index)
    @Implementation override fun setCurrentTabByTag(tag: String) = real.setCurrentTabByTag(tag)
    @Implementation override fun getCurrentTab(): Int = real.getCurrentTab()
    @Implementation override fun getCurrentTabTag(): String? = real.getCurrentTabTag()
    @Implementation override fun setOnTabChangedListener(l: TabHost.OnTabChangeListener?) = real.setOnTabChangedListener(l)
    @Implementation override fun getCurrentView(): View? = real.getCurrentView()
    @Implementation override fun getTabWidget(): TabWidget? = real.getTabWidget()

    /**
     * Does the same for TabSpec, so tags, indicators and content are kept in the real TabSpec that
     * the real TabHost reads.
     */
    @Implements(TabHost.TabSpec::class)
    class TabSpecShadow : ShadowTabHost.ShadowTabSpec() {
        @field:RealObject
        private lateinit var spec: TabHost.TabSpec
        // The reflector is bound to the real TabSpec this shadow was made for.
        private val real get() = reflector(TabSpecReflector::class.java, spec)

        @Implementation override fun getTag(): String = real.getTag()
        @Implementation override fun setIndicator(label: CharSequence?): TabHost.TabSpec = real.setIndicator(label)
        @Implementation override fun setIndicator(view: View?): TabHost.TabSpec = real.setIndicator(view)
        @Implementation override fun setIndicator(label: CharSequence?, icon: Drawable?): TabHost.TabSpec = real.setIndicator(label, icon)
        @Implementation override fun setContent(factory: TabHost.TabContentFactory?): TabHost.TabSpec = real.setContent(factory)
        @Implementation override fun setContent(id: Int): TabHost.TabSpec = real.setContent(id)
        @Implementation override fun setContent(intent: Intent?): TabHost.TabSpec = real.setContent(intent)
    }

    @ForType(TabHost.TabSpec::class)
    interface TabSpecReflector {
        @Direct fun getTag(): String
        @Direct fun setIndicator(label: CharSequence?): TabHost.TabSpec
        @Direct fun setIndicator(view: View?): TabHost.TabSpec
        @Direct fun setIndicator(label: CharSequence?, icon: Drawable?): TabHost.TabSpec
        @Direct fun setContent(factory: TabHost.TabContentFactory?): TabHost.TabSpec
        @Direct fun setContent(id: Int): TabHost.TabSpec
        @Direct fun setContent(intent: Intent?): TabHost.TabSpec
    }

    @ForType(TabHost::class)
    interface TabHostReflector {
        @Direct fun newTabSpec(tag: String): TabHost.TabSpec
        @Direct fun addTab(spec: TabHost.TabSpec)
        @Direct fun setCurrentTab(index: Int)
        @Direct fun setCurrentTabByTag(tag: String)
        @Direct fun getCurrentTab(): Int
        @Direct fun getCurrentTabTag(): String?
        @Direct fun setOnTabChangedListener(l: TabHost.OnTabChangeListener?)
        @Direct fun getCurrentView(): View?
        @Direct fun getTabWidget(): TabWidget?
    }
}
