/*
 * Drives the after-sale flows of one paid flight order under Robolectric, screen by screen,
 * checking both the texts the app shows and the backend state StandIn exposes. Each test starts
 * from a freshly registered, signed-in account that holds the order map built in setUp, and may
 * add Passengers, Extras or AdditionalCarts to that map before opening the flight order screen.
 * From there it follows each flow by taking the intents the previous screen started, opening them
 * as the next screen and handing results back by hand. Afterwards it reads the order map and the
 * customer requests to see what the app's actions wrote. The helpers hold the shared steps:
 * opening the order, finding rows and section header buttons in its list, paying a payment intent
 * through to its result, and awaiting a refund.
 */
package com.evtetec.android

import android.app.Activity
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.evtetec.android.StandIn.descendants
import com.evtetec.android.StandIn.shownTexts
import com.evtetec.android.StandIn.tap
import com.evtetec.android.StandIn.toolbarButton
import com.evtetec.android.common.views.EditTextWithTitle
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.main.account.orders.PolicyHolderActivity
import com.evtetec.android.main.additionalServices.insurances.InsuranceCreateAdditionalCartActivity
import com.evtetec.android.main.additionalServices.travelInsurances.TravelInsuranceCreateCartActivity
import com.evtetec.android.main.exchanges.attach.GalleryActivity
import com.evtetec.android.main.exchanges.attach.GalleryAttachesActivity
import com.evtetec.android.main.exchanges.chat.ChatActivity
import com.evtetec.android.main.exchanges.chat.ChatInitSessionActivity
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType
import com.evtetec.android.main.flights.orders.FlightsOrderActivity
import com.evtetec.android.main.flights.orders.additionalServices.view.OrderFlightsAdditionalServiceActivity
import com.evtetec.android.main.terms.InsurancePolicyActivity
import com.evtetec.android.network.requests.params.FlightsOrderParams
import com.evtetec.android.ui.payment.PaymentActivity
import com.evtetec.android.ui.payment.order.PaymentOrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDate

/**
 * What a signed-in customer does with a paid flight order after the sale — extra services, insurance
 * and its policy and refund, online check-in, exchange or refund requests and the chat about them — reached from the
 * flight order screen the order list opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AfterSaleTest {

    /**
     * The same email is used to register and to sign in, so the order added in setUp belongs to
     * the account the app uses.
     */
    private val email = "after@sale.example"
    /**
     * Fully qualified class name that the component of each purchase flow's started intent is
     * compared against.
     */
    private val PAYMENT = "com.evtetec.android.ui.payment.PaymentActivity"
    /**
     * Built again before every test; tests add keys such as Passengers or Extras before calling
     * openOrder, and the helpers read AdditionalCarts and Extras back from it after the app has
     * acted.
     */
    private lateinit var order: MutableMap<String, Any>

    @Before
    fun setUp() {
        // StandIn is started first because the account is then registered on
        // StandIn.backend.state().
        StandIn.start()
        // register returns a nullable account; the !! makes setUp fail at once if registration
        // gives null.
        val account = StandIn.backend.state().register(email, "secret12")!!
        // The flight is set 30 days ahead of the day the test runs, so FirstDate and LastDate stay
        // in the future; LocalDate prints as yyyy-MM-dd, and the fixed time is appended after a T.
        val first = LocalDate.now().plusDays(30)
        // Status Completed and a price of 12000 RUB describe an order already paid; CartId
        // CART7001 is what j41 expects on the check-in payment intent, and OrderId is a Long that
        // openOrder passes on as the string 7001.
        order = mutableMapOf("OrderId" to 7001L, "OrderNumber" to "A7001", "OrderType" to "Avia",
            "DateCreated" to "${LocalDate.now()}T09:00:00", "DateUpdated" to "${LocalDate.now()}T09:00:00", "Status" to "Completed",
            "Route" to "MOW - LED", "FirstDate" to "${first}T10:00:00", "LastDate" to "${first}T12:00:00",
            "PriceCurrency" to "RUB", "IsChangeIndicatorActive" to false, "Price" to 12000, "CartId" to "CART7001")
        account.orders.add(order)
        // Signs in only after the order is in the account, with the password registered above.
        StandIn.signIn(email, "secret12")
    }

    /**
     * JUnit runs this after every test, including failed ones, so StandIn is stopped before the
     * next test starts it again.
     */
    @After
    fun tearDown() = StandIn.stop()

    @Test
    fun j38_insuranceForAPaidOrderGoesToPayment() {
        // No Passengers are set here, unlike in the tests that call twoAdults.
        val screen = openOrder()
        tapHeaderButton(screen, screen.getString(R.string.label_insurances))
        val insurance = StandIn.open<InsuranceCreateAdditionalCartActivity>(StandIn.nextStarted(screen))
        // Picks the passenger row by its surname before applying the insurance.
        tap("PETROV")
        StandIn.screenshot(insurance, "aftersale-insurance")
        insurance.findViewById<View>(R.id.insurance_base_ac_button_apply).performClick()
        // nextStarted takes the intent the insurance screen started when apply was clicked.
        val pay = StandIn.nextStarted(insurance)
        assertEquals(PAYMENT, pay.component!!.className)
        // The payment screen is given the added-services booking as an extra, not the flight cart
        // id that j41 checks.
        assertTrue(pay.hasExtra("key_payment_additional_services_booking_extra"))
        paidToTheResult(pay, "aftersale-insurance-payment")
    }

    @Test
    fun j37_baggageForAPaidOrderGoesToPayment() {
        // Passengers must be on the order before openOrder, because the screen loads the order
        // when it opens.
        order["Passengers"] = twoAdults()
        val screen = openOrder()
        tapHeaderButton(screen, screen.getString(R.string.text_additional_baggagge))
        val baggage = StandIn.open<OrderFlightsAdditionalServiceActivity>(StandIn.nextStarted(screen))
        val list = baggage.findViewById<RecyclerView>(R.id.flights_order_additional_services_ac_recycler_view)
        // Waits until the list has bound at least one ancillary header with its checkbox.
        StandIn.awaitUntil({ shownTexts() }) {
            baggage.findViewById<View>(R.id.flights_additional_services_ac_list_item_avia_ancillary_header_checkbox) != null
        }
        // Starts from the first checkbox and climbs to the list's direct child, so the click goes
        // to the whole row item and not only to the checkbox.
        var row: View = baggage.findViewById(R.id.flights_additional_services_ac_list_item_avia_ancillary_header_checkbox)
        // The loop stops at the child whose parent is the RecyclerView; a checkbox outside the
        // list would reach a parent that is not a View and throw ClassCastException.
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        // Next waits while the price of the chosen baggage is being calculated.
        StandIn.awaitUntil({ shownTexts() }) {
            // Next is clicked again on every check until a start is queued;
            // peekNextStartedActivity looks without taking, so nextStarted below still receives
            // the payment intent.
            baggage.findViewById<View>(R.id.flights_order_additional_services_ac_btn_next).performClick()
            shadowOf(baggage).peekNextStartedActivity() != null
        }
        StandIn.screenshot(baggage, "aftersale-baggage")
        // The intent taken here is the one the repeated clicks finally started.
        val pay = StandIn.nextStarted(baggage)
        assertEquals(PAYMENT, pay.component!!.className)
        assertTrue(pay.hasExtra("key_payment_additional_services_booking_extra"))
        paidToTheResult(pay, "aftersale-baggage-payment")
    }

    @Test
    fun j41_onlineCheckInPricedThenPayment() {
        order["Passengers"] = twoAdults()
        val screen = openOrder()
        tapHeaderButton(screen, screen.getString(R.string.titie_online_checkin))
        // Waits for a showing dialog and any shown text containing 580.
        StandIn.awaitUntil({ shownTexts() }) { ShadowDialog.getLatestDialog()?.isShowing == true && shownTexts().any { it.contains("580") } }
        StandIn.screenshot(ShadowDialog.getLatestDialog(), "aftersale-checkin-price")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the positive button posted before the started intent is read.
        StandIn.idle()
        val pay = StandIn.nextStarted(screen)
        assertEquals(PAYMENT, pay.component!!.className)
        // The cart id comes from the order built in setUp.
        assertEquals("CART7001", pay.getStringExtra("extra_key_flights_cart_id"))
        paidToTheResult(pay, "aftersale-checkin-payment")
        // Opens the order again and waits until the exact text PETROV IVAN is shown in its list.
        StandIn.screenshot(openOrder("PETROV IVAN"), "aftersale-checkin-order")
    }

    @Test
    fun j39_travelInsurancePricedThenPayment() {
        order["Passengers"] = twoAdults()
        val screen = openOrder()
        tapHeaderButton(screen, screen.getString(R.string.title_travel_insurances))
        val travel = StandIn.open<TravelInsuranceCreateCartActivity>(StandIn.nextStarted(screen))
        // Clicks the first passenger info row only, so of the two adults only one is ticked; the
        // final charge of 960 asserts this.
        travel.findViewById<View>(R.id.travel_insurance_base_ac_list_item_passenger_linear_passenger_info).performClick()
        val price = travel.findViewById<TextView>(R.id.travel_insurance_base_ac_text_price)
        // The price text is awaited first, then apply becoming enabled, since apply is clicked
        // later in the test.
        StandIn.awaitUntil({ shownTexts() }) { price.text.contains("960") }
        StandIn.awaitUntil({ shownTexts() }) { travel.findViewById<View>(R.id.travel_insurance_base_ac_button_apply).isEnabled }
        StandIn.screenshot(travel, "aftersale-travel-insurance")
        // The policy holder changed from its row: the policy holder screen returns the holder saved.
        tap(travel.getString(R.string.title_policy_holder))
        // The intent started for a result is kept, because receiveResult below must be given that
        // same request intent.
        val toHolder = StandIn.nextForResult(travel)
        val holder = StandIn.open<PolicyHolderActivity>(toHolder)
        // Only the last name changes; the first name IVAN stays.
        holder.findViewById<EditTextWithTitle>(R.id.policy_holder_ac_edit_text_last_name).setText("SIDOROV")
        StandIn.screenshot(holder, "aftersale-policy-holder")
        // Save sets the holder screen's result intent, which is read through its shadow.
        toolbarButton(holder, PseudoToolBar.ToolbarStringButtonType.SAVE).performClick()
        // Robolectric does not pass results between activities by itself, so the holder's result
        // is delivered to the travel screen by hand.
        shadowOf(travel).receiveResult(toHolder, Activity.RESULT_OK, shadowOf(holder).resultIntent)
        StandIn.idle()
        // The row then shows the saved last name followed by the first name.
        assertTrue(shownTexts().contains("SIDOROV IVAN"))
        travel.findViewById<View>(R.id.travel_insurance_base_ac_button_apply).performClick()
        val pay = StandIn.nextStarted(travel)
        assertEquals(PAYMENT, pay.component!!.className)
        assertTrue(pay.hasExtra("key_payment_additional_services_booking_extra"))
        paidToTheResult(pay, "aftersale-travel-insurance-payment")
        // Only the ticked passenger's policy is paid for.
        assertEquals(960, StandIn.charged())
    }

    @Test
    fun j42_policyOfAnIssuedInsuranceShowsTermsAndPdf() {
        // The issued insurance cart must be on the order before openOrder loads it.
        addIssuedInsurance()
        val screen = openOrder()
        // Finds the row by its policy number P-7001.
        tapInList(screen, "P-7001")
        val intent = StandIn.nextStarted(screen)
        // The started intent carries the insurance's order number I7001, not the policy number.
        assertEquals("I7001", intent.getStringExtra("extra_order_number"))
        val policy = StandIn.open<InsurancePolicyActivity>(intent)
        val web = policy.findViewById<WebView>(R.id.order_insurance_policy_ac_webview)
        // Robolectric does not render WebView content, so the test reads the data last given to
        // loadDataWithBaseURL; no load yet counts as false.
        StandIn.awaitUntil({ shownTexts() }) { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("Cover for the flight") == true }
        StandIn.screenshot(policy, "aftersale-policy")
        val url = pdfUrl(policy)
        // The URL doubles as the failure message, so a mismatch shows the address that was opened.
        assertTrue(url, url.contains("policy-I7001"))
    }

    @Test
    fun j40_refundOfAnIssuedInsurance() {
        // The item is kept so awaitRefunded can read its OrderInfo status afterwards.
        val item = addIssuedInsurance()
        val screen = openOrder()
        // Switches the order list into refund selection first; the policy row is then ticked in
        // that mode.
        tapInList(screen, screen.getString(R.string.button_services_refund))
        tapInList(screen, "P-7001")
        StandIn.screenshot(screen, "aftersale-insurance-refund")
        toolbarButton(screen, PseudoToolBar.ToolbarStringButtonType.REFUND).performClick()
        StandIn.idle()
        // Confirms the dialog that the refund toolbar button opened.
        tap(screen.getString(R.string.button_ok))
        awaitRefunded(screen, item)
    }

    @Test
    fun j45_j46_exchangeRequestThenChatAndAcceptedOffer() {
        val screen = openOrder()
        // Starts the exchange selection on the order screen.
        screen.findViewById<View>(R.id.flights_order_ac_button_exchange).performClick()
        // The NEXT_STEP toolbar button appearing shows that ticket selection is active.
        StandIn.awaitUntil({ shownTexts() }) { toolbarButton(screen, PseudoToolBar.ToolbarStringButtonType.NEXT_STEP).isShown }
        tapInList(screen, "PETROV")
        toolbarButton(screen, PseudoToolBar.ToolbarStringButtonType.NEXT_STEP).performClick()
        // Kept so the chat init screen's result can be delivered for this request.
        val toInit = StandIn.nextStarted(screen)
        val init = StandIn.open<ChatInitSessionActivity>(toInit)
        init.findViewById<EditText>(R.id.chat_init_session_ac_edit_text_message).setText("Please move me to the next day")
        StandIn.screenshot(init, "aftersale-request")
        toolbarButton(init, PseudoToolBar.ToolbarStringButtonType.READY_BUTTON).performClick()
        // The init screen finishing shows that the request was sent.
        StandIn.awaitUntil({ shownTexts() }) { init.isFinishing }
        // With the result delivered, the order screen starts the chat, which is opened next.
        shadowOf(screen).receiveResult(toInit, Activity.RESULT_OK, shadowOf(init).resultIntent)
        val chat = StandIn.open<ChatActivity>(StandIn.nextStarted(screen))
        // Waits for the desk's exchange offer to show in the chat.
        StandIn.awaitUntil({ shownTexts() }) { shownTexts().any { it.contains("Exchange offer") } }
        assertTrue(shownTexts().any { it.contains("Please move me to the next day") })
        StandIn.screenshot(chat, "aftersale-chat")
        // Not accepted at first; a reply typed in the chat's field with a photo from the device's gallery
        tap(chat.getString(R.string.button_do_not_accept))
        // The field is found again on every call, because the chat's state items are rebound; it
        // is null while no reply field is shown.
        val field = { chat.findViewById<EditText>(R.id.chat_ac_state_item_user_message_edit_text) }
        StandIn.awaitUntil({ shownTexts() }) { field() != null }
        val reply = "Can I fly the day after instead?"
        field().setText(reply)
        chat.findViewById<View>(R.id.chat_ac_state_item_user_message_icon_attach).performClick()
        // Taking the pick intent consumes it; the result hands back the content URI that
        // galleryPhoto writes.
        val pick = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryPhoto(chat)))
        val strip = chat.findViewById<RecyclerView>(R.id.chat_ac_recycler_view_attaches)
        // The attach strip must be shown and its first child must have its image loaded.
        StandIn.awaitUntil({ shownTexts() }) { strip.isShown && imageShown(chat, R.id.chat_ac_recycler_view_attaches) }
        StandIn.screenshot(chat, "aftersale-chat-reply")
        // The attached photo opens in the gallery of attaches, and back (the chat paused meanwhile, as the system does)
        strip.getChildAt(0).performClick()
        // Consumes the request for the attaches gallery so its result can be delivered later.
        val toAttaches = shadowOf(chat).nextStartedActivityForResult.intent
        val system = InstrumentationRegistry.getInstrumentation()
        // Pauses the chat as the system would when another activity comes on top.
        system.callActivityOnPause(chat)
        val attaches = StandIn.open<GalleryAttachesActivity>(toAttaches)
        StandIn.awaitUntil({ shownTexts() }) { imageShown(attaches, R.id.gallery_attaches_ac_recycler) }
        StandIn.screenshot(attaches, "aftersale-chat-attaches")
        attaches.onBackPressed()
        // Pause, result, resume follows the platform's order, in which onActivityResult reaches an
        // activity before its onResume.
        system.callActivityOnPause(attaches)
        shadowOf(chat).receiveResult(toAttaches, Activity.RESULT_OK, shadowOf(attaches).resultIntent)
        system.callActivityOnResume(chat)
        chat.findViewById<View>(R.id.chat_ac_state_item_user_message_button_send).performClick()
        // single() fails unless exactly one customer request exists, the one created by the init
        // screen.
        val request = StandIn.backend.state().customerRequests.values.single()
        val info = request["Info"] as Map<*, *>
        // An emptied field together with the reply in the shown texts means the send finished.
        StandIn.awaitUntil({ shownTexts() }) { field().text.isEmpty() && shownTexts().contains(reply) }
        // Finds the reply by its text; single() fails if none or more than one reply carries it.
        val sent = (request["Replies"] as List<*>).map { it as Map<*, *> }.single { it["Text"] == reply }
        assertEquals(true, sent["IsClientSayed"])
        // The request's Files must hold exactly one entry, whose ReplyID is this reply's ID, so
        // the photo is tied to the reply.
        assertEquals(listOf(sent["ID"]), (info["Files"] as List<*>).map { (it as Map<*, *>)["ReplyID"] })
        // The reply's photo, in the chat, opens in the gallery
        var photo: View? = null
        // Looks for a clickable image that has a drawable, inside the user bubble's files
        // container, among every view of the chat window.
        StandIn.awaitUntil({ shownTexts() }) {
            photo = descendants(chat.window.decorView).firstOrNull {
                (it.parent as? View)?.id == R.id.chat_ac_list_item_user_bubble_linear_files && it.hasOnClickListeners() && (it as ImageView).drawable != null
            }
            photo != null
        }
        StandIn.screenshot(chat, "aftersale-chat-after-reply")
        // photo is non-null here because the wait ended only once it was found.
        photo!!.performClick()
        val gallery = StandIn.open<GalleryActivity>(shadowOf(chat).nextStartedActivityForResult.intent)
        StandIn.awaitUntil({ shownTexts() }) { imageShown(gallery, R.id.gallery_ac_recycler) }
        StandIn.screenshot(gallery, "aftersale-chat-gallery")
        // The desk's offer again, accepted and confirmed
        tap(chat.getString(R.string.button_accept))
        StandIn.awaitUntil({ shownTexts() }) { chat.findViewById<View>(R.id.chat_ac_state_item_single_action_button) != null }
        chat.findViewById<View>(R.id.chat_ac_state_item_single_action_button).performClick()
        // Runs the confirm click's posted work so the OK dialog is showing before it is tapped.
        StandIn.idle()
        tap(chat.getString(R.string.button_ok))
        // info was taken from the backend state earlier; the wait reads its Status again on each
        // check.
        StandIn.awaitUntil({ shownTexts() }) { info["Status"] == "CONFIRMED" }
        // Reopens the order and waits for the request-confirmed label to show.
        StandIn.screenshot(openOrder(screen.getString(R.string.label_request_confirmed)), "aftersale-exchange-order")
    }

    @Test
    fun aRequestNeedsTextAndACancelledRequestIsClosed() {
        // Opens the request screen directly with the extras it reads: a RETURN session for order
        // 7001 and one selected ticket id.
        val intent = Intent(StandIn.app, ChatInitSessionActivity::class.java)
            .putExtra("extras_key_order_id", "7001").putExtra("extras_key_order_number", "A7001")
            .putExtra("extras_key_chat_session_type", ChatSessionType.RETURN)
            .putExtra("extras_key_selected_tickets", hashSetOf("7001-T1"))
        val init = StandIn.open<ChatInitSessionActivity>(intent)
        // READY is pressed with an empty message first.
        toolbarButton(init, PseudoToolBar.ToolbarStringButtonType.READY_BUTTON).performClick()
        StandIn.idle()
        // An empty request is refused with a toast and creates no customer request.
        assertEquals(init.getString(R.string.message_add_text_to_request), ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.backend.state().customerRequests.isEmpty())
        init.findViewById<EditText>(R.id.chat_init_session_ac_edit_text_message).setText("Refund please")
        toolbarButton(init, PseudoToolBar.ToolbarStringButtonType.READY_BUTTON).performClick()
        StandIn.awaitUntil({ shownTexts() }) { init.isFinishing }
        // The request created by the second READY; single() fails if there is none or more than
        // one.
        val info = StandIn.backend.state().customerRequests.values.single()["Info"] as Map<*, *>
        assertEquals("RETURN", info["RequestType"])
        // The order then shows the awaiting-confirmation label.
        StandIn.screenshot(openOrder(init.getString(R.string.label_request_awaiting_confirm)), "aftersale-refund-request-order")
        // The chat is opened directly with the same order and session type as the request.
        val chat = StandIn.open<ChatActivity>(Intent(StandIn.app, ChatActivity::class.java)
            .putExtra("extras_key_order_id", "7001").putExtra("extras_key_order_number", "A7001")
            .putExtra("extras_key_chat_session_type", ChatSessionType.RETURN))
        // Waits for a shown text containing Refund offer: 3000.
        StandIn.awaitUntil({ shownTexts() }) { shownTexts().any { it.contains("Refund offer: 3000") } }
        // CANCEL belongs to ToolbarButtonType, not to the string button types used elsewhere.
        toolbarButton(chat, PseudoToolBar.ToolbarButtonType.CANCEL).performClick()
        StandIn.idle()
        tap(chat.getString(R.string.button_ok))
        // Cancelling, once confirmed, sets the request's Status to CANCELED.
        StandIn.awaitUntil({ shownTexts() }) { info["Status"] == "CANCELED" }
        StandIn.screenshot(openOrder(chat.getString(R.string.label_request_cancelled)), "aftersale-refund-cancelled-order")
    }

    @Test
    fun j40_j42_insuranceBoughtWithTheFlightIsPrintedAndRefunded() {
        // The policy as CreateCartV2 keeps it with the paid flight (an "Extras" entry of the order).
        val policy = mutableMapOf<String, Any>("Insured" to person(), "PolicyHolder" to person().apply { put("Phone", mapOf("CountryCode" to "RU", "NumericCode" to "7", "Number" to "79001234567")) }, "ChoosenPackageName" to "Package1", "ChoosenRate" to "Standart")
        // The extra has no Item when the test adds it; only its ServiceKey and the policy input
        // are given.
        val extra = mutableMapOf<String, Any>("ServiceKey" to "Insurance", "InputDetails" to mutableMapOf<String, Any>("Policy" to policy))
        order["Extras"] = mutableListOf<Any>(extra)
        val screen = openOrder()
        // The test never sets Item, and it is read only after openOrder, so loading the order must
        // have added it; otherwise the cast throws.
        @Suppress("UNCHECKED_CAST") val item = extra["Item"] as Map<String, Any>
        val number = item["OrderNumber"].toString()
        // The policy row is found by P- followed by the item's order number.
        tapInList(screen, "P-$number")
        StandIn.screenshot(screen, "aftersale-own-insurance")
        val intent = StandIn.nextStarted(screen)
        assertEquals(number, intent.getStringExtra("extra_order_number"))
        val policyScreen = StandIn.open<InsurancePolicyActivity>(intent)
        val url = pdfUrl(policyScreen)
        assertTrue(url, url.contains("policy-$number"))

        // Refunds the same policy as j40 does, but through the item made for the extra instead of
        // a seeded cart.
        tapInList(screen, screen.getString(R.string.button_services_refund))
        tapInList(screen, "P-$number")
        toolbarButton(screen, PseudoToolBar.ToolbarStringButtonType.REFUND).performClick()
        StandIn.idle()
        tap(screen.getString(R.string.button_ok))
        awaitRefunded(screen, item)
    }

    // --- helpers ---

    /**
     * Pays the services on the payment screen [pay] starts, by card to its result: the bank charges the Total the screen showed; their
     * cart is paid and then listed as issued.
     */
    @Suppress("UNCHECKED_CAST")
    private fun paidToTheResult(pay: Intent, shot: String) {
        // Opens the payment screen from the intent given and waits for its order fragment's view.
        val payment = StandIn.open<PaymentActivity>(pay)
        val screen = StandIn.awaitScreen<PaymentOrderFragment>(payment).requireView()
        // The total is read only once the order's list has items.
        StandIn.awaitUntil({ shownTexts() }) { (screen.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        // StandIn.price turns the shown Total text into the amount the bank charge is compared
        // with.
        val shown = StandIn.price(screen.findViewById<TextView>(R.id.totalPrice).text.toString())
        // payByCard returns the result title, which must be the success text.
        assertEquals(payment.getString(R.string.title_success_typ), StandIn.payByCard(payment, shot))
        StandIn.screenshot(payment, "$shot-result")
        assertEquals(shown, StandIn.charged())
        // The cart just paid is taken to be the last of the order's AdditionalCarts.
        val cart = (order["AdditionalCarts"] as List<Map<String, Any>>).last()
        assertEquals("Paid", cart["Status"])
        // The order is opened between the two status checks; after that the same cart map must
        // read Completed and every service in it Issued.
        openOrder()
        assertEquals("Completed", cart["Status"])
        assertTrue((cart["ServicesInfo"] as List<Map<String, Any>>).all { it["OrderStatus"] == "Issued" })
    }

    /** Taps the policy's PDF button: the address the app downloads, or opens when it can't download. */
    private fun pdfUrl(policy: Activity): String {
        // Whichever happens first is awaited: a download request or a started activity.
        policy.findViewById<View>(R.id.order_insurance_policy_ac_button_details_pdf).performClick()
        val downloads = shadowOf(policy.getSystemService(DownloadManager::class.java))
        StandIn.awaitUntil({ shownTexts() }) { downloads.requestCount > 0 || shadowOf(policy).peekNextStartedActivity() != null }
        // Download ids 0 to 9 are tried and the first request found is used; firstNotNullOf throws
        // if none of them holds one.
        return if (downloads.requestCount > 0) (0L..9L).firstNotNullOf { downloads.getRequest(it) }.let { shadowOf(it).uri.toString() }
            else shadowOf(policy).nextStartedActivity.dataString!!
    }

    /** The order's passengers when it was booked for two adults (without them the stand-in gives it the account holder alone). */
    private fun twoAdults() = listOf(
        mapOf("FirstName" to "IVAN", "LastName" to "PETROV", "BirthDate" to "1990-01-01", "Gender" to "M", "Passport" to "4500123456", "Nationality" to "RU"),
        mapOf("FirstName" to "ANNA", "LastName" to "SIDOROVA", "BirthDate" to "1991-02-02", "Gender" to "F", "Passport" to "4500654321", "Nationality" to "RU"))

    private fun person() = mutableMapOf<String, Any>("FirstName" to "IVAN", "LastName" to "PETROV", "BirthDate" to "1990-01-01T00:00:00",
        "PassportNumber" to "4500123456", "Citizenship" to "RU")

    /** A photo as the device's gallery hands it back: a content address the app's FileProvider serves. */
    private fun galleryPhoto(screen: Activity): Uri {
        // The file is written to the app's cache dir, which the FileProvider must be configured to
        // serve.
        val file = File(screen.cacheDir, "ticket.png")
        // A 200 by 120 PNG of one solid colour, so the image views have a drawable to show.
        file.outputStream().use { Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(230, 140, 40)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match the provider declared for the app; getUriForFile throws
        // IllegalArgumentException for a file outside its configured paths.
        return FileProvider.getUriForFile(screen, "com.evtetec.android.provider", file)
    }

    /** Whether the gallery list [listId] of [screen] shows its image (loaded in the background). */
    private fun imageShown(screen: Activity, listId: Int): Boolean =
        (screen.findViewById<RecyclerView>(listId).getChildAt(0) as? ImageView)?.drawable != null

    /** The flight order screen with the intent the order list sends for the order (once it shows [showing], when given). */
    private fun openOrder(showing: String? = null): FlightsOrderActivity {
        // The params carry only the order id, as a string.
        val params = FlightsOrderParams()
        params.addOrderId(order["OrderId"].toString())
        val intent = Intent(StandIn.app, FlightsOrderActivity::class.java)
            .putExtra("extras_key_flight_order_params", params)
            .putExtra("extras_key_flight_order_number", order["OrderNumber"].toString())
        val screen = StandIn.open<FlightsOrderActivity>(intent)
        val list = screen.findViewById<RecyclerView>(R.id.flights_order_ac_recycler_view)
        // Waits for a non-empty list and, when showing is given, a shown TextView whose text
        // equals it exactly, unlike tapInList, which matches a part.
        StandIn.awaitUntil({ shownTexts() }) { list.adapter!!.itemCount > 0 && (showing == null || descendants(list).any { it is TextView && it.isShown && it.text.toString() == showing }) }
        return screen
    }

    /** An issued accident insurance for the order's passenger, as a paid added-services cart leaves it. */
    @Suppress("UNCHECKED_CAST")
    private fun addIssuedInsurance(): MutableMap<String, Any> {
        // Dates here carry no time part, unlike person(), whose BirthDate includes one.
        val person = mapOf("FirstName" to "IVAN", "LastName" to "PETROV", "BirthDate" to "1990-01-01",
            "PassportNumber" to "4500123456", "Citizenship" to "RU")
        // The insurance's order number I7001 is what the policy screen is opened with, and P-7001
        // is the number its row shows.
        val info = mutableMapOf<String, Any>("Status" to "Issued", "TicketId" to "7001-T1", "OrderNumber" to "I7001",
            "Insured" to person, "ChoosenPackageName" to "Package1", "ChoosenRate" to "Standart", "PolicyNumber" to "P-7001",
            "ReturnAllowed" to true, "ReturnRequired" to true, "Price" to "350",
            "PolicyHolder" to person + ("Phone" to mapOf("CountryCode" to "RU", "NumericCode" to "7", "Number" to "79001234567")))
        val item = mutableMapOf<String, Any>("ServiceKey" to "Insurance", "OrderStatus" to "Issued", "OrderNumber" to "I7001", "OrderInfo" to info)
        // A completed cart holding the single issued item.
        val cart = mutableMapOf<String, Any>("CartId" to "CI7001", "CartNumber" to "7002", "Status" to "Completed",
            "CreatedDate" to "${LocalDate.now()}T09:30:00", "Amount" to 350, "Currency" to "RUB", "PaySystemTag" to "Rapida",
            "ServicesInfo" to mutableListOf<Any>(item))
        // Replaces any AdditionalCarts on the order; a CopyOnWriteArrayList lets iterations over
        // it run on a snapshot while carts are appended.
        order["AdditionalCarts"] = java.util.concurrent.CopyOnWriteArrayList<Any>(listOf(cart))
        return item
    }

    @Suppress("UNCHECKED_CAST")
    private fun info(item: Map<String, Any>) = item["OrderInfo"] as Map<String, Any>

    /** Waits until the stand-in has refunded [item] and the app has shown the refunded sum (its answer must not reach the next test's app). */
    private fun awaitRefunded(screen: Activity, item: Map<String, Any>) {
        // The refund message is matched by its prefix, since the sum that follows it varies.
        val sum = screen.getString(R.string.message_insurances_refund_sum_prefix)
        // The item's Status reaching Returned and the sum being shown are both needed before the
        // wait ends.
        StandIn.awaitUntil({ shownTexts() }) { info(item)["Status"] == "Returned" && shownTexts().any { it.startsWith(sum) } }
    }

    /** Scrolls the order list item by item until a view named [text] shows, then taps it. */
    private fun tapInList(screen: Activity, text: String) {
        // Scrolls to each position in turn so items outside the screen get bound before they are
        // searched.
        val list = screen.findViewById<RecyclerView>(R.id.flights_order_ac_recycler_view)
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            // Advances the main looper by 50 ms so the scroll is laid out before the views are
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val views = descendants(list)
            // Any shown TextView containing the text matches; tap is given the views already
            // collected.
            if (views.any { it is TextView && it.isShown && it.text.toString().contains(text) }) return tap(text, views)
        }
        // Fails with every shown text, so the message shows what the list held.
        error("no '$text' in the order list: ${shownTexts()}")
    }

    /** Taps the button of the order list's section header titled [title]. */
    private fun tapHeaderButton(screen: Activity, title: String) {
        // Unlike tapInList, the title must equal a shown text, and the button must be inside the
        // same list child.
        val list = screen.findViewById<RecyclerView>(R.id.flights_order_ac_recycler_view)
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            for (c in 0 until list.childCount) {
                val item = descendants(list.getChildAt(c))
                if (item.any { it is TextView && it.isShown && it.text.toString() == title }) {
                    // Clicks the first shown Button in that child and runs the main looper before
                    // returning.
                    item.firstOrNull { it is android.widget.Button && it.isShown }?.let { it.performClick(); StandIn.idle(); return }
                }
            }
        }
        // Reached when no child with that title had a shown button.
        error("no header '$title' with a button: ${shownTexts()}")
    }
}
