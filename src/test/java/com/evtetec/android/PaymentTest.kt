/*
 * Drives PaymentActivity and the exchange payment screens under Robolectric against the
 * BackendStub held in StandIn, then checks both what the screens show and what the backend's state
 * records. Most tests sign in, open an activity with an intent from StandIn, and move through
 * PaymentOrderFragment, PaymentConfirmFragment, PaymentWebViewFragment and PaymentTYPFragment by
 * clicking views and waiting with awaitScreen and awaitUntil. Each test ends by asserting on the
 * result title or the stored order, cart, bonus point or promo code state. The lost-connection
 * tests rebind PaymentRemote in Koin to a delegating object that records each request and throws
 * an IOException on the first createCartV2 or finish3Ds, so a dialog appears whose positive button
 * resends. start runs before every test and stop after it, so each test begins with a fresh
 * backend and one registered account.
 */
package com.evtetec.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.StandIn.awaitScreen
import com.evtetec.android.StandIn.awaitUntil
import com.evtetec.android.StandIn.bookingWithExtras
import com.evtetec.android.StandIn.charged
import com.evtetec.android.StandIn.enterCard
import com.evtetec.android.StandIn.idle
import com.evtetec.android.StandIn.newOrder
import com.evtetec.android.StandIn.passThreeDSecure
import com.evtetec.android.StandIn.price
import com.evtetec.android.StandIn.unpaidBooking
import com.evtetec.android.main.account.beans.PassportType
import com.evtetec.android.main.beans.AgeType
import com.evtetec.android.main.bonus.BuyPromoCodeFromMakeOrderActivity
import com.evtetec.android.main.buy.views.BuyPaymentCardPageView
import com.evtetec.android.main.exchanges.pay.PayForExchangeActivity
import com.evtetec.android.main.exchanges.pay.PayForExchangeConfirmActivity
import com.evtetec.android.main.flights.orders.FlightsOrderActivity
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData
import com.evtetec.android.network.requests.params.FlightsOrderParams
import com.evtetec.android.ui.payment.PaymentActivity
import com.evtetec.android.ui.payment.confirm.PaymentConfirmFragment
import com.evtetec.android.ui.payment.order.PaymentOrderFragment
import com.evtetec.android.ui.payment.typ.PaymentTYPFragment
import com.evtetec.android.ui.payment.webView.PaymentWebViewFragment
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.beans.payment.params.CreateCartV2Params
import com.evtetec.core.beans.payment.params.Finish3DsParams
import com.evtetec.core.beans.payment.params.PayInvoiceParams
import com.evtetec.core.beans.payment.response.Finish3DsResponse
import com.evtetec.core.beans.payment.response.PayInvoiceResponse
import com.evtetec.data.models.CreateCartV2Entity
import com.evtetec.data.repository.payment.PaymentRemote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendStub
import com.evtetec.android.main.account.beans.Gender as OrderGender
import com.evtetec.android.main.beans.PhoneData as OrderPhoneData
import org.threeten.bp.LocalDate as BpDate
import org.threeten.bp.LocalDateTime as BpDateTime

/**
 * Paying through PaymentActivity's four screens (order, confirmation, the bank's 3-D Secure page,
 * result), a promo code bought with bonus points at checkout and paid for, paying a booked order, and an exchange
 * surcharge, against the backend stand-in; travel insurance and online check-in, paid with the flight (the card's
 * markup included), on the paid order. Where the card pays a total the screen showed, the bank charges that total.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentTest {

    /**
     * Every test registers and signs in with this account, and backend lookups through
     * account(email) find its orders by it.
     */
    private val email = "payer@example.com"
    /**
     * Used for every payment expected to succeed; the declined test adds its own number to
     * declinedCards instead.
     */
    private val card = "4111111111111111"

    @Before
    fun start() {
        // Must run before register below, which goes through the backend that StandIn.start brings
        // up.
        StandIn.start()
        // register returns a nullable account, so !! fails the test at once if registration gives
        // none. The 1500 points are what the promo code test waits to see and then spends down to
        // 1000.
        StandIn.backend.state().register(email, "secret1")!!.bonusPoints = 1500.0
    }

    /**
     * Stopping StandIn after each test keeps one test's orders, carts and Koin overrides out of
     * the next.
     */
    @After
    fun stop() = StandIn.stop()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun payANewOrderByCardThrough3DSecure() {
        // The object signIn returns and the email go to newOrder, whose intent is the one
        // PaymentActivity opens with.
        val payment = StandIn.open<PaymentActivity>(newOrder(StandIn.signIn(email, "secret1"), email))
        val order = awaitScreen<PaymentOrderFragment>(payment)
        StandIn.screenshot(payment, "payment-order")
        // Save beside the new card first asks for its name; cancelled, the card stays unsaved and pays.
        enterCard(order.requireView(), card)
        // With a new card entered, pressing the card page's button raises the card-naming dialog
        // before any payment is sent; idle lets the dialog show.
        order.requireView().findViewById<View>(R.id.buy_payment_card_page_fr_button).performClick()
        idle()
        // getLatestDialog returns the last dialog Robolectric has seen, so it is read right after
        // idle, before anything else can open another one.
        val naming = ShadowDialog.getLatestDialog()
        StandIn.screenshot(naming, "payment-order-card-name")
        assertEquals(payment.getString(R.string.button_ok),
            naming.findViewById<TextView>(R.id.payment_card_save_info_dialog_button_ok).text.toString())
        naming.findViewById<View>(R.id.payment_card_save_info_dialog_button_cancel).performClick()
        idle()
        // Cancelling must close the dialog without blocking the payment; payByCard then enters the
        // same number and pays with it.
        assertFalse(naming.isShowing)
        payByCard(order, card, "payment-order-card")

        // Each screen is awaited before its views are touched, because the fragments change as the
        // activity's requests come back.
        val confirm = awaitScreen<PaymentConfirmFragment>(payment)
        confirm.requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
        // Pressing confirm leads to the bank's 3-D Secure page, which passThreeDSecure completes
        // so the result screen can follow.
        passThreeDSecure(awaitScreen<PaymentWebViewFragment>(payment))

        assertEquals(payment.getString(R.string.title_success_typ), typTitle(payment))
        StandIn.screenshot(payment, "payment-result-paid")
        // single() fails the test unless the account holds exactly one order, so a duplicate order
        // would fail it as well.
        val paid = StandIn.backend.state().account(email)!!.orders.single()
        assertEquals("MoneyGuaranteed", paid["Status"])
        // The order's CartId is the key of its cart in the backend's carts map, whose Status must
        // then read Paid.
        assertEquals("Paid", StandIn.backend.state().carts[paid["CartId"]]!!["Status"])
    }

    @Test
    fun aDeclinedCardEndsOnTheBanksRefusal() {
        val declined = "4000000000000002"
        // The number is added before the screen opens, so the backend already refuses it when the
        // payment is sent.
        StandIn.backend.state().declinedCards.add(declined)
        val payment = StandIn.open<PaymentActivity>(newOrder(StandIn.signIn(email, "secret1"), email))
        payByCard(awaitScreen<PaymentOrderFragment>(payment), declined)
        // No 3-D Secure page is passed here: after confirming, the test waits straight for the
        // result screen.
        awaitScreen<PaymentConfirmFragment>(payment).requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()

        assertEquals(payment.getString(R.string.title_error_typ_cant_block_money), typTitle(payment))
        StandIn.screenshot(payment, "payment-result-declined")
        // A declined payment still leaves exactly one order, with the status CantBlockMoney.
        assertEquals("CantBlockMoney", StandIn.backend.state().account(email)!!.orders.single()["Status"])
    }

    @Test
    fun aBankAnswerLostOnTheWayIsFinishedByRetry() {
        val payment = StandIn.open<PaymentActivity>(newOrder(StandIn.signIn(email, "secret1"), email))
        payByCard(awaitScreen<PaymentOrderFragment>(payment), card)
        awaitScreen<PaymentConfirmFragment>(payment).requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
        // The connection drops as the bank's answer goes on to finish the payment, and is back when the payer retries.
        val port = StandIn.backend.port()
        // The old state is held so that its accounts, sessions and carts can be copied into the
        // restarted backend.
        val before = StandIn.backend.state()
        // The block handed to passThreeDSecure stops the backend, so the request that follows the
        // bank's answer finds no connection.
        passThreeDSecure(awaitScreen<PaymentWebViewFragment>(payment)) { StandIn.backend.stop() }
        // The payment screen shows an AlertDialog once that request fails; its positive button
        // retries.
        awaitUntil { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        // BackendStub.start on the same port begins with its own state, so the account, session
        // and cart are copied in before the retry is pressed.
        StandIn.backend = BackendStub.start(port).apply {
            state().accounts.putAll(before.accounts)
            state().sessions.putAll(before.sessions)
            state().carts.putAll(before.carts)
        }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(payment.getString(R.string.title_success_typ), typTitle(payment))
        // The retried finish must leave one order with the status MoneyGuaranteed.
        assertEquals("MoneyGuaranteed", StandIn.backend.state().account(email)!!.orders.single()["Status"])
    }

    @Test
    fun aCartLostOnTheWayAndRetriedHoldsTheFlightOnce() {
        // The first CreateCartV2 is lost on the way (the connection drops); each one sent is noted by its items.
        val sent = mutableListOf<List<String>>()
        // The current binding is fetched before the override below so that the wrapper can
        // delegate to it.
        val remote = KoinJavaComponent.get<PaymentRemote>(PaymentRemote::class.java)
        // The wrapper passes every call on to remote except createCartV2, which it records and
        // then fails once.
        loadKoinModules(module {
            factory<PaymentRemote> {
                object : PaymentRemote by remote {
                    override suspend fun createCartV2(params: CreateCartV2Params): CreateCartV2Entity {
                        // Keys are recorded before the throw, so the lost request counts too:
                        // sent[0] is the lost cart and sent[1] the retry.
                        sent += params.orderDetails!!.map { it.serviceKey }
                        // sent.size is 1 only right after the first append, so only the first
                        // request throws and later ones reach remote.
                        if (sent.size == 1) throw java.io.IOException("connection lost")
                        return remote.createCartV2(params)
                    }
                }
            }
        })
        // bookingWithExtras gives an order carrying extra services besides the flight, so the cart
        // holds more than one key.
        val payment = StandIn.open<PaymentActivity>(bookingWithExtras(StandIn.signIn(email, "secret1")))
        payByCard(awaitScreen<PaymentOrderFragment>(payment), card)
        awaitScreen<PaymentConfirmFragment>(payment).requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
        // The failed createCartV2 surfaces as an AlertDialog, whose positive button sends the cart
        // again.
        awaitUntil { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        passThreeDSecure(awaitScreen<PaymentWebViewFragment>(payment))

        assertEquals(payment.getString(R.string.title_success_typ), typTitle(payment))
        // The retry sends the cart the first try sent: the services bought with the flight, and the flight once.
        assertEquals(1, sent[1].count { it == "Avia" })
        // List equality also checks the order of the keys, so the retry must resend the same cart
        // in the same order.
        assertEquals(sent[0], sent[1])
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the methods' list, laid out as PaymentMethodsTest lays it out
    fun aSberPayFinishLostOnTheWayIsRetriedAndTheInvoicePaidOnce() {
        // paying and finishing are the lists the Koin wrapper appends to, so they keep filling as
        // the payment runs.
        val (paying, finishing) = loseTheFirstFinish()
        // Built through an ActivityController rather than StandIn.open because
        // confirmAtTheBankAndRetry needs the controller to pause and resume the activity.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, bookingWithExtras(StandIn.signIn(email, "secret1"))).setup()
        payBySberPay(payment.get())
        awaitScreen<PaymentConfirmFragment>(payment.get()).requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
        // Here the confirm screen is passed before the bank's link; the booked-order test below
        // pays with no confirm step.
        confirmAtTheBankAndRetry(payment, paying, finishing, "payment-sberpay")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the methods' list, laid out as PaymentMethodsTest lays it out
    fun aBookedOrdersSberPayFinishLostOnTheWayIsRetriedAndTheInvoicePaidOnce() {
        val (paying, finishing) = loseTheFirstFinish()
        // The bank's app is on the payer's phone: a booked order offers SberPay only then.
        shadowOf(StandIn.app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "ru.sberbankmobile" })
        // The session is set up first; unpaidBooking takes only the email.
        StandIn.signIn(email, "secret1")
        // As above, a controller is kept for the pause and resume in confirmAtTheBankAndRetry.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, unpaidBooking(email)).setup()
        // The booked order is paid from the order screen itself.
        payBySberPay(payment.get())
        confirmAtTheBankAndRetry(payment, paying, finishing, "payment-booked-sberpay")
    }

    @Test
    fun aValidityTypedOverTheWholeFieldReplacesIt() {
        val payment = StandIn.open<PaymentActivity>(newOrder(StandIn.signIn(email, "secret1"), email))
        val order = awaitScreen<PaymentOrderFragment>(payment)
        enterCard(order.requireView(), card)
        val cards = order.requireView().findViewById<ViewGroup>(R.id.creditCardListLayout)
        // firstNotNullOf scans the list's children for the card page and fails the test if none is
        // present.
        val validity = (0 until cards.childCount).firstNotNullOf { cards.getChildAt(it) as? BuyPaymentCardPageView }
            .paymentView.findViewById<EditText>(R.id.payment_card_view_edit_validity)
        // The payer selects the whole validity, 12/30, and types 0128 over it.
        validity.text.replace(0, validity.length(), "0")
        "128".forEach { validity.text.append(it) }
        // The emptied field receives 0, then 1, 2 and 8 one character at a time, and must come out
        // with the slash after the month: "01/28".
        assertEquals("01/28", validity.text.toString())
    }

    @Test
    fun bookANewOrderChosenByTappingItsRow() {
        val payment = StandIn.open<PaymentActivity>(newOrder(StandIn.signIn(email, "secret1"), email))
        val order = awaitScreen<PaymentOrderFragment>(payment)
        val methods = order.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills asynchronously; looking up rows before any exist would find none.
        awaitUntil { (methods.adapter?.itemCount ?: 0) > 0 }
        // The row itself, as a finger taps it (not its radio button).
        val booking = (0 until methods.childCount).map { methods.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.paymentMethodName).text.toString() == payment.getString(R.string.booking) }
        // The click goes to paymentMethodLayout, the row's own layout, rather than to its radio
        // button.
        booking.findViewById<View>(R.id.paymentMethodLayout).performClick()
        val pay = order.requireView().findViewById<TextView>(R.id.btnPay)
        // The pay button's label changing to the booking text shows that the row click chose the
        // booking method.
        awaitUntil({ pay.text }) { pay.text.toString() == payment.getString(R.string.button_booking) }
        // The terms box is ticked directly; btnPay is pressed only after it is ticked.
        order.requireView().findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        showInForm(order, R.id.infoLayout)
        StandIn.screenshot(payment, "payment-order-booking")
        pay.performClick()
        idle()
        awaitScreen<PaymentConfirmFragment>(payment).requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()

        // Booking ends on its own success title, not the one for a paid order.
        assertEquals(payment.getString(R.string.title_success_typ_booking), typTitle(payment))
        StandIn.screenshot(payment, "payment-result-booked")
    }

    @Test
    fun buyAPromoCodeWithBonusPointsAtCheckoutAndPayLess() {
        val payment = StandIn.open<PaymentActivity>(newOrder(StandIn.signIn(email, "secret1"), email))
        val order = awaitScreen<PaymentOrderFragment>(payment)
        // The total is kept as text so that the wait below can tell when it changes.
        val before = order.requireView().findViewById<TextView>(R.id.totalPrice).text.toString()

        order.requireView().findViewById<View>(R.id.add_promocode_btn).performClick()
        order.requireView().findViewById<View>(R.id.create_new_promo_code).performClick()
        // nextStartedActivityForResult takes the activity start Robolectric recorded; it is
        // checked to be the promo code purchase screen.
        val toBuy = shadowOf(payment).nextStartedActivityForResult
        assertEquals(BuyPromoCodeFromMakeOrderActivity::class.java.name, toBuy.intent.component?.className)
        // Robolectric does not launch the recorded activity, so the test opens it itself with the
        // same intent.
        val buy = StandIn.open<BuyPromoCodeFromMakeOrderActivity>(toBuy.intent)
        // The screen shows the account's balance once it loads, so waiting for "1500" ensures the
        // points set in start have arrived.
        awaitUntil { buy.findViewById<TextView>(R.id.bonus_points_buy_code_ac_text_all_points).text.contains("1500") }
        buy.findViewById<EditText>(R.id.bonus_points_buy_code_ac_edit_text_spend_points).setText("500")
        idle()
        StandIn.screenshot(buy, "payment-promo-buy")
        // The buy button stays disabled until the rules box is ticked, even with points entered.
        assertFalse(buy.findViewById<View>(R.id.bonus_points_buy_code_ac_button_buy).isEnabled)
        buy.findViewById<CheckBox>(R.id.bonus_points_buy_code_ac_check_box_confirm_rules).isChecked = true
        assertTrue(buy.findViewById<View>(R.id.bonus_points_buy_code_ac_button_buy).isEnabled)
        buy.findViewById<View>(R.id.bonus_points_buy_code_ac_button_buy).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil { buy.isFinishing }
        // 1500 points less the 500 spent leaves exactly 1000, with a delta of 0.0.
        assertEquals(1000.0, StandIn.backend.state().account(email)!!.bonusPoints, 0.0)

        // The purchase screen's result is delivered back to the payment activity by hand, as
        // Robolectric does not return it on finish.
        shadowOf(payment).receiveResult(toBuy.intent, shadowOf(buy).resultCode, shadowOf(buy).resultIntent)
        // The bought code travels back in the result intent under KEY_PROMO_CODE.
        val code = shadowOf(buy).resultIntent.getStringExtra(BuyPromoCodeFromMakeOrderActivity.KEY_PROMO_CODE)
        awaitUntil { order.requireView().findViewById<TextView>(R.id.totalPrice).text.toString() != before }
        // The backend records the code among its applied promo codes.
        assertTrue(StandIn.backend.state().appliedPromoCodes.containsValue(code))
        // The total drops by exactly the 500 points spent: a total shown as 12000 must then read
        // 11500.
        assertEquals(price(before) - 500, price(order.requireView().findViewById<TextView>(R.id.totalPrice).text.toString()))
        showInForm(order, R.id.promoCodeLayout)
        StandIn.screenshot(payment, "payment-order-promo-applied")

        // Paid by card, the bank charges the lowered total the screen shows once the methods are in.
        awaitUntil { (order.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        // Read only after the methods arrive, so it is the total the screen shows at the moment of
        // paying.
        val shown = price(order.requireView().findViewById<TextView>(R.id.totalPrice).text.toString())
        payByCard(order, card)
        awaitScreen<PaymentConfirmFragment>(payment).requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
        passThreeDSecure(awaitScreen<PaymentWebViewFragment>(payment))
        assertEquals(payment.getString(R.string.title_success_typ), typTitle(payment))
        // charged() is compared with that shown total, so the bank must take the lowered amount.
        assertEquals(shown, charged())
    }

    @Test
    fun aPromoCodeNobodyBoughtIsRefusedWithItsMessage() {
        val payment = StandIn.open<PaymentActivity>(newOrder(StandIn.signIn(email, "secret1"), email))
        val view = awaitScreen<PaymentOrderFragment>(payment).requireView()
        view.findViewById<View>(R.id.add_promocode_btn).performClick()
        view.findViewById<EditText>(R.id.edit_promo_code_tv).setText("NOSUCHCODE")
        // NOSUCHCODE was never bought, so the backend refuses it.
        view.findViewById<View>(R.id.apply_promo_code_btn).performClick()

        val error = view.findViewById<TextView>(R.id.error_tv)
        // The error arrives after the backend answers, so the test waits for the view to become
        // visible.
        awaitUntil { error.visibility == View.VISIBLE }
        assertEquals(payment.getString(R.string.message_error_promocode_invalid), error.text.toString())
        showInForm(awaitScreen<PaymentOrderFragment>(payment), R.id.promoCodeLayout)
        StandIn.screenshot(payment, "payment-order-promo-refused")
        // A refused code must leave the backend's applied promo codes empty.
        assertTrue(StandIn.backend.state().appliedPromoCodes.isEmpty())
    }

    @Test
    fun payABookedOrderFromTheOrderScreen() {
        // The session is set up before the booked order opens; unpaidBooking takes only the email.
        StandIn.signIn(email, "secret1")
        val payment = StandIn.open<PaymentActivity>(unpaidBooking(email))
        // A booked order has no confirm step: pressing pay leads straight to the bank's page.
        payByCard(awaitScreen<PaymentOrderFragment>(payment), card, "payment-booked-order")
        val bank = awaitScreen<PaymentWebViewFragment>(payment)
        StandIn.screenshot(payment, "payment-booked-3ds")
        passThreeDSecure(bank)

        assertEquals(payment.getString(R.string.title_success_typ), typTitle(payment))
        StandIn.screenshot(payment, "payment-booked-result")
        // Paying the booking changes the one stored order's status rather than adding an order.
        assertEquals("MoneyGuaranteed", StandIn.backend.state().account(email)!!.orders.single()["Status"])
    }

    @Test
    fun payAnExchangeSurchargeByCard() {
        // The main screen is opened first, before the exchange screen is started directly with its
        // extras.
        StandIn.openMain()
        // The surcharge invoice the exchange left waiting for payment.
        StandIn.backend.state().carts["exchange-1"] = mutableMapOf("CartId" to "exchange-1", "CartNumber" to "5550002",
            "Status" to "WaitingForPayment", "InvoiceNumber" to "EXC5550002", "Amount" to 1200.0, "Currency" to "RUB")
        // The invoice number matches the cart's InvoiceNumber set above, and 1200 matches its
        // Amount, so paying this request pays the exchange-1 cart.
        val request = FlightsOrderData.WaitingForPaymentExchangeRequest.builder().setId("1").setInvoiceNumber("EXC5550002")
            .setAmount(1200).setCurrency(Currency.RUB).setPaySystemTag("BankCardRub").setCreateDateTime(BpDateTime.now())
            .setTimeLimitDateTime(BpDateTime.now().plusDays(1)).build()
        // The ticket carries the waiting request into PayForExchangeActivity, and its passenger
        // fields are filled in through the builder.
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
        // PayForExchangeActivity is an activity rather than a fragment, so the card fields are
        // looked up from its window's decor view.
        enterCard(pay.window.decorView, card)
        StandIn.screenshot(pay, "payment-exchange")
        pay.findViewById<View>(R.id.pay_for_exchange_ac_button_pay).performClick()
        // Pressing pay starts the confirm activity for a result, which Robolectric records but
        // does not launch, so the test opens it itself.
        val toConfirm = shadowOf(pay).nextStartedActivityForResult
        val confirm = StandIn.open<PayForExchangeConfirmActivity>(toConfirm.intent)
        StandIn.screenshot(confirm, "payment-exchange-confirm")
        confirm.findViewById<View>(R.id.pay_for_exchange_confirm_ac_button).performClick()

        // The confirm activity finishes with RESULT_OK once the backend accepts the payment, which
        // marks the cart Paid.
        awaitUntil { confirm.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        assertEquals("Paid", StandIn.backend.state().carts["exchange-1"]!!["Status"])
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the booking screens' lists, laid out as BookingTest lays them out
    fun travelInsuranceAndOnlineCheckInBoughtWithAnInternationalFlightAreListedOnThePaidOrder() {
        val payment = StandIn.open<PaymentActivity>(bookingWithExtras(StandIn.signIn(email, "secret1")))
        val form = awaitScreen<PaymentOrderFragment>(payment)
        // The price rows are read only once the total is filled in.
        awaitUntil { form.requireView().findViewById<TextView>(R.id.totalPrice).text.isNotEmpty() }
        // The price rows (fare and taxes with the fees, each extra service) add up to the total.
        val priceRows = form.requireView().findViewById<ViewGroup>(R.id.flights_payment_list_item_pricing_variant_container_details)
        // The first row must be fare and taxes; the extra services come in the rows after it.
        assertEquals(payment.getString(R.string.label_fare_and_taxes),
            priceRows.getChildAt(0).findViewById<TextView>(R.id.prices_flights_view_list_item_detail_text_description).text.toString())
        // Each row's price is parsed and summed; for example rows of 10000, 1500 and 300 must
        // match a total of 11800.
        assertEquals(price(form.requireView().findViewById<TextView>(R.id.totalPrice).text.toString()), (0 until priceRows.childCount)
            .sumOf { price(priceRows.getChildAt(it).findViewById<TextView>(R.id.prices_flights_view_list_item_detail_text_price).text.toString()) })
        // The total with the card's markup, once the methods are in: what the bank charges.
        awaitUntil { (form.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 1 }
        val shown = price(form.requireView().findViewById<TextView>(R.id.totalPrice).text.toString())
        payByCard(form, card, "payment-order-with-extras-card")
        val confirm = awaitScreen<PaymentConfirmFragment>(payment)
        // The confirm list is awaited so that the screenshot shows its rows.
        awaitUntil { (confirm.requireView().findViewById<RecyclerView>(R.id.flights_confirm_ac_recycler_view).adapter?.itemCount ?: 0) > 0 }
        StandIn.screenshot(payment, "payment-confirm-with-extras")
        confirm.requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
        passThreeDSecure(awaitScreen<PaymentWebViewFragment>(payment))
        assertEquals(payment.getString(R.string.title_success_typ), typTitle(payment))
        // The bank must charge the total read above, card markup included.
        assertEquals(shown, charged())

        // The paid order keeps what was bought with the flight; opened as the order list opens it, it lists both.
        val paid = StandIn.backend.state().account(email)!!.orders.single()
        // Extras may repeat a service key, for example once per passenger; distinct keeps the
        // first of each, and the list's order is checked too.
        assertEquals(listOf("TravelAbroadInsurance", "OnlineCheckin"), (paid["Extras"] as List<*>).map { (it as Map<*, *>)["ServiceKey"] }.distinct())
        // The order screen is opened with the order's id in FlightsOrderParams and its number,
        // both taken from the stored order.
        val order = StandIn.open<FlightsOrderActivity>(Intent(StandIn.app, FlightsOrderActivity::class.java)
            .putExtra("extras_key_flight_order_params", FlightsOrderParams().apply { addOrderId(paid["OrderId"].toString()) })
            .putExtra("extras_key_flight_order_number", paid["OrderNumber"] as String))
        val sections = listOf(order.getString(R.string.title_travel_insurances), order.getString(R.string.titie_online_checkin))
        // rows(order) binds every row again on each check, so the wait ends once both section
        // titles appear.
        awaitUntil({ rows(order) }) { rows(order).containsAll(sections) }
        StandIn.screenshot(order, "payment-order-with-extras")
        val bought = order.flightsOrderData.additionalServices()
        // Surnames are upper-cased before comparing, so exactly one insured person named Petrov
        // must be listed, in any letter case.
        assertEquals(listOf("PETROV"), bought.completedTravelInsurances()!!.values.flatten().map { it.insured().lastName().uppercase() })
        // Online check-in must be non-empty and name only Petrov, compared ignoring case.
        assertTrue(bought.completedOnlineCheckIn()!!.isNotEmpty() && bought.completedOnlineCheckIn()!!.all { it.insured().lastName().equals("Petrov", true) })
    }

    // --- helpers ---

    /** Waits for the methods, enters the card, accepts the terms and pays. */
    private fun payByCard(order: PaymentOrderFragment, pan: String, screenshot: String? = null) {
        // The card form appears only once the list of methods has loaded, so it is awaited before
        // entering the card.
        awaitUntil { (order.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        enterCard(order.requireView(), pan)
        // The terms box is ticked every time, since pay is pressed next.
        order.requireView().findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        if (screenshot != null) {
            // The form scrolls: the card in view, then the price rows at its end.
            showInForm(order, R.id.creditCardListLayout)
            StandIn.screenshot(order.requireActivity(), screenshot)
            // fullScroll moves to the end of the form, where the price rows sit, and idle lets the
            // scroll settle before the second screenshot.
            order.requireView().findViewById<ScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
            idle()
            StandIn.screenshot(order.requireActivity(), "$screenshot-prices")
        }
        order.requireView().findViewById<View>(R.id.btnPay).performClick()
        // idle lets the click's requests and the next screen run before the caller awaits that
        // screen.
        idle()
    }

    /** Scrolls the payment form so that the view [id] is at the top of the screen. */
    /** Notes each PayInvoice and Finish3Ds sent; the first Finish3Ds is lost on the way (the connection drops). */
    private fun loseTheFirstFinish(): Pair<List<PayInvoiceParams>, List<Finish3DsParams>> {
        // Both lists are returned to the caller and filled by the wrapper below while the payment
        // runs.
        val paying = mutableListOf<PayInvoiceParams>()
        val finishing = mutableListOf<Finish3DsParams>()
        // The current binding is fetched before the override so that the wrapper can delegate to
        // it.
        val remote = KoinJavaComponent.get<PaymentRemote>(PaymentRemote::class.java)
        loadKoinModules(module {
            factory<PaymentRemote> {
                object : PaymentRemote by remote {
                    override suspend fun payInvoice(params: PayInvoiceParams): PayInvoiceResponse {
                        // Every invoice payment is recorded, then passed on unchanged.
                        paying += params
                        return remote.payInvoice(params)
                    }

                    override suspend fun finish3Ds(params: Finish3DsParams): Finish3DsResponse {
                        finishing += params
                        // finishing.size is 1 only right after the first append, so only the first
                        // finish throws and the retry reaches remote.
                        if (finishing.size == 1) throw java.io.IOException("connection lost")
                        return remote.finish3Ds(params)
                    }
                }
            }
        })
        // The caller receives the same list objects, so their sizes later count every call that
        // was made.
        return paying to finishing
    }

    /** Chooses SberPay on the order screen, accepts the terms and pays. */
    private fun payBySberPay(payment: PaymentActivity) {
        // idle lets the activity's first requests run before the order screen is awaited.
        idle()
        val methods = awaitScreen<PaymentOrderFragment>(payment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // sberPay looks up the row again on each call, because the list's children can be rebound
        // between checks.
        fun sberPay() = (0 until methods.childCount).map { methods.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.paymentMethodName).text.toString() == payment.getString(R.string.sberpay) }
        awaitUntil { sberPay() != null }
        sberPay()!!.findViewById<View>(R.id.paymentMethodLayout).performClick()
        // Waiting for the radio button to be checked shows that the row click selected this
        // method.
        awaitUntil { sberPay()?.findViewById<android.widget.RadioButton>(R.id.paymentMethodRadioButton)?.isChecked == true }
        // The view is fetched again rather than reused, since the order screen may have been
        // replaced while waiting.
        val order = awaitScreen<PaymentOrderFragment>(payment).requireView()
        order.findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        order.findViewById<View>(R.id.btnPay).performClick()
        idle()
    }

    /**
     * The bank's link opens outside the app; the payer confirms there, comes back, meets the lost finish and taps
     * Retry. The retry asks the bank to finish the same payment again; the invoice is paid once.
     */
    private fun confirmAtTheBankAndRetry(payment: ActivityController<PaymentActivity>, paying: List<PayInvoiceParams>,
                                         finishing: List<Finish3DsParams>, screenshot: String) {
        // A var is needed so that the link can be captured inside the wait condition.
        var link: String? = null
        // nextStartedActivityForResult removes the recorded start it returns, so the link is
        // stored as soon as it is seen rather than read again later.
        awaitUntil { link = shadowOf(payment.get()).nextStartedActivityForResult?.intent?.dataString; link != null }
        // Posting Confirm=1 to the link confirms the payment on the backend before the app comes
        // back.
        StandIn.post(link!!, "Confirm=1")
        // Pausing and resuming the activity is the payer's return to the app; the finish request
        // follows, and the wrapper drops it.
        payment.pause().resume()
        awaitUntil { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        // The dialog shown after the dropped finish is captured before its Retry is pressed.
        StandIn.screenshot(ShadowDialog.getLatestDialog(), "$screenshot-finish-lost")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(payment.get().getString(R.string.title_success_typ), typTitle(payment.get()))
        StandIn.screenshot(payment.get(), "$screenshot-finish-retried")
        // The invoice must be paid exactly once even though finishing is attempted twice.
        assertEquals(1, paying.size)
        assertEquals(2, finishing.size)
        // The retry must send exactly the same Finish3DsParams as the lost attempt.
        assertEquals(finishing[0], finishing[1])
        assertEquals("MoneyGuaranteed", StandIn.backend.state().account(email)!!.orders.single()["Status"])
    }

    private fun showInForm(order: PaymentOrderFragment, id: Int) {
        // top is measured from the view's parent, so the view lands at the top only when it is a
        // direct child of the scrolled content.
        order.requireView().findViewById<ScrollView>(R.id.scrollView).scrollTo(0, order.requireView().findViewById<View>(id).top)
        // idle lets the scroll settle before the caller takes a screenshot.
        idle()
    }

    /**
     * The result screen is awaited first, so this also waits until the payment has ended.
     */
    private fun typTitle(payment: PaymentActivity): String =
        awaitScreen<PaymentTYPFragment>(payment).requireView().findViewById<TextView>(R.id.title_text_view).text.toString()

    /** Texts of the order screen's rows, each row bound as its list binds it. */
    private fun rows(order: FlightsOrderActivity): List<String> {
        // The order screen's list holds the sections to be read.
        val list = order.findViewById<RecyclerView>(R.id.flights_order_ac_recycler_view)
        // The cast lets createViewHolder and bindViewHolder accept the holder the adapter creates,
        // whatever its own holder type.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Every position is bound into a fresh holder, so rows outside the visible area are read
        // too, not only the list's attached children.
        return (0 until adapter.itemCount).flatMap { i -> shown(adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView) }
    }

    /** Texts of the visible TextViews under [v]. */
    private fun shown(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList()
        else if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
