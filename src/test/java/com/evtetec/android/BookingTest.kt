/*
 * Drives the flight order screens in sequence under Robolectric, each test starting StandIn before
 * it and stopping it after. openCustomers runs a search through MainActivity and builds the buyer
 * and passengers intent from the cheapest fare found. From there, nextForResult captures the
 * intent each screen starts for a result, open builds that activity, and the test calls its
 * presenter or clicks its views. The result intent is then handed back to the calling screen by
 * hand with shadowOf(...).receiveResult. Replies from the backend arrive off the main thread, so
 * waits go through StandIn.awaitUntil, and texts are read from every window so that dialogs count.
 */
package com.evtetec.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.common.views.LocalDateBlockView
import com.evtetec.android.main.account.beans.Gender
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesActivity
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersActivity
import com.evtetec.android.main.flights.makeOrder.notebook.view.NotebookFlightsActivity
import com.evtetec.android.main.flights.makeOrder.validate.ValidateErrorsForFlightsCustomerAndPassengersActivity
import com.evtetec.android.main.person.DateWithBorder
import com.evtetec.android.network.requests.params.ConfirmFareParams
import com.evtetec.android.refactor.model.passenger.PassportData
import com.evtetec.android.refactor.model.passenger.PersonData
import com.evtetec.android.refactor.presentation.notebook.detail.NotebookDetailsActivity
import com.evtetec.android.refactor.presentation.notebook.policyholder.PolicyHolderAc
import com.evtetec.android.ui.payment.PaymentActivity
import com.evtetec.core.common.utils.Country
import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.domain.models.searchAvia.City
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import java.time.Duration
import java.util.ArrayList

/**
 * Booking after a search against the stand-in (travel insurance and online check-in on an international route). The buyer and passengers screen opens with the
 * extras ConfirmFareMultiTicketActivity sends for the chosen fare; each next screen opens with the intent the
 * previous one started, and results go back as the screens return them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class BookingTest {

    @Before
    fun start() {
        StandIn.start()
    }

    @After
    fun stop() = StandIn.stop()

    @Test
    fun buyerAndPassengerGoOnToTheExtraServices() {
        // openCustomers returns only after the passengers list has more than three rows.
        val customers = openCustomers()
        val list = customers.findViewById<RecyclerView>(R.id.flights_customer_and_passengers_ac_recycler_view)
        assertTrue(list.adapter!!.itemCount > 0)
        StandIn.screenshot(customers, "booking-customers")

        // With a middle name and a ten-digit passport number the passenger raises no validation
        // warnings, so Next leads straight to the extra services here.
        addPassenger(customers, passenger("Ivanovich"))
        fillContacts(customers, "ivan.petrov@example.com", "9161234567")
        StandIn.screenshot(customers, "booking-customers-filled")
        customers.findViewById<View>(R.id.flights_customer_and_passengers_ac_btn_next).performClick()

        // Validate passes, GetServicesAvailability offers insurance: the extra services step opens.
        val next = nextForResult(customers)
        assertEquals(FlightsAdditionalServicesActivity::class.java.name, next.component!!.className)
        assertEquals("ivan.petrov@example.com", next.getStringExtra("extras_key_email"))
        // The selected passengers extra holds exactly the one passenger added above.
        assertEquals(1, (next.getSerializableExtra("extras_key_selected_passengers") as ArrayList<*>).size)
    }

    @Test
    fun passengersArePickedFromTheNotebook() {
        val email = "booker@example.com"
        // The account and its notebook passengers are placed in the backend state before sign-in,
        // so the signed-in session can list them.
        StandIn.backend.state().register(email, "secret12")
        StandIn.backend.state().account(email)!!.passengers += listOf(
            notebookPassenger("101", "Olga", "Smirnova", "F", "1988-02-11"), notebookPassenger("102", "Pavel", "Smirnov", "M", "1986-07-30"))
        val customers = openCustomers(main = StandIn.signIn(email, "secret12"))

        // Only the link is listed until passengers are picked in the notebook.
        val list = customers.findViewById<RecyclerView>(R.id.flights_customer_and_passengers_ac_recycler_view)
        // contains(…, true) ignores case, and "Smirnov" also matches "Smirnova", so this one check
        // covers both notebook passengers.
        assertTrue(texts(customers.window.decorView).none { it.contains("Smirnov", true) })
        // The link starts the notebook for a result, and nextForResult captures that intent.
        clickInList(customers, R.id.flights_customer_and_passengers_ac_list_item_passengers_link_content)
        val toNotebook = nextForResult(customers)
        assertEquals(NotebookFlightsActivity::class.java.name, toNotebook.component!!.className)
        val notebook = open<NotebookFlightsActivity>(toNotebook)
        StandIn.screenshot(notebook, "booking-notebook")
        // The full list of window texts is the failure message. Both passengers must be listed:
        // Olga by her last name, Pavel by his first.
        assertTrue(windowTexts().toString(), windowTexts().any { it.contains("Smirnova", true) } && windowTexts().any { it.contains("Pavel", true) })

        // Pavel's passport picked: he is selected; back hands the selection to the order.
        notebook.presenter.setSelectedPassport("102", "p102")
        StandIn.idle()
        StandIn.screenshot(notebook, "booking-notebook-picked")
        // Going back sets RESULT_OK with the selection in the result intent, and that intent is
        // passed on to the customers screen.
        notebook.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(notebook).resultCode)
        // This delivers the notebook's result as the answer to the request captured in toNotebook,
        // as onActivityResult would.
        shadowOf(customers).receiveResult(toNotebook, Activity.RESULT_OK, shadowOf(notebook).resultIntent)
        StandIn.idle()
        StandIn.screenshot(customers, "booking-customers-from-notebook")
        val shown = texts(customers.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("Pavel", true) })
        assertTrue(shown.none { it.contains("Olga", true) })
        // Only Pavel was picked, so the current count text is expected to contain a 1.
        assertTrue(customers.findViewById<TextView>(R.id.flights_customer_and_passengers_ac_text_current_counts).text.contains("1"))
    }

    @Test
    fun passengerFieldsAndContactsAreCheckedBeforeValidation() {
        val customers = openCustomers()

        // No passenger selected: the passengers warning, nothing sent.
        customers.findViewById<View>(R.id.flights_customer_and_passengers_ac_btn_next).performClick()
        // The warning is shown outside the activity's own views, so it is looked for across every
        // window.
        StandIn.idle()
        assertTrue(windowTexts().contains(customers.getString(R.string.message_enter_correct_passengers)))

        // A passenger without a last name is refused by the passenger screen.
        clickInList(customers, R.id.flights_customer_and_passengers_ac_list_item_passengers_heading_button_new)
        // nextForResult takes the passenger screen's intent off the queue. A later
        // nextStartedActivityForResult then sees only starts that follow.
        val details = open<NotebookDetailsActivity>(nextForResult(customers))
        details.presenter.onUpdatePerson(passenger("Ivanovich").apply { lastName = "" }, true)
        StandIn.screenshot(details, "booking-new-passenger")
        val noLastName = customers.getString(R.string.message_passenger_fill_last_name)
        // Save is clicked again on each poll, because it is ignored while the screen waits on its
        // airlines request. The loop stops once the last-name toast appears.
        StandIn.awaitUntil { details.presenter.onSaveButtonClicked(); ShadowToast.getTextOfLatestToast() == noLastName }
        // A refused save leaves the passenger screen open.
        assertTrue(!details.isFinishing)

        // With the passenger but a bad e-mail, the e-mail warning.
        addPassenger(customers, passenger("Ivanovich"))
        // "ivan.petrov@" has no domain, so only the e-mail check should fail.
        fillContacts(customers, "ivan.petrov@", "9161234567")
        customers.findViewById<View>(R.id.flights_customer_and_passengers_ac_btn_next).performClick()
        StandIn.idle()
        assertTrue(windowTexts().contains(customers.getString(R.string.message_enter_correct_email)))
        // Null means no screen was started for a result since the passenger screen, so validation
        // was not sent on.
        assertEquals(null, shadowOf(customers).nextStartedActivityForResult)
    }

    @Test
    fun validationWarningsAreShownAndTheOrderGoesOnWhenAccepted() {
        val customers = openCustomers()
        // No middle name on a Russian passport for a domestic flight, and a short document number: warnings.
        addPassenger(customers, passenger("", number = "4510"))
        fillContacts(customers, "ivan.petrov@example.com", "9161234567")
        customers.findViewById<View>(R.id.flights_customer_and_passengers_ac_btn_next).performClick()

        // The warnings screen opens for a result in place of the extra services.
        val toWarnings = nextForResult(customers)
        assertEquals(ValidateErrorsForFlightsCustomerAndPassengersActivity::class.java.name, toWarnings.component!!.className)
        val warnings = open<ValidateErrorsForFlightsCustomerAndPassengersActivity>(toWarnings)
        StandIn.screenshot(warnings, "booking-validation-warnings")
        val shown = windowTexts()
        assertTrue(shown.toString(), shown.contains(warnings.getString(R.string.validate_rule_document_warning_short_doc_number)))
        assertTrue(shown.contains(warnings.getString(R.string.validate_rule_passenger_warning_empty_middle_name_rule_for_foreign)))

        // Back to fix: the screen closes without accepting.
        val again = open<ValidateErrorsForFlightsCustomerAndPassengersActivity>(toWarnings)
        again.findViewById<View>(R.id.validate_errors_for_flights_customer_and_passengers_ac_button_back).performClick()
        assertTrue(again.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)

        warnings.findViewById<View>(R.id.validate_errors_for_flights_customer_and_passengers_ac_button_continue).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(warnings).resultCode)
        // RESULT_OK with no data is enough for the customers screen to go on to the extra
        // services.
        shadowOf(customers).receiveResult(toWarnings, Activity.RESULT_OK, null)
        assertEquals(FlightsAdditionalServicesActivity::class.java.name, nextForResult(customers).component!!.className)
    }

    @Test
    fun extraServicesRepriceThePolicyHolderIsEnteredAndPaymentGetsTheOrder() {
        val customers = openCustomers()
        addPassenger(customers, passenger("Ivanovich"))
        fillContacts(customers, "ivan.petrov@example.com", "9161234567")
        customers.findViewById<View>(R.id.flights_customer_and_passengers_ac_btn_next).performClick()
        val services = open<FlightsAdditionalServicesActivity>(nextForResult(customers))
        StandIn.screenshot(services, "booking-extra-services")
        val price = services.findViewById<TextView>(R.id.flights_additional_services_ac_text_price)
        // The total is read as text before any service is chosen, and later totals are compared
        // against it.
        val before = price.text.toString()

        // Flight insurance chosen: CalculatePrice prices the fare with it and the total moves up.
        services.presenter.onInsuranceGroupClick(InsurancePackageName.Package1)
        // An empty text does not count as the new total, only a changed and non-empty one.
        StandIn.awaitUntil({ price.text }) { price.text.toString() != before && price.text.isNotEmpty() }
        // digits keeps only the digit characters, so totals in the same format compare by their
        // numbers.
        assertTrue("$before -> ${price.text}", digits(price.text) > digits(before))
        StandIn.screenshot(services, "booking-extra-services-insurance")
        // Change lists the passengers insured by the package.
        clickInList(services, R.id.flights_additional_services_ac_list_item_insurance_header_fly_button_change, R.id.flights_additional_services_ac_recycler_view)
        // The insured passenger row appears only after the change list is loaded, so its view id
        // is polled until it exists.
        StandIn.awaitUntil({ windowTexts() }) { services.findViewById<View>(R.id.flights_additional_services_ac_list_item_insured_text_full_name) != null }
        StandIn.screenshot(services, "booking-extra-services-insured")

        // The policy holder screen checks the fields and returns the holder.
        services.presenter.onAddPolicyHolderClick()
        StandIn.idle()
        // The policy holder screen is started for a result from the extra services.
        val toHolder = nextForResult(services)
        assertEquals(PolicyHolderAc::class.java.name, toHolder.component!!.className)
        val holder = open<PolicyHolderAc>(toHolder)
        StandIn.screenshot(holder, "booking-policy-holder")
        // The form starts from the passenger, without a phone: refused; so is a holder without a first name.
        val start = toHolder.getSerializableExtra("extras_key_policy_holder") as PersonData
        assertEquals("Petrov", start.lastName)
        // The passenger has no phone, so the first save is refused with the phone message.
        holder.presenter.onSaveBtnClick()
        StandIn.idle()
        assertEquals(holder.getString(R.string.message_enter_correct_phone), ShadowToast.getTextOfLatestToast())
        start.phone = com.evtetec.android.main.beans.PhoneData.createNewEmptyPhoneData().updatePhone("9161234567", "RU")
        // apply changes start in place, so the phone set just above is still there when the first
        // name is cleared.
        holder.presenter.onUpdatePerson(start.apply { firstName = "" }, false)
        holder.presenter.onSaveBtnClick()
        // The toast is read without idling, so this refusal is expected to be shown during
        // onSaveBtnClick itself.
        assertEquals(holder.getString(R.string.message_passenger_fill_first_name), ShadowToast.getTextOfLatestToast())
        holder.presenter.onUpdatePerson(start.apply { firstName = "Maria"; gender = Gender.F }, true)
        holder.presenter.onSaveBtnClick()
        // With phone, first name and gender filled, the save is accepted and its result intent is
        // returned to the extra services.
        assertEquals(Activity.RESULT_OK, shadowOf(holder).resultCode)
        shadowOf(services).receiveResult(toHolder, Activity.RESULT_OK, shadowOf(holder).resultIntent)
        StandIn.idle()
        StandIn.screenshot(services, "booking-extra-services-holder")

        // On to payment: the intent carries the fare, the passenger, the contacts, the price request and the holder.
        services.findViewById<View>(R.id.flights_additional_services_ac_btn_next).performClick()
        val toPayment = nextForResult(services)
        assertEquals(PaymentActivity::class.java.name, toPayment.component!!.className)
        // PaymentOrderData arrives as a Parcelable under this key, and it carries the e-mail, the
        // passengers and the price request checked below.
        val order = toPayment.getParcelableExtra<PaymentOrderData>("key_payment_order_extra")!!
        assertEquals("ivan.petrov@example.com", order.email)
        // Exactly one passenger, Petrov, is expected in the order.
        assertEquals(listOf("Petrov"), order.passengers!!.map { it.lastName })
        assertNotNull(order.calculatePriceParams)
        assertNotNull(toPayment.getSerializableExtra("extras_key_policy_holder"))
        assertNotNull(toPayment.getSerializableExtra("extras_key_flights_make_order_data"))
    }

    @Test
    fun internationalTravelInsuranceAndOnlineCheckInArePricedAndGoToPayment() {
        // Istanbul makes the route international, which puts travel insurance and online check-in
        // on offer.
        val customers = openCustomers(istanbul)
        // open casts to FlightsAdditionalServicesActivity, so if an empty middle name led to a
        // warnings screen here, the test would fail.
        addPassenger(customers, passenger(""))
        fillContacts(customers, "ivan.petrov@example.com", "9161234567")
        customers.findViewById<View>(R.id.flights_customer_and_passengers_ac_btn_next).performClick()
        val services = open<FlightsAdditionalServicesActivity>(nextForResult(customers))
        val price = services.findViewById<TextView>(R.id.flights_additional_services_ac_text_price)
        val before = price.text.toString()

        // Travel insurance for the journey's default dates, then online check-in: each is priced into the total.
        services.presenter.onInsuranceGroupClick(InsurancePackageName.TravelAbroadInsurance)
        StandIn.awaitUntil({ price.text }) { price.text.toString() != before && price.text.isNotEmpty() }
        // The total after travel insurance is kept, so that the online check-in step can be
        // compared against it.
        val withTravel = price.text.toString()
        services.presenter.onInsuranceGroupClick(InsurancePackageName.OnlineCheckin)
        StandIn.awaitUntil({ price.text }) { price.text.toString() != withTravel && price.text.isNotEmpty() }
        // Each step must raise the total strictly: the base fare, then with travel insurance, then
        // with check-in as well.
        assertTrue("$before -> $withTravel -> ${price.text}", digits(withTravel) > digits(before) && digits(price.text) > digits(withTravel))
        StandIn.screenshot(services, "booking-extra-services-international")

        // Payment gets both: chosen services, their price request and the order's items (the holder is the adult passenger).
        services.findViewById<View>(R.id.flights_additional_services_ac_btn_next).performClick()
        val toPayment = nextForResult(services)
        assertEquals(PaymentActivity::class.java.name, toPayment.component!!.className)
        // The chosen services are expected in the order they were clicked.
        val chosen = (toPayment.getSerializableExtra("extras_key_insurances") as ArrayList<*>).map { (it as InsuranceForPassengerData).packageName() }
        assertEquals(listOf(InsurancePackageName.TravelAbroadInsurance, InsurancePackageName.OnlineCheckin), chosen)
        val order = toPayment.getParcelableExtra<PaymentOrderData>("key_payment_order_extra")!!
        // distinct merges repeated keys, for example one entry per passenger, so the price request
        // is expected to name the fare ("Avia") and then both services.
        assertEquals(listOf("Avia", "TravelAbroadInsurance", "OnlineCheckin"), order.calculatePriceParams!!.serviceInfo!!.map { it.serviceKey }.distinct())
        // The cart items list only the two services, not the fare.
        assertEquals(listOf("TravelAbroadInsurance", "OnlineCheckin"), order.additionalServicesCreateCartList!!.map { it.serviceKey }.distinct())
        assertNotNull(toPayment.getSerializableExtra("extras_key_policy_holder"))
    }

    @Test
    fun travelInsuranceIsNotOfferedFromTheAgeOfEighty() {
        val customers = openCustomers(istanbul)
        // The birth date is exactly eighty years before today, so the passenger turns eighty on
        // the test day.
        addPassenger(customers, passenger("", born = LocalDate.now().minusYears(80)))
        fillContacts(customers, "ivan.petrov@example.com", "9161234567")
        customers.findViewById<View>(R.id.flights_customer_and_passengers_ac_btn_next).performClick()
        val services = open<FlightsAdditionalServicesActivity>(nextForResult(customers))
        // Online check-in is offered to the passenger; travel insurance, which needs someone under 80, is not.
        val list = services.findViewById<RecyclerView>(R.id.flights_additional_services_ac_recycler_view)
        // The adapter's view types are layout resource ids, so rows are identified by comparing
        // them with R.layout values.
        fun rows() = (0 until (list.adapter?.itemCount ?: 0)).map { list.adapter!!.getItemViewType(it) }
        StandIn.awaitUntil({ rows() }) { rows().contains(R.layout.flights_additional_services_ac_list_item_online_checkin) }
        // Absence is checked only after the check-in row has appeared, so an unfinished list
        // cannot pass this.
        assertTrue(!rows().contains(R.layout.flights_additional_services_ac_list_item_insurance_header_travel))
    }

    // --- helpers ---

    private val istanbul = City(name = "Стамбул", code = "IST", cityCode = "IST", country = "Турция")

    /** Searches from Moscow (to Kazan unless told) for one adult through the form (as FlightSearchFormTest does) and opens
     *  the buyer and passengers screen with the extras ConfirmFareMultiTicketActivity sends for the cheapest fare. */
    private fun openCustomers(to: City = City(name = "Казань", code = "KZN", cityCode = "KZN", country = "Россия"),
                              main: MainActivity = StandIn.openMain()): FlightsCustomerAndPassengersActivity {
        val found = StandIn.searchFromMoscow(main, to, 20)
        // The cheapest base fare is chosen by price. If the search found no fares, this fails on
        // !!.
        val fare = found.baseFares().values.minByOrNull { it.price() }!!
        // The first variant of each direction is taken, giving one variant id per direction in
        // direction order.
        val variants = ArrayList(fare.directions().map { it.variants()[0].id() })
        val intent = Intent(StandIn.app, FlightsCustomerAndPassengersActivity::class.java)
            .putExtra("extras_key_flights_make_order_params",
                ConfirmFareParams(found.request().synonymId(), fare.id(), variants, "RUB", false).fareMakeOrderParams)
        val customers = open<FlightsCustomerAndPassengersActivity>(intent)
        val list = customers.findViewById<RecyclerView>(R.id.flights_customer_and_passengers_ac_recycler_view)
        // The list has more than three rows only after its data has loaded, so the screen is
        // returned only then.
        StandIn.awaitUntil({ windowTexts() }) { (list.adapter?.itemCount ?: 0) > 3 }
        return customers
    }

    /** The add button opens the passenger screen for a new passenger; it is saved there and handed back. */
    private fun addPassenger(customers: FlightsCustomerAndPassengersActivity, person: PersonData) {
        clickInList(customers, R.id.flights_customer_and_passengers_ac_list_item_passengers_heading_button_new)
        StandIn.idle()
        // The new-passenger intent is taken off the queue here, so callers see only the starts
        // that follow.
        val toDetails = nextForResult(customers)
        assertEquals(NotebookDetailsActivity::class.java.name, toDetails.component!!.className)
        val details = open<NotebookDetailsActivity>(toDetails)
        details.presenter.onUpdatePerson(person, true)
        // Save is ignored while the screen is blocked by its airlines request.
        StandIn.awaitUntil { details.presenter.onSaveButtonClicked(); details.isFinishing }
        // The passenger screen closes with RESULT_OK, and its result intent, which carries the
        // person, is passed on to the customers screen.
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        shadowOf(customers).receiveResult(toDetails, Activity.RESULT_OK, shadowOf(details).resultIntent)
        StandIn.idle()
    }

    /** Clicks a view of the list, after the half second the list's buttons ignore repeated clicks for. */
    private fun clickInList(customers: Activity, id: Int, list: Int = R.id.flights_customer_and_passengers_ac_recycler_view) {
        // Moving the main looper clock 600 ms, past the 500 ms guard, means a click right after an
        // earlier one is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // findViewById on the RecyclerView returns the first view in the list with that id.
        customers.findViewById<RecyclerView>(list).findViewById<View>(id).performClick()
        StandIn.idle()
    }

    private fun fillContacts(customers: Activity, email: String, phone: String) {
        val list = customers.findViewById<RecyclerView>(R.id.flights_customer_and_passengers_ac_recycler_view)
        // Both fields are found inside the list. Idling after each edit runs the work it posts
        // before the next step.
        list.findViewById<EditText>(R.id.flights_customer_and_passengers_ac_list_item_new_email_edit_text).setText(email)
        StandIn.idle()
        list.findViewById<EditText>(R.id.edit_text_phone_view_edit_phone).setText(phone)
        StandIn.idle()
    }

    /**
     * Defaults: Ivan Petrov, male, born 1990-05-17, with one Russian internal passport
     * "4510123456" valid until 2035-01-01. The last name is always Petrov.
     */
    private fun passenger(middle: String, number: String = "4510123456", first: String = "Ivan", gender: Gender = Gender.M,
                          born: LocalDate = LocalDate.of(1990, 5, 17)) = PersonData(
        firstName = first, lastName = "Petrov", middleName = middle, gender = gender,
        birthDate = DateWithBorder.builder().setDate(born).setType(LocalDateBlockView.BordersType.BIRTH_DATE).build(),
        passportsList = arrayListOf(PassportData(number = number, country = Country.RU,
            validityDate = DateWithBorder.builder().setDate(LocalDate.of(2035, 1, 1)).setType(LocalDateBlockView.BordersType.DOCUMENT_VALIDITY).build(),
            type = PassportData.DocumentType.RussianInternalPassport)))

    /** A notebook entry as GetPassengers2 lists it: one Russian internal passport. */
    private fun notebookPassenger(id: String, first: String, last: String, sex: String, born: String) = mapOf(
        "PassengerId" to id, "FName" to first, "LName" to last, "MName" to "Andreevich", "Sex" to sex, "BirthDate" to born,
        "PassportList" to listOf(mapOf("DocumentRelationId" to "p$id", "PassportNum" to "45${id}77881", "PassCountry" to "RU",
            "PassportValidity" to "2034-06-01", "DocumentType" to "RussianInternalPassport")))

    /**
     * T is not reified here, so the result is cast to the requested activity type where the caller
     * uses it.
     */
    private fun <T : Activity> open(intent: Intent): T = StandIn.open(intent)

    private fun nextForResult(from: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivityForResult takes the entry off the queue. Each captured intent is
        // therefore returned once, and the wait goes on until a new start is queued.
        StandIn.awaitUntil({ windowTexts() }) { next = shadowOf(from).nextStartedActivityForResult?.intent; next != null }
        return next!!
    }

    /**
     * For example, "12 345" gives 12345. Text with no digits gives 0 rather than failing on an
     * empty string.
     */
    private fun digits(s: CharSequence) = s.filter { it.isDigit() }.toString().ifEmpty { "0" }.toLong()

    /** Texts of every TextView in every window (activities and dialogs). */
    private fun windowTexts(): List<String> = WindowInspector.getGlobalWindowViews().flatMap { texts(it) }

    /**
     * The walk is depth-first, in child order, starting from the given root.
     */
    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // isShown also needs every ancestor to be visible, so rows inside hidden containers
            // are left out.
            if (v is TextView && v.isShown) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
