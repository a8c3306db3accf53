/*
 * Robolectric tests for the Support and Legal documents screens reached from the cabinet tab, the
 * terms screens of TermsActivity, the terms cache and the developer host setting. Before each test
 * a BackendStub server is started and its address is saved under PreferenceManager.DEV_HOST. After
 * each test the server and Koin are stopped. Each test drives real activities, then reads intents,
 * shadows or DatabaseFactory rows. Shared helpers reach MainActivity through SplashActivity, walk
 * the nested fragment managers to the cabinet menu, and pump the main looper in awaitUntil until
 * background answers have filled the views.
 */
package com.evtetec.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.common.utils.AwadLanguage
import com.evtetec.android.common.views.EmptyView
import com.evtetec.android.database.DatabaseFactory
import com.evtetec.android.developer.DevActivity
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.account.support.SupportFragment
import com.evtetec.android.main.account.support.SupportWebViewFragment
import com.evtetec.android.main.legalDocuments.LegalDocumentsFragment
import com.evtetec.android.main.terms.FlightIataTermsFragment
import com.evtetec.android.main.terms.TermsActivity
import com.evtetec.android.main.terms.abstracts.TermsFragment
import com.evtetec.android.main.terms.beans.TermsBean
import com.evtetec.android.network.VolleyManager
import com.evtetec.android.refactor.presentation.splash.SplashActivity
import com.evtetec.core.common.utils.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import stub.backend.BackendStub
import java.util.Locale

/** Support, legal documents, terms screens and the developer host, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SupportTermsDevTest {

    /**
     * Each test gets its own server: it is created in pointTheAppAtTheStandIn and stopped in
     * stopTheStandIn.
     */
    private lateinit var backend: BackendStub
    private lateinit var host: String

    @Before
    fun pointTheAppAtTheStandIn() {
        // The port is passed as 0 and the real one is read back through port() to build the host
        // string.
        backend = BackendStub.start(0)
        host = "http://127.0.0.1:${backend.port()}"
        // DevActivity writes to this same DEV_HOST key in the last test, and the terms requests
        // there follow the saved value.
        PreferenceManager.INSTANCE.put(PreferenceManager.DEV_HOST, host)
    }

    @After
    fun stopTheStandIn() {
        backend.stop()
        // Koin keeps one global context per process, so stopping it here leaves none behind for
        // the next test's setup.
        stopKoin()
    }

    /**
     * Opens cabinet row 0 and waits for the list to fill. It then taps a phone row, the info
     * e-mail row and the FAQ row, and checks the dial intent, the mailto intent and the in-app web
     * page that each one gives.
     */
    @Test
    fun cabinetSupportShowsServedPhonesAndSendsCallMailAndFaqActions() {
        val main = openMain()
        val support = openFromCabinet(main, 0) as SupportFragment
        val list = support.requireView().findViewById<RecyclerView>(R.id.supportListItems)
        // The list counts as loaded once it has more than three rows; clickRow waits on the same
        // count.
        awaitUntil { list.adapter!!.itemCount > 3 }
        screenshot(main, "support")

        clickRow(list, "8 800 000 00 00")
        // nextStartedActivity takes the oldest unread started intent off the shadow's queue, so
        // each tap's intent is read once, in order.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:8 800 000 00 00", dial.data.toString())
        // The phones the server sent are expected to be stored as exactly two SupportBean rows.
        assertTrue(DatabaseFactory.INSTANCE.getList(com.evtetec.android.main.account.support.SupportBean::class.java).size == 2)

        clickRow(list, main.getString(R.string.label_support_email_info))
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto:info@travel-agency.example", mail.data.toString())

        clickRow(list, main.getString(R.string.answers_to_common_questions))
        // The FAQ row opens a SupportWebViewFragment instead of starting an activity; single()
        // fails if none or more than one is attached.
        val web = main.supportFragmentManager.fragments.filterIsInstance<SupportWebViewFragment>().single()
        // lastLoadedUrl is the argument of the last loadUrl call; only its prefix is checked, so
        // the path after it can vary.
        assertTrue(shadowOf(web.requireView().findViewById<android.webkit.WebView>(R.id.supportWebview)).lastLoadedUrl
            .startsWith("https://www.travel-agency.example/help/"))
        screenshot(main, "support-faq")
    }

    /**
     * Opens cabinet row 1, expects seven documents, and checks that a tap on each one starts an
     * ACTION_VIEW intent on the documents site.
     */
    @Test
    fun cabinetLegalDocumentsOpenEachDocument() {
        val main = openMain()
        val docs = openFromCabinet(main, 1) as LegalDocumentsFragment
        val list = docs.requireView().findViewById<RecyclerView>(R.id.documentsRecView)
        assertEquals(7, list.adapter!!.itemCount)
        screenshot(main, "legal-documents")
        // A row that is off screen has no view holder, so each position is scrolled to and laid
        // out before findViewHolderForAdapterPosition is called.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle()
            // The ripple row hands its click listener to its only child, which a tap reaches.
            (list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).getChildAt(0).performClick()
            val open = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, open.action)
            // The URL doubles as the failure message, so a wrong link shows in the report.
            assertTrue(open.data.toString(), open.data.toString().startsWith("https://www.travel-docs.example/"))
        }
    }

    /**
     * Opens TermsActivity with every flight extra and expects five tabs. Each tab is opened in
     * turn, its text is checked, and back is pressed. Finally two of the fetched terms must be in
     * the cache.
     */
    @Test
    fun paymentTermsShowEachTabFromItsEndpointAndCacheIt() {
        // No terms screen is opened until VolleyManager has created its request queue.
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        // The extras PaymentOrderFragment sends, with both insurances chosen.
        val intent = Intent(RuntimeEnvironment.getApplication(), TermsActivity::class.java)
            .putExtra("extra_rules_flight_is_show_offer", true)
            .putExtra("extra_rules_personal_data", true)
            .putExtra("extra_rules_flight_is_show_offer_currency", "RUB")
            .putExtra("extra_rules_flight_is_show_iata", true)
            .putExtra("extra_rules_flight_is_show_insurance_policy", true)
            .putExtra("extra_rules_flight_is_show_travel_insurances", true)
        // setup() runs the activity through create, start and resume, so its views exist when the
        // next line runs.
        val terms = Robolectric.buildActivity(TermsActivity::class.java, intent).setup().get()
        val tabs = terms.findViewById<RecyclerView>(R.id.terms_ac_recycler)
        idle()
        // Five boolean extras are set, and five tabs are expected, one for each text below; the
        // currency extra is a string.
        assertEquals(5, tabs.adapter!!.itemCount)
        screenshot(terms, "terms")

        val expected = listOf("Agreement of sale of air tickets", "Consent to processing of personal data",
            "IATA conditions of carriage", "Insurance policy terms", "Travel insurance offer agreement")
        // The list order must match the adapter order: position i is tapped and text i is
        // expected.
        for ((position, text) in expected.withIndex()) {
            tabs.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
            val page = terms.supportFragmentManager.findFragmentById(R.id.fragment_container) as TermsFragment
            // page.terms stays null until the endpoint answers; awaitUntil pumps the looper until
            // then.
            awaitUntil { page.terms != null }
            assertTrue(page.terms.text, page.terms.text.contains(text))
            // A web page's text goes to its web view, which Robolectric draws blank.
            page.requireView().findViewById<android.webkit.WebView>(R.id.terms_web_fr_webview)?.let {
                // lastLoadDataWithBaseURL holds the data given to loadDataWithBaseURL, so the text
                // can be checked even though nothing is drawn.
                assertTrue(shadowOf(it).lastLoadDataWithBaseURL.data.contains(text))
            }
            screenshot(terms, "terms-$position")
            // Back returns to the tab list, so the next loop finds the tab holders again.
            terms.onBackPressedDispatcher.onBackPressed()
            idle()
        }
        // After five back presses the activity is still open, so each press only closed a page.
        assertTrue(!terms.isFinishing)
        // Only these two ids are looked up in the cache; the other three tabs are not checked
        // there.
        for (id in listOf("iata_agreement", "travel_insurance_agreement")) {
            assertNotNull(id, DatabaseFactory.INSTANCE.getObject(id, TermsBean::class.java))
        }
    }

    /**
     * The hotel offer extra alone shows its page with no tab tap; its text lands in a TextView,
     * not in a web view.
     */
    @Test
    fun hotelOfferTermsOpenStraightAwayFromTheHotelsHost() {
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), TermsActivity::class.java)
            .putExtra(TermsActivity.EXTRA_RULES_HOTEL_IS_SHOW_OFFER, true)
        val terms = Robolectric.buildActivity(TermsActivity::class.java, intent).setup().get()
        idle()
        val page = terms.supportFragmentManager.findFragmentById(R.id.fragment_container) as TermsFragment
        awaitUntil { page.terms != null }
        val text = page.requireView().findViewById<TextView>(R.id.terms_html_text_fr_text).text.toString()
        assertTrue(text, text.contains("Hotel booking agreement"))
        screenshot(terms, "terms-hotel-offer")
    }

    /**
     * With an empty cache and a failing host, the page must show the connection-error retry view
     * and no terms. A stale cached copy must then be shown, with the empty view hidden, even
     * though the request fails.
     */
    @Test
    fun cachedTermsAreShownWhenTheServerFailsAndRetryOnlyWithoutCache() {
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        // The table is emptied so the first open has nothing cached to fall back on.
        DatabaseFactory.INSTANCE.clearTable(TermsBean::class.java)
        // A host this test expects to fail, since it waits for CONNECTION_ERROR next.
        PreferenceManager.INSTANCE.put(PreferenceManager.DEV_HOST, "http://127.0.0.1:9")
        val noCache = openIata()
        val retry = noCache.requireView().findViewById<EmptyView>(R.id.base_terms_fr_empty_view)
        awaitUntil { retry.mode == EmptyView.MODE.CONNECTION_ERROR }
        screenshot(noCache.requireActivity(), "terms-retry")
        assertNull(noCache.terms)

        // A week-old copy is stale, so the server is asked, fails, and the copy is shown.
        val stale = TermsBean()
        stale.setId("iata_agreement")
        stale.text = "Cached IATA text"
        // 8L keeps the product a Long: 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms, eight days before
        // now.
        stale.lastUpdate = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000
        DatabaseFactory.INSTANCE.insert(stale, TermsBean::class.java)
        val cached = openIata()
        val text = cached.requireView().findViewById<TextView>(R.id.terms_html_text_fr_text)
        // The cached text only appears after the failed request, so it is waited for instead of
        // read at once.
        awaitUntil { text.text.toString() == "Cached IATA text" }
        assertEquals(EmptyView.MODE.NONE, cached.requireView().findViewById<EmptyView>(R.id.base_terms_fr_empty_view).mode)
    }

    /**
     * A configuration change with the same locale must keep a cached TermsBean, and a change to
     * another language must clear the table.
     */
    @Test
    fun changingTheLanguageClearsTheCachedTerms() {
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        val bean = TermsBean()
        bean.setId("iata_agreement")
        bean.text = "IATA text"
        DatabaseFactory.INSTANCE.insert(bean, TermsBean::class.java)
        val app = App.instance
        // Same locale, so the single row is expected to survive.
        app.onConfigurationChanged(Configuration(app.resources.configuration))
        assertEquals(1, DatabaseFactory.INSTANCE.getList(TermsBean::class.java).size)

        val before = Locale.getDefault()
        try {
            // Picks the language the bean was not saved in: ru if the bean's language is not ru,
            // otherwise en.
            Locale.setDefault(Locale(if (bean.language == AwadLanguage.ru) "en" else "ru"))
            app.onConfigurationChanged(Configuration(app.resources.configuration))
            assertTrue(DatabaseFactory.INSTANCE.getList(TermsBean::class.java).isEmpty())
        } finally {
            // The default Locale is process-wide, so it is restored even when the assertion fails,
            // and later tests see the original.
            Locale.setDefault(before)
        }
    }

    /**
     * Starts with a failing host, saves the server's address in DevActivity's host field through
     * the save menu item, then checks that the preference holds it and that IATA terms load from
     * it.
     */
    @Test
    fun hostSavedInTheDeveloperPanelIsTheOneTheAppCalls() {
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        PreferenceManager.INSTANCE.put(PreferenceManager.DEV_HOST, "http://127.0.0.1:9")
        val dev = Robolectric.buildActivity(DevActivity::class.java).setup().get()
        dev.findViewById<EditText>(R.id.dev_ac_edittext_host).setText(host)
        // The menu item is found by its title string resource.
        shadowOf(dev).clickMenuItem(R.string.button_save)
        idle()
        assertEquals(host, PreferenceManager.INSTANCE.getString(PreferenceManager.DEV_HOST, ""))

        // The cache is cleared so the terms can only come from a request to the saved host.
        DatabaseFactory.INSTANCE.clearTable(TermsBean::class.java)
        val page = openIata()
        awaitUntil { page.terms != null }
        assertTrue(page.terms.text.contains("IATA conditions of carriage"))
    }

    /**
     * Opens TermsActivity with only the IATA extra; the cast fails the test if the container holds
     * any other page.
     */
    private fun openIata(): TermsFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), TermsActivity::class.java)
            .putExtra(TermsActivity.EXTRA_RULES_FLIGHT_IS_SHOW_IATA, true)
        val terms = Robolectric.buildActivity(TermsActivity::class.java, intent).setup().get()
        idle()
        return terms.supportFragmentManager.findFragmentById(R.id.fragment_container) as FlightIataTermsFragment
    }

    /** Starts the app from the launcher as a returning user and opens the cabinet tab. */
    private fun openMain(): MainActivity {
        // commit() writes at once, so the count is stored before the splash reads the preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("OnboardingPrefs", Context.MODE_PRIVATE)
            .edit().putInt("launch_count", 2).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The intent the splash starts is captured and reused to build MainActivity, so
        // MainActivity gets the same action and extras.
        awaitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        // Setting selectedItemId switches the bottom bar to the cabinet tab as a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_my_awad
        idle()
        return main
    }

    /** Taps the cabinet menu row (0 Support, 1 Legal documents for a guest) and returns the screen it opens. */
    private fun openFromCabinet(main: MainActivity, row: Int): Fragment {
        // Four fragment levels are walked: the activity's nav host, the tab's primary fragment,
        // the profile NavHostFragment, then the cabinet; each !! fails the test if a level is
        // missing.
        val tabs = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val container = tabs.childFragmentManager.primaryNavigationFragment!!
        val profile = container.childFragmentManager.findFragmentById(R.id.nav_host_profile_container_fragment) as NavHostFragment
        val cabinet = profile.childFragmentManager.primaryNavigationFragment!!
        val menu = cabinet.requireView().findViewById<ListView>(R.id.drawer_menu_cabinet_login_fr_list)
        // Header rows come first in the ListView, so with one header row 1 is position 2.
        val position = menu.headerViewsCount + row
        // A null view is allowed: performItemClick calls the list's item click listener with the
        // position and id.
        menu.performItemClick(null, position, menu.getItemIdAtPosition(position))
        idle()
        // The screen that was navigated to becomes the profile host's primary navigation fragment.
        return profile.childFragmentManager.primaryNavigationFragment!!
    }

    /** Scrolls the support list to the row showing [text] and taps it. */
    private fun clickRow(list: RecyclerView, text: String) {
        awaitUntil { list.adapter!!.itemCount > 3 }
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle()
            // Positions with no holder after layout are skipped, not failed.
            val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (shows(row, text)) {
                row.performClick()
                idle()
                return
            }
        }
        // Reached only when no row's text matches exactly.
        throw AssertionError("no row shows $text")
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; Buttons and
     * EditTexts count, since they are TextViews.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Runs the main-looper tasks that are already due, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A screenshot once the views that the last answer filled are laid out (the looper's clock runs a frame on). */
    private fun screenshot(activity: Activity, name: String) {
        // Moves the looper clock on 100 ms and runs what falls due in that time, so pending layout
        // and drawing finish before the image is taken.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        StandIn.screenshot(activity, name)
    }

    /** Runs the main looper while background requests to the stand-in complete. */
    private fun awaitUntil(condition: () -> Boolean) {
        // The timeout is 20 s of wall-clock time, so at 20 ms a sleep there are roughly a thousand
        // polls. The condition is checked before the deadline, so it gets one last try.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (condition()) return
            // On timeout, check throws IllegalStateException with "timed out".
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
