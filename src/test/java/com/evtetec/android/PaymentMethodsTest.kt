package com.evtetec.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import android.webkit.WebResourceRequest
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.StandIn.awaitUntil
import com.evtetec.android.StandIn.idle
import com.evtetec.android.common.views.LocalDateBlockView
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName
import com.evtetec.android.main.bonus.BuyPromoCodeFromMakeOrderActivity
import com.evtetec.android.main.buy.utils.Secure3DWebView
import com.evtetec.android.main.buy.views.BuyPaymentCardPageView
import com.evtetec.android.main.exchanges.chat.ChatActivity
import com.evtetec.android.main.exchanges.chat.ChatInitSessionActivity
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType
import com.evtetec.android.main.exchanges.pay.PayForExchangeActivity
import com.evtetec.android.main.exchanges.pay.PayForExchangeConfirmActivity
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesActivity
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersActivity
import com.evtetec.android.network.requests.params.ConfirmFareParams
import com.evtetec.android.refactor.presentation.notebook.detail.NotebookDetailsActivity
import com.evtetec.android.ui.payment.PaymentActivity
import com.evtetec.android.ui.payment.confirm.PaymentConfirmFragment
import com.evtetec.android.ui.payment.order.PaymentOrderFragment
import com.evtetec.android.ui.payment.typ.PaymentTYPFragment
import com.evtetec.android.ui.payment.webView.PaymentWebViewFragment
import com.evtetec.core.beans.account.Gender
import com.evtetec.core.beans.paymentCard.PaymentCardBean
import com.evtetec.core.common.utils.Country
import com.evtetec.core.common.utils.PreferenceManager
import com.evtetec.core.models.payment.DateWithBorder
import com.evtetec.core.models.payment.OneFare2OrderData
import com.evtetec.core.models.payment.PaymentBookingData
import com.evtetec.core.models.payment.PassportData
import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.core.models.payment.PersonData
import com.evtetec.core.models.payment.PhoneData
import com.evtetec.domain.models.searchAvia.City
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import com.evtetec.android.main.account.beans.Gender as OrderGender
import com.evtetec.android.main.person.DateWithBorder as BookingDate
import com.evtetec.android.refactor.model.passenger.PassportData as BookingPassport
import com.evtetec.android.refactor.model.passenger.PersonData as BookingPerson
import org.threeten.bp.LocalDate as BpDate

/**
 * J28, J29, J35, J47: each payment method the payment screen offers, run to the app's own result against the backend
 * stand-in (which plays the bank): SBP and SberPay after extra services, the card with its markup after extra services,
 * a new order paid with a promo code bought at checkout, SberBNPL and Podeli for a new order, SBP for a booked order,
 * and an exchange surcharge accepted in the chat and paid from it. Each time the bank charges what the screen showed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // the booking screens' lists, laid out as BookingTest lays them out
class PaymentMethodsTest {

    private val email = "methods@example.com"

    @Before
    fun start() {
        StandIn.start()
        StandIn.backend.state().register(email, "secret1")
    }

    @After
    fun stop() = StandIn.stop()

    @Test
    fun sbpAfterExtraServicesIsPaidInTheBankAppAndSeenOnReturn() {
        val payment = openPayment(bookingWithExtras(StandIn.signIn(email, "secret1")))
        val shown = choose(payment, R.string.sbp, "sbp")
        confirm(payment.get(), "sbp")
        payBySbp(payment, "sbp")

        assertEquals(payment.get().getString(R.string.title_success_typ), typTitle(payment.get(), "sbp"))
        assertEquals(shown, charged())
    }

    @Test
    fun aBookedOrderIsPaidBySbp() {
        StandIn.signIn(email, "secret1")
        val now = LocalDateTime.now().withNano(0).toString()
        // An unpaid booking, as the booking area leaves it in the account (as in PaymentTest).
        StandIn.backend.state().account(email)!!.orders.add(mutableMapOf("OrderId" to 5550001L, "OrderNumber" to "5550001",
            "OrderType" to "Avia", "DateCreated" to now, "DateUpdated" to now, "Status" to "WaitingForPayment", "Route" to "MOW-KZN",
            "FirstDate" to LocalDate.now().plusDays(9).toString(), "LastDate" to LocalDate.now().plusDays(9).toString(),
            "PriceCurrency" to "RUB", "IsChangeIndicatorActive" to false, "Price" to 8400.0))
        // FlightsOrderActivity.startFlightsPayReservationActivity
        val payment = openPayment(Intent(StandIn.app, PaymentActivity::class.java)
            .putExtra("key_payment_booking_extra", PaymentBookingData("5550001")))
        val shown = choose(payment, R.string.sbp, "booked-sbp")
        payBySbp(payment, "booked-sbp")

        assertEquals(payment.get().getString(R.string.title_success_typ), typTitle(payment.get(), "booked-sbp"))
        assertEquals("MoneyGuaranteed", StandIn.backend.state().account(email)!!.orders.single()["Status"])
        assertEquals(shown, charged())
    }

    @Test
    fun sberPayAfterExtraServicesOpensTheBanksLinkAndIsPaidThere() {
        // No bank app on the device: the link the app opens is the bank's own page.
        val payment = openPayment(bookingWithExtras(StandIn.signIn(email, "secret1")))
        val shown = choose(payment, R.string.sberpay, "sberpay")
        confirm(payment.get(), "sberpay")

        var link: String? = null
        awaitUntil { link = shadowOf(payment.get()).nextStartedActivityForResult?.intent?.dataString; link != null }
        assertTrue(get(link!!).contains("Confirm"))
        payAtTheBank(link!!)
        payment.pause().resume() // back from the bank, the app finishes the payment

        assertEquals(payment.get().getString(R.string.title_success_typ), typTitle(payment.get(), "sberpay"))
        assertEquals(shown, charged())
    }

    @Test
    fun aCardAfterExtraServicesIsChargedTheFareTheServicesAndItsMarkup() {
        val payment = openPayment(bookingWithExtras(StandIn.signIn(email, "secret1")))
        val order = awaitScreen<PaymentOrderFragment>(payment.get())
        awaitUntil { (order.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 1 }
        val shown = price(order.requireView().findViewById<TextView>(R.id.totalPrice).text.toString())
        enterCard(order.requireView(), "4111111111111111")
        pay(payment.get())
        confirm(payment.get(), "card")
        passThreeDSecure(awaitScreen(payment.get()))

        assertEquals(payment.get().getString(R.string.title_success_typ), typTitle(payment.get(), "card"))
        assertEquals(shown, charged())
    }

    @Test
    fun aPromoCodeBoughtAtCheckoutLowersWhatTheBankCharges() {
        StandIn.backend.state().account(email)!!.bonusPoints = 1500.0
        val payment = openPayment(newOrder(StandIn.signIn(email, "secret1")))
        val order = awaitScreen<PaymentOrderFragment>(payment.get())
        val total = order.requireView().findViewById<TextView>(R.id.totalPrice)
        awaitUntil { (order.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        val before = total.text.toString()
        // J29 as PaymentTest buys the code: 500 points on the purchase screen the order screen opens.
        order.requireView().findViewById<View>(R.id.add_promocode_btn).performClick()
        order.requireView().findViewById<View>(R.id.create_new_promo_code).performClick()
        val toBuy = shadowOf(payment.get()).nextStartedActivityForResult
        val buy = StandIn.open<BuyPromoCodeFromMakeOrderActivity>(toBuy.intent)
        awaitUntil { buy.findViewById<TextView>(R.id.bonus_points_buy_code_ac_text_all_points).text.contains("1500") }
        buy.findViewById<EditText>(R.id.bonus_points_buy_code_ac_edit_text_spend_points).setText("500")
        buy.findViewById<CheckBox>(R.id.bonus_points_buy_code_ac_check_box_confirm_rules).isChecked = true
        buy.findViewById<View>(R.id.bonus_points_buy_code_ac_button_buy).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil { buy.isFinishing }
        shadowOf(payment.get()).receiveResult(toBuy.intent, shadowOf(buy).resultCode, shadowOf(buy).resultIntent)
        awaitUntil { total.text.toString() != before }
        StandIn.screenshot(payment.get(), "paymethods-promo-order")
        val shown = price(total.text.toString())

        enterCard(order.requireView(), "4111111111111111")
        pay(payment.get())
        confirm(payment.get(), "promo")
        passThreeDSecure(awaitScreen(payment.get()))

        assertEquals(payment.get().getString(R.string.title_success_typ), typTitle(payment.get(), "promo"))
        assertEquals(price(before) - 500, shown)
        assertEquals(shown, charged())
    }

    @Test
    fun sberBnplPaysANewOrderInPartsOnTheBanksSchedulePage() {
        val payment = openPayment(newOrder(StandIn.signIn(email, "secret1")))
        val shown = choose(payment, R.string.sber_bnpl, "sberbnpl")
        confirm(payment.get(), "sberbnpl")
        confirmInParts(payment.get(), "sberbnpl")

        assertEquals(payment.get().getString(R.string.title_success_typ), typTitle(payment.get(), "sberbnpl"))
        assertEquals(shown, charged())
    }

    @Test
    fun podeliPaysANewOrderInPartsOnTheBanksSchedulePage() {
        // The developer setting that offers Podeli (it is hidden by default).
        PreferenceManager.INSTANCE.put("dev_flight_remove_payment_by_podeli", false)
        val payment = openPayment(newOrder(StandIn.signIn(email, "secret1")))
        val shown = choose(payment, R.string.podeli, "podeli")
        confirm(payment.get(), "podeli")
        confirmInParts(payment.get(), "podeli")

        assertEquals(payment.get().getString(R.string.title_success_typ), typTitle(payment.get(), "podeli"))
        assertEquals(shown, charged())
    }

    @Test
    fun anExchangeSurchargeAcceptedInTheChatIsPaidFromIt() {
        StandIn.signIn(email, "secret1")
        val first = LocalDate.now().plusDays(30)
        // A paid order, as the order area leaves it.
        StandIn.backend.state().account(email)!!.orders.add(mutableMapOf("OrderId" to 7001L, "OrderNumber" to "A7001",
            "OrderType" to "Avia", "DateCreated" to "${LocalDate.now()}T09:00:00", "DateUpdated" to "${LocalDate.now()}T09:00:00",
            "Status" to "Completed", "Route" to "MOW - LED", "FirstDate" to "${first}T10:00:00", "LastDate" to "${first}T12:00:00",
            "PriceCurrency" to "RUB", "IsChangeIndicatorActive" to false, "Price" to 12000, "CartId" to "CART7001"))
        // FlightsOrderActivity.startChatInitActivity: an exchange of the passenger's ticket
        val init = StandIn.open<ChatInitSessionActivity>(Intent(StandIn.app, ChatInitSessionActivity::class.java)
            .putExtra("extras_key_order_id", "7001").putExtra("extras_key_order_number", "A7001")
            .putExtra("extras_key_chat_session_type", ChatSessionType.CHANGE)
            .putExtra("extras_key_selected_tickets", hashSetOf("7001-T1")))
        init.findViewById<EditText>(R.id.chat_init_session_ac_edit_text_message).setText("Please move me to the next day")
        toolbarButton(init, PseudoToolBar.ToolbarStringButtonType.READY_BUTTON).performClick()
        awaitUntil({ shownTexts() }) { init.isFinishing }
        val chatIntent = Intent(StandIn.app, ChatActivity::class.java)
            .putExtra("extras_key_order_id", "7001").putExtra("extras_key_order_number", "A7001")
            .putExtra("extras_key_chat_session_type", ChatSessionType.CHANGE)
        val chat = StandIn.open<ChatActivity>(chatIntent)
        awaitUntil({ shownTexts() }) { shownTexts().any { it.contains("Exchange offer") } }
        // The offer accepted (the default choice) and confirmed, as AfterSaleTest does it.
        chat.findViewById<View>(R.id.chat_ac_state_item_single_action_button).performClick()
        idle()
        tap(chat.getString(R.string.button_ok))
        val request = StandIn.backend.state().customerRequests.values.single()
        awaitUntil({ shownTexts() }) { (request["Info"] as Map<*, *>)["Status"] == "CONFIRMED" }

        // Back in the chat, the ticket waits for its surcharge; tapping its price pays it.
        val again = StandIn.open<ChatActivity>(chatIntent)
        var price: View? = null
        awaitUntil({ shownTexts() }) {
            price = allViews().firstOrNull { it.id == R.id.chat_ac_list_item_ticket_exchange_waiting_for_payment_price && it.isShown }
            price != null
        }
        StandIn.screenshot(again, "paymethods-exchange-chat")
        price!!.performClick()
        val pay = StandIn.open<PayForExchangeActivity>(shadowOf(again).nextStartedActivityForResult.intent)
        StandIn.screenshot(pay, "paymethods-exchange-pay")
        val shown = price(pay.findViewById<TextView>(R.id.pay_for_exchange_ac_text_price).text.toString())
        enterCard(pay.window.decorView, "4111111111111111")
        pay.findViewById<View>(R.id.pay_for_exchange_ac_button_pay).performClick()
        val confirm = StandIn.open<PayForExchangeConfirmActivity>(shadowOf(pay).nextStartedActivityForResult.intent)
        StandIn.screenshot(confirm, "paymethods-exchange-confirm")
        confirm.findViewById<View>(R.id.pay_for_exchange_confirm_ac_button).performClick()

        awaitUntil { confirm.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        assertEquals(shown, charged())
    }

    // --- helpers ---

    private fun openPayment(intent: Intent): ActivityController<PaymentActivity> =
        Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().also { idle() }

    /** A new order for Moscow-Kazan as the buyer and passengers screen sends it to payment (as PaymentTest reaches it). */
    private fun newOrder(main: MainActivity): Intent {
        val found = StandIn.searchFromMoscow(main, City(name = "Казань", code = "KZN", cityCode = "KZN", country = "Россия"), 12)
        val fare = found.baseFares().values.first()
        // FlightsCustomerAndPassengersRouter.startPaymentStepActivity
        val passenger = PersonData(firstName = "IVAN", lastName = "PETROV", gender = Gender.M,
            birthDate = DateWithBorder(BpDate.of(1990, 5, 17), DateWithBorder.BordersType.BIRTH_DATE),
            passportsList = listOf(PassportData(number = "4510123456",
                validityDate = DateWithBorder(BpDate.now().plusYears(5), DateWithBorder.BordersType.DOCUMENT_VALIDITY),
                issueDate = DateWithBorder(BpDate.of(2015, 5, 20), DateWithBorder.BordersType.DOCUMENT_ISSUE))))
        val data = OneFare2OrderData(found.request().synonymId(), fare.id(), fare.directions().map { it.variants().first().id() },
            "RUB", false, "V10")
        return Intent(main, PaymentActivity::class.java)
            .putExtra("key_payment_order_extra", PaymentOrderData(data, listOf(passenger), listOf(),
                PhoneData("9161234567", "RU", "7"), email, null, null))
            .putExtra("extras_key_email", email)
            .putExtra("extras_key_phone", "RU9161234567")
    }

    /**
     * Moscow-Istanbul booked as BookingTest books it: a passenger added, the phone, then travel insurance and online check-in
     * on the extra services screen; returns the intent that starts payment.
     */
    private fun bookingWithExtras(main: MainActivity): Intent {
        val found = StandIn.searchFromMoscow(main, City(name = "Стамбул", code = "IST", cityCode = "IST", country = "Турция"), 12)
        val fare = found.baseFares().values.first()
        val customers = StandIn.open<FlightsCustomerAndPassengersActivity>(Intent(StandIn.app, FlightsCustomerAndPassengersActivity::class.java)
            .putExtra("extras_key_flights_make_order_params", ConfirmFareParams(found.request().synonymId(), fare.id(),
                ArrayList(fare.directions().map { it.variants()[0].id() }), "RUB", false).fareMakeOrderParams))
        val list = customers.findViewById<RecyclerView>(R.id.flights_customer_and_passengers_ac_recycler_view)
        awaitUntil { (list.adapter?.itemCount ?: 0) > 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        list.findViewById<View>(R.id.flights_customer_and_passengers_ac_list_item_passengers_heading_button_new).performClick()
        val toDetails = nextForResult(customers)
        val details = StandIn.open<NotebookDetailsActivity>(toDetails)
        details.presenter.onUpdatePerson(BookingPerson(firstName = "Ivan", lastName = "Petrov", middleName = "", gender = OrderGender.M,
            birthDate = BookingDate.builder().setDate(BpDate.of(1990, 5, 17)).setType(LocalDateBlockView.BordersType.BIRTH_DATE).build(),
            passportsList = arrayListOf(BookingPassport(number = "4510123456", country = Country.RU,
                validityDate = BookingDate.builder().setDate(BpDate.of(2035, 1, 1)).setType(LocalDateBlockView.BordersType.DOCUMENT_VALIDITY).build(),
                type = BookingPassport.DocumentType.RussianInternalPassport))), true)
        awaitUntil { details.presenter.onSaveButtonClicked(); details.isFinishing }
        shadowOf(customers).receiveResult(toDetails, Activity.RESULT_OK, shadowOf(details).resultIntent)
        idle()
        list.findViewById<EditText>(R.id.edit_text_phone_view_edit_phone).setText("9161234567")
        idle()
        customers.findViewById<View>(R.id.flights_customer_and_passengers_ac_btn_next).performClick()
        val services = StandIn.open<FlightsAdditionalServicesActivity>(nextForResult(customers))
        val price = services.findViewById<TextView>(R.id.flights_additional_services_ac_text_price)
        for (extra in listOf(InsurancePackageName.TravelAbroadInsurance, InsurancePackageName.OnlineCheckin)) {
            val before = price.text.toString()
            services.presenter.onInsuranceGroupClick(extra)
            awaitUntil({ price.text }) { price.text.toString() != before && price.text.isNotEmpty() }
        }
        services.findViewById<View>(R.id.flights_additional_services_ac_btn_next).performClick()
        return nextForResult(services)
    }

    private fun nextForResult(from: Activity): Intent {
        var next: Intent? = null
        awaitUntil { next = shadowOf(from).nextStartedActivityForResult?.intent; next != null }
        return next!!
    }

    /** The screen of the payment graph on show, once it is [T]. */
    private inline fun <reified T : Fragment> awaitScreen(payment: PaymentActivity): T {
        val current = { payment.supportFragmentManager.findFragmentById(R.id.nav_host_payment_container_fragment)
            ?.childFragmentManager?.primaryNavigationFragment }
        awaitUntil({ current() }) { current() is T && current()!!.view != null }
        return current() as T
    }

    /** Taps the payment method's row, accepts the terms and pays; returns the total the screen showed for it. */
    private fun choose(payment: ActivityController<PaymentActivity>, name: Int, shot: String): Int {
        val order = awaitScreen<PaymentOrderFragment>(payment.get())
        val list = order.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val label = payment.get().getString(name)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.paymentMethodName).text.toString() == label }
        awaitUntil({ (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.paymentMethodName).text } }) { row() != null }
        row()!!.findViewById<View>(R.id.paymentMethodLayout).performClick()
        awaitUntil { row()?.findViewById<android.widget.RadioButton>(R.id.paymentMethodRadioButton)?.isChecked == true }
        StandIn.screenshot(payment.get(), "paymethods-$shot-order")
        val shown = price(order.requireView().findViewById<TextView>(R.id.totalPrice).text.toString())
        pay(payment.get())
        return shown
    }

    private fun pay(payment: PaymentActivity) {
        val view = awaitScreen<PaymentOrderFragment>(payment).requireView()
        view.findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        view.findViewById<View>(R.id.btnPay).performClick()
        idle()
    }

    private fun confirm(payment: PaymentActivity, shot: String) {
        val confirm = awaitScreen<PaymentConfirmFragment>(payment)
        StandIn.screenshot(payment, "paymethods-$shot-confirm")
        confirm.requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
        idle()
    }

    /**
     * The bank's schedule page in the web view: the payer confirms the payments there, and the page it answers goes back to
     * the TermUrl, which the web view hands to the app.
     */
    private fun confirmInParts(payment: PaymentActivity, shot: String) {
        val web = awaitScreen<PaymentWebViewFragment>(payment).requireView().findViewById<Secure3DWebView>(R.id.webView)
        awaitUntil { shadowOf(web).lastLoadedUrl != null }
        StandIn.screenshot(payment, "paymethods-$shot-bank-page")
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(get(page).contains("4 payments"))
        val back = Regex("id=\"back\" href=\"([^\"]+)\"").find(payAtTheBank(page))!!.groupValues[1]
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(back))
        idle()
    }

    /**
     * The bank's SBP page in the web view: its payment link leaves the app for the payer's bank app, where the payer confirms;
     * back in the app, it asks the bank for the invoice's state.
     */
    private fun payBySbp(payment: ActivityController<PaymentActivity>, shot: String) {
        val web = awaitScreen<PaymentWebViewFragment>(payment.get()).requireView().findViewById<Secure3DWebView>(R.id.webView)
        awaitUntil { shadowOf(web).lastLoadedUrl != null }
        StandIn.screenshot(payment.get(), "paymethods-$shot-bank-page")
        val link = Regex("href=\"([^\"]+)\"").find(get(shadowOf(web).lastLoadedUrl))!!.groupValues[1]
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(link))
        assertEquals(link, shadowOf(payment.get()).nextStartedActivity.dataString)
        payAtTheBank(link)
        payment.pause().resume()
    }

    /** What the payer does at the bank's page: confirms the payment. */
    private fun payAtTheBank(url: String): String = post(url, "Confirm=1")

    /** Enters a card, as PaymentTest does; the screen's card form takes it. */
    private fun enterCard(root: View, pan: String) {
        fun find(v: View): BuyPaymentCardPageView? = v as? BuyPaymentCardPageView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.setCard(PaymentCardBean().apply {
            number = pan
            validity = "12/30"
            owner = "IVAN PETROV"
            cvvCode = "123"
        })
        idle()
    }

    /** The bank's 3-D Secure page, as PaymentTest passes it: the code entered, its answer read by the web view. */
    private fun passThreeDSecure(screen: PaymentWebViewFragment) {
        val web = screen.requireView().findViewById<Secure3DWebView>(R.id.webView)
        fun field(name: String) = Secure3DWebView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(web) as String
        awaitUntil { field("actionUrl").isNotEmpty() }
        val form = "MD=${enc(field("md"))}&PaReq=&TermUrl=${enc(field("termUrl"))}&Code=4242"
        val reader = shadowOf(web).getJavascriptInterface("D3SJS")
        reader.javaClass.getMethod("processHTML", String::class.java).invoke(reader, post(field("actionUrl"), form))
    }

    private fun typTitle(payment: PaymentActivity, shot: String): String {
        val text = awaitScreen<PaymentTYPFragment>(payment).requireView().findViewById<TextView>(R.id.title_text_view).text.toString()
        StandIn.screenshot(payment, "paymethods-$shot-result")
        return text
    }

    /** The amount the bank charged: the one invoice paid. */
    private fun charged(): Int =
        (StandIn.backend.state().carts.values.single { it["Charged"] != null }["Charged"] as Number).toDouble().toInt()

    /** A link followed in the web view, as its client is told of it. */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
    }

    private fun get(url: String): String = (URL(url).openConnection() as HttpURLConnection).inputStream.use { String(it.readBytes()) }

    private fun post(url: String, form: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    private fun allViews(): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        WindowInspector.getGlobalWindowViews().forEach(::walk)
        return out
    }

    private fun shownTexts(): List<String> = allViews().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Taps the shown view named [text] (its nearest clickable ancestor), in the topmost window. */
    private fun tap(text: String) {
        var v: View = allViews().filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == text }
            ?: error("nothing shown named '$text' among ${shownTexts()}")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun toolbarButton(screen: Activity, type: Any): View {
        val views = mutableListOf<View>()
        fun walk(v: View) {
            views += v
            if (v is ViewGroup) for (j in 0 until v.childCount) walk(v.getChildAt(j))
        }
        walk(screen.window.decorView)
        return views.first { it.tag == type }
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun price(text: String) = text.filter { it.isDigit() }.ifEmpty { "0" }.toInt()
}
