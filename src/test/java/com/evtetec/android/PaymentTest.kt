package com.evtetec.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.StandIn.awaitUntil
import com.evtetec.android.StandIn.idle
import com.evtetec.android.common.views.LocalDateBlockView
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.account.beans.PassportType
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName
import com.evtetec.android.main.beans.AgeType
import com.evtetec.android.main.bonus.BuyPromoCodeFromMakeOrderActivity
import com.evtetec.android.main.buy.utils.Secure3DWebView
import com.evtetec.android.main.buy.views.BuyPaymentCardPageView
import com.evtetec.android.main.exchanges.pay.PayForExchangeActivity
import com.evtetec.android.main.exchanges.pay.PayForExchangeConfirmActivity
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesActivity
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersActivity
import com.evtetec.android.main.flights.orders.FlightsOrderActivity
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData
import com.evtetec.android.network.requests.params.ConfirmFareParams
import com.evtetec.android.network.requests.params.FlightsOrderParams
import com.evtetec.android.refactor.presentation.notebook.detail.NotebookDetailsActivity
import com.evtetec.android.ui.payment.PaymentActivity
import com.evtetec.android.ui.payment.confirm.PaymentConfirmFragment
import com.evtetec.android.ui.payment.order.PaymentOrderFragment
import com.evtetec.android.ui.payment.typ.PaymentTYPFragment
import com.evtetec.android.ui.payment.webView.PaymentWebViewFragment
import com.evtetec.core.beans.account.Gender
import com.evtetec.core.beans.paymentCard.PaymentCardBean
import com.evtetec.core.common.utils.Country
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.models.payment.DateWithBorder
import com.evtetec.core.models.payment.OneFare2OrderData
import com.evtetec.core.models.payment.PassportData
import com.evtetec.core.models.payment.PaymentBookingData
import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.core.models.payment.PersonData
import com.evtetec.core.models.payment.PhoneData
import com.evtetec.domain.models.searchAvia.City
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
import com.evtetec.android.main.beans.PhoneData as OrderPhoneData
import com.evtetec.android.main.person.DateWithBorder as BookingDate
import com.evtetec.android.refactor.model.passenger.PassportData as BookingPassport
import com.evtetec.android.refactor.model.passenger.PersonData as BookingPerson
import org.threeten.bp.LocalDate as BpDate
import org.threeten.bp.LocalDateTime as BpDateTime

/**
 * J28, J29, J35, J47: paying through PaymentActivity's four screens (order, confirmation, the bank's 3-D Secure page,
 * result), a promo code bought with bonus points at checkout, paying a booked order, and an exchange surcharge, against
 * the backend stand-in; J26's travel insurance and online check-in, paid with the flight, on the paid order.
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
        payByCard(order, card, "payment-order-card")

        val confirm = awaitScreen<PaymentConfirmFragment>(payment)
        confirm.requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
        passThreeDSecure(awaitScreen<PaymentWebViewFragment>(payment))

        assertEquals(payment.getString(R.string.title_success_typ), typTitle(payment))
        StandIn.screenshot(payment, "payment-result-paid")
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
        StandIn.screenshot(payment, "payment-result-declined")
        assertEquals("CantBlockMoney", StandIn.backend.state().account(email)!!.orders.single()["Status"])
    }

    @Test
    fun bookANewOrderChosenByTappingItsRow() {
        val payment = StandIn.open<PaymentActivity>(paymentIntent(StandIn.signIn(email, "secret1")))
        val order = awaitScreen<PaymentOrderFragment>(payment)
        val methods = order.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { (methods.adapter?.itemCount ?: 0) > 0 }
        // The row itself, as a finger taps it (not its radio button).
        val booking = (0 until methods.childCount).map { methods.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.paymentMethodName).text.toString() == payment.getString(R.string.booking) }
        booking.findViewById<View>(R.id.paymentMethodLayout).performClick()
        val pay = order.requireView().findViewById<TextView>(R.id.btnPay)
        awaitUntil({ pay.text }) { pay.text.toString() == payment.getString(R.string.button_booking) }
        order.requireView().findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        showInForm(order, R.id.infoLayout)
        StandIn.screenshot(payment, "payment-order-booking")
        pay.performClick()
        idle()
        awaitScreen<PaymentConfirmFragment>(payment).requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()

        assertEquals(payment.getString(R.string.title_success_typ_booking), typTitle(payment))
        StandIn.screenshot(payment, "payment-result-booked")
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
        idle()
        StandIn.screenshot(buy, "payment-promo-buy")
        assertFalse(buy.findViewById<View>(R.id.bonus_points_buy_code_ac_button_buy).isEnabled)
        buy.findViewById<CheckBox>(R.id.bonus_points_buy_code_ac_check_box_confirm_rules).isChecked = true
        assertTrue(buy.findViewById<View>(R.id.bonus_points_buy_code_ac_button_buy).isEnabled)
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
        showInForm(order, R.id.promoCodeLayout)
        StandIn.screenshot(payment, "payment-order-promo-applied")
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
        showInForm(awaitScreen<PaymentOrderFragment>(payment), R.id.promoCodeLayout)
        StandIn.screenshot(payment, "payment-order-promo-refused")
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
        payByCard(awaitScreen<PaymentOrderFragment>(payment), card, "payment-booked-order")
        val bank = awaitScreen<PaymentWebViewFragment>(payment)
        StandIn.screenshot(payment, "payment-booked-3ds")
        passThreeDSecure(bank)

        assertEquals(payment.getString(R.string.title_success_typ), typTitle(payment))
        StandIn.screenshot(payment, "payment-booked-result")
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
        StandIn.screenshot(pay, "payment-exchange")
        pay.findViewById<View>(R.id.pay_for_exchange_ac_button_pay).performClick()
        val toConfirm = shadowOf(pay).nextStartedActivityForResult
        val confirm = StandIn.open<PayForExchangeConfirmActivity>(toConfirm.intent)
        StandIn.screenshot(confirm, "payment-exchange-confirm")
        confirm.findViewById<View>(R.id.pay_for_exchange_confirm_ac_button).performClick()

        awaitUntil { confirm.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        assertEquals("Paid", StandIn.backend.state().carts["exchange-1"]!!["Status"])
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the booking screens' lists, laid out as BookingTest lays them out
    fun travelInsuranceAndOnlineCheckInBoughtWithAnInternationalFlightAreListedOnThePaidOrder() {
        val payment = StandIn.open<PaymentActivity>(bookingWithExtras(StandIn.signIn(email, "secret1")))
        val form = awaitScreen<PaymentOrderFragment>(payment)
        awaitUntil { form.requireView().findViewById<TextView>(R.id.totalPrice).text.isNotEmpty() }
        // The price rows (fare and taxes with the fees, each extra service) add up to the total.
        val priceRows = form.requireView().findViewById<ViewGroup>(R.id.flights_payment_list_item_pricing_variant_container_details)
        assertEquals(payment.getString(R.string.label_fare_and_taxes),
            priceRows.getChildAt(0).findViewById<TextView>(R.id.prices_flights_view_list_item_detail_text_description).text.toString())
        assertEquals(price(form.requireView().findViewById<TextView>(R.id.totalPrice).text.toString()), (0 until priceRows.childCount)
            .sumOf { price(priceRows.getChildAt(it).findViewById<TextView>(R.id.prices_flights_view_list_item_detail_text_price).text.toString()) })
        payByCard(form, card, "payment-order-with-extras-card")
        val confirm = awaitScreen<PaymentConfirmFragment>(payment)
        awaitUntil { (confirm.requireView().findViewById<RecyclerView>(R.id.flights_confirm_ac_recycler_view).adapter?.itemCount ?: 0) > 0 }
        StandIn.screenshot(payment, "payment-confirm-with-extras")
        confirm.requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
        passThreeDSecure(awaitScreen<PaymentWebViewFragment>(payment))
        assertEquals(payment.getString(R.string.title_success_typ), typTitle(payment))

        // The paid order keeps what was bought with the flight; opened as the order list opens it, it lists both.
        val paid = StandIn.backend.state().account(email)!!.orders.single()
        assertEquals(listOf("TravelAbroadInsurance", "OnlineCheckin"), (paid["Extras"] as List<*>).map { (it as Map<*, *>)["ServiceKey"] }.distinct())
        val order = StandIn.open<FlightsOrderActivity>(Intent(StandIn.app, FlightsOrderActivity::class.java)
            .putExtra("extras_key_flight_order_params", FlightsOrderParams().apply { addOrderId(paid["OrderId"].toString()) })
            .putExtra("extras_key_flight_order_number", paid["OrderNumber"] as String))
        val sections = listOf(order.getString(R.string.title_travel_insurances), order.getString(R.string.titie_online_checkin))
        awaitUntil({ rows(order) }) { rows(order).containsAll(sections) }
        StandIn.screenshot(order, "payment-order-with-extras")
        val bought = order.flightsOrderData.additionalServices()
        assertEquals(listOf("PETROV"), bought.completedTravelInsurances()!!.values.flatten().map { it.insured().lastName().uppercase() })
        assertTrue(bought.completedOnlineCheckIn()!!.isNotEmpty() && bought.completedOnlineCheckIn()!!.all { it.insured().lastName().equals("Petrov", true) })
    }

    // --- helpers ---

    /** Searches Moscow-Kazan on the Flights tab (as FlightSearchFormTest does) and takes the first fare found. */
    private fun paymentIntent(main: MainActivity): Intent {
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
     * Moscow-Istanbul booked as BookingTest books it: the buyer and passengers screen (a passenger added, the phone),
     * then the extra services with travel insurance and online check-in; returns the intent that starts payment.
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
        // Signed in, the buyer's e-mail is the account's: only the phone is entered.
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

    /** Waits for the methods, enters the card, accepts the terms and pays. */
    private fun payByCard(order: PaymentOrderFragment, pan: String, screenshot: String? = null) {
        awaitUntil { (order.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        enterCard(order.requireView(), pan)
        order.requireView().findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        if (screenshot != null) {
            // The form scrolls: the card in view, then the price rows at its end.
            showInForm(order, R.id.creditCardListLayout)
            StandIn.screenshot(order.requireActivity(), screenshot)
            order.requireView().findViewById<ScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
            idle()
            StandIn.screenshot(order.requireActivity(), "$screenshot-prices")
        }
        order.requireView().findViewById<View>(R.id.btnPay).performClick()
        idle()
    }

    /** Scrolls the payment form so that the view [id] is at the top of the screen. */
    private fun showInForm(order: PaymentOrderFragment, id: Int) {
        order.requireView().findViewById<ScrollView>(R.id.scrollView).scrollTo(0, order.requireView().findViewById<View>(id).top)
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

    /** Texts of the order screen's rows, each row bound as its list binds it. */
    private fun rows(order: FlightsOrderActivity): List<String> {
        val list = order.findViewById<RecyclerView>(R.id.flights_order_ac_recycler_view)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).flatMap { i -> shown(adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView) }
    }

    /** Texts of the visible TextViews under [v]. */
    private fun shown(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList()
        else if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun price(text: String) = text.filter { it.isDigit() }.toInt()
}
