/*
 * Drives the account tab end to end under Robolectric against a BackendStub server on a local
 * port. Each test launches the splash screen, follows its intent into MainActivity and selects the
 * account tab, then signs in, registers, resets a password, logs out or edits saved cards. The
 * auth sheet's Compose fields are found by walking every window's view tree to its Compose roots
 * and matching semantics nodes by visible text. Network replies arrive off the main thread, so
 * each wait polls through awaitUntil, which drains the main looper between checks. Setup order
 * matters: start the backend, store its host, then rebuild the network modules.
 */
package com.evtetec.android

import com.evtetec.android.StandIn.screenshot
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.di.remoteModule
import com.evtetec.remote.api.AviaService
import com.evtetec.android.common.views.EditTextWithTitle
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.database.DatabaseFactory
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.account.cards.PaymentCardEditActivity
import com.evtetec.core.beans.paymentCard.PaymentCardBean
import com.evtetec.android.ui.orders.OrderListComposeActivity
import com.evtetec.android.ui.auth.LogoutDialogFragment
import com.evtetec.data.repository.auth.AuthRemote
import com.evtetec.data.source.auth.AuthRemoteDataSource
import com.evtetec.remote.repository.AuthRemoteImpl
import com.evtetec.android.network.VolleyManager
import com.evtetec.android.refactor.presentation.splash.SplashActivity
import com.evtetec.core.common.utils.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStub

/**
 * The "My account" tab as a guest, the auth sheet it opens, and the cabinet that follows, against the
 * backend stand-in. The sheet's Compose fields are driven through their semantics actions, as a user's typing and
 * taps reach them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AccountTest {

    private lateinit var backend: BackendStub
    /** The main screen [openAccountTab] opened, to turn it as the phone turns. */
    private lateinit var mainScreen: ActivityController<MainActivity>
    /**
     * Evaluated on every access, so it returns the application Robolectric set up for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointTheAppAtTheStandIn() {
        AndroidKeyStoreStandIn.install()
        // Port 0 lets the system pick a free port, which port() reads back below.
        backend = BackendStub.start(0)
        // The one account that exists from the start. The sign-in, wrong-password and taken-email
        // tests all depend on it.
        backend.state().register("anna@example.com", "secret1")
        PreferenceManager.INSTANCE.put(PreferenceManager.DEV_HOST, "http://127.0.0.1:${backend.port()}")
        // The Retrofit client reads dev_host once, when first built during App.onCreate, before a test can set it;
        // on a device the setting was saved in an earlier run. Rebuild the network singletons as a restart would.
        unloadKoinModules(remoteModule)
        loadKoinModules(remoteModule)
        KoinJavaComponent.get<AviaService>(AviaService::class.java) // built at start, on App's cookie store, as App.onCreate does
        // commit() writes synchronously, so the count is stored before any test builds the splash
        // screen.
        app.getSharedPreferences("OnboardingPrefs", Context.MODE_PRIVATE).edit().putInt("launch_count", 2).commit()
    }

    @After
    fun stopTheStandIn() {
        backend.stop()
        // Ends the Koin context, so a module a test loaded, such as the AuthRemoteDataSource
        // override below, does not carry into the next test.
        stopKoin()
    }

    @Test
    fun guestLogsInAndTheCabinetAppears() {
        val main = openAccountTab()
        // Screens are compared by simple class name, so the test needs no reference to the
        // fragment classes.
        assertEquals("ProfileCabinetLoginFragment", shownCabinet(main).javaClass.simpleName)
        screenshot(main, "account-guest")

        signIn(main, "anna@example.com", "secret1")
        // Sign-in finishes asynchronously over HTTP, so the switch to the signed-in cabinet is
        // polled rather than asserted at once.
        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetFragment" }
        screenshot(main, "account-cabinet")

        assertTrue(SessionManager.getIsAuthorized())
        assertEquals("anna@example.com", SessionManager.getEmail())
        // Exactly one session on the server means the sign-in created one and no more.
        assertEquals(1, backend.state().sessions.size)
        // texts() searches Compose nodes in every window, so this covers the sheet as well as the
        // main screen.
        assertTrue(app.getString(R.string.auth_signin_error_401_IncorrectEmailOrPassword) !in texts())
    }

    @Test
    fun wrongPasswordAndUnknownEmailShowTheSignInError() {
        val main = openAccountTab()
        val error = app.getString(R.string.auth_signin_error_401_IncorrectEmailOrPassword)

        signIn(main, "anna@example.com", "wrong")
        awaitUntil { error in texts() }
        screenshot(main, "account-wrong-password")
        // The sheet draws in its own window, so this capture shows what the screenshot of main
        // does not.
        screenshot(sheet(), "account-sheet-wrong-password")

        // The sheet stays open after the error, so the same e-mail field is filled again. The next
        // assertion checks that editing removes the shown error before the second attempt.
        type(app.getString(R.string.auth_email), "nobody@example.com")
        assertFalse(error in texts())
        click(app.getString(R.string.auth_login))
        awaitUntil { error in texts() }

        assertEquals("ProfileCabinetLoginFragment", shownCabinet(main).javaClass.simpleName)
        assertFalse(SessionManager.getIsAuthorized())
        // Neither the wrong password nor the unknown e-mail created a session.
        assertTrue(backend.state().sessions.isEmpty())
    }

    @Test
    fun registeringOpensTheCabinetAndTheNewAccountCanSignIn() {
        val main = openAccountTab()
        // registerBtn opens the sheet on its sign-up form, whose button label is auth_signup.
        main.findViewById<View>(R.id.registerBtn).performClick()
        idle()
        type(app.getString(R.string.auth_email), "new@example.com")
        type(app.getString(R.string.auth_password), "pass123")
        screenshot(sheet(), "account-sheet-sign-up")
        click(app.getString(R.string.auth_signup))

        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetFragment" }
        // After a successful sign-up the latest dialog is the one captured here.
        screenshot(ShadowDialog.getLatestDialog(), "account-sign-up-success")
        // The server holds the password exactly as typed.
        assertEquals("pass123", backend.state().account("new@example.com").password)
        assertTrue(SessionManager.getIsAuthorized())
    }

    @Test
    fun registeringATakenEmailShowsTheError() {
        val main = openAccountTab()
        main.findViewById<View>(R.id.registerBtn).performClick()
        idle()
        type(app.getString(R.string.auth_email), "anna@example.com")
        type(app.getString(R.string.auth_password), "other")
        click(app.getString(R.string.auth_signup))

        awaitUntil { app.getString(R.string.auth_signup_error_400_UserAlreadyExists) in texts() }
        // The stored password is unchanged, so the refused sign-up did not overwrite the existing
        // account.
        assertEquals("secret1", backend.state().account("anna@example.com").password)
    }

    @Test
    fun resetSendsTheLinkForAKnownEmailOnly() {
        val main = openAccountTab()
        // newAuth opens the sheet on the sign-in form; the reset form is reached from there
        // through auth_forgot_passowrd.
        main.findViewById<View>(R.id.newAuth).performClick()
        idle()
        click(app.getString(R.string.auth_forgot_passowrd))
        type(app.getString(R.string.auth_email), "nobody@example.com")
        click(app.getString(R.string.auth_reset))
        // An e-mail the server does not know yields the reset 404 message.
        awaitUntil { app.getString(R.string.auth_reset_error_404) in texts() }

        type(app.getString(R.string.auth_email), "anna@example.com")
        click(app.getString(R.string.auth_reset))
        // A sent link puts the sheet back on the sign-in form, with the message under the e-mail.
        awaitUntil { app.getString(R.string.auth_recovery_link_sended) in texts() }
        // The login button's text being present confirms the sheet left the reset form.
        assertTrue(app.getString(R.string.auth_login) in texts())
    }

    @Test
    fun logOutFromTheProfileEndsTheSessionAndShowsTheGuestCabinet() {
        val main = openAccountTab()
        signIn(main, "anna@example.com", "secret1")
        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetFragment" }

        val menu = main.findViewById<ListView>(R.id.drawer_menu_cabinet_fr_list)
        menu.performItemClick(null, 0, 0) // ProfilePhysic, the first item of a user's cabinet
        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfilePhysicFragment" }
        val profile = shownCabinet(main)
        // The profile fills in the e-mail asynchronously. Waiting for it keeps the screenshot from
        // capturing an empty field.
        awaitUntil { profile.requireView().findViewById<TextView>(R.id.profile_physic_fr_text_email).text.isNotEmpty() }
        screenshot(main, "account-profile")
        profile.requireView().findViewById<View>(R.id.profile_physic_fr_btn_logout).performClick()
        idle()
        // The dialog fragment lives in the profile's child fragment manager under its class name
        // as tag. The cast throws if no such fragment was added.
        val dialog = profile.childFragmentManager.findFragmentByTag(LogoutDialogFragment::class.java.name) as LogoutDialogFragment
        screenshot(dialog.dialog!!, "account-logout")
        // android.R.id.button1 is the platform id of the dialog's positive button, found inside
        // parent_panel.
        dialog.dialog!!.findViewById<View>(R.id.parent_panel).findViewById<View>(android.R.id.button1).performClick()

        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetLoginFragment" }
        assertTrue(backend.state().sessions.isEmpty())
        assertFalse(SessionManager.getIsAuthorized())
        // Logging out also clears the stored e-mail, not just the authorized flag.
        assertNull(SessionManager.getEmail())
    }

    @Test
    fun aLogoutDialogOpenWhileThePhoneTurnsStillLeadsToTheGuestCabinet() {
        val main = openAccountTab()
        signIn(main, "anna@example.com", "secret1")
        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetFragment" }
        main.findViewById<ListView>(R.id.drawer_menu_cabinet_fr_list).performItemClick(null, 0, 0)
        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfilePhysicFragment" }
        shownCabinet(main).requireView().findViewById<View>(R.id.profile_physic_fr_btn_logout).performClick()
        idle()

        mainScreen.recreate() // the phone turns with the dialog open
        // recreate() replaces the activity, so lookups from here on go through turned; main points
        // to the destroyed one.
        val turned = mainScreen.get()
        // The restored navigation state brings the account host back to the profile screen.
        awaitUntil { shownCabinet(turned).javaClass.simpleName == "ProfilePhysicFragment" }
        val profile = shownCabinet(turned)
        // The user confirms the logout dialog the turned screen shows, or opens it again when none is shown.
        fun logoutDialog() = profile.childFragmentManager.findFragmentByTag(LogoutDialogFragment::class.java.name) as LogoutDialogFragment?
        if (logoutDialog()?.dialog?.isShowing != true) {
            profile.requireView().findViewById<View>(R.id.profile_physic_fr_btn_logout).performClick()
            idle()
        }
        // Whichever branch ran, the dialog now exists and its positive button confirms the logout.
        logoutDialog()!!.dialog!!.findViewById<View>(R.id.parent_panel).findViewById<View>(android.R.id.button1).performClick()

        awaitUntil { shownCabinet(turned).javaClass.simpleName == "ProfileCabinetLoginFragment" }
        assertTrue(backend.state().sessions.isEmpty())
        assertFalse(SessionManager.getIsAuthorized())
    }

    @Test
    fun theSignUpSheetOpenWhileThePhoneTurnsStillLeadsToTheCabinet() {
        val main = openAccountTab()
        main.findViewById<View>(R.id.registerBtn).performClick()
        idle()

        mainScreen.recreate() // the phone turns with the sheet open
        val turned = mainScreen.get()
        // The turned screen restores the guest cabinet; whether the sheet survived is checked next
        // by its sign-up text.
        awaitUntil { shownCabinet(turned).javaClass.simpleName == "ProfileCabinetLoginFragment" }
        // The user signs up on the sheet the turned screen shows, or opens it again when none is shown.
        if (app.getString(R.string.auth_signup) !in texts()) {
            turned.findViewById<View>(R.id.registerBtn).performClick()
            idle()
        }
        type(app.getString(R.string.auth_email), "new@example.com")
        type(app.getString(R.string.auth_password), "pass123")
        click(app.getString(R.string.auth_signup))

        awaitUntil { shownCabinet(turned).javaClass.simpleName == "ProfileCabinetFragment" }
        assertTrue(SessionManager.getIsAuthorized())
    }

    @Test
    fun aSignInWhoseSessionTheServerRefusesShowsWhyItFailed() {
        // The server answers the sign-in, then does not accept the session it issued.
        loadKoinModules(module {
            // Every AuthRemote call is delegated to a real AuthRemoteImpl built from three Koin
            // dependencies, except authorized, which always answers false. It is loaded before
            // openAccountTab, so the sign-in flow resolves this definition.
            single { AuthRemoteDataSource(object : AuthRemote by AuthRemoteImpl(get(), get(), get()) {
                override suspend fun authorized(authKey: String) = false
            }) }
        })
        val main = openAccountTab()
        signIn(main, "anna@example.com", "secret1")

        // The failure surfaces as a toast, not in the sheet, so ShadowToast's latest text is
        // polled.
        awaitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.auth_signin_error_404) }
        assertEquals("ProfileCabinetLoginFragment", shownCabinet(main).javaClass.simpleName)
        assertFalse(SessionManager.getIsAuthorized())
    }

    @Test
    fun cabinetShowsTheBonusBadgeAndEachItemOpensItsScreen() {
        // Set before sign-in, so the cabinet's request reads 1250 from the server.
        backend.state().account("anna@example.com").bonusPoints = 1250.0
        val main = openAccountTab()
        signIn(main, "anna@example.com", "secret1")
        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetFragment" }
        // The cabinet stores the balance as an int, so 1250.0 arrives as 1250 under
        // key_count_bonus_points.
        awaitUntil { PreferenceManager.INSTANCE.getInt("key_count_bonus_points", 0) == 1250 }
        idle()
        screenshot(main, "account-cabinet-badge")

        val cabinet = shownCabinet(main)
        // Taken once from the cabinet; its host's back stack is popped after each screen to return
        // to the list.
        val nav = NavHostFragment.findNavController(cabinet)
        // Drawer positions paired with the fragment each must open: 2, 3 and 4 are notebook, cards
        // and bonus points.
        for ((position, screen) in listOf(
            2 to "NotebookFragment", 3 to "PaymentCardListFragment", 4 to "BonusPointsFragment"
        )) {
            main.findViewById<ListView>(R.id.drawer_menu_cabinet_fr_list).performItemClick(null, position, 0)
            awaitUntil { shownCabinet(main).javaClass.simpleName == screen }
            // The bonus screen's balance comes from its own request: wait for it before leaving the screen.
            if (screen == "BonusPointsFragment") awaitUntil { PreferenceManager.INSTANCE.getFloat("key_bonus_points", 0f) == 1250f }
            screenshot(main, "account-$screen")
            // Returning to the cabinet is needed because the next position is clicked on the
            // cabinet's own list.
            nav.popBackStack()
            awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetFragment" }
        }
        // The bonus screen read the account's balance and level.
        assertEquals(1250f, PreferenceManager.INSTANCE.getFloat("key_bonus_points", 0f))

        // Position 1 starts an activity instead of navigating. Robolectric records started
        // activities, so the intent is read from the shadow.
        main.findViewById<ListView>(R.id.drawer_menu_cabinet_fr_list).performItemClick(null, 1, 0)
        assertEquals(OrderListComposeActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /** The start's session check: each start asks the stand-in about the stored session. */
    @Test
    fun theNextStartChecksTheStoredSessionAndLogsOutWhenItCannotBeRenewed() {
        val main = openAccountTab()
        signIn(main, "anna@example.com", "secret1")
        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetFragment" }

        // With the session still valid, a new start goes straight to MainActivity and stays
        // authorized.
        assertEquals(MainActivity::class.java.name, startAgain().component?.className)
        assertTrue(SessionManager.getIsAuthorized())

        // The server forgets the session and the password changed: the start can't renew it and logs out.
        backend.state().sessions.clear()
        backend.state().account("anna@example.com").password = "changed"
        // The start still ends on MainActivity, but as a guest.
        assertEquals(MainActivity::class.java.name, startAgain().component?.className)
        assertFalse(SessionManager.getIsAuthorized())
    }

    /**
     * Builds a fresh splash screen and polls until it has started its next activity. next is
     * assigned inside the lambda, and that intent is returned.
     */
    private fun startAgain(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        awaitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun aSavedCardIsAddedRenamedAndRemovedOnTheDevice() {
        val main = openAccountTab()
        signIn(main, "anna@example.com", "secret1")
        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetFragment" }
        main.findViewById<ListView>(R.id.drawer_menu_cabinet_fr_list).performItemClick(null, 3, 0) // Cards
        awaitUntil { shownCabinet(main).javaClass.simpleName == "PaymentCardListFragment" }

        main.findViewById<View>(R.id.payment_card_fr_btn_add).performClick()
        // Robolectric records the start for result instead of launching it, so its intent is
        // reused below to build the edit screen directly.
        val add = shadowOf(main).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(PaymentCardEditActivity::class.java, add.intent).setup().get()
        edit.findViewById<EditText>(R.id.payment_card_view_edit_number).setText("4111 1111 1111 1111")
        edit.findViewById<EditText>(R.id.payment_card_view_edit_validity).setText("12/30")
        edit.findViewById<EditText>(R.id.payment_card_view_edit_owner).setText("anna smith")
        // The card name sits in a custom EditTextWithTitle, not a plain EditText.
        edit.findViewById<EditTextWithTitle>(R.id.payment_card_edit_ac_edit_card_name).setText("Travel")
        screenshot(edit, "account-card-new")
        save(edit)
        // A finishing screen means the card passed validation and was saved.
        assertTrue(edit.isFinishing)
        // The result is delivered by hand, since the recorded start never returns on its own.
        shadowOf(main).receiveResult(add.intent, Activity.RESULT_OK, null)
        idle()
        screenshot(main, "account-cards")
        val saved = DatabaseFactory.INSTANCE.getList(PaymentCardBean::class.java).single()
        assertEquals("Travel", saved.cardName)
        // The typed owner is stored upper-cased, as this assertion expects.
        assertEquals("ANNA SMITH", saved.owner)

        // A Luhn-invalid number is refused and nothing more is stored.
        val bad = Robolectric.buildActivity(PaymentCardEditActivity::class.java, add.intent).setup().get()
        bad.findViewById<EditText>(R.id.payment_card_view_edit_number).setText("4111 1111 1111 1112")
        bad.findViewById<EditText>(R.id.payment_card_view_edit_validity).setText("12/30")
        bad.findViewById<EditText>(R.id.payment_card_view_edit_owner).setText("anna smith")
        bad.findViewById<EditTextWithTitle>(R.id.payment_card_edit_ac_edit_card_name).setText("Bad")
        save(bad)
        // Staying open means the save was refused; the count below confirms no row was added.
        assertFalse(bad.isFinishing)
        assertEquals(1, DatabaseFactory.INSTANCE.getList(PaymentCardBean::class.java).size)

        // Passing the saved bean as EXTRA_PAYMENT_CARD opens the screen on that existing card.
        // rename and remove both use it.
        val open = Intent(add.intent).putExtra(PaymentCardEditActivity.EXTRA_PAYMENT_CARD, saved)
        val rename = Robolectric.buildActivity(PaymentCardEditActivity::class.java, open).setup().get()
        screenshot(rename, "account-card-edit")
        rename.findViewById<EditTextWithTitle>(R.id.payment_card_edit_ac_edit_card_name).setText("Holidays")
        save(rename)
        // single() fails if renaming added a second row instead of updating the first.
        assertEquals("Holidays", DatabaseFactory.INSTANCE.getList(PaymentCardBean::class.java).single().cardName)

        val remove = Robolectric.buildActivity(PaymentCardEditActivity::class.java, open).setup().get()
        // Removing first asks for confirmation in an AlertDialog, accepted with its positive
        // button below.
        remove.findViewById<View>(R.id.payment_card_edit_ac_button_remove).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The screen finishes only after the confirmed removal.
        assertTrue(remove.isFinishing)
        assertTrue(DatabaseFactory.INSTANCE.getList(PaymentCardBean::class.java).isEmpty())
    }

    private fun save(edit: PaymentCardEditActivity) {
        // The save button is found by its tag, a ToolbarStringButtonType value, inside the edit
        // screen's toolbar.
        edit.findViewById<View>(R.id.payment_card_edit_ac_toolbar)
            .findViewWithTag<View>(PseudoToolBar.ToolbarStringButtonType.SAVE).performClick()
        idle()
    }

    /**
     * Opens the sheet, fills both fields by their labels and taps login. It does not wait for the
     * answer, so callers poll for the outcome.
     */
    private fun signIn(main: MainActivity, email: String, password: String) {
        main.findViewById<View>(R.id.newAuth).performClick()
        idle()
        type(app.getString(R.string.auth_email), email)
        type(app.getString(R.string.auth_password), password)
        click(app.getString(R.string.auth_login))
    }

    /** The auth sheet's own window (its Compose ModalBottomSheet opens one over the sheet dialog's). */
    private fun sheet(): View = WindowInspector.getGlobalWindowViews().last()

    private fun openAccountTab(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The splash screen's next intent is passed on to MainActivity, so any extras it carries
        // reach the main screen.
        awaitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        // MainActivity is built only once the Volley request queue exists.
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        // Kept in mainScreen so the rotation tests can call recreate() on the same controller.
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = mainScreen.get()
        idle()
        // Selecting this bottom item switches the activity to the account tab.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_my_awad
        idle()
        return main
    }

    /** The screen in the account tab's own navigation host. */
    private fun shownCabinet(main: MainActivity): Fragment {
        // Three hosts are nested: the activity's container, the tab's primary navigation fragment,
        // and the profile NavHostFragment. Each !! fails at once when a level is missing.
        val tabHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val container = tabHost.childFragmentManager.primaryNavigationFragment!!
        val host = container.childFragmentManager.findFragmentById(R.id.nav_host_profile_container_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    // --- Compose, through the semantics of every window's compose roots ---

    private fun nodes(): List<SemanticsNode> {
        // Collected from every window, so dialogs and the sheet's own window are searched too.
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            // The walk continues into a root's children, so nested Compose roots are found as
            // well.
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        WindowInspector.getGlobalWindowViews().forEach(::walk)
        // Merged semantics put a button's label text on the clickable node itself, which lets
        // click() match by label.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * Text is a list, since a merged node can hold several texts, while EditableText is a single
     * value. Combining them lets a field match by its label or by its content.
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text }

    private fun texts(): List<String> = nodes().flatMap { it.texts() }

    private fun type(label: String, text: String) {
        // Picks the first editable node showing the label. first throws if none exists, which
        // fails the test at that step.
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() }
        // Invokes the same SetText action that keyboard input goes through, replacing the field's
        // whole content.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    private fun click(text: String) {
        // Picks the first clickable node whose merged texts include the given text. Like type(),
        // it throws when no node matches.
        val node = nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /**
     * Runs every task already posted to the main looper before returning.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitUntil(condition: () -> Boolean) {
        // Gives each wait 20 seconds of wall-clock time, since the backend replies on real
        // threads.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (condition()) return
            // On timeout the message lists every visible text, which shows which screen the flow
            // stopped on.
            check(System.currentTimeMillis() < deadline) { "timed out; shown: ${texts()}" }
            // Sleeping briefly lets background threads deliver responses before the looper is
            // drained again.
            Thread.sleep(20)
        }
    }
}
