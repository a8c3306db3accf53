package com.evtetec.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.StandIn.allViews
import com.evtetec.android.StandIn.awaitScreen
import com.evtetec.android.StandIn.awaitUntil
import com.evtetec.android.StandIn.bookingWithExtras
import com.evtetec.android.StandIn.charged
import com.evtetec.android.StandIn.enterCard
import com.evtetec.android.StandIn.idle
import com.evtetec.android.StandIn.newOrder
import com.evtetec.android.StandIn.post
import com.evtetec.android.StandIn.price
import com.evtetec.android.StandIn.shownTexts
import com.evtetec.android.StandIn.tap
import com.evtetec.android.StandIn.toolbarButton
import com.evtetec.android.StandIn.unpaidBooking
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.main.buy.utils.Secure3DWebView
import com.evtetec.android.main.exchanges.chat.ChatActivity
import com.evtetec.android.main.exchanges.chat.ChatInitSessionActivity
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType
import com.evtetec.android.main.exchanges.pay.PayForExchangeActivity
import com.evtetec.android.main.exchanges.pay.PayForExchangeConfirmActivity
import com.evtetec.android.ui.payment.PaymentActivity
import com.evtetec.android.ui.payment.confirm.PaymentConfirmFragment
import com.evtetec.android.ui.payment.order.PaymentOrderFragment
import com.evtetec.android.ui.payment.typ.PaymentTYPFragment
import com.evtetec.android.ui.payment.webView.PaymentWebViewFragment
import com.evtetec.core.common.utils.PreferenceManager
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/**
 * Each payment method the payment screen offers, run to the app's own result against the backend
 * stand-in (which plays the bank): SBP and SberPay after extra services, SberBNPL and Podeli for a new order, SBP for a
 * booked order, and an exchange surcharge accepted in the chat and paid from it. Each time the bank charges what the
 * screen showed. The card (after extra services, and with a promo code bought at checkout) is PaymentTest's.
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
        val payment = openPayment(unpaidBooking(email))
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
    fun sberBnplPaysANewOrderInPartsOnTheBanksSchedulePage() {
        val payment = openPayment(newOrder(StandIn.signIn(email, "secret1"), email))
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
        val payment = openPayment(newOrder(StandIn.signIn(email, "secret1"), email))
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
        // The chat, opened again, lists the ticket's exchange as paid.
        val paid = StandIn.open<ChatActivity>(chatIntent)
        awaitUntil({ shownTexts() }) { allViews().any { it.id == R.id.chat_ac_list_item_ticket_exchange_paid_text_date && it.isShown } }
        StandIn.screenshot(paid, "paymethods-exchange-paid")
    }

    // --- helpers ---

    private fun openPayment(intent: Intent): ActivityController<PaymentActivity> =
        Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().also { idle() }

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

    private fun typTitle(payment: PaymentActivity, shot: String): String {
        val text = awaitScreen<PaymentTYPFragment>(payment).requireView().findViewById<TextView>(R.id.title_text_view).text.toString()
        StandIn.screenshot(payment, "paymethods-$shot-result")
        return text
    }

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
}
