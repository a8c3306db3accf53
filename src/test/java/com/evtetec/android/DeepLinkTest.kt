/*
 * Drives deep links through the app under Robolectric and checks which screen each one opens. Each
 * test builds a VIEW intent, or a bare MainActivity intent carrying route extras, and lets
 * SplashActivity pass it on. It then builds MainActivity and reads the next activity that
 * MainActivity started, checking the target class and its extras. A BackendStub on a free local
 * port is written to the DEV_HOST preference before each test, and it and Koin are stopped after
 * it. The helpers poll the main looper because the splash hand-off and VolleyManager's queue only
 * appear after background work. openLink and openBundle both end in openMain, and assertOpens then
 * builds the target screen and saves a screenshot.
 */
package com.evtetec.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.account.orders.OrderHotelActivity
import com.evtetec.android.main.flights.deepLinks.DeepLinkConfirmFareActivity
import com.evtetec.android.main.flights.orders.FlightsOrderActivity
import com.evtetec.android.main.flights.orders.FlightsThankYouPageActivity
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.hotels.SearchHotelsActivity
import com.evtetec.android.network.VolleyManager
import com.evtetec.android.network.requests.params.HotelListParams
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams
import com.evtetec.android.refactor.presentation.splash.SplashActivity
import com.evtetec.android.ui.orders.OrderListComposeActivity
import com.evtetec.core.common.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStub

/** A VIEW intent (or a route bundle) through SplashActivity, MainActivity and DeepLinkHandler. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class DeepLinkTest {

    private lateinit var backend: BackendStub

    @Before
    fun pointTheAppAtTheStandIn() {
        // Port 0 lets the stub choose a free port, which port() reads back on the next line.
        backend = BackendStub.start(0)
        // Written before any activity is built, so the app's requests go to the stub on the
        // loopback address.
        PreferenceManager.INSTANCE.put(PreferenceManager.DEV_HOST, "http://127.0.0.1:${backend.port()}")
    }

    @After
    fun stopTheStandIn() {
        backend.stop()
        // Clears the global Koin container the application started, so the next test's application
        // can start one again.
        stopKoin()
    }

    @Test
    fun offersLinkOpensTheSearchWithTheHashFromTheLink() {
        // The utm_source query is left on to show that an extra parameter does not leak into the
        // route, which comes from the last path segment.
        val opened = openLink("https://www.travelbooking.example/avia/offers/MOW0106LED0906Y100?utm_source=x")!!
        assertEquals(SearchFlightsActivity::class.java.name, opened.component?.className)
        val params = opened.getSerializableExtra("extras_key_search_params") as SearchFlightsNewRequestParams
        assertEquals("MOW0106LED0906Y100", params.route)
        assertOpens(SearchFlightsActivity::class.java, opened)
    }

    @Test
    fun linkPathsPickTheirScreens() {
        // On the root path the search query alone is enough to reach the search screen.
        assertEquals(SearchFlightsActivity::class.java.name,
            openLink("https://www.travelbooking.example/?search=MOW0106LED")?.component?.className)

        val order = openLink("https://www.travelbooking.example/personal/orders/123456")!!
        assertEquals(FlightsOrderActivity::class.java.name, order.component?.className)
        // The last path segment becomes the order-number extra as a string.
        assertEquals("123456", order.getStringExtra("extras_key_flight_order_number"))
        assertOpens(FlightsOrderActivity::class.java, order)

        // The same path without an id opens the order list instead of one order.
        val list = openLink("https://www.travelbooking.example/personal/orders")!!
        assertEquals(OrderListComposeActivity::class.java.name, list.component?.className)
        assertOpens(OrderListComposeActivity::class.java, list)
    }

    @Test
    fun makeOrderLinkConfirmsTheFareOnlyWithAllItsQueryValues() {
        // SegmentId is split on semicolons; the trailing semicolon adds no empty entry, so the
        // list is exactly s1, s2.
        val fare = openLink("https://www.travelbooking.example/avia/makeorder/MOW0106LED?RequestId=r1&FareId=f2&SegmentId=s1;s2;")!!
        assertEquals(DeepLinkConfirmFareActivity::class.java.name, fare.component?.className)
        assertEquals("r1", fare.getStringExtra("extra_key_synonym_id"))
        assertEquals("f2", fare.getStringExtra("extra_key_fare_id_synonym"))
        assertEquals(arrayListOf("s1", "s2"), fare.getStringArrayListExtra("extra_key_variant_ids"))
        assertOpens(DeepLinkConfirmFareActivity::class.java, fare)

        // A missing value opens nothing; a corporate user restarts the search instead.
        assertNull(openLink("https://www.travelbooking.example/avia/makeorder/MOW0106LED?RequestId=r1&FareId=f2"))
        // Set before the link is opened, so the same complete make-order link leads to the search
        // instead of fare confirmation.
        PreferenceManager.INSTANCE.put("key_user_customer_type", "Corporator")
        assertEquals(SearchFlightsActivity::class.java.name,
            openLink("https://www.travelbooking.example/avia/makeorder/MOW0106LED?RequestId=r1&FareId=f2&SegmentId=s1")?.component?.className)
    }

    @Test
    fun searchLinkOnAnyPageOfTheWebHostOpensTheSearch() {
        // A page unrelated to flights still carries the search query, so the query alone decides
        // the screen.
        val opened = openLink("https://www.travelbooking.example/sale/summer?search=MOW0106LED0906Y100&utm_source=x")!!
        assertEquals(SearchFlightsActivity::class.java.name, opened.component?.className)
        assertEquals("MOW0106LED0906Y100", (opened.getSerializableExtra("extras_key_search_params") as SearchFlightsNewRequestParams).route)
        assertOpens(SearchFlightsActivity::class.java, opened)
    }

    @Test
    fun turningTheMainScreenDoesNotOpenTheLinkAgain() {
        val link = "https://www.travelbooking.example/avia/offers/MOW0106LED0906Y100"
        // Built here instead of through openLink, because the MainActivity controller is needed
        // below to recreate it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val intent = awaitStartedActivity(splash)
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns from the shadow's queue, so the check
        // after recreate sees only launches made by the new instance.
        assertEquals(SearchFlightsActivity::class.java.name, shadowOf(main.get()).nextStartedActivity?.component?.className)

        // Recreate hands the same intent to a new instance; the link must not be handled a second
        // time.
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    @Test
    fun malformedLinksOpenNothing() {
        // Each link lacks what its handler needs: no offers hash, no makeorder route or query
        // values, or an empty search value.
        assertNull(openLink("https://www.travelbooking.example/avia/offers"))
        assertNull(openLink("https://www.travelbooking.example/avia/makeorder"))
        assertNull(openLink("https://www.travelbooking.example/?search="))
    }

    @Test
    fun routeBundlesOpenTheirScreens() {
        val hotels = HotelListParams().apply { cityID = "1" }
        // Each extra selects a screen by itself; these intents carry no data Uri.
        assertEquals(SearchHotelsActivity::class.java.name,
            openBundle(Intent().putExtra("extra_hotel_restart_search", hotels)).component?.className)
        assertEquals(OrderHotelActivity::class.java.name,
            openBundle(Intent().putExtra("extra_hotel_cart_id", "77")).component?.className)
        assertEquals(FlightsThankYouPageActivity::class.java.name,
            openBundle(Intent().putExtra("extras_key_flight_order_params", "p")).component?.className)
        // The Exponea marker outranks the search key.
        val order = openBundle(Intent().putExtra("exponea_push_key", "1")
            .putExtra("extra_key_route_to_restart_search", "h").putExtra("extras_key_flight_order_number", "42"))
        // With the push marker present, the order number wins over the restart-search key.
        assertEquals(FlightsOrderActivity::class.java.name, order.component?.className)
    }

    /** Sends the link to the launcher as the OS does, then opens MainActivity as the splash asks. */
    private fun openLink(link: String): Intent? {
        // The system hands the link to the launcher only where the manifest's VIEW filter takes it.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Checks that the manifest resolves a browsable VIEW intent for this URI to
        // SplashActivity; with no matching filter, resolveActivity returns null and the assertion
        // fails.
        assertEquals(SplashActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val main = awaitStartedActivity(splash)
        // SplashActivity must pass the link's Uri on unchanged as the data of the intent it
        // starts.
        assertEquals(Uri.parse(link), main.data)
        // Null when MainActivity starts nothing, which is how malformed links are detected.
        return openMain(main)
    }

    private fun openBundle(intent: Intent): Intent {
        // Targets MainActivity explicitly, since a bundle intent has no action or data to resolve.
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        return openMain(intent)!!
    }

    private fun openMain(intent: Intent): Intent? {
        // MainActivity is built only after VolleyManager has its request queue.
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Idling runs work posted during setup, so any launch MainActivity schedules is recorded
        // before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(main).nextStartedActivity
    }

    private fun <T : Activity> assertOpens(screen: Class<T>, intent: Intent) {
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.window.decorView)
        // The file name comes from the screen class, e.g. link-SearchFlightsActivity.
        StandIn.screenshot(activity, "link-${screen.simpleName}")
    }

    private fun awaitStartedActivity(activity: Activity): Intent {
        var started: Intent? = null
        // The lambda both stores and tests the intent, because nextStartedActivity consumes it and
        // a second call would return the next one or null.
        awaitUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!
    }

    private fun awaitUntil(condition: () -> Boolean) {
        // Gives up after 20 seconds; check then throws IllegalStateException with "timed out".
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // Each pass drains the main looper first, so work posted from background threads runs
            // before the condition is tested.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // A 20 ms pause between passes lets background threads make progress.
            Thread.sleep(20)
        }
    }
}
