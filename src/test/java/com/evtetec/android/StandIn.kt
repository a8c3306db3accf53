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

    fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        WindowInspector.getGlobalWindowViews().forEach(::walk)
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

    // --- payment, as a customer pays on PaymentActivity ---

    /** The screen of PaymentActivity's graph on show. */
    fun paymentScreen(payment: Activity): androidx.fragment.app.Fragment? =
        (payment as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_payment_container_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Pays on PaymentActivity by card: waits for the order screen's methods (its screenshot [shot] then), enters the card, accepts
     * the terms and pays, confirms where a confirmation follows, passes the bank's 3-D Secure page with its code; the result
     * screen's title.
     */
    fun payByCard(payment: Activity, shot: String? = null, pan: String = "4111111111111111"): String {
        val methods = { paymentScreen(payment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 }
        awaitUntil({ paymentScreen(payment) to texts() }) { paymentScreen(payment) is com.evtetec.android.ui.payment.order.PaymentOrderFragment && methods() > 0 }
        if (shot != null) screenshot(payment, shot)
        val order = paymentScreen(payment)!!.requireView()
        fun find(v: View): com.evtetec.android.main.buy.views.BuyPaymentCardPageView? = v as? com.evtetec.android.main.buy.views.BuyPaymentCardPageView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(order)!!.setCard(com.evtetec.core.beans.paymentCard.PaymentCardBean().apply {
            number = pan
            validity = "12/30"
            owner = "IVAN PETROV"
            cvvCode = "123"
        })
        idle()
        order.findViewById<android.widget.CheckBox>(R.id.checkboxTerms).isChecked = true
        order.findViewById<View>(R.id.btnPay).performClick()
        idle()
        while (true) {
            var screen: androidx.fragment.app.Fragment? = null
            awaitUntil({ paymentScreen(payment) }) {
                screen = paymentScreen(payment)
                screen?.view != null && (screen is com.evtetec.android.ui.payment.confirm.PaymentConfirmFragment
                    || screen is com.evtetec.android.ui.payment.webView.PaymentWebViewFragment || screen is com.evtetec.android.ui.payment.typ.PaymentTYPFragment)
            }
            val s = screen!!
            when (s) {
                is com.evtetec.android.ui.payment.confirm.PaymentConfirmFragment -> s.requireView().findViewById<View>(R.id.flights_confirm_ac_button).performClick()
                is com.evtetec.android.ui.payment.webView.PaymentWebViewFragment -> passThreeDSecure(s.requireView().findViewById(R.id.webView))
                else -> return s.requireView().findViewById<android.widget.TextView>(R.id.title_text_view).text.toString()
            }
            awaitUntil({ paymentScreen(payment) }) { paymentScreen(payment) !== s }
        }
    }

    /** What the web view does with the bank's page: posts MD and TermUrl, the code entered, and hands the bank's answer to its HTML reader. */
    private fun passThreeDSecure(web: com.evtetec.android.main.buy.utils.Secure3DWebView) {
        fun field(name: String) = com.evtetec.android.main.buy.utils.Secure3DWebView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(web) as String
        awaitUntil { field("actionUrl").isNotEmpty() }
        fun enc(v: String) = java.net.URLEncoder.encode(v, "UTF-8")
        val c = java.net.URL(field("actionUrl")).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("MD=${enc(field("md"))}&PaReq=&TermUrl=${enc(field("termUrl"))}&Code=4242".toByteArray()) }
        val back = c.inputStream.use { String(it.readBytes()) }
        val reader = shadowOf(web).getJavascriptInterface("D3SJS")
        reader.javaClass.getMethod("processHTML", String::class.java).invoke(reader, back)
    }
}
