package com.evtetec.android

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.android.analytic.galvenor.BrowserActivity
import com.evtetec.android.analytic.galvenor.CustomInAppCallback
import com.evtetec.android.analytic.galvenor.MyFirebaseMessagingService
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.beans.LikeAppData
import com.evtetec.android.main.flights.searchParams.BottomSheetLikeAppDialog
import com.evtetec.android.main.flights.orders.FlightsOrderActivity
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.hotels.SearchHotelsActivity
import com.evtetec.android.main.flights.searchResultMultiTicket.SearchFlightsResultActivity
import com.evtetec.android.ui.main.SearchAviaComposeFragment
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import com.evtetec.presentation.viewModel.main.SearchFlightSegmentsViewModel
import com.evtetec.presentation.viewModel.searchWidget.PassengersResult
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.time.LocalDate
import com.evtetec.android.network.VolleyManager
import com.evtetec.android.network.requests.params.HotelListParams
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams
import com.evtetec.android.refactor.presentation.splash.SplashActivity
import com.evtetec.android.ui.orders.OrderListComposeActivity
import com.evtetec.core.common.utils.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendStub

/** Push onboarding, push messages, in-app clicks, information pop-ups and the rate-app prompt. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartExtrasTest {

    private lateinit var backend: BackendStub
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The "launch_count" and "permission_denied" keys of these preferences decide whether the push
     * onboarding shows and what it recorded.
     */
    private val onboarding get() = app.getSharedPreferences("OnboardingPrefs", Context.MODE_PRIVATE)

    @Before
    fun pointTheAppAtTheStandIn() {
        // The stub is started with port 0, and the port it ends on is read back with port() for
        // the host setting.
        backend = BackendStub.start(0)
        // Unlike StandIn.start, this does not reload the Koin remote module or set launch_count,
        // so a test opened from here starts as a first launch.
        PreferenceManager.INSTANCE.put(PreferenceManager.DEV_HOST, "http://127.0.0.1:${backend.port()}")
    }

    @After
    fun stopTheStandIn() {
        backend.stop()
        // The application's Koin context is stopped so that the next test's application can start
        // its own.
        stopKoin()
    }

    @Test
    fun firstLaunchAsksForPushesThenGoesToFlights() {
        val main = openMain()
        // With fresh preferences, the first fragment under the nav host is the push onboarding
        // rather than the flights form.
        assertEquals("OnboardingPushFragment", shown(main).javaClass.simpleName)
        StandIn.screenshot(main, "onboarding-push")

        main.findViewById<android.view.View>(R.id.allow_permission_push_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow records the permission request that the Allow button made, and the test reads
        // back its request code and permissions.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // Robolectric shows no system dialog, so the denial is handed to the activity by hand with
        // the recorded request code.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        // A denial is stored under "permission_denied", and the onboarding then gives way to the
        // flights search form.
        assertTrue(onboarding.getBoolean("permission_denied", false))
        assertEquals("SearchAviaComposeFragment", shown(main).javaClass.simpleName)
    }

    @Test
    fun laterAndReturningLaunchesSkipTheOnboarding() {
        val first = openMain()
        first.findViewById<android.view.View>(R.id.remember_late_allow_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SearchAviaComposeFragment", shown(first).javaClass.simpleName)
        // The "later" button goes on to the form without writing "permission_denied" at all.
        assertFalse(onboarding.contains("permission_denied"))

        // With launch_count set to 2, the second openMain counts as a returning launch and goes
        // straight to the form.
        onboarding.edit().putInt("launch_count", 2).commit()
        assertEquals("SearchAviaComposeFragment", shown(openMain()).javaClass.simpleName)
    }

    @Test
    fun pushDataMessageShowsANotificationThatOpensItsTarget() {
        openMain()
        val target = push("https://www.travelbooking.example/avia/offers/MOW0106LED0906Y100ABCD", "Cheap flights", "Moscow to St Petersburg")
        assertEquals(SearchFlightsActivity::class.java.name, target.component?.className)
        // The path segment after "offers" arrives unchanged as the route of the search parameters.
        assertEquals("MOW0106LED0906Y100ABCD", (target.getSerializableExtra("extras_key_search_params") as SearchFlightsNewRequestParams).route)
        // The "uniqueKey" sent in the data message comes back on the target intent as
        // "uniq_push_key".
        assertEquals("k1", target.getStringExtra("uniq_push_key"))
        // single() also checks that the message posted exactly one notification.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Cheap flights", shadowOf(notification).contentTitle)
        assertEquals("Moscow to St Petersburg", shadowOf(notification).contentText)
        // Building the activity from the intent checks that the target can start with the extras
        // the push put on it.
        Robolectric.buildActivity(SearchFlightsActivity::class.java, target).setup()
    }

    @Test
    fun pushLinksPickTheirTargets() {
        openMain()
        val hotels = push("https://www.travelbooking.example/hotels?fromDate=2027-01-10&toDate=2027-01-12&cityId=5")
        assertEquals(SearchHotelsActivity::class.java.name, hotels.component?.className)
        // The hotels link's query parameters become HotelListParams; here cityId 5 arrives as
        // cityID "5".
        val params = hotels.getSerializableExtra("extra_hotel_list_params") as HotelListParams
        assertEquals("5", params.cityID)
        // An orders link that ends in a number opens that order. Without a number, it opens the
        // order list.
        assertEquals(FlightsOrderActivity::class.java.name, push("https://www.travelbooking.example/personal/orders/4711").component?.className)
        assertEquals(OrderListComposeActivity::class.java.name, push("https://www.travelbooking.example/personal/orders").component?.className)
        // Other pages of the site and links to other hosts open BrowserActivity. A link with the
        // app's own scheme opens MainActivity.
        assertEquals(BrowserActivity::class.java.name, push("https://www.travelbooking.example/news").component?.className)
        assertEquals(BrowserActivity::class.java.name, push("https://play.google.com/store").component?.className)
        assertEquals(MainActivity::class.java.name, push("travelbooking://home").component?.className)
    }

    @Test
    fun profileScreenShowsTheServersPopupWhenItAsks() {
        backend.state().popups["Profile"]!!["isNeedShow"] = true
        val main = openMainOnProfile()
        // The popup comes from a server answer after the tab opens, so the test waits for a dialog
        // to exist before reading it.
        awaitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("Keep your profile details up to date.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(dialog.isShowing)
        assertEquals("ProfileContainerFragment", shown(main).javaClass.simpleName)
        StandIn.screenshot(dialog, "popup-profile")
    }

    @Test
    fun profilePopupsLinkButtonOpensItsPage() {
        val popup = backend.state().popups["Profile"]!!
        popup["isNeedShow"] = true
        // The title and link are maps keyed by language code. The test expects the "en" entry to
        // be the one shown.
        popup["goButtonTitle"] = mapOf("ru" to "Подробнее", "en" to "Details", "uk" to "Details", "de" to "Details")
        popup["url"] = mapOf("ru" to "https://www.travelbooking.example/help/profile", "en" to "https://www.travelbooking.example/help/profile",
            "uk" to "https://www.travelbooking.example/help/profile", "de" to "https://www.travelbooking.example/help/profile")
        val main = openMainOnProfile()
        awaitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Details", dialog.getButton(Dialog.BUTTON_NEGATIVE).text.toString())
        StandIn.screenshot(dialog, "popup-profile-link")

        // The negative button carries the link: a tap starts an ACTION_VIEW intent for the "url"
        // value and dismisses the dialog.
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.travelbooking.example/help/profile", page.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun searchResultsShowTheServersPopupWhenItAsks() {
        // StandIn.start starts its own stub, reloads the network module and marks a returning
        // user. The popup flag is therefore set on the stub the app now points at.
        val standIn = StandIn.start()
        try {
            standIn.state().popups["Search"]!!["isNeedShow"] = true
            val main = StandIn.openMain()
            // These steps fill the flights form as StandIn.searchFromMoscow does, but they open
            // the results activity itself instead of reading the repository.
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            (host.childFragmentManager.primaryNavigationFragment as SearchAviaComposeFragment).getViewModel<SearchFlightSegmentsViewModel>().apply {
                updateSegment(0, FlightSegment(
                    departureAirport = City(name = "Москва", code = "MOW", cityCode = "MOW", country = "Россия"),
                    arrivalAirport = City(name = "Казань", code = "KZN", cityCode = "KZN", country = "Россия"),
                    date = LocalDate.now().plusDays(20)))
                setPassengersResult(PassengersResult(1, 0, 0, SearchTravelClass.ECONOMY))
            }
            StandIn.idle()
            StandIn.click(main.getString(R.string.search_avia_search))
            val progress = StandIn.open<SearchFlightsActivity>(StandIn.nextStarted(main))
            val results = StandIn.open<SearchFlightsResultActivity>(StandIn.nextStarted(progress))
            // The results popup is waited for until it is showing, not merely created.
            awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("Prices include all taxes and fees for every passenger.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
            StandIn.screenshot(dialog, "popup-search")
            // The popup sits over the results; showing it does not finish the results activity.
            assertFalse(results.isFinishing)
        } finally {
            // StandIn.stop runs even when an assertion fails. @After then stops the stub from
            // @Before and calls stopKoin again.
            StandIn.stop()
        }
    }

    @Test
    fun popupTheServerDoesNotAskForStaysHidden() {
        openMainOnProfile()
        // The real-time pause gives work on other threads time to post to the main looper before
        // idle() runs what is queued, and only then is the absence of a dialog checked.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun mainAsksForItsInAppMessageAndAClickGoesWhereItsLinkPoints() {
        val main = openMain()
        // The callback is built directly on MainActivity, so each click starts its activity from
        // main, and the next started intent can be read from main's shadow.
        val callback = CustomInAppCallback(main)
        callback.onInAppClick("MainAvia", "https://www.travelbooking.example/avia/offers/MOW0106LED0906Y100ABCD", "")
        val search = shadowOf(main).nextStartedActivity
        assertEquals(SearchFlightsActivity::class.java.name, search.component?.className)
        assertEquals("MOW0106LED0906Y100ABCD", (search.getSerializableExtra("extras_key_search_params") as SearchFlightsNewRequestParams).route)

        callback.onInAppClick("MainAvia", "https://www.travelbooking.example/hotels?fromDate=2027-01-10&toDate=2027-01-12&cityId=5", "")
        assertEquals("5", (shadowOf(main).nextStartedActivity.getSerializableExtra("extra_hotel_list_params") as HotelListParams).cityID)
        callback.onInAppClick("MainAvia", "https://www.travelbooking.example/news", "")
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        // An empty link falls back to starting MainActivity.
        callback.onInAppClick("MainAvia", "", "")
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun offersLinkWithAShorterHashOpensTheSearchFromAnInAppClickAndAPush() {
        val main = openMain()
        // The shorter offers link is still taken as a search, and its route is kept whole.
        CustomInAppCallback(main).onInAppClick("MainAvia", "https://www.travelbooking.example/avia/offers/MOW0106LED0906Y100", "")
        val search = shadowOf(main).nextStartedActivity
        assertEquals(SearchFlightsActivity::class.java.name, search.component?.className)
        assertEquals("MOW0106LED0906Y100", (search.getSerializableExtra("extras_key_search_params") as SearchFlightsNewRequestParams).route)

        val target = push("https://www.travelbooking.example/avia/offers/MOW0106LED0906Y100")
        assertEquals("MOW0106LED0906Y100", (target.getSerializableExtra("extras_key_search_params") as SearchFlightsNewRequestParams).route)
    }

    @Test
    fun rateAppPromptComesAfterEnoughSearchesAndYesOpensTheStore() {
        val main = openMain()
        // The prompt becomes due for a signed-out user only on the tenth successful operation:
        // nine are not enough.
        repeat(9) { LikeAppData.newSuccessOperation() }
        assertFalse(LikeAppData.isNeedShowBannerForUnSingedUser())
        LikeAppData.newSuccessOperation()
        assertTrue(LikeAppData.isNeedShowBannerForUnSingedUser())

        // The prompt is built and shown directly, apart from whatever flow normally shows it.
        val prompt = BottomSheetLikeAppDialog(main, R.style.LikeAppDialog).apply { show() }
        prompt.findViewById<android.view.View>(R.id.like_app_view_button_yes)!!.performClick()
        // "Yes" opens the store page for the app's package, closes the prompt, and leaves the
        // banner no longer due.
        assertEquals(Uri.parse("market://details?id=com.evtetec.android"), shadowOf(main).nextStartedActivity.data)
        assertFalse(prompt.isShowing)
        assertFalse(LikeAppData.isNeedShowBannerForUnSingedUser())
    }

    /**
     * launch_count is set before openMain to skip the onboarding. The session is marked signed in
     * before the account tab is chosen, so that tab shows the profile container.
     */
    private fun openMainOnProfile(): MainActivity {
        onboarding.edit().putInt("launch_count", 2).commit()
        val main = openMain()
        SessionManager.saveIsAuthorized(true)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_my_awad
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Hands a data message to the push service as Firebase does; returns what a tap on it opens. */
    private fun push(clickUrl: String, title: String = "t", message: String = "m"): Intent {
        // On a device WorkManager starts from the library's start-up provider, which Robolectric does not run.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // Robolectric creates the service and runs its onCreate, as the system does before
        // delivering a message.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The data message carries the keys the service reads: clickUrl, title, message and
        // uniqueKey.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("clickUrl", clickUrl)
            .addData("title", title).addData("message", message).addData("uniqueKey", "k1").build())
        // The notification is read by id 0. Its content intent is a PendingIntent whose shadow
        // exposes the intent a tap would launch.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        return shadowOf(notification.contentIntent).savedIntent
    }

    /**
     * The screen on show is the primary navigation fragment of the nav host, so this reads that
     * fragment rather than any fragment added to the activity.
     */
    private fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.primaryNavigationFragment!!

    private fun openMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = awaitStartedActivity(splash)
        // MainActivity is built only once the Volley request queue exists.
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun awaitStartedActivity(activity: Activity): Intent {
        var started: Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so each call sees the next
        // start only once.
        awaitUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // idle() runs only what is already due on the main looper and does not move its clock,
            // unlike StandIn.awaitUntil, which idles 100 ms at a time.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // The 20 ms real sleep lets work on other threads advance between passes. After 20 s
            // of wall-clock time, check fails the test with "timed out".
            Thread.sleep(20)
        }
    }
}
