package com.evtetec.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.evtetec.android.di.remoteModule
import com.evtetec.android.main.MainActivity
import com.evtetec.android.network.VolleyManager
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.repository.FlightSearchResultRepository
import com.evtetec.android.ui.main.SearchAviaComposeFragment
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import com.evtetec.presentation.viewModel.main.SearchFlightSegmentsViewModel
import com.evtetec.presentation.viewModel.searchWidget.PassengersResult
import com.evtetec.android.refactor.di.core.ComponentHolder
import com.evtetec.android.refactor.presentation.splash.SplashActivity
import com.evtetec.core.common.utils.PreferenceManager
import com.evtetec.remote.api.AviaService
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.common.views.LocalDateBlockView
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName
import com.evtetec.android.main.buy.utils.Secure3DWebView
import com.evtetec.android.main.buy.views.BuyPaymentCardPageView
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
import com.evtetec.core.models.payment.DateWithBorder
import com.evtetec.core.models.payment.OneFare2OrderData
import com.evtetec.core.models.payment.PassportData
import com.evtetec.core.models.payment.PaymentBookingData
import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.core.models.payment.PersonData
import com.evtetec.core.models.payment.PhoneData
import org.junit.Assert.assertTrue
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.evtetec.android.main.account.beans.Gender as OrderGender
import com.evtetec.android.main.person.DateWithBorder as BookingDate
import com.evtetec.android.refactor.model.passenger.PassportData as BookingPassport
import com.evtetec.android.refactor.model.passenger.PersonData as BookingPerson
import org.threeten.bp.LocalDate as BpDate

/**
 * What the area tests share: the backend stand-in with every host of the app pointed at it (as the developer
 * host setting does on a device), the app started from its launcher as a returning user, waits that run the
 * main looper while background requests finish, Compose taps through semantics, and screenshots.
 */
object StandIn {

    lateinit var backend: BackendStub
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Starts the stand-in and points the app at it; call from @Before. */
    fun start(): BackendStub {
        AndroidKeyStoreStandIn.install()
        backend = BackendStub.start(0)
        PreferenceManager.INSTANCE.put(PreferenceManager.DEV_HOST, "http://127.0.0.1:${backend.port()}")
        // The Retrofit client is built during App.onCreate, before a test can set dev_host; on a device the
        // setting was saved in an earlier run. The network singletons are built again, as a restart would.
        unloadKoinModules(remoteModule)
        loadKoinModules(remoteModule)
        KoinJavaComponent.get<AviaService>(AviaService::class.java)
        app.getSharedPreferences("OnboardingPrefs", Context.MODE_PRIVATE).edit().putInt("launch_count", 2).commit()
        return backend
    }

    /** Stops the stand-in and the app's process-wide graphs; call from @After. */
    fun stop() {
        backend.stop()
        stopKoin()
        for (name in listOf("components", "linkCounter")) {
            (ComponentHolder::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }

    /** The launcher's splash, then MainActivity with the intent the splash sends (optionally a tab chosen). */
    fun openMain(tab: Int? = null): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        awaitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        if (tab != null) {
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tab
            idle()
        }
        return main
    }

    /** Signs in through the account tab's auth sheet, as a user does; the account must exist in the stand-in. */
    fun signIn(email: String, password: String): MainActivity {
        val main = openMain(R.id.action_my_awad)
        main.findViewById<View>(R.id.newAuth).performClick()
        idle()
        type(app.getString(R.string.auth_email), email)
        type(app.getString(R.string.auth_password), password)
        click(app.getString(R.string.auth_login))
        awaitUntil { com.evtetec.android.common.utils.SessionManager.getIsAuthorized() }
        return main
    }

    /** Opens the activity that [intent] names, as the system would after startActivity. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** The next activity [from] started, waiting for it. */
    fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        awaitUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /** Searches Moscow-[to] for one adult [days] ahead through the Flights tab's form (as FlightSearchFormTest does) and
     *  returns what was found; the search's started intents are dropped so each next step reads its own. */
    fun searchFromMoscow(main: MainActivity, to: City, days: Long): FaresData {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_avia
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val form = host.childFragmentManager.primaryNavigationFragment as SearchAviaComposeFragment
        form.getViewModel<SearchFlightSegmentsViewModel>().apply {
            updateSegment(0, FlightSegment(
                departureAirport = City(name = "Москва", code = "MOW", cityCode = "MOW", country = "Россия"),
                arrivalAirport = to,
                date = LocalDate.now().plusDays(days)))
            setPassengersResult(PassengersResult(1, 0, 0, SearchTravelClass.ECONOMY))
        }
        idle()
        click(main.getString(R.string.search_avia_search))
        val progress = open<SearchFlightsActivity>(nextStarted(main))
        nextStarted(progress)
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        while (shadowOf(main).nextStartedActivity != null) Unit
        return FlightSearchResultRepository.getFlightSearchResult()!!
    }

    /** Opens the order list from the account tab's cabinet (its second item), once its first load has ended. */
    fun openOrderList(main: MainActivity): org.robolectric.android.controller.ActivityController<com.evtetec.android.ui.orders.OrderListComposeActivity> {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_my_awad
        idle()
        val menu = main.findViewById<android.widget.ListView>(R.id.drawer_menu_cabinet_fr_list)
        awaitUntil { menu.adapter != null && menu.adapter.count > 1 }
        menu.performItemClick(null, 1, 0) // Orders, the second item of a user's cabinet
        val controller = Robolectric.buildActivity(com.evtetec.android.ui.orders.OrderListComposeActivity::class.java, nextStarted(main)).setup()
        // The first load goes to the server (after a second's pause); tabs chosen before it ends would be set again by it.
        awaitUntil({ orderListState(controller.get()) }) { orderListState(controller.get()).startsWith("ShowOrders") }
        // Under Robolectric this screen does not recompose after its first frames (it stays on the spinner); drawn
        // again, as after a rotation, it shows the state its view model holds.
        controller.recreate()
        idle()
        return controller
    }

    /** The order list's view-model state and chosen tab. */
    fun orderListState(list: com.evtetec.android.ui.orders.OrderListComposeActivity): String {
        val f = list.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        val vm = (f.get(list) as Lazy<*>).value as com.evtetec.presentation.viewModel.orderList.OrderListViewModel
        return "${vm.orderListView.value} ${vm.currentOrderType.value}"
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and its clock) until [condition] holds, for at most 20 s. */
    fun awaitUntil(state: () -> Any? = { texts() }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out: ${state()}" }
            Thread.sleep(20)
        }
    }

    // --- Compose, through the semantics of every window's compose roots ---

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        WindowInspector.getGlobalWindowViews().forEach(::walk)
        // A frame lays out what the last composition changed before the screen is read, as on a device.
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text }

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun type(label: String, text: String) {
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    fun click(text: String) {
        val node = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
            ?: error("nothing to click named '$text' among ${texts()}")
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Writes a PNG of the activity's window to target/screens. */
    fun screenshot(activity: Activity, name: String) = screenshot(activity.window.decorView, name)

    /** Writes a PNG of a dialog's own window (a sheet, an alert) to target/screens. */
    fun screenshot(dialog: android.app.Dialog, name: String) = screenshot(dialog.window!!.decorView, name)

    /** Writes a PNG of one window's root view (e.g. a Compose sheet's own window) to target/screens. */
    fun screenshot(root: View, name: String) {
        if (root.width == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // --- views, through every window's view tree ---

    /** [root] and every view under it. */
    fun descendants(root: View): List<View> {
        val views = mutableListOf<View>()
        fun walk(v: View) {
            views += v
            if (v is ViewGroup) for (j in 0 until v.childCount) walk(v.getChildAt(j))
        }
        walk(root)
        return views
    }

    /** Every view of every window (activities, dialogs, sheets). */
    fun allViews(): List<View> = WindowInspector.getGlobalWindowViews().flatMap(::descendants)

    fun shownTexts(): List<String> = allViews().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Taps the shown view named [text], or else whose text contains it (its nearest clickable ancestor), in the topmost window. */
    fun tap(text: String, within: List<View> = allViews()) {
        val shown = within.filterIsInstance<TextView>().filter { it.isShown }
        var v: View = shown.lastOrNull { it.text.toString() == text } ?: shown.lastOrNull { it.text.toString().contains(text) }
            ?: error("nothing shown named '$text' among ${shownTexts()}")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }

    /** The first shown TextView at or under [v] whose text contains [text]. */
    fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString().contains(text) && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The PseudoToolBar button of [screen] tagged with its button [type]. */
    fun toolbarButton(screen: Activity, type: Any): View = descendants(screen.window.decorView).first { it.tag == type }

    /** The intent [from] started for a result, waiting for it. */
    fun nextForResult(from: Activity): Intent {
        var next: Intent? = null
        awaitUntil { next = shadowOf(from).nextStartedActivityForResult?.intent; next != null }
        return next!!
    }

    /** The digits of a price as the screens show it ("12 500 ₽"), 0 when it shows none. */
    fun price(text: String) = text.filter { it.isDigit() }.ifEmpty { "0" }.toInt()

    fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    /** Posts a form to [url] (a page of the stand-in's bank) and returns the page it answers. */
    fun post(url: String, form: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    // --- booking, up to the intent that starts payment ---

    /** A new order for Moscow-Kazan (the first fare found) as the buyer and passengers screen sends it to payment, bought by [email]. */
    fun newOrder(main: MainActivity, email: String): Intent {
        val found = searchFromMoscow(main, City(name = "Казань", code = "KZN", cityCode = "KZN", country = "Россия"), 12)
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
    fun bookingWithExtras(main: MainActivity): Intent {
        val found = searchFromMoscow(main, City(name = "Стамбул", code = "IST", cityCode = "IST", country = "Турция"), 12)
        val fare = found.baseFares().values.first()
        val customers = open<FlightsCustomerAndPassengersActivity>(Intent(app, FlightsCustomerAndPassengersActivity::class.java)
            .putExtra("extras_key_flights_make_order_params", ConfirmFareParams(found.request().synonymId(), fare.id(),
                ArrayList(fare.directions().map { it.variants()[0].id() }), "RUB", false).fareMakeOrderParams))
        val list = customers.findViewById<RecyclerView>(R.id.flights_customer_and_passengers_ac_recycler_view)
        awaitUntil { (list.adapter?.itemCount ?: 0) > 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        list.findViewById<View>(R.id.flights_customer_and_passengers_ac_list_item_passengers_heading_button_new).performClick()
        val toDetails = nextForResult(customers)
        val details = open<NotebookDetailsActivity>(toDetails)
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
        val services = open<FlightsAdditionalServicesActivity>(nextForResult(customers))
        val price = services.findViewById<TextView>(R.id.flights_additional_services_ac_text_price)
        for (extra in listOf(InsurancePackageName.TravelAbroadInsurance, InsurancePackageName.OnlineCheckin)) {
            val before = price.text.toString()
            services.presenter.onInsuranceGroupClick(extra)
            awaitUntil({ price.text }) { price.text.toString() != before && price.text.isNotEmpty() }
        }
        services.findViewById<View>(R.id.flights_additional_services_ac_btn_next).performClick()
        return nextForResult(services)
    }

    /**
     * An unpaid booking of Moscow-Kazan (order 5550001) in [email]'s account, as the booking area leaves it; the intent that
     * FlightsOrderActivity.startFlightsPayReservationActivity sends to pay it.
     */
    fun unpaidBooking(email: String): Intent {
        val now = LocalDateTime.now().withNano(0).toString()
        backend.state().account(email)!!.orders.add(mutableMapOf("OrderId" to 5550001L, "OrderNumber" to "5550001",
            "OrderType" to "Avia", "DateCreated" to now, "DateUpdated" to now, "Status" to "WaitingForPayment", "Route" to "MOW-KZN",
            "FirstDate" to LocalDate.now().plusDays(9).toString(), "LastDate" to LocalDate.now().plusDays(9).toString(),
            "PriceCurrency" to "RUB", "IsChangeIndicatorActive" to false, "Price" to 8400.0))
        return Intent(app, PaymentActivity::class.java).putExtra("key_payment_booking_extra", PaymentBookingData("5550001"))
    }

    // --- payment, as a customer pays on PaymentActivity ---

    /** The screen of PaymentActivity's graph on show. */
    fun paymentScreen(payment: Activity): Fragment? =
        (payment as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_payment_container_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** The screen of PaymentActivity's graph on show, once it is [T] and has its view. */
    inline fun <reified T : Fragment> awaitScreen(payment: Activity): T {
        awaitUntil({ paymentScreen(payment) }) { paymentScreen(payment).let { it is T && it.view != null } }
        return paymentScreen(payment) as T
    }

    /** Enters a card into the card form under [root] (the payment screen's card page, or the surcharge screen's). */
    fun enterCard(root: View, pan: String) {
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
     * and the page the bank answers (PaRes and MD for the TermUrl) reaches the web view's HTML reader ([beforeAnswer] first).
     */
    fun passThreeDSecure(screen: PaymentWebViewFragment, beforeAnswer: () -> Unit = {}) {
        val web = screen.requireView().findViewById<Secure3DWebView>(R.id.webView)
        fun field(name: String) = Secure3DWebView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(web) as String
        awaitUntil { field("actionUrl").isNotEmpty() }
        val form = "MD=${enc(field("md"))}&PaReq=&TermUrl=${enc(field("termUrl"))}"
        assertTrue(post(field("actionUrl"), form).contains("name=\"Code\""))
        val back = post(field("actionUrl"), "$form&Code=${enc("4242")}")
        beforeAnswer()
        val reader = shadowOf(web).getJavascriptInterface("D3SJS")
        reader.javaClass.getMethod("processHTML", String::class.java).invoke(reader, back)
    }

    /** The amount the stand-in's bank charged: the one invoice paid. */
    fun charged(): Int =
        (backend.state().carts.values.single { it["Charged"] != null }["Charged"] as Number).toDouble().toInt()

    /**
     * Pays on PaymentActivity by card: waits for the order screen's methods (its screenshot [shot] then), enters the card, accepts
     * the terms and pays, confirms where a confirmation follows, passes the bank's 3-D Secure page with its code; the result
     * screen's title.
     */
    fun payByCard(payment: Activity, shot: String? = null, pan: String = "4111111111111111"): String {
        val methods = { paymentScreen(payment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 }
        awaitUntil({ paymentScreen(payment) to texts() }) { paymentScreen(payment) is PaymentOrderFragment && methods() > 0 }
        if (shot != null) screenshot(payment, shot)
        val order = paymentScreen(payment)!!.requireView()
        enterCard(order, pan)
        order.findViewById<android.widget.CheckBox>(R.id.checkboxTerms).isChecked = true
        order.findViewById<View>(R.id.btnPay).performClick()
        idle()
        while (true) {
            var screen: Fragment? = null
            awaitUntil({ paymentScreen(payment) }) {
                screen = paymentScreen(payment)
                screen?.view != null && (screen is PaymentConfirmFragment || screen is PaymentWebViewFragment || screen is PaymentTYPFragment)
            }
            val s = screen!!
            when (s) {
                is PaymentConfirmFragment -> s.requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
                is PaymentWebViewFragment -> passThreeDSecure(s)
                else -> return s.requireView().findViewById<TextView>(R.id.title_text_view).text.toString()
            }
            awaitUntil({ paymentScreen(payment) }) { paymentScreen(payment) !== s }
        }
    }
}
