/*
 * Starts SplashActivity under Robolectric against a BackendStub and checks where the launch leads:
 * on to MainActivity carrying the launch intent, to the blocking update frame, or to an update
 * dialog. Before each test a new stub starts and the app's DEV_HOST preference is set to its port.
 * After each test the stub stops and the global Koin context is cleared. Replies arrive from
 * background threads, so awaitUntil idles the main looper and sleeps in turns until a condition
 * holds, and the other helpers wait through it.
 */
package com.evtetec.android

import com.evtetec.android.StandIn.screenshot
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evtetec.android.main.MainActivity
import com.evtetec.android.network.VolleyManager
import com.evtetec.android.refactor.presentation.splash.SplashActivity
import com.evtetec.core.common.utils.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/**
 * The launcher as the program starts it, against the backend stand-in. Each screen it
 * shows is written as a PNG under target/screens, for a person to look at.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStartTest {

    private lateinit var backend: BackendStub

    @Before
    fun pointTheAppAtTheStandIn() {
        // The URL is built from port(), so it follows whatever port the started stub reports.
        backend = BackendStub.start(0)
        // This is set before any test builds SplashActivity, so that activity's requests reach
        // this test's stub.
        PreferenceManager.INSTANCE.put(PreferenceManager.DEV_HOST, "http://127.0.0.1:${backend.port()}")
    }

    @After
    fun stopTheStandIn() {
        backend.stop()
        // stopKoin clears the global Koin context, which would otherwise outlive this test's
        // application.
        stopKoin()
    }

    @Test
    fun launcherChecksTheVersionThenOpensMainWithTheLaunchIntent() {
        // The action and the extra mark the intent: the test expects both to arrive unchanged on
        // the intent that opens MainActivity.
        val launch = Intent(Intent.ACTION_VIEW).putExtra("extra_from_launcher", "kept")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        screenshot(splash, "splash")

        // The version check replies on a background thread, so the next activity only appears
        // after polling.
        val next = awaitStartedActivity(splash)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("kept", next.getStringExtra("extra_from_launcher"))
        assertTrue(splash.isFinishing)

        val main = openMain(next)
        // With no tab chosen, the avia tab is expected to be selected.
        assertEquals(R.id.action_avia, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }

    @Test
    fun blockedVersionShowsTheUpdateScreenInsteadOfMain() {
        // A minimum version of 99.0 makes the installed app count as too old, so the block frame
        // is expected and no next activity.
        backend.state().minVersion = "99.0"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val block = splash.findViewById<View>(R.id.splashAcBlockFrame)
        awaitUntil { block.visibility == View.VISIBLE }
        screenshot(splash, "splash-blocked")
        // nextStartedActivity is null only when nothing was started, and the splash must stay
        // open.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        assertTrue(!splash.isFinishing)
    }

    @Test
    fun availableUpdateIsOfferedAndLaterOpensMain() {
        // Only the latest version is raised and the minimum is left alone, so an optional update
        // dialog is expected instead of the block.
        backend.state().latestVersion = "99.0"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Version 99.0 is available. Please update the app.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        screenshot(dialog, "splash-update-available")

        // The negative button defers the update, and the launch still goes on to MainActivity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(MainActivity::class.java.name, awaitStartedActivity(splash).component?.className)
    }

    @Test
    fun bottomNavigationOpensEachTabsScreen() {
        // A returning user: the push onboarding of the first launches is behind them.
        RuntimeEnvironment.getApplication().getSharedPreferences("OnboardingPrefs", Context.MODE_PRIVATE)
            .edit().putInt("launch_count", 2).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = openMain(awaitStartedActivity(splash))
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The tab screens are children of this host fragment, so its childFragmentManager is
        // checked after each switch.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!

        // Avia comes last so that the loop ends on the tab that was already selected. By then that
        // tab has been switched away from, so selecting it is a real change.
        for ((tab, screen) in listOf(
            R.id.action_hotels to "HotelsFragment",
            R.id.action_my_awad to "ProfileContainerFragment",
            R.id.action_avia to "SearchAviaComposeFragment"
        )) {
            tabs.selectedItemId = tab
            // Idling runs the navigation work that selecting the tab posts, so the new fragment is
            // in place before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            // The primary navigation fragment of the host is the destination now shown. The check
            // compares its simple class name.
            val shown = host.childFragmentManager.primaryNavigationFragment
            assertNotNull(shown)
            assertEquals(screen, shown!!.javaClass.simpleName)
            assertEquals(tab, tabs.selectedItemId)
            screenshot(main, "main-$screen")
        }
    }

    /** Opens MainActivity as the splash asks, once the app's background start-up has finished. */
    private fun openMain(intent: Intent): MainActivity {
        // MainActivity is only built once VolleyManager's request queue exists, and that condition
        // is polled through awaitUntil.
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Work posted while the activity was set up is run before the caller inspects its views.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * nextStartedActivity takes the intent off the shadow's queue. Each started activity is
     * therefore returned once, and a second wait for the same start would time out.
     */
    private fun awaitStartedActivity(activity: Activity): Intent {
        var started: Intent? = null
        awaitUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!
    }

    /** Runs the main looper while background requests to the stand-in complete. */
    private fun awaitUntil(condition: () -> Boolean) {
        // The deadline is checked only after the condition, so a condition that turns true on the
        // last poll still passes. After 20 seconds this fails with IllegalStateException("timed
        // out").
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // Idling first delivers any results already posted to the main thread before the
            // condition is tested.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // The 20 ms pause lets background requests progress between polls, which gives at most
            // about a thousand polls before the deadline.
            Thread.sleep(20)
        }
    }
}
