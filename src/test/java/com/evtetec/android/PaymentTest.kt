package com.evtetec.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.StandIn.awaitUntil
import com.evtetec.android.StandIn.idle
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.account.beans.Gender as OrderGender
import com.evtetec.android.main.account.beans.PassportType
import com.evtetec.android.main.beans.AgeType
import com.evtetec.android.main.beans.PhoneData as OrderPhoneData
import com.evtetec.android.main.bonus.BuyPromoCodeFromMakeOrderActivity
import com.evtetec.android.main.buy.utils.Secure3DWebView
import com.evtetec.android.main.buy.views.BuyPaymentCardPageView
import com.evtetec.android.main.exchanges.pay.PayForExchangeActivity
import com.evtetec.android.main.exchanges.pay.PayForExchangeConfirmActivity
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.flights.searchResultMultiTicket.data.repository.FlightSearchResultRepository
import com.evtetec.android.ui.main.SearchAviaComposeFragment
import com.evtetec.android.ui.payment.PaymentActivity
import com.evtetec.android.ui.payment.confirm.PaymentConfirmFragment
import com.evtetec.android.ui.payment.order.PaymentOrderFragment
import com.evtetec.android.ui.payment.typ.PaymentTYPFragment
import com.evtetec.android.ui.payment.webView.PaymentWebViewFragment
import com.evtetec.core.beans.account.Gender
import com.evtetec.core.beans.paymentCard.PaymentCardBean
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.models.payment.DateWithBorder
import com.evtetec.core.models.payment.OneFare2OrderData
import com.evtetec.core.models.payment.PassportData
import com.evtetec.core.models.payment.PaymentBookingData
import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.core.models.payment.PersonData
import com.evtetec.core.models.payment.PhoneData
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import com.evtetec.presentation.viewModel.main.SearchFlightSegmentsViewModel
import com.evtetec.presentation.viewModel.searchWidget.PassengersResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate
import java.time.LocalDateTime
import org.threeten.bp.LocalDate as BpDate
import org.threeten.bp.LocalDateTime as BpDateTime

/**
 * J28, J29, J35, J47: paying through PaymentActivity's four screens (order, confirmation, the bank's 3-D Secure page,
 * result), a promo code bought with bonus points at checkout, paying a booked order, and an exchange surcharge, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentTest {

    private val email = "payer@example.com"
    private val card = "4111111111111111"

    @Before
    fun start() {
        StandIn.start()
        StandIn.backend.state().register(email, "secret1")!!.bonusPoints = 1500.0
    }

    @After
    fun stop() = StandIn.stop()

    @Test
    fun payANewOrderByCardThrough3DSecure() {
        val payment = StandIn.open<PaymentActivity>(paymentIntent(StandIn.signIn(email, "secret1")))
        val order = awaitScreen<PaymentOrderFragment>(payment)
        StandIn.screenshot(payment, "payment-order")
        payByCard(order, card)

        val confirm = awaitScreen<PaymentConfirmFragment>(payment)
        confirm.requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
        passThreeDSecure(awaitScreen<PaymentWebViewFragment>(payment))

        assertEquals(payment.getString(R.string.title_success_typ), typTitle(payment))
        val paid = StandIn.backend.state().account(email)!!.orders.single()
        assertEquals("MoneyGuaranteed", paid["Status"])
        assertEquals("Paid", StandIn.backend.state().carts[paid["CartId"]]!!["Status"])
    }

    @Test
    fun aDeclinedCardEndsOnTheBanksRefusal() {
        val declined = "4000000000000002"
        StandIn.backend.state().declinedCards.add(declined)
        val payment = StandIn.open<PaymentActivity>(paymentIntent(StandIn.signIn(email, "secret1")))
        payByCard(awaitScreen<PaymentOrderFragment>(payment), declined)
        awaitScreen<PaymentConfirmFragment>(payment).requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()

        assertEquals(payment.getString(R.string.title_error_typ_cant_block_money), typTitle(payment))
        assertEquals("CantBlockMoney", StandIn.backend.state().account(email)!!.orders.single()["Status"])
    }

    @Test
    fun buyAPromoCodeWithBonusPointsAtCheckoutAndPayLess() {
        val payment = StandIn.open<PaymentActivity>(paymentIntent(StandIn.signIn(email, "secret1")))
        val order = awaitScreen<PaymentOrderFragment>(payment)
        val before = order.requireView().findViewById<TextView>(R.id.totalPrice).text.toString()

        order.requireView().findViewById<View>(R.id.add_promocode_btn).performClick()
        order.requireView().findViewById<View>(R.id.create_new_promo_code).performClick()
        val toBuy = shadowOf(payment).nextStartedActivityForResult
        assertEquals(BuyPromoCodeFromMakeOrderActivity::class.java.name, toBuy.intent.component?.className)
        val buy = StandIn.open<BuyPromoCodeFromMakeOrderActivity>(toBuy.intent)
        awaitUntil { buy.findViewById<TextView>(R.id.bonus_points_buy_code_ac_text_all_points).text.contains("1500") }
        buy.findViewById<EditText>(R.id.bonus_points_buy_code_ac_edit_text_spend_points).setText("500")
        buy.findViewById<CheckBox>(R.id.bonus_points_buy_code_ac_check_box_confirm_rules).isChecked = true
        buy.findViewById<View>(R.id.bonus_points_buy_code_ac_button_buy).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil { buy.isFinishing }
        assertEquals(1000.0, StandIn.backend.state().account(email)!!.bonusPoints, 0.0)

        shadowOf(payment).receiveResult(toBuy.intent, shadowOf(buy).resultCode, shadowOf(buy).resultIntent)
        val code = shadowOf(buy).resultIntent.getStringExtra(BuyPromoCodeFromMakeOrderActivity.KEY_PROMO_CODE)
        awaitUntil { order.requireView().findViewById<TextView>(R.id.totalPrice).text.toString() != before }
        assertTrue(StandIn.backend.state().appliedPromoCodes.containsValue(code))
        assertEquals(price(before) - 500, price(order.requireView().findViewById<TextView>(R.id.totalPrice).text.toString()))
    }

    @Test
    fun aPromoCodeNobodyBoughtIsRefusedWithItsMessage() {
        val payment = StandIn.open<PaymentActivity>(paymentIntent(StandIn.signIn(email, "secret1")))
        val view = awaitScreen<PaymentOrderFragment>(payment).requireView()
        view.findViewById<View>(R.id.add_promocode_btn).performClick()
        view.findViewById<EditText>(R.id.edit_promo_code_tv).setText("NOSUCHCODE")
        view.findViewById<View>(R.id.apply_promo_code_btn).performClick()

        val error = view.findViewById<TextView>(R.id.error_tv)
        awaitUntil { error.visibility == View.VISIBLE }
        assertEquals(payment.getString(R.string.message_error_promocode_invalid), error.text.toString())
        assertTrue(StandIn.backend.state().appliedPromoCodes.isEmpty())
    }

    @Test
    fun payABookedOrderFromTheOrderScreen() {
        StandIn.signIn(email, "secret1")
        val now = LocalDateTime.now().withNano(0).toString()
        // An unpaid booking, as the booking area leaves it in the account.
        StandIn.backend.state().account(email)!!.orders.add(mutableMapOf("OrderId" to 5550001L, "OrderNumber" to "5550001",
            "OrderType" to "Avia", "DateCreated" to now, "DateUpdated" to now, "Status" to "WaitingForPayment", "Route" to "MOW-KZN",
            "FirstDate" to LocalDate.now().plusDays(9).toString(), "LastDate" to LocalDate.now().plusDays(9).toString(),
            "PriceCurrency" to "RUB", "IsChangeIndicatorActive" to false, "Price" to 8400.0))
        // FlightsOrderActivity.startFlightsPayReservationActivity
        val payment = StandIn.open<PaymentActivity>(Intent(StandIn.app, PaymentActivity::class.java)
            .putExtra("key_payment_booking_extra", PaymentBookingData("5550001")))
        payByCard(awaitScreen<PaymentOrderFragment>(payment), card)
        passThreeDSecure(awaitScreen<PaymentWebViewFragment>(payment))

        assertEquals(payment.getString(R.string.title_success_typ), typTitle(payment))
        assertEquals("MoneyGuaranteed", StandIn.backend.state().account(email)!!.orders.single()["Status"])
    }

    @Test
    fun payAnExchangeSurchargeByCard() {
        StandIn.openMain()
        // The surcharge invoice the exchange left waiting for payment.
        StandIn.backend.state().carts["exchange-1"] = mutableMapOf("CartId" to "exchange-1", "CartNumber" to "5550002",
            "Status" to "WaitingForPayment", "InvoiceNumber" to "EXC5550002", "Amount" to 1200.0, "Currency" to "RUB")
        val request = FlightsOrderData.WaitingForPaymentExchangeRequest.builder().setId("1").setInvoiceNumber("EXC5550002")
            .setAmount(1200).setCurrency(Currency.RUB).setPaySystemTag("BankCardRub").setCreateDateTime(BpDateTime.now())
            .setTimeLimitDateTime(BpDateTime.now().plusDays(1)).build()
        val ticket = FlightsOrderData.Ticket.builder().setId("t1").setStartPosition(0).setNumber("5552100000001")
            .setPassenger(FlightsOrderData.Passenger.builder().setFullYears(30).setBirthday(BpDate.of(1995, 3, 1))
                .setFirstName("IVAN").setLastName("PETROV").setMiddleName("").setGender(OrderGender.M)
                .setPassportType(PassportType.values().first()).setPassportNumber("4510123456").setPassportNationality("RU")
                .setAgeType(AgeType.values().first()).build())
            .setWaitingForPaymentExchangeRequest(request).build()
        // FlightsOrderActivity.startPayForExchangeActivity
        val pay = StandIn.open<PayForExchangeActivity>(Intent(StandIn.app, PayForExchangeActivity::class.java)
            .putExtra("extras_key_order_number", "5550002").putExtra("extras_key_ticket", ticket)
            .putExtra("extras_key_current_segments", ArrayList<FlightsOrderData.Segment>()).putExtra("extras_key_email", email)
            .putExtra("extras_key_phone_data", OrderPhoneData.createNewEmptyPhoneData()))
        enterCard(pay.window.decorView, card)
        pay.findViewById<View>(R.id.pay_for_exchange_ac_button_pay).performClick()
        val toConfirm = shadowOf(pay).nextStartedActivityForResult
        val confirm = StandIn.open<PayForExchangeConfirmActivity>(toConfirm.intent)
        confirm.findViewById<View>(R.id.pay_for_exchange_confirm_ac_button).performClick()

        awaitUntil { confirm.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        assertEquals("Paid", StandIn.backend.state().carts["exchange-1"]!!["Status"])
    }

    // --- helpers ---

    /** Searches Moscow-Kazan on the Flights tab (as FlightSearchFormTest does) and takes the first fare found. */
    private fun paymentIntent(main: MainActivity): Intent {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_avia
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val form = host.childFragmentManager.primaryNavigationFragment as SearchAviaComposeFragment
        form.getViewModel<SearchFlightSegmentsViewModel>().apply {
            updateSegment(0, FlightSegment(
                departureAirport = City(name = "Москва", code = "MOW", cityCode = "MOW", country = "Россия"),
                arrivalAirport = City(name = "Казань", code = "KZN", cityCode = "KZN", country = "Россия"),
                date = LocalDate.now().plusDays(12)))
            setPassengersResult(PassengersResult(1, 0, 0, SearchTravelClass.ECONOMY))
        }
        idle()
        StandIn.click(main.getString(R.string.search_avia_search))
        val progress = StandIn.open<SearchFlightsActivity>(StandIn.nextStarted(main))
        StandIn.nextStarted(progress)
        val found = FlightSearchResultRepository.getFlightSearchResult()!!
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

    /** The screen of the payment graph on show, once it is [T]. */
    private inline fun <reified T : Fragment> awaitScreen(payment: PaymentActivity): T {
        val current = { payment.supportFragmentManager.findFragmentById(R.id.nav_host_payment_container_fragment)
            ?.childFragmentManager?.primaryNavigationFragment }
        awaitUntil({ current() }) { current() is T && current()!!.view != null }
        return current() as T
    }

    /** Waits for the methods, enters the card, accepts the terms and pays. */
    private fun payByCard(order: PaymentOrderFragment, pan: String) {
        awaitUntil { (order.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        enterCard(order.requireView(), pan)
        order.requireView().findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        order.requireView().findViewById<View>(R.id.btnPay).performClick()
        idle()
    }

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

    /**
     * What the web view does with the bank's page: posts MD, PaReq and TermUrl to it, the customer enters the code,
     * and the page the bank answers (PaRes and MD for the TermUrl) reaches the web view's HTML reader.
     */
    private fun passThreeDSecure(screen: PaymentWebViewFragment) {
        val web = screen.requireView().findViewById<Secure3DWebView>(R.id.webView)
        fun field(name: String) = Secure3DWebView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(web) as String
        awaitUntil { field("actionUrl").isNotEmpty() }
        val form = "MD=${enc(field("md"))}&PaReq=&TermUrl=${enc(field("termUrl"))}"
        assertTrue(post(field("actionUrl"), form).contains("name=\"Code\""))
        val back = post(field("actionUrl"), "$form&Code=${enc("4242")}")
        val reader = shadowOf(web).getJavascriptInterface("D3SJS")
        reader.javaClass.getMethod("processHTML", String::class.java).invoke(reader, back)
    }

    private fun typTitle(payment: PaymentActivity): String =
        awaitScreen<PaymentTYPFragment>(payment).requireView().findViewById<TextView>(R.id.title_text_view).text.toString()

    private fun post(url: String, form: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun price(text: String) = text.filter { it.isDigit() }.toInt()
}
