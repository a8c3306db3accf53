/*
 * Robolectric tests that drive the app's order screens against the backend state StandIn holds.
 * Each test adds order maps, built by order(), to the registered account's list, signs in, opens
 * the Compose order list and follows taps into flight, hotel, payment, receipt and calendar
 * screens. start() must run first: it starts StandIn, empties the order cache, clears two
 * dispatcher flags and registers the account every test edits. stop() ends StandIn afterwards.
 * Assertions read both the screens (texts, views, started intents) and account.orders, which the
 * screens' requests change. So a cancel shows as a changed Status and a delete as a removed map.
 */
package com.evtetec.android

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.evtetec.android.StandIn.awaitUntil
import com.evtetec.android.StandIn.click
import com.evtetec.android.StandIn.findText
import com.evtetec.android.StandIn.idle
import com.evtetec.android.StandIn.orderListState
import com.evtetec.android.StandIn.texts
import com.evtetec.android.StandIn.toolbarButton
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.main.account.orders.HotelDetailsActivity
import com.evtetec.android.main.account.orders.OrderHotelActivity
import com.evtetec.android.main.account.orders.OrderHotelRoomInfoActivity
import com.evtetec.android.main.account.orders.OrderHotelVoucherActivity
import com.evtetec.android.main.flights.orders.FlightsOrderActivity
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData
import com.evtetec.android.main.terms.OnlineCheckInInfoActivity
import com.evtetec.android.ui.orders.OrderListComposeActivity
import com.evtetec.android.ui.payment.PaymentActivity
import com.evtetec.core.models.payment.PaymentBookingData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stub.backend.State
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The signed-in user's orders, kept by the stand-in as the booking and payment flows leave
 * them, listed from the cabinet's Orders item and opened, cancelled and hidden from their screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class OrdersTest {

    /**
     * A getter, so StandIn.app is read on each access and follows whatever application
     * StandIn.start set up for the current test.
     */
    private val app get() = StandIn.app
    /**
     * Set in start() before each test; tests append order maps here before opening any screen and
     * read it again afterwards to see what the screens' requests changed.
     */
    private lateinit var account: State.Account

    @Before
    fun start() {
        // Runs first because app, the cache database and StandIn.backend below all depend on it.
        StandIn.start()
        // The order cache is a process-wide Room database: start each test from an empty one, as a fresh install does.
        kotlin.concurrent.thread { com.evtetec.cache.database.AwadDatabase.getInstance(app).cachedOrderListDao().clearOrderList() }.join()
        // Compose's main dispatcher lives for the process; a frame it awaited when the last test's looper was reset
        // (the list's spinner animates) would leave it waiting for ever, so no screen would recompose.
        val dispatcher = AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as AndroidUiDispatcher
        // Both private flags are forced to false on the one shared dispatcher instance whatever
        // their current value, so a pending-frame mark left from an earlier test cannot block the
        // next one.
        for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
            // getDeclaredField throws when the field name is absent, so the setup fails loudly
            // instead of skipping the reset.
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        // Every StandIn.signIn call below uses these same credentials, so the account registered
        // here is the one whose orders the screens load.
        account = StandIn.backend.state().register("olga@example.com", "secret1")
        // Names are stored upper-case; the hotel voucher test expects them back as last name then
        // first name.
        account.firstName = "OLGA"
        account.lastName = "IVANOVA"
    }

    /**
     * JUnit runs this after every test, failed ones included, so StandIn is always stopped before
     * the next start().
     */
    @After
    fun stop() = StandIn.stop()

    @Test
    fun theCabinetListsTheOrdersSortsThemAndOpensEachKind() {
        // Days are counted from now: this trip starts in 10 days, the hotel stay below in 3, so
        // the default first-date sort puts the flight above the hotel.
        account.orders += order(5001, "Avia", "Completed", "MOW-LED", first = 10, created = -5)
        account.orders += order(5002, "Hotel", "Completed", "Kazan Palace", first = 3, last = 5, created = -1)
        val list = openOrderList()
        awaitUntil { "MOW-LED" in texts() && "Kazan Palace" in texts() }
        StandIn.screenshot(list, "orders-list")
        // By first date the later trip comes first.
        assertTrue(texts().indexOf("MOW-LED") < texts().indexOf("Kazan Palace"))

        // click() taps the row by its route text; nextStarted returns the intent the list started
        // without launching it.
        click("MOW-LED")
        val flight = StandIn.nextStarted(list)
        assertEquals(FlightsOrderActivity::class.java.name, flight.component!!.className)
        // Flight screens receive the order number, which order() builds as "A" plus the id, while
        // hotel screens receive the bare id as a string.
        assertEquals("A5001", flight.getStringExtra("extras_key_flight_order_number"))
        click("Kazan Palace")
        val hotel = StandIn.nextStarted(list)
        assertEquals(OrderHotelActivity::class.java.name, hotel.component!!.className)
        assertEquals("5002", hotel.getStringExtra("extra_hotel_order_id"))
    }

    @Test
    fun anOrderPricedInACurrencyTheAppDoesNotOfferIsListed() {
        // Replaces the default "RUB" currency; the only check is that the row still renders, since
        // awaitUntil fails the test if the route never shows.
        account.orders += order(5003, "Avia", "Completed", "MOW-ALA", first = 7, created = -1).apply { put("PriceCurrency", "KZT") }
        val list = openOrderList()
        awaitUntil { "MOW-ALA" in texts() }
        StandIn.screenshot(list, "orders-list-other-currency")
    }

    @Test
    fun theSortSheetOrdersByCreationDate() {
        // Created 5 days ago but starts in 10 days, while the next order was created 1 day ago and
        // starts in 3, so the two sort keys give opposite orders.
        account.orders += order(5005, "Avia", "Completed", "MOW-LED", first = 10, created = -5)
        account.orders += order(5006, "Avia", "Completed", "SVX-KZN", first = 3, created = -1)
        openOrderList()
        awaitUntil { "MOW-LED" in texts() && "SVX-KZN" in texts() }
        assertTrue(texts().indexOf("MOW-LED") < texts().indexOf("SVX-KZN"))
        // The sort button carries no text, so clickSort locates it by position among clickable
        // nodes.
        clickSort()
        click(app.getString(R.string.order_list_sort_dialog_date_created))
        click(app.getString(R.string.order_list_dialog_apply_options))
        // Comparing against 0 until the other index also requires SVX-KZN to be present, since a
        // missing route gives -1, which a plain less-than would accept.
        awaitUntil { texts().indexOf("SVX-KZN") in 0 until texts().indexOf("MOW-LED") }
    }

    @Test
    fun ordersFallIntoCurrentArchivedAndCanceledTabsAndANewOneShowsOnReturn() {
        // Starts in 4 days and is Completed, so it belongs to the Current tab.
        account.orders += order(5011, "Avia", "Completed", "MOW-AER", first = 4, created = -2)
        // Both dates lie in the past (30 and 20 days ago), which places it under Archived.
        account.orders += order(5012, "Avia", "Completed", "LED-KZN", first = -30, last = -20, created = -40)
        // Canceled status puts it under the Canceled tab although its date is in the future.
        account.orders += order(5013, "Avia", "Canceled", "MOW-IST", first = 8, created = -3)
        // The controller is kept, not just the activity, so the lifecycle can be driven later with
        // pause().resume().
        val list = openOrderListController()
        awaitUntil({ texts() to orderListState(list.get()) }) { "MOW-AER" in texts() }
        // Only the Current tab is shown at first, so the archived and canceled routes must not
        // appear yet.
        assertFalse("LED-KZN" in texts() || "MOW-IST" in texts())
        click(app.getString(R.string.order_list_tab_archived))
        awaitUntil { "LED-KZN" in texts() && "MOW-AER" !in texts() }
        click(app.getString(R.string.order_list_tab_canceled))
        awaitUntil { "MOW-IST" in texts() && "LED-KZN" !in texts() }

        // A booking made meanwhile shows when the list comes back to the front (only what changed is fetched).
        account.orders += order(5014, "Avia", "WaitingForPayment", "SVX-OVB", first = 6, created = 0)
        // Current is selected again before the resume, since the new unpaid order with a future
        // date belongs to that tab.
        click(app.getString(R.string.order_list_tab_current))
        // Pausing and resuming the list makes it fetch again, which is how the order added after
        // the first load reaches the screen.
        list.pause().resume()
        awaitUntil { "SVX-OVB" in texts() && "MOW-AER" in texts() }
        // An unpaid order shows the waiting-for-payment label on its row.
        assertTrue(app.getString(R.string.order_list_item_waiting_payment) in texts())
    }

    @Test
    fun anOrderBookedAndPaidThroughTheAppIsListedAndShowsItsFlightsAndPassengers() {
        // The same MainActivity is reused below so the order list opens in the session that made
        // the payment.
        val main = StandIn.signIn("olga@example.com", "secret1")
        // A new order for Moscow-Kazan, as the buyer and passengers screen sends it to payment.
        val payment = StandIn.open<PaymentActivity>(StandIn.newOrder(main, "olga@example.com"))
        // payByCard returns the title of the screen reached after paying; the success title means
        // the payment went through.
        assertEquals(app.getString(R.string.title_success_typ), StandIn.payByCard(payment))

        // Listed from the cabinet with its route and dates.
        val list = openOrderList(main)
        // Its route is derived from the new order's fare, not set by order(), so waiting for it
        // shows the paid order reached the list.
        awaitUntil({ texts() to orderListState(list) }) { "MOW-KZN" in texts() }
        StandIn.screenshot(list, "orders-list-paid")
        click("MOW-KZN")
        // Its flights as booked (the fare's legs and carrier) and its passenger.
        val order = StandIn.open<FlightsOrderActivity>(StandIn.nextStarted(list))
        awaitUnblocked(order)
        StandIn.screenshot(order, "orders-flight-paid")
        // flightsOrderData is the order as the flight screen parsed it; the first carrier and its
        // first segment are compared with the stored fare.
        val company = order.flightsOrderData.airCompanies()[0]
        val segment = company.segments()[0]
        // Walks the stored map down Fare, Directions[0], Variants[0] to its Legs; single()
        // requires the account to hold exactly one order, the one just paid.
        val legs = ((((account.orders.single()["Fare"] as Map<*, *>)["Directions"] as List<*>)[0] as Map<*, *>)["Variants"] as List<*>)
            .let { (it[0] as Map<*, *>)["Legs"] as List<*> }.map { it as Map<*, *> }
        assertEquals("MOW", segment.startPoint().departureAirport().code())
        assertEquals("KZN", segment.endPoint().arrivalAirport().code())
        // Transfers count the stops between legs, so n legs give n - 1 transfers; a null transfers
        // list counts as 0 and matches a one-leg flight.
        assertEquals(legs.size - 1, segment.transfers()?.size ?: 0)
        // The stored flight number includes the carrier code, so it is compared with the carrier
        // code and the number joined.
        assertEquals(legs[0]["FlightNumber"], segment.startPoint().flightAirCompanyCode() + segment.startPoint().flightNumber())
        assertEquals("PETROV", company.tickets()[0].passenger().lastName())
    }

    @Test
    fun aFlightOrderShowsItsFlightsAndTickets() {
        // This order carries a paid online check-in as an added-services cart, so the flight
        // screen shows a check-in section with an info icon.
        account.orders += order(5021, "Avia", "Completed", "MOW-LED", first = 12, created = -1).apply {
            // Its online check-in, bought after the sale and paid (an added-services cart, as the payment leaves it).
            val trip = mutableMapOf<String, Any>("TripId" to "5021-S1", "AirCompany" to "SU", "AirCompanyName" to "Aeroflot", "FlightNumber" to "1234",
                "DepartureDate" to "${LocalDate.now().plusDays(12)}T09:00:00", "ArrivalDate" to "${LocalDate.now().plusDays(12)}T11:00:00")
            // Fills DepartureAirport, DepartureCity, DepartureCityName and the rest with the plain
            // code, so every place field of the trip reads MOW or LED.
            for ((side, code) in listOf("Departure" to "MOW", "Arrival" to "LED")) {
                for (key in listOf("Airport", "City", "CityName", "Country", "CountryName")) trip["$side$key"] = code
            }
            // Check-in is open until the day before the flight: 11 days ahead against the flight
            // 12 days ahead.
            val checkIn = mapOf("Status" to "Issued", "OrderNumber" to "5022", "TicketId" to "5021-T1", "Trips" to listOf(trip),
                "DirectionIndex" to 0, "CheckinOpenToUtc" to "${LocalDate.now().plusDays(11)}T09:00:00", "FirstName" to "OLGA",
                "LastName" to "IVANOVA", "DocumentNumber" to "4500123456", "BirthDate" to "1990-01-01T00:00:00", "Price" to "290")
            // The cart's service entry wraps the check-in map under OrderInfo, next to its service
            // key, status and order number.
            put("AdditionalCarts", java.util.concurrent.CopyOnWriteArrayList(listOf(mutableMapOf("CartId" to "CO5021", "CartNumber" to "5022",
                "Status" to "Completed", "CreatedDate" to "${LocalDate.now()}T09:30:00", "Amount" to 290, "Currency" to "RUB",
                "PaySystemTag" to "Rapida", "ServicesInfo" to mutableListOf<Any>(mutableMapOf("ServiceKey" to "OnlineCheckin",
                    "OrderStatus" to "Issued", "OrderNumber" to "5022", "OrderInfo" to checkIn))))))
        }
        // openFlightOrder signs in, waits for the route in the list, taps it and launches the
        // started screen.
        val order = openFlightOrder("MOW-LED")
        awaitUnblocked(order)
        StandIn.screenshot(order, "orders-flight")
        // The screen shows the order number built by order(), "A" plus the id.
        assertEquals("A5021", order.flightsOrderData.number())
        val segment = order.flightsOrderData.airCompanies()[0].segments()[0]
        assertEquals("MOW", segment.startPoint().departureAirport().code())
        assertEquals("LED", segment.endPoint().arrivalAirport().code())
        assertEquals("OLGA", order.flightsOrderData.airCompanies()[0].tickets()[0].passenger().firstName())

        // The paid online check-in's section opens its terms from its info icon.
        clickId(order, R.id.flights_order_ac_list_item_additional_services_info_icon)
        // The info icon must start the check-in terms screen, or nextStarted would return another
        // intent and open fails.
        val terms = StandIn.open<OnlineCheckInInfoActivity>(StandIn.nextStarted(order))
        StandIn.screenshot(terms, "orders-checkin-terms")
    }

    @Test
    fun aPastHotelStayShowsAndCanBeHidden() {
        // The stay ended 8 days ago, so the order is found under the Archived tab, not Current.
        account.orders += order(5061, "Hotel", "Completed", "Kazan Palace", first = -10, last = -8, created = -30).apply {
            // Adds the hotel's name and address, which the hotel order screen shows once its load
            // ends.
            put("Hotel", mutableMapOf<String, Any?>("Name" to "Kazan Palace", "City" to "KZN", "Address" to "Lenina 1", "Rooms" to 1))
        }
        val list = openOrderList()
        click(app.getString(R.string.order_list_tab_archived))
        awaitUntil { "Kazan Palace" in texts() }
        click("Kazan Palace")
        val hotel = StandIn.open<OrderHotelActivity>(StandIn.nextStarted(list))
        // The address text appears only after the order has loaded, so it marks the screen as
        // ready.
        awaitUntil { findText(hotel.window.decorView, "Lenina 1") != null }
        StandIn.screenshot(hotel, "orders-hotel")

        // Delete asks for confirmation first; idle() lets the dialog show before its button is
        // looked up.
        hotel.findViewById<View>(R.id.order_ac_button_delete_order).performClick()
        idle()
        // button1 is the dialog's positive button, which confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        // An empty list shows the removal request reached the backend, not just that the screen
        // changed.
        awaitUntil { account.orders.isEmpty() }
    }

    @Test
    fun thePaidOrderBundleOpensTheThankYouPageWithTheOrder() {
        // Created now and paid, as a just-finished purchase would leave it.
        account.orders += order(5071, "Avia", "Completed", "KZN-MOW", first = 14, created = 0)
        StandIn.signIn("olga@example.com", "secret1")
        // The params carry the order id as the payment flow passes it to MainActivity in its
        // launch intent.
        val params = com.evtetec.android.network.requests.params.FlightsOrderParams().apply { addOrderId("5071") }
        val link = Intent(app, com.evtetec.android.main.MainActivity::class.java).putExtra("extras_key_flight_order_params", params)
        // MainActivity is built directly with that intent, so its handling of the extra starts the
        // thank-you page.
        val main = Robolectric.buildActivity(com.evtetec.android.main.MainActivity::class.java, link).setup().get()
        idle()
        val page = StandIn.open<com.evtetec.android.main.flights.orders.FlightsThankYouPageActivity>(StandIn.nextStarted(main))
        // The thank-you page waits on the same blocked flag and order data that awaitUnblocked
        // checks.
        awaitUnblocked(page)
        StandIn.screenshot(page, "orders-thank-you")
        assertEquals("A5071", page.flightsOrderData.number())
        assertEquals("KZN", page.flightsOrderData.airCompanies()[0].segments()[0].startPoint().departureAirport().code())
    }

    @Test
    fun theCalendarButtonOffersTheFlightToTheCalendarApp() {
        // A three-leg route, so after the first flight is saved the next one can be offered.
        account.orders += order(5031, "Avia", "Completed", "MOW-LED-KZN-MOW", first = 12, created = -1)
        // Registers CalendarStandIn under the calendar authority, so the app's calendar queries
        // and inserts reach it.
        val calendar = Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        // Both calendar permissions are granted up front so the button goes straight to offering
        // the event.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val order = openFlightOrder("MOW-LED-KZN-MOW")
        awaitUnblocked(order)
        // The toolbar button of type SWITCH_TO_GRAPH is the one that starts the calendar insert
        // here.
        toolbarButton(order, PseudoToolBar.ToolbarButtonType.SWITCH_TO_GRAPH).performClick()
        idle()
        // Intents are recorded process-wide: the list's start of this screen comes first.
        val insert = generateSequence { shadowOf(order).nextStartedActivityForResult }.first { it.intent.action != null }
        // The insert intent targets the events URI with the flight described in its extras.
        assertEquals(Intent.ACTION_INSERT, insert.intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.intent.data)
        // The title starts with the departure code followed by two spaces and a dash.
        assertTrue(insert.intent.getStringExtra(CalendarContract.Events.TITLE)!!.contains("MOW  - "))
        // The calendar app saves the event and comes back.
        calendar.insert(CalendarContract.Events.CONTENT_URI, ContentValues())
        // Hands RESULT_OK back to the order screen, as when the calendar app closes after saving.
        shadowOf(order).receiveResult(insert.intent, Activity.RESULT_OK, null)
        idle()
        // After a saved event the screen shows the calendar note text.
        assertTrue(findText(order.window.decorView, app.getString(R.string.calendar_additional_text)) != null)
        // The next flight is offered, once.
        val next = generateSequence { shadowOf(order).nextStartedActivityForResult }.filter { it.intent.action == Intent.ACTION_INSERT }.map { it.intent.getStringExtra(CalendarContract.Events.TITLE)!! }.toList()
        assertEquals(1, next.size)
        // The next flight offered departs from LED, the second stop of the route.
        assertTrue(next[0].contains("LED  - "))
    }

    @Test
    fun aPaidFlightOrderIsHiddenAndLeavesTheList() {
        // Paid and created now; deleting it must remove it from the backend and from the list.
        account.orders += order(5041, "Avia", "Completed", "MOW-LED", first = 12, created = 0)
        val list = openOrderList()
        awaitUntil({ texts() to orderListState(list) }) { "MOW-LED" in texts() }
        click("MOW-LED")
        // The started intent is kept because the list's result is delivered against it below.
        val started = StandIn.nextStarted(list)
        val order = StandIn.open<FlightsOrderActivity>(started)
        awaitUnblocked(order)
        order.findViewById<View>(R.id.flights_order_ac_button_delete_order).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        // The screen finishes itself once the deletion succeeds; the first lambda's values are
        // passed along while waiting.
        awaitUntil({ ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text to account.orders.size }) { order.isFinishing }
        assertTrue(account.orders.isEmpty())
        // Hands the order screen's own result code to the list, as if it had returned to the list.
        shadowOf(list).receiveResult(started, shadowOf(order).resultCode, null)
        // The state text starting with "ShowOrders" marks a finished reload; the route must be
        // gone from it.
        awaitUntil({ orderListState(list) }) { orderListState(list).startsWith("ShowOrders") && "MOW-LED" !in orderListState(list) }
    }

    @Test
    fun aTicketsReceiptOpensItsBaggageRules() {
        account.orders += order(5051, "Avia", "Completed", "MOW-LED", first = 12, created = -1)
        val order = openFlightOrder("MOW-LED")
        // Only the order data is awaited here, not the unblocked flag, before looking for the
        // receipt icon.
        awaitUntil { order.flightsOrderData != null }
        // clickId scrolls the order's recycler until the receipt icon of a passenger is bound and
        // shown.
        clickId(order, R.id.flights_order_ac_list_item_passenger_icon_receipt)
        val receipt = StandIn.open<com.evtetec.android.main.flights.orders.receipt.FlightTicketReceiptActivity>(StandIn.nextStarted(order))
        // Both texts come from the backend's receipt data; findText returns null when no view in
        // the window shows them.
        assertTrue(findText(receipt.window.decorView, "92200000") != null)
        assertTrue(findText(receipt.window.decorView, "Stand-in agency") != null)
        StandIn.screenshot(receipt, "orders-receipt")
        val list = receipt.findViewById<ListView>(R.id.order_flight_ticket_receipt_ac_list)
        // Selecting the last item scrolls the receipt list to its end so its footer is laid out
        // and can be tapped.
        list.setSelection(list.adapter.count - 1)
        idle()
        StandIn.screenshot(receipt, "orders-receipt-end")
        StandIn.tap(app.getString(R.string.label_baggages)) // the list's footer: baggage rules
        // The baggage rules screen is started from the receipt, so nextStarted reads from the
        // receipt activity.
        val rules = StandIn.open<com.evtetec.android.main.account.orders.receipt.OrderFlightBaggageRulesActivity>(StandIn.nextStarted(receipt))
        // The route text appears once the rules have loaded.
        awaitUntil { findText(rules.window.decorView, "MOW-LED") != null }
        StandIn.screenshot(rules, "orders-baggage-rules")
    }

    @Test
    fun anUnpaidFlightOrderIsCancelledAndListedAsCanceled() {
        // Unpaid, so the order screen shows pay and cancel buttons.
        account.orders += order(5081, "Avia", "WaitingForPayment", "MOW-KZN", first = 9, created = 0)
        val list = openOrderListController()
        awaitUntil({ texts() to orderListState(list.get()) }) { "MOW-KZN" in texts() }
        click("MOW-KZN")
        val order = StandIn.open<FlightsOrderActivity>(StandIn.nextStarted(list.get()))
        awaitUnblocked(order)
        StandIn.screenshot(order, "orders-flight-unpaid")
        // Cancel asks for confirmation; the dialog's positive button confirms it.
        clickId(order, R.id.flights_order_ac_list_item_pay_button_cancel)
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        // The screen reloads the order after cancelling; its parsed status must become Canceled.
        awaitUntil { order.flightsOrderData.cartState().status() == FlightsOrderData.FlightsOrderStatus.Canceled }
        // The backend map's Status must change too, proving the request was sent.
        assertEquals("Canceled", account.orders[0]["Status"])
        // Pausing and resuming the list makes it fetch again, moving the order to the Canceled
        // tab.
        list.pause().resume()
        click(app.getString(R.string.order_list_tab_canceled))
        awaitUntil { "MOW-KZN" in texts() }
    }

    @Test
    fun anUnpaidOrderPaidThroughABankIsCancelledAsAPreReservation() {
        // A bank transfer payment method: the screen treats this unpaid order differently from one
        // paid by card.
        account.orders += order(5085, "Avia", "WaitingForPayment", "LED-AER", first = 9, created = 0).apply {
            put("PaymentMethod", "InternetBank")
            put("PaySystemTag", "AlfaBankRu")
        }
        val order = openFlightOrder("LED-AER")
        awaitUnblocked(order)
        StandIn.screenshot(order, "orders-flight-unpaid-bank")
        // Not paid by card here: the order offers only its cancel, which cancels the reservation (not a cart).
        clickId(order, R.id.flights_order_ac_list_item_pay_button_cancel)
        // Checked after tapping cancel: for this payment method the pay button stays hidden.
        assertEquals(View.GONE, order.findViewById<View>(R.id.flights_order_ac_list_item_pay_button_pay).visibility)
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        awaitUntil { order.flightsOrderData.cartState().status() == FlightsOrderData.FlightsOrderStatus.Canceled }
        // The backend records the order as Canceled, as with the card order.
        assertEquals("Canceled", account.orders[0]["Status"])
    }

    @Test
    fun aHotelOrderShowsItsVoucherRoomAndHotelDetails() {
        // hotelOrder sets the hotel's name Grand Kazan, which openHotelOrder waits for in the
        // list.
        account.orders += hotelOrder(5091, "Completed")
        val hotel = openHotelOrder()
        // The voucher's stay dates name the weekday by number with the stand-alone 'c' that Android's (ICU) date formats
        // know and the JVM's do not: here the format that Type caches is the JVM's equivalent ('u').
        val type = com.evtetec.android.common.utils.TimeConverters.Type.d_MMMM_comma_CC
        // Replaces the private locale and format fields of that Type constant by reflection,
        // before any voucher date is formatted.
        for ((field, value) in listOf("locale" to Locale.getDefault(), "format" to SimpleDateFormat("d MMMM, u", Locale.getDefault()))) {
            type.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(type, value)
        }
        // The header's image button opens the voucher screen.
        clickRow(hotel, R.id.order_ac_list_item_block_header_image_button_action)
        val voucher = StandIn.open<OrderHotelVoucherActivity>(StandIn.nextStarted(hotel))
        StandIn.screenshot(voucher, "orders-hotel-voucher")
        // The voucher shows the hotel name and the guest's names, last name first.
        assertEquals("Grand Kazan", voucher.findViewById<TextView>(R.id.hotel_info_header_text_name).text.toString())
        assertEquals("IVANOVA OLGA", voucher.findViewById<TextView>(R.id.order_hotel_voucher_ac_text_person_data).text.toString())
        assertTrue(voucher.findViewById<TextView>(R.id.order_hotel_voucher_ac_text_date).text.contains(LocalDateTime.now().year.toString()))

        // clickRow taps the room text's row when the text itself has no click listener.
        clickRow(hotel, R.id.order_hotel_ac_list_item_room_text)
        val room = StandIn.open<OrderHotelRoomInfoActivity>(StandIn.nextStarted(hotel))
        StandIn.screenshot(room, "orders-hotel-room")
        // The room name shown is the one the hotel order screen had already displayed.
        assertEquals("Standard 1", room.findViewById<TextView>(R.id.order_hotel_room_info_ac_text_room).text.toString())

        clickRow(hotel, R.id.order_hotel_ac_list_item_info_text_name)
        val details = StandIn.open<HotelDetailsActivity>(StandIn.nextStarted(hotel))
        // The details screen loads the hotel again, so the awaited address differs from the
        // Address stored in the order's Hotel map.
        awaitUntil { details.findViewById<TextView>(R.id.hotel_info_header_text_address).text.contains("street, Kazan") }
        StandIn.screenshot(details, "orders-hotel-details")
    }

    @Test
    fun anUnpaidHotelOrderGoesToPaymentOrIsCancelled() {
        // An unpaid hotel order shows pay and cancel rows.
        account.orders += hotelOrder(5095, "WaitingForPayment")
        val hotel = openHotelOrder()
        clickRow(hotel, R.id.order_hotel_ac_list_item_pay_button)
        val pay = StandIn.nextStarted(hotel)
        assertEquals(PaymentActivity::class.java.name, pay.component!!.className)
        // The payment screen receives the order id inside its booking data.
        assertEquals("5095", pay.getParcelableExtra<PaymentBookingData>("key_payment_booking_extra")!!.orderId)
        // The default passed here is true, so reading false shows the extra was sent and set to
        // false for a hotel.
        assertFalse(pay.getBooleanExtra("extras_key_is_not_hotel", true))

        // The same screen then cancels the order; the started payment intent is not launched.
        clickRow(hotel, R.id.order_hotel_ac_list_item_cancel_button)
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        // The cancelled status text appears once the screen reloads after cancelling.
        awaitUntil { findText(hotel.window.decorView, app.getString(R.string.text_order_status_cancelled)) != null }
        assertEquals("Canceled", account.orders[0]["Status"])
    }

    @Test
    fun anUnpaidHotelOrderIsPaidByCard() {
        // Pays this time instead of cancelling.
        account.orders += hotelOrder(5097, "WaitingForPayment")
        val hotel = openHotelOrder()
        clickRow(hotel, R.id.order_hotel_ac_list_item_pay_button)
        val payment = StandIn.open<PaymentActivity>(StandIn.nextStarted(hotel))
        // The extra argument names the screenshots payByCard takes while paying.
        assertEquals(app.getString(R.string.title_success_typ), StandIn.payByCard(payment, "orders-hotel-payment"))
        // A card payment leaves the hotel order in the MoneyGuaranteed status.
        assertEquals("MoneyGuaranteed", account.orders[0]["Status"])
    }

    @Test
    fun aReturnFlightBookedWithoutBaggageShowsNoBaggage() {
        // The outbound flight leaves 12 days ahead at 09:00; the return leaves 3 days later at the
        // same time.
        val out = LocalDateTime.now().plusDays(12).withHour(9).withMinute(0)
        // For a flight on 5 March at 09:00 this gives "05030900": day, month, hours, minutes, with
        // no year.
        val ddMMHHmm = DateTimeFormatter.ofPattern("ddMMHHmm")
        // Builds one direction with a single leg lasting 90 minutes; a null baggage map leaves
        // that leg's Baggage empty.
        fun direction(from: String, to: String, at: LocalDateTime, baggage: Map<String, Any>?) = mapOf(
            "Points" to listOf(mapOf("DepartureCode" to from, "DepartureTerminal" to "A"), mapOf("ArrivalCode" to to, "ArrivalTerminal" to "B")),
            "Variants" to listOf(mapOf("Legs" to listOf(mapOf("Id" to "L$from", "DepartureDate" to at.format(ddMMHHmm),
                "ArrivalDate" to at.plusMinutes(90).format(ddMMHHmm), "Carrier" to "SU", "FlightNumber" to "SU1234", "Class" to "E",
                "FlightDuration" to "1:30", "Baggage" to baggage)))))
        // Replaces the Fare so the order's two directions carry different baggage.
        account.orders += order(5111, "Avia", "Completed", "MOW-LED-MOW", first = 12, last = 15, created = -1).apply {
            // Out with one 23 kg bag, back on a fare without baggage.
            put("Fare", mapOf("Directions" to listOf(
                direction("MOW", "LED", out, mapOf("ADT" to mapOf("QuantityAndWeightType" to "QW", "Quantity" to 1, "Weight" to 23, "WeightMeasureUnit" to "K"))),
                direction("LED", "MOW", out.plusDays(3), null))))
        }
        val order = openFlightOrder("MOW-LED-MOW")
        awaitUnblocked(order)
        // The user taps the flights to see them in detail, and scrolls to the flight back.
        val recycler = order.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flights_order_ac_recycler_view)
        (0 until recycler.childCount).map(recycler::getChildAt).first { it.findViewById<View>(R.id.flights_route_part_linear_times) != null }.performClick()
        idle()
        // Advanced on each check, so each retry scrolls the list one item further.
        var position = 0
        // Looks for a shown departure city text starting with the city of the return flight, which
        // departs from LED.
        val back = { StandIn.descendants(recycler).firstOrNull { it.id == R.id.flights_route_part_text_departure_city_and_country && it.isShown && (it as TextView).text.startsWith("Saint Petersburg") } }
        // Scrolls one item further per check, clamped to the last item so the position never
        // passes the adapter's end.
        awaitUntil({ position }) { recycler.scrollToPosition(minOf(position++, recycler.adapter!!.itemCount - 1)); back() != null }
        StandIn.screenshot(order, "orders-flight-return-without-baggage")
        // Walks up from the city text until the recycler's direct child, the row holding that
        // flight.
        val row = generateSequence(back()!!) { it.parent as? View }.first { it.parent === recycler }
        // The return leg has no baggage, so its baggage text must not be shown.
        assertFalse(row.findViewById<View>(R.id.flights_route_part_text_baggage).isShown)
    }

    @Test
    fun removingTheCheckInBookedForOneOfTwoPassengersSendsTheRemovalAndReloadsTheOrder() {
        // Unpaid, with two passengers; only the second one has online check-in.
        account.orders += order(5121, "Avia", "WaitingForPayment", "MOW-LED", first = 12, created = 0).apply {
            put("Passengers", listOf(
                mapOf("FirstName" to "OLGA", "LastName" to "IVANOVA", "BirthDate" to "1990-01-01", "Gender" to "F", "Passport" to "4500123456", "Nationality" to "RU"),
                mapOf("FirstName" to "ANNA", "LastName" to "SIDOROVA", "BirthDate" to "1991-02-02", "Gender" to "F", "Passport" to "4500654321", "Nationality" to "RU")))
            // Online check-in bought with the flight for the second passenger only (an item of the unpaid flights cart).
            val trip = mutableMapOf<String, Any>("TripId" to "5121-S1", "AirCompany" to "SU", "AirCompanyName" to "Aeroflot", "FlightNumber" to "1234",
                "DepartureDate" to "${LocalDate.now().plusDays(12)}T09:00:00", "ArrivalDate" to "${LocalDate.now().plusDays(12)}T11:00:00")
            for ((side, code) in listOf("Departure" to "MOW", "Arrival" to "LED")) {
                for (key in listOf("Airport", "City", "CityName", "Country", "CountryName")) trip["$side$key"] = code
            }
            // Reserved, not Issued: it is still part of the unpaid cart, under Extras.
            val checkIn = mutableMapOf<String, Any>("Status" to "Reserved", "OrderNumber" to "5122", "TicketId" to "5121-T2", "Trips" to listOf(trip),
                "DirectionIndex" to 0, "CheckinOpenToUtc" to "${LocalDate.now().plusDays(11)}T09:00:00", "FirstName" to "ANNA",
                "LastName" to "SIDOROVA", "DocumentNumber" to "4500654321", "BirthDate" to "1991-02-02T00:00:00", "Price" to "290")
            // Each extra holds the service key and the item, which wraps the check-in map under
            // OrderInfo.
            put("Extras", mutableListOf<Any>(mutableMapOf("ServiceKey" to "OnlineCheckin", "Item" to mutableMapOf<String, Any>(
                "ServiceKey" to "OnlineCheckin", "OrderStatus" to "Reserved", "OrderNumber" to "5122", "OrderInfo" to checkIn))))
        }
        val order = openFlightOrder("MOW-LED")
        awaitUnblocked(order)
        StandIn.screenshot(order, "orders-flight-unpaid-checkin")
        // Kept to compare by identity: a reload replaces the order data with a new object.
        val loaded = order.flightsOrderData

        // The check-in section's Delete, confirmed: the removal is sent and the order is loaded again (the stand-in keeps
        // the items bought with the flight, so the check-in still shows).
        val recycler = order.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flights_order_ac_recycler_view)
        var position = 0
        // Matches the section's header button only while it shows the Delete label and is visible.
        val delete = { StandIn.descendants(recycler).firstOrNull { it.id == R.id.flights_order_ac_list_item_additional_services_header_button && it.isShown && (it as TextView).text == app.getString(R.string.button_delete) } }
        // Scrolls one item per check, clamped to the last one, until the Delete button is bound.
        awaitUntil({ position }) { recycler.scrollToPosition(minOf(position++, recycler.adapter!!.itemCount - 1)); delete() != null }
        delete()!!.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        idle()
        // A new order data object means the order was loaded again after the removal was sent.
        awaitUntil { order.flightsOrderData !== loaded }
        awaitUnblocked(order)
        StandIn.screenshot(order, "orders-flight-unpaid-checkin-removed")
    }

    @Test
    fun baggageSavedIntoAnUnpaidOrderThatTheServerRejectsShowsTheError() {
        // Unpaid with no extras, so its baggage section offers Add.
        account.orders += order(5131, "Avia", "WaitingForPayment", "MOW-LED", first = 12, created = 0)
        val order = openFlightOrder("MOW-LED")
        awaitUnblocked(order)
        // The baggage section's Add opens the baggage screen; it saves straight into the unpaid order's cart when the server
        // lets that cart be edited (the stand-in never says so, so the order screen's intent is sent with that flag set).
        val recycler = order.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flights_order_ac_recycler_view)
        var position = 0
        // Finds the recycler row showing the extra-baggage text and takes its header button.
        val add = { StandIn.descendants(recycler).filter { it.parent === recycler }.firstOrNull { findText(it, app.getString(R.string.text_additional_baggagge))?.isShown == true }
            ?.findViewById<View>(R.id.flights_order_ac_list_item_additional_services_header_button) }
        awaitUntil({ position }) { recycler.scrollToPosition(minOf(position++, recycler.adapter!!.itemCount - 1)); add() != null }
        add()!!.performClick()
        idle()
        // The flag is set on the started intent before launching, so the baggage screen saves into
        // the order's cart.
        val intent = StandIn.nextStarted(order).putExtra("extras_key_flights_order_is_edit_main_cart_key", true)
        val baggage = StandIn.open<com.evtetec.android.main.flights.orders.additionalServices.view.OrderFlightsAdditionalServiceActivity>(intent)
        val list = baggage.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flights_order_additional_services_ac_recycler_view)
        // Baggage options are bound once the screen's load ends.
        awaitUntil { baggage.findViewById<View>(R.id.flights_additional_services_ac_list_item_avia_ancillary_header_checkbox) != null }
        var row: View = baggage.findViewById(R.id.flights_additional_services_ac_list_item_avia_ancillary_header_checkbox)
        // Walks up from the checkbox to its row in the recycler, so the tap goes to the row.
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        idle()

        // Meanwhile the server has dropped the unpaid order: the save is refused, and the user is told so.
        account.orders.clear()
        // The unknown-error message is what the user is shown when the save is refused.
        val error = app.getString(R.string.message_error_unknown)
        // Retries Next only while no dialog shows, so one refusal dialog is not stacked with
        // others.
        awaitUntil({ StandIn.shownTexts() }) {
            if (ShadowDialog.getLatestDialog()?.isShowing != true) baggage.findViewById<View>(R.id.flights_order_additional_services_ac_btn_next).performClick()
            idle()
            error in StandIn.shownTexts()
        }
        // The latest dialog is the refusal message whose text was awaited.
        StandIn.screenshot(ShadowDialog.getLatestDialog(), "orders-baggage-save-rejected")
    }

    // --- helpers ---

    private fun openHotelOrder(): OrderHotelActivity {
        // Signs in and opens the list, then waits for the hotel's name before tapping it.
        val list = openOrderList()
        awaitUntil({ texts() to orderListState(list) }) { "Grand Kazan" in texts() }
        click("Grand Kazan")
        val hotel = StandIn.open<OrderHotelActivity>(StandIn.nextStarted(list))
        // The room name appears only after the order has loaded, so it marks the screen as ready.
        awaitUntil { findText(hotel.window.decorView, "Standard 1") != null }
        return hotel
    }

    /** Clicks the view [id] of the hotel order's list, or its row when the view takes no clicks itself. */
    private fun clickRow(hotel: OrderHotelActivity, id: Int) {
        // Rows come from adapter.getView with no recycled view, so each is a fresh view built by
        // the adapter, not the one on screen.
        val list = hotel.findViewById<ListView>(R.id.order_ac_list)
        // The first row holding a view with that id is used; first() throws when no row has it.
        val row = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }.first { it.findViewById<View>(id) != null }
        // Falls back to the row itself when the view has no click listener of its own.
        row.findViewById<View>(id).let { if (it.hasOnClickListeners()) it else row }.performClick()
        idle()
    }

    /** A stay at the hotels host's first Kazan hotel, in a few days. */
    private fun hotelOrder(id: Long, status: String) = order(id, "Hotel", status, "Grand Kazan", first = 5, last = 7, created = 0).apply {
        // The Id identifies the hotel, so the details screen can load it again.
        put("Hotel", mutableMapOf<String, Any?>("Id" to "100400", "Name" to "Grand Kazan", "City" to "KZN", "Address" to "Baumana 5", "Rooms" to 1))
    }

    /** The list's state as its view model holds it. */
    private fun openOrderList(main: com.evtetec.android.main.MainActivity = StandIn.signIn("olga@example.com", "secret1")): OrderListComposeActivity =
        openOrderListController(main).get()

    /**
     * Signs in anew by default; callers holding a signed-in MainActivity pass it so the same
     * session is kept.
     */
    private fun openOrderListController(main: com.evtetec.android.main.MainActivity = StandIn.signIn("olga@example.com", "secret1")) =
        StandIn.openOrderList(main)

    /**
     * Returns the started screen, typed as FlightsOrderActivity by the return type.
     */
    private fun openFlightOrder(route: String): FlightsOrderActivity {
        val list = openOrderList()
        // Waits for the route in the list before tapping it.
        awaitUntil({ texts() to orderListState(list) }) { route in texts() }
        click(route)
        return StandIn.open(StandIn.nextStarted(list))
    }

    /** The sort action of the order list's top bar: the right-most clickable without text at the top. */
    private fun clickSort() {
        // Takes clickable nodes with no text whose top lies within 400 of the root's top and picks
        // the one reaching furthest right; maxBy throws if none match.
        val node = StandIn.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && with(StandIn) { it.texts() }.isEmpty() }
            .filter { it.boundsInRoot.top < 400 }.maxBy { it.boundsInRoot.right }
        // Invokes the node's click action directly.
        node.config[SemanticsActions.OnClick].action!!()
        // idle() lets the sort sheet open before its options are tapped.
        idle()
    }

    /** Waits until the order screen's loads (order, services, chats) end and it takes taps again. */
    private fun awaitUnblocked(activity: Activity) {
        // getDeclaredField is called on the declaring base class because it does not find fields
        // inherited from a superclass.
        val blocked = com.evtetec.android.basepages.BlockScreenElementsActivity::class.java.getDeclaredField("mIsElementsBlocked")
            .apply { isAccessible = true }
        // The activity must be a FlightsOrderActivity or a subclass for the cast; the wait ends
        // only when it is unblocked and has order data.
        awaitUntil({ texts() to blocked.getBoolean(activity) }) { !blocked.getBoolean(activity) && (activity as FlightsOrderActivity).flightsOrderData != null }
    }

    /** Clicks the shown view of [id] in the order's list, scrolling the list until it is bound. */
    private fun clickId(activity: Activity, id: Int) {
        // Works only on screens that have the flight order recycler.
        val recycler = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flights_order_ac_recycler_view)
        // Raised on each check, so each retry scrolls the list one item further.
        var position = 0
        val shown = { StandIn.descendants(recycler).firstOrNull { it.id == id && it.isShown } }
        awaitUntil({ id }) {
            // Clamped to the last item, so scrolling never asks for a position past the adapter's
            // end.
            recycler.scrollToPosition(minOf(position++, recycler.adapter!!.itemCount - 1))
            shown() != null
        }
        // Looked up again, since the view found during the wait may have been rebound by then.
        shown()!!.performClick()
        idle()
    }

    /** An order as the booking and payment flows store it; dates are days from now. */
    private fun order(id: Long, type: String, status: String, route: String, first: Long, last: Long? = null, created: Long): MutableMap<String, Any?> {
        // Seconds and nanos are dropped so every date is written to the minute.
        val now = LocalDateTime.now().withSecond(0).withNano(0)
        // The stored dates carry no seconds or offset, as in "yyyy-MM-dd'T'HH:mm".
        val minutes = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
        // With first = 10 and last = 12, FirstDate is 10 days ahead at 09 and LastDate 12 days
        // ahead at 18, both with the current minute; LastDate stays null when last is omitted.
        return mutableMapOf(
            "OrderId" to id, "OrderNumber" to "A$id", "OrderType" to type, "CartId" to "C$id",
            "DateCreated" to now.plusDays(created).format(minutes), "DateUpdated" to OffsetDateTime.now().withNano(0).toString(),
            "Status" to status, "Route" to route, "FirstDate" to now.plusDays(first).withHour(9).format(minutes),
            "LastDate" to last?.let { now.plusDays(it).withHour(18).format(minutes) }, "PriceCurrency" to "RUB",
            "IsChangeIndicatorActive" to null, "Price" to 12500.0
        )
    }
}

/** The device's calendar as the calendar app keeps it: events stored, the largest id read back as max_id. */
class CalendarStandIn : ContentProvider() {
    /**
     * Starts at 0, so max_id reads 0 before the first insert and 1 after it.
     */
    private var lastId = 0L
    /**
     * Returning true makes the provider ready as soon as it is set up.
     */
    override fun onCreate() = true
    /**
     * Ignores the query arguments and returns one row with one max_id column holding the last id
     * given out.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf("max_id")).apply { addRow(arrayOf<Any?>(lastId)) }
    /**
     * Each insert raises the id first, so the first one returns the events URI with "1" appended.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, (++lastId).toString())
    /**
     * No MIME type is given for any URI.
     */
    override fun getType(uri: Uri): String? = null
    /**
     * Nothing is deleted; 0 rows are reported.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    /**
     * Nothing is updated; 0 rows are reported.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
