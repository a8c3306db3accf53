/*
 * Robolectric tests that sign in to the BackendStub through StandIn, open the account drawer's
 * profile, notebook and bonus screens, and check both what the screens show and what the backend
 * State holds afterwards. Each test registers one account in start and drives the UI with clicks
 * and setText. Activities started for a result are only recorded, so each is opened with
 * StandIn.open, and its result is fed back to the caller with receiveResult before the test checks
 * that the caller reloaded. The helpers find views by id or toolbar tag and read the shown screen
 * out of nested navigation hosts.
 */
package com.evtetec.android

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.StandIn.awaitUntil
import com.evtetec.android.StandIn.idle
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.common.views.EditTextWithTitle
import com.evtetec.android.common.views.EditTextWithTitlePassword
import com.evtetec.android.common.views.EmptyView
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.database.DatabaseFactory
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.account.beans.BonusCardAirlineBean
import com.evtetec.android.main.account.profile.refactor.ProfileDetailsActivity
import com.evtetec.android.main.bonus.BonusPointsBuyCodeActivity
import com.evtetec.android.main.bonus.bean.BonusOperationInfoBean
import com.evtetec.android.main.bonus.BonusPointsCompletedBuyActivity
import com.evtetec.android.main.bonus.BonusPointsReportActivity
import com.evtetec.android.main.bonus.BonusPointsReportPeriodActivity
import com.evtetec.android.refactor.di.core.SingletonWithProvider
import com.evtetec.android.refactor.presentation.notebook.detail.NotebookDetailsActivity
import com.evtetec.core.common.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStub
import stub.backend.State

/**
 * The signed-in cabinet's profile, notebook and bonus screens, the silent
 * re-authorisation of the screens that extend VolleyActivityWithAuth, and the gate employee's onboarding, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AccountMoreTest {

    private lateinit var backend: BackendStub
    private lateinit var anna: State.Account

    @Before
    fun start() {
        backend = StandIn.start()
        // The Dagger dependency graphs are process-wide singletons that outlive this JVM's earlier tests (and their
        // app's cookie store); each test starts as a fresh process would.
        val reference = SingletonWithProvider::class.java.getDeclaredField("reference").apply { isAccessible = true }
        // Each name is a class under com.evtetec.android whose public static Companion is read and
        // has its reference field set to null. The Companion must be a SingletonWithProvider for
        // the set to succeed. A misspelled or moved class makes Class.forName throw, so every test
        // fails in setup.
        for (deps in listOf("developer.di.DevOptionsDependencies", "refactor.di.deps.auth.AuthDependencies",
            "refactor.di.deps.splash.StartAppValidationDependencies", "refactor.di.deps.navigation.RouterDependencies",
            "refactor.di.deps.airlines.AirlinesDependencies", "refactor.di.deps.network.NetworkDependencies",
            "refactor.di.deps.avia.AviaDependencies", "refactor.di.deps.popup.PopupDependencies",
            "refactor.di.deps.filters.avia.AviaFiltersDependencies", "refactor.di.deps.passengers.PassengersDependencies",
            "refactor.di.deps.context.ContextDependencies")) {
            reference.set(Class.forName("com.evtetec.android.$deps").getField("Companion").get(null), null)
        }
        // Every test signs in with this login and password, and the profile checks look for this
        // last name in upper case.
        anna = backend.state().register("anna@example.com", "secret1").apply {
            firstName = "Anna"; lastName = "Smith"; birthDate = "1990-05-17"; phoneCountryCode = "RU"; phone = "9161234567"
        }
    }

    @After
    fun stop() = StandIn.stop()

    /**
     * Walks through the whole profile: the confirm prompt for an unconfirmed profile, an edit of
     * the first name, and deleting the account with the password, checking the backend State after
     * each step.
     */
    @Test
    fun theProfileShowsWhatTheServerKeepsAndConfirmingEditingAndDeletingReachIt() {
        anna.infoConfirmed = false
        val main = signIn()
        val profile = openCabinetItem(main, 0, "ProfilePhysicFragment")
        val name = profile.requireView().findViewById<TextView>(R.id.profile_physic_fr_text_name)
        awaitUntil { "SMITH" in name.text.toString() }
        // An unconfirmed profile asks to be confirmed; OK sends it back confirmed.
        pressDialogButton()
        // The flag changes on the backend only when the confirming request arrives, so this waits
        // for that request and not just for the dialog.
        awaitUntil { anna.infoConfirmed }
        StandIn.screenshot(main, "account-profile-filled")

        val edit = editProfile(main, profile)
        // field finds the edit text by its current value, so the first name is located by the
        // value set in start.
        field(edit.details, "Anna").setText("Anne")
        StandIn.screenshot(edit.details, "account-profile-edit")
        save(edit.details)
        // Finishing marks the save as done; the backend is checked only after that.
        awaitUntil { edit.details.isFinishing }
        assertEquals("Anne", anna.firstName)
        // The profile reloads only once MainActivity receives the edit's result, which
        // receiveResult delivers here with the details screen's own result intent.
        shadowOf(main).receiveResult(edit.request, Activity.RESULT_OK, shadowOf(edit.details).resultIntent)
        awaitUntil { "ANNE" in name.text.toString() }

        profile.requireView().findViewById<View>(R.id.profile_physic_fr_btn_delete_account).performClick()
        idle()
        // The first, appcompat dialog asks whether to delete. The password prompt after it is a
        // platform android.app.AlertDialog, which pressDialogButton does not match, so its field
        // and button are driven directly.
        pressDialogButton()
        val prompt = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        prompt.findViewById<EditTextWithTitlePassword>(R.id.password_for_delete_account_confirm).setText("secret1")
        StandIn.screenshot(prompt, "account-delete-prompt")
        prompt.findViewById<View>(R.id.dialog_delete_acc_button_ok).performClick()
        // Deleting the account ends the sign-in: the cabinet falls back to the login screen, the
        // backend drops the account and its sessions, and SessionManager reports signed out.
        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetLoginFragment" }
        assertEquals(null, backend.state().account("anna@example.com"))
        assertTrue(backend.state().sessions.isEmpty())
        assertFalse(SessionManager.getIsAuthorized())
    }

    @Test
    fun aProfilePhoneOfTheDemocraticRepublicOfTheCongoShowsItsCode243() {
        // The backend now answers with country code CD; the profile is expected to put that
        // country's dialling prefix, +243, first.
        anna.phoneCountryCode = "CD"; anna.phone = "812345678"
        val main = signIn()
        val phone = openCabinetItem(main, 0, "ProfilePhysicFragment").requireView().findViewById<TextView>(R.id.profile_physic_fr_text_phone)
        // Waits for any formatted number before checking the prefix, so a wrong code fails the
        // assertion, which prints the shown text, instead of timing out.
        awaitUntil { phone.text.startsWith("+") }
        assertTrue(phone.text.toString(), phone.text.startsWith("+243 "))
    }

    @Test
    fun anExpiredSessionIsRenewedSilentlyAndTheSaveSentAgain() {
        val main = signIn()
        val edit = editProfile(main, openCabinetItem(main, 0, "ProfilePhysicFragment"))
        field(edit.details, "Anna").setText("Anne")
        // The session is dropped only on the backend, after the edit screen is open, so the save
        // is the first request to meet the missing session.
        val old = backend.state().sessions.keys.single()
        backend.state().sessions.clear() // the server forgot the session

        save(edit.details)
        awaitUntil { edit.details.isFinishing }
        // The save still ends in RESULT_OK and the name arrives. The one session now held differs
        // from the dropped one, so a fresh sign-in happened between the two attempts; single()
        // also fails if more than one session exists.
        assertEquals(Activity.RESULT_OK, shadowOf(edit.details).resultCode)
        assertEquals("Anne", anna.firstName)
        assertTrue(backend.state().sessions.keys.single() != old)
        assertTrue(SessionManager.getIsAuthorized())
    }

    @Test
    fun aSessionThatCannotBeRenewedEndsTheSignIn() {
        val main = signIn()
        val edit = editProfile(main, openCabinetItem(main, 0, "ProfilePhysicFragment"))
        field(edit.details, "Anna").setText("Anne")
        backend.state().sessions.clear()
        // Changing the stored password makes the silent sign-in with the saved credentials fail
        // too, not only the old session.
        anna.password = "changed elsewhere"

        save(edit.details)
        // The failed renewal signs the app out and starts MainActivity. The first name stays
        // unchanged because no save reached the backend, and no session is left.
        awaitUntil { !SessionManager.getIsAuthorized() }
        started(MainActivity::class.java)
        assertEquals("Anna", anna.firstName)
        assertTrue(backend.state().sessions.isEmpty())
    }

    /** The sign-in the app renews through /Controller/User/Authorize/ tells it the user is a gate employee. */
    @Test
    fun aGateEmployeeIsShownTheGatePageAndClosingItSignsOut() {
        anna.gateUser = true
        anna.gatePageUrl = "https://gate.example/authorize"
        val main = signIn()
        val profile = openCabinetItem(main, 0, "ProfilePhysicFragment")
        val edit = editProfile(main, profile)
        // The gate fields are only learnt through a renewal, so the sessions are cleared and one
        // save triggers it.
        backend.state().sessions.clear()
        save(edit.details)
        awaitUntil { edit.details.isFinishing }

        // Leaving the profile takes the cabinet back to its start, which now shows the gate
        // onboarding instead of ProfileCabinetFragment.
        NavHostFragment.findNavController(profile).popBackStack()
        awaitUntil { shownCabinet(main).javaClass.simpleName == "OnboardingGateFragment" }
        val gate = shownCabinet(main).requireView()
        StandIn.screenshot(main, "account-gate")
        gate.findViewById<View>(R.id.onboarding_gate_go_to_the_web_button).performClick()
        // started(null) skips intents that have a component and returns the first one without,
        // here the ACTION_VIEW intent for the gate page.
        val web = started(null)
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://gate.example/authorize", web.dataString)

        // Closing the gate page signs out completely: the login screen is shown, and neither the
        // backend nor SessionManager keeps a session.
        gate.findViewById<View>(R.id.onboarding_gate_close_button).performClick()
        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetLoginFragment" }
        assertTrue(backend.state().sessions.isEmpty())
        assertFalse(SessionManager.getIsAuthorized())
    }

    @Test
    fun aNotebookPassengerIsEditedAndDeletedOnTheServer() {
        // A passenger as the backend stores it: a map of profile fields, one passport in
        // PassportList and one bonus card, so the test can check that a save keeps them.
        anna.passengers.add(mutableMapOf(
            "PassengerId" to "p-1", "FName" to "Ivan", "LName" to "Petrov", "MName" to "", "Sex" to "M", "BirthDate" to "1985-03-02",
            "PassportList" to listOf(mapOf("DocumentRelationId" to "d-1", "PassportNum" to "4510123456", "PassCountry" to "RU",
                "PassportValidity" to "2031-01-01", "DateIssue" to "2016-01-01", "IssueCity" to "Moscow")),
            "BonusCards" to listOf(mapOf("Number" to "77001", "Aircompany" to "ZA"))))
        val main = signIn()
        // The drawer positions used here are 0 for the profile, 2 for the notebook and 4 for bonus
        // points.
        val notebook = openCabinetItem(main, 2, "NotebookFragment")
        val list = notebook.requireView().findViewById<RecyclerView>(R.id.notebook_fr_recycler_view)
        // rowNamed ignores case, so the last name matches however the row capitalises it.
        awaitUntil { rowNamed(list, "PETROV") != null }
        StandIn.screenshot(main, "account-notebook")

        rowNamed(list, "PETROV")!!.performClick()
        val open = shadowOf(main).nextStartedActivityForResult
        val details = StandIn.open<NotebookDetailsActivity>(open.intent)
        // The preference holds the time of the last bonus airlines request; once it is non-zero,
        // the test expects three airlines in the database.
        awaitUntil { PreferenceManager.INSTANCE.getLong("key_preference_date_last_request_bonus_airlines_list", 0L) != 0L }
        assertEquals(3, DatabaseFactory.INSTANCE.getList(BonusCardAirlineBean::class.java).size)
        // Only the first name changes; the assertions after the save show that the passport and
        // bonus card were sent back unchanged.
        field(details, "Ivan").setText("Ioann")
        StandIn.screenshot(details, "account-notebook-details")
        save(details)
        awaitUntil { details.isFinishing }
        val saved = anna.passengers.single()
        assertEquals("Ioann", saved["FName"])
        assertEquals("4510123456", ((saved["PassportList"] as List<*>).single() as Map<*, *>)["PassportNum"])
        assertEquals("77001", ((saved["BonusCards"] as List<*>).single() as Map<*, *>)["Number"])
        // The renamed row appears only after MainActivity receives the details screen's result.
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(details).resultIntent)
        awaitUntil { rowNamed(list, "IOANN") != null }

        // The last name did not change, so the same row is found again and opened for deletion.
        rowNamed(list, "PETROV")!!.performClick()
        val remove = StandIn.open<NotebookDetailsActivity>(shadowOf(main).nextStartedActivityForResult.intent)
        remove.findViewById<View>(R.id.person_details_ac_text_remove).performClick()
        idle()
        // Removal asks for confirmation; the screen finishes and the backend list empties only
        // after the positive button.
        pressDialogButton()
        awaitUntil { remove.isFinishing }
        assertTrue(anna.passengers.isEmpty())
    }

    @Test
    fun aNotebookPassengerWithoutDocumentsIsListed() {
        // This passenger has no PassportList entry at all, and the list must still show its row.
        anna.passengers.add(mutableMapOf(
            "PassengerId" to "p-1", "FName" to "Ivan", "LName" to "Petrov", "MName" to "", "Sex" to "M", "BirthDate" to "1985-03-02",
            "BonusCards" to listOf<Any>()))
        val notebook = openCabinetItem(signIn(), 2, "NotebookFragment")
        val list = notebook.requireView().findViewById<RecyclerView>(R.id.notebook_fr_recycler_view)
        awaitUntil { rowNamed(list, "PETROV") != null }
    }

    @Test
    fun aNewNotebookPassengerIsFilledInSavedAndListed() {
        val main = signIn()
        val notebook = openCabinetItem(main, 2, "NotebookFragment")
        val list = notebook.requireView().findViewById<RecyclerView>(R.id.notebook_fr_recycler_view)
        notebook.requireView().findViewById<View>(R.id.notebook_fr_btn_add).performClick()
        val open = shadowOf(main).nextStartedActivityForResult
        val details = StandIn.open<NotebookDetailsActivity>(open.intent)
        awaitUntil { PreferenceManager.INSTANCE.getLong("key_preference_date_last_request_bonus_airlines_list", 0L) != 0L }

        field(details, "").setText("Petrov") // last name, then first name
        // field returns the first edit text whose text equals the one given, so once the last name
        // is filled, the next empty field is the first name.
        field(details, "").setText("Ivan")
        // Months are passed as on a calendar: 3 becomes updateDate's zero-based 2, and the backend
        // is expected to receive 1985-03-02.
        pickDate(details.findViewById(R.id.person_list_item_birth_date_view), 1985, 3, 2)
        // The male icon is expected to reach the backend as Sex M.
        details.findViewById<View>(R.id.gender_view_image_male).performClick()
        details.findViewById<EditTextWithTitle>(R.id.person_list_item_passport_document_number).setText("4510123456")
        pickDate(details.findViewById(R.id.person_list_item_passport_document_validity), 2031, 1, 1)
        StandIn.screenshot(details, "account-notebook-new")
        save(details)
        awaitUntil { details.isFinishing }
        // single() also checks that exactly one passenger was added.
        val added = anna.passengers.single()
        assertEquals(listOf("Ivan", "Petrov", "M", "1985-03-02"), listOf(added["FName"], added["LName"], added["Sex"], added["BirthDate"]))
        val passport = (added["PassportList"] as List<*>).single() as Map<*, *>
        assertEquals(listOf("4510123456", "2031-01-01"), listOf(passport["PassportNum"], passport["PassportValidity"]))
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(details).resultIntent)
        awaitUntil { rowNamed(list, "PETROV") != null }
    }

    @Test
    fun theNotebookFormChecksItsFieldsBeforeAnythingIsSent() {
        val main = signIn()
        val notebook = openCabinetItem(main, 2, "NotebookFragment")
        notebook.requireView().findViewById<View>(R.id.notebook_fr_btn_add).performClick()
        val details = StandIn.open<NotebookDetailsActivity>(shadowOf(main).nextStartedActivityForResult.intent)
        awaitUntil { PreferenceManager.INSTANCE.getLong("key_preference_date_last_request_bonus_airlines_list", 0L) != 0L }

        // With every field empty, the last name is the first check to fail; once it is filled, the
        // failure moves to the first name.
        save(details)
        assertEquals(StandIn.app.getString(R.string.message_passenger_fill_last_name), ShadowToast.getTextOfLatestToast())
        field(details, "").setText("Petrov") // the first field, the last name
        save(details)
        assertEquals(StandIn.app.getString(R.string.message_passenger_fill_first_name), ShadowToast.getTextOfLatestToast())
        // Neither failed save closes the screen or reaches the backend.
        assertFalse(details.isFinishing)
        assertTrue(anna.passengers.isEmpty())
    }

    @Test
    fun theNotebookFormTurnedAfterItsAirlinesLoadedIsNotLeftBlocked() {
        val main = signIn()
        val notebook = openCabinetItem(main, 2, "NotebookFragment")
        notebook.requireView().findViewById<View>(R.id.notebook_fr_btn_add).performClick()
        // Built through Robolectric directly rather than StandIn.open, so the ActivityController
        // is kept and the activity can be recreated below.
        val screen = Robolectric.buildActivity(NotebookDetailsActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup()
        awaitUntil { PreferenceManager.INSTANCE.getLong("key_preference_date_last_request_bonus_airlines_list", 0L) != 0L }
        idle()

        // Turned after the load's spinner has gone: the form comes back without it and still checks its fields.
        screen.recreate()
        idle()
        // No dialog at all also passes: getLatestDialog may be null, and a null result does not
        // equal true.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        // screen.get() is the recreated instance; the toast shows that its field checks still run.
        save(screen.get())
        assertEquals(StandIn.app.getString(R.string.message_passenger_fill_last_name), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bonusPointsBuyAPromoCodeThatTheReportThenLists() {
        // The backend holds 1250 points; the test waits for that balance in the key_bonus_points
        // preference and on the screen.
        anna.bonusPoints = 1250.0
        val main = signIn()
        val bonus = openCabinetItem(main, 4, "BonusPointsFragment")
        awaitUntil { PreferenceManager.INSTANCE.getFloat("key_bonus_points", 0f) == 1250f }
        awaitUntil { bonus.requireView().findViewById<TextView>(R.id.bonus_points_fr_text_bonus_count).text.isNotEmpty() }
        StandIn.screenshot(main, "account-bonus")

        bonus.requireView().findViewById<View>(R.id.bonus_points_fr_btn_add).performClick()
        val buyRequest = shadowOf(main).nextStartedActivityForResult.intent
        val buy = StandIn.open<BonusPointsBuyCodeActivity>(buyRequest)
        // The rules checkbox is ticked first, so the buy button is pressed with it checked.
        buy.findViewById<CheckBox>(R.id.bonus_points_buy_code_ac_check_box_confirm_rules).isChecked = true
        val points = buy.findViewById<EditText>(R.id.bonus_points_buy_code_ac_edit_text_spend_points)
        points.setText("5000")
        // The input is capped at the balance: 5000 typed with 1250 points available reads back as
        // 1250.
        assertEquals("1250", points.text.toString()) // no more than the balance
        points.setText("500")
        buy.findViewById<View>(R.id.bonus_points_buy_code_ac_button_buy).performClick()
        idle()
        // The purchase is confirmed in a dialog before the completed screen starts.
        pressDialogButton()

        val done = started(BonusPointsCompletedBuyActivity::class.java)
        val code = done.getStringExtra(BonusPointsCompletedBuyActivity.EXTRA_PROMO_CODE)
        assertEquals(listOf(code), anna.promoCodes)
        // 500 of the 1250 points are spent, leaving 750 on the backend, and the code passed to the
        // completed screen is the one the backend recorded.
        assertEquals(750.0, anna.bonusPoints, 0.0)
        val completed = StandIn.open<BonusPointsCompletedBuyActivity>(done)
        StandIn.screenshot(completed, "account-bonus-code")
        completed.findViewById<View>(R.id.bonus_points_completed_buy_ac_button_copy).performClick()
        val clipboard = StandIn.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts exactly the promo code on the clipboard.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Back on the bonus screen the balance and its operations are read again; the report lists the purchase.
        shadowOf(main).receiveResult(buyRequest, Activity.RESULT_CANCELED, null)
        // Exactly one stored operation, the purchase, shows that the reload is done.
        awaitUntil { DatabaseFactory.INSTANCE.getList(BonusOperationInfoBean::class.java).size == 1 }
        bonus.requireView().findViewById<View>(R.id.bonus_points_fr_toolbar)
            .findViewWithTag<View>(PseudoToolBar.ToolbarButtonType.REPORT).performClick()
        val report = StandIn.open<BonusPointsReportActivity>(started(BonusPointsReportActivity::class.java))
        val empty = report.findViewById<EmptyView>(R.id.bonus_points_report_ac_empty_view)
        // The report's EmptyView must stay in MODE.NONE, first for all time and again after a
        // period is chosen.
        assertEquals(EmptyView.MODE.NONE, empty.mode)
        StandIn.screenshot(report, "account-bonus-report")

        report.findViewById<View>(R.id.bonus_points_report_ac_toolbar)
            .findViewWithTag<View>(PseudoToolBar.ToolbarButtonType.CHOICE_OF_PERIOD).performClick()
        val periodRequest = shadowOf(report).nextStartedActivityForResult.intent
        val period = StandIn.open<BonusPointsReportPeriodActivity>(periodRequest)
        // The all-time switch is turned off, so the applied period is no longer all time.
        period.findViewById<Switch>(R.id.bonus_points_report_period_ac_switch_all_time).isChecked = false
        idle()
        StandIn.screenshot(period, "account-bonus-period")
        period.findViewById<View>(R.id.bonus_points_report_period_ac_toolbar)
            .findViewWithTag<View>(PseudoToolBar.ToolbarStringButtonType.APPLY).performClick()
        // Apply finishes the period screen at once; its choice travels in the result intent that
        // is delivered to the report next.
        assertTrue(period.isFinishing)
        shadowOf(report).receiveResult(periodRequest, Activity.RESULT_OK, shadowOf(period).resultIntent)
        idle()
        assertEquals(EmptyView.MODE.NONE, empty.mode)
    }

    // --- helpers ---

    private class Edit(val request: Intent, val details: ProfileDetailsActivity)

    /**
     * Signs in through StandIn and returns MainActivity once the account tab shows
     * ProfileCabinetFragment.
     */
    private fun signIn(): MainActivity {
        val main = StandIn.signIn("anna@example.com", "secret1")
        awaitUntil { shownCabinet(main).javaClass.simpleName == "ProfileCabinetFragment" }
        return main
    }

    /**
     * Clicks the drawer list row at position and returns the fragment once the account tab shows
     * the screen class named by screen.
     */
    private fun openCabinetItem(main: MainActivity, position: Int, screen: String): Fragment {
        main.findViewById<ListView>(R.id.drawer_menu_cabinet_fr_list).performItemClick(null, position, 0)
        awaitUntil { shownCabinet(main).javaClass.simpleName == screen }
        return shownCabinet(main)
    }

    /**
     * Waits for the loaded profile and for its EDIT toolbar button to exist and be visible before
     * clicking it; the safe call allows for the button not being there yet. Returns the intent
     * MainActivity started, together with the ProfileDetailsActivity opened from it.
     */
    private fun editProfile(main: MainActivity, profile: Fragment): Edit {
        awaitUntil { "SMITH" in profile.requireView().findViewById<TextView>(R.id.profile_physic_fr_text_name).text.toString() }
        awaitUntil { profile.requireView().findViewById<View>(R.id.profile_physic_fr_toolbar)
            .findViewWithTag<View>(PseudoToolBar.ToolbarButtonType.EDIT)?.visibility == View.VISIBLE }
        profile.requireView().findViewById<View>(R.id.profile_physic_fr_toolbar)
            .findViewWithTag<View>(PseudoToolBar.ToolbarButtonType.EDIT).performClick()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        return Edit(request, StandIn.open(request))
    }

    /** The next activity started of [cls] (of none: a system one), passing over the ones started before it. */
    private fun started(cls: Class<*>?): Intent {
        // generateSequence pulls nextStartedActivity until it returns null, so intents ahead of
        // the match are consumed and lost, and one started later is found on a later round. With
        // cls null, component?.className is null only for an intent without a component.
        var next: Intent? = null
        awaitUntil { next = generateSequence { shadowOf(StandIn.app).nextStartedActivity }
            .firstOrNull { it.component?.className == cls?.name }; next != null }
        return next!!
    }

    /**
     * Both the profile and the notebook details screens keep SAVE under person_details_ac_toolbar.
     */
    private fun save(activity: Activity) {
        activity.findViewById<View>(R.id.person_details_ac_toolbar)
            .findViewWithTag<View>(PseudoToolBar.ToolbarStringButtonType.SAVE).performClick()
        idle()
    }

    /** The form field of [activity]'s person list that holds [text]. */
    private fun field(activity: Activity, text: String): EditTextWithTitle {
        val list = activity.findViewById<View>(R.id.person_details_ac_recycler_view)
        // The first lambda describes the list, with its children, adapter items, size and field
        // texts; the second is the condition that some field holds text.
        awaitUntil({ (list as RecyclerView).let { "${it.childCount} of ${it.adapter?.itemCount} ${it.width}x${it.height} ${editTexts(it).map { e -> e.text }}" } }) { editTexts(list).any { it.text == text } }
        // When several fields hold the same text, the first in view order is returned.
        return editTexts(list).first { it.text == text }
    }

    /** Opens the date field's own picker dialog, sets the date there and presses its positive button. */
    private fun pickDate(block: View, year: Int, month: Int, day: Int) {
        // The picker opens from the inner edit text of the date block, not from the block itself.
        block.findViewById<View>(R.id.edit_text_with_title_edit_text).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from 0, so month 3 is passed as 2.
        picker.updateDate(year, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * EditTextWithTitle is tested before ViewGroup, so a matched field is returned whole, and if
     * it is itself a layout, its children are not searched.
     */
    private fun editTexts(v: View): List<EditTextWithTitle> = when (v) {
        is EditTextWithTitle -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { editTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only rows attached to the list are searched; a row scrolled out of view is not found.
     */
    private fun rowNamed(list: RecyclerView, name: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.passenger_list_item_text_full_name)?.text?.contains(name, ignoreCase = true) == true }

    /** Presses the positive button of the alert dialog on top. */
    private fun pressDialogButton() {
        // Only an appcompat AlertDialog that is showing counts; a platform dialog on top keeps
        // this waiting.
        awaitUntil { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The screen in the account tab's own navigation host. */
    private fun shownCabinet(main: MainActivity): Fragment {
        // Goes down four levels: the activity's nav_host_container, its primary navigation
        // fragment, that fragment's profile NavHostFragment, and the primary navigation fragment
        // inside it. Any missing level fails through !!.
        val tabHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val container = tabHost.childFragmentManager.primaryNavigationFragment!!
        val host = container.childFragmentManager.findFragmentById(R.id.nav_host_profile_container_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }
}
