/*
 * Builds the payment confirmation screen for either a flight order or a hotel booking. onCreate
 * reads the order data from the host activity's intent extras and passes session, guest and
 * conversation values to PaymentConfirmViewModel. onViewCreated gathers device, browser and
 * advertising details for that view model and wires the toolbar, the pay button and the list. The
 * view model reports state through onViewStateChange, which fills the list, shows a retry dialog,
 * or stores data in the activity-scoped PaymentViewModel before leaving the screen. The list
 * builders read the fields set in onCreate and the passenger choices held in
 * NotebookPassengersModel state, so onCreate must run before any list is built.
 */
package com.evtetec.android.ui.payment.confirm

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.App
import com.evtetec.android.R
import com.evtetec.android.analytic.DataForAnalyticsPaymentModule
import com.evtetec.android.analytic.GTM
import com.evtetec.android.common.utils.AwadSpannableStringBuilder
import com.evtetec.android.common.utils.Environment
import com.evtetec.android.common.utils.RequestAndResultCodes
import com.evtetec.core.common.utils.SerializedPair
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.common.utils.TimeAkaJava8
import com.evtetec.android.common.views.TicketBackgroundDrawable
import com.evtetec.android.databinding.FragmentPaymentConfirmBinding
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem
import com.evtetec.android.main.account.beans.PassengerBean
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType
import com.evtetec.android.main.beans.ServiceKeyType
import com.evtetec.android.main.beans.TicketBackgroundState
import com.evtetec.android.main.buy.beans.UserCustomerBean
import com.evtetec.android.main.flights.FlightsCommonListItemsHelper
import com.evtetec.android.main.flights.beans.CodeNameData
import com.evtetec.android.main.flights.commonListItems.FlightsListItemLabel
import com.evtetec.android.main.flights.commonListItems.FlightsRouteItemShortInfo
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData
import com.evtetec.android.main.flights.makeOrder.confirm.presenter.FlightsConfirmInsuranceHelper
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightsConfirmListItemPolicyHolder
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightsConfirmListItemTravelInsurance
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData
import com.evtetec.android.main.flights.makeOrder.notebook.presenter.NotebookPassengersModel
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper
import com.evtetec.android.main.hotels.beans.OfferListWrapper
import com.evtetec.android.main.person.PersonUtils
import com.evtetec.android.network.requests.params.HotelListParams
import com.evtetec.android.refactor.model.passenger.PersonData
import com.evtetec.android.ui.base.BaseFragment
import com.evtetec.android.ui.core.dialog.showDialog
import com.evtetec.android.ui.extension.observe
import com.evtetec.core.beans.payment.params.BrowserInfoParams
import com.evtetec.core.beans.payment.params.DeviceDetailsParams
import com.evtetec.core.beans.payment.params.HotelsInputDetailAccommodationItemGuest
import com.evtetec.core.beans.payment.params.PayInvoiceDeviceInfoParams
import com.evtetec.core.utils.ViewExt
import com.evtetec.domain.models.payment.PaymentConfirmData
import com.evtetec.presentation.viewModel.BaseViewModel
import com.evtetec.presentation.viewModel.payment.PaymentConfirmUiModel
import com.evtetec.presentation.viewModel.payment.PaymentConfirmViewModel
import com.evtetec.presentation.viewModel.payment.PaymentViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import java.util.Locale
import java.util.TimeZone

/**
 * The generic view model argument is BaseViewModel; the screen's own logic runs through the two
 * Koin-provided view models declared below.
 */
class PaymentConfirmFragment : BaseFragment<FragmentPaymentConfirmBinding, BaseViewModel>() {

    /**
     * Assigned in onViewCreated; showItems writes into it, so a Success state must not be handled
     * before the view is created.
     */
    private lateinit var mRecyclerView: RecyclerView

    /**
     * One builder shared by every label in the list; each use starts with clear() so text from the
     * previous label is not carried into the next one.
     */
    private lateinit var commonSpannableBuilder: AwadSpannableStringBuilder
    /**
     * Produces the route rows for each flight direction; it is created in onViewCreated, so the
     * flight branch of onGetConfirmData depends on the view existing.
     */
    private lateinit var flightsCommonListItemsHelper: FlightsCommonListItemsHelper
    /**
     * Scoped to this fragment by Koin and fed with the intent, session and device values before
     * the user confirms payment.
     */
    private val viewModel: PaymentConfirmViewModel by viewModel()
    /**
     * Scoped to the activity, so the web view data, result data and cart id written here stay
     * available to any fragment of the same activity that reads them.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModel()

    /**
     * Stays 0 until onViewCreated loads it from resources; it is used as the highlight colour of
     * the route rows.
     */
    private var highlightedTextColor = 0
    /**
     * Stays 0 until onViewCreated loads it; it is used only as the border colour of the flight
     * route backgrounds.
     */
    private var borderColor = 0
    /**
     * Obtained from a static accessor; its passengerSelectedBonusCards and
     * passengerSelectedPassports maps, keyed by passenger id, decide which bonus card and passport
     * each passenger row shows.
     */
    private val presenterStateModel: NotebookPassengersModel.PresenterStateModel =
        NotebookPassengersModel.getPresenterStateModelInstance()

    /**
     * Inflates with the fragment's own layoutInflater and no parent, so the binding root becomes
     * the fragment view.
     */
    override fun getViewBinding(): FragmentPaymentConfirmBinding =
        FragmentPaymentConfirmBinding.inflate(layoutInflater)

    /**
     * Null in the hotel flow; the flight branch of onGetConfirmData returns without changing the
     * list when this is null.
     */
    private var flightOrderData: FlightsMakeOrderData? = null
    /**
     * A null value is treated as an empty list, in which case no passenger gets a bonus card
     * label.
     */
    private var allowedAirCompaniesFordBonusCards: ArrayList<CodeNameData>? =
        null
    /**
     * Drives the passenger rows and the order of the insurance rows; when null those sections add
     * nothing.
     */
    private var selectedPassengers: ArrayList<PersonData>? = null
    /**
     * Read only by getAvailableDirectionsIndex to find which trips allow online check-in.
     */
    private var additionalServices: AdditionalServicesAvailabilityData? =
        null
    /**
     * Split by package name into the standard, travel, online check-in and ancillary sections;
     * null or empty skips all insurance sections.
     */
    private var insurances: ArrayList<InsuranceForPassengerData>? = null
    /**
     * Keyed by passenger id; first and second are printed on either side of a dash as the insured
     * period.
     */
    private var travelInsurancesDates: HashMap<String, SerializedPair<LocalDate, LocalDate>>? =
        null
    /**
     * Keyed by passenger id; a missing entry passes null to the travel insurance row.
     */
    private var travelInsurancesSportTypes: HashMap<String, TravelInsuranceSportType>? =
        null
    /**
     * When null, no policy holder row is added to the insurance sections.
     */
    private var policyHolder: PolicyHolderData? = null

    // hotels
    private var currentOffer: OfferListWrapper.Result.Item? = null
    /**
     * The hotel branch of onGetConfirmData is taken only when this, currentOffer and
     * paramsHotelList are all present.
     */
    private var mHotel: HotelDetailsWrapper.Result? = null
    private var paramsHotelList: HotelListParams? = null
    /**
     * Forced non-null in the hotel header, so the hotel flow needs this extra alongside the offer,
     * hotel and list params.
     */
    private var customer: UserCustomerBean? = null
    private var cancellation: String? = null
    /**
     * Used twice: mapped to name pairs for the view model in onCreate and shown as a guest row in
     * the hotel list.
     */
    private var selectedGuests: java.util.ArrayList<PassengerBean>? = null

    /**
     * Reads everything from the activity's intent, not from fragment arguments, so every fragment
     * in this activity sees the same extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each `as T?` cast turns a missing key into null, but a value stored under the key with
        // another type throws ClassCastException; the generic collection casts are unchecked and
        // only fail when an element is used.
        flightOrderData = requireActivity().intent
            .getSerializableExtra("extras_key_flights_make_order_data") as FlightsMakeOrderData?
        allowedAirCompaniesFordBonusCards = requireActivity().intent?.extras?.get(
            "extras_key_allowed_air_companies_for_bonus_cards"
        ) as java.util.ArrayList<CodeNameData>?
        selectedPassengers =
            requireActivity().intent?.extras?.get("extras_key_selected_passengers") as ArrayList<PersonData>?
        additionalServices = requireActivity().intent?.extras?.get("extras_key_additional_services_data")
                as AdditionalServicesAvailabilityData?
        insurances = requireActivity().intent?.extras?.get("extras_key_insurances") as ArrayList<InsuranceForPassengerData>?
        travelInsurancesDates = requireActivity().intent?.extras?.get(
            "extras_key_travel_insurances_dates"
        ) as HashMap<String, SerializedPair<LocalDate, LocalDate>>?
        travelInsurancesSportTypes = requireActivity().intent?.extras?.get(
            "extras_key_travel_insurances_sport_types"
        ) as HashMap<String, TravelInsuranceSportType>?
        policyHolder = requireActivity().intent?.extras?.get("extras_key_policy_holder") as PolicyHolderData?
        currentOffer = requireActivity().intent?.extras?.get("extras_key_offer") as OfferListWrapper.Result.Item?
        mHotel = requireActivity().intent?.extras?.get("extras_key_hotel") as HotelDetailsWrapper.Result?
        paramsHotelList = requireActivity().intent?.extras?.get(
            "extras_key_hotel_list_params"
        ) as HotelListParams?
        cancellation = requireActivity().intent?.extras?.get("cancellation") as String?
        customer = requireActivity().intent?.extras?.get("extra_customer") as UserCustomerBean?

        selectedGuests =
            requireActivity().intent?.extras?.get("extra_hotel_guest_list") as ArrayList<PassengerBean>?

        var extra: String? =
            requireActivity().intent?.extras?.get("extras_key_get_hotel_conversation") as String?

        val guests = selectedGuests?.map {
            // Keeps only first and last names of each guest; when selectedGuests is null, guests
            // is null too and that null is what the view model receives.
            HotelsInputDetailAccommodationItemGuest(
                surname = it.lastName,
                name = it.firstName
            )
        }


        // Session values go to the view model here, once per fragment creation, rather than being
        // read again at payment time.
        val isPhysic = SessionManager.getIsPhysic()
        viewModel.setIsPhysics(isPhysic)
        val email = SessionManager.getEmail()
        viewModel.setEmail(email)
        viewModel.setPassengersList(guests)
        viewModel.setConversation(extra)
    }

    /**
     * Collects the device and browser data the view model sends with the payment and sets up the
     * list; the fields loaded in onCreate are already in place when this runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the state handler only when the stream has no observers, so recreating the
        // view does not attach a second handler to the same state stream.
        if (!viewModel.view.hasObservers()) {
            observe(viewModel.view, ::onViewStateChange)
        }


        commonSpannableBuilder = AwadSpannableStringBuilder(requireContext())
        flightsCommonListItemsHelper = FlightsCommonListItemsHelper(
            requireContext()
        )
        // These colours must be loaded before any list is built, because the route and border
        // states read them.
        highlightedTextColor = requireContext().resources.getColor(R.color.grey)
        borderColor = requireContext().resources.getColor(R.color.light_grey)
        // Combines the app version, the device model and brand, and the OS release with fixed
        // values passed as-is.
        val infoParams = PayInvoiceDeviceInfoParams(
            App.instance.getDeviceData().appVersion,
            Build.MODEL,
            Environment.getDeviceBrand(),
            0,
            Build.VERSION.RELEASE,
            "phone"
        )
        val default = Locale.getDefault()

        // A throwaway WebView is created only to read the platform's default user agent string
        // below.
        val webView = WebView(requireContext())
        val displayMetrics = requireContext().resources.displayMetrics
        val BrowserScreenHeight = displayMetrics.heightPixels.toString()
        val BrowserScreenWidth = displayMetrics.widthPixels.toString()
        // Joins language and country with a hyphen, so a default locale of en_US gives "en-US"; a
        // locale without a country gives a trailing hyphen such as "en-".
        val BrowserLanguage: String = default.language + "-" + default.country
        // rawOffset is milliseconds east of UTC without daylight saving; negating and dividing by
        // 60000 gives minutes with the opposite sign, so UTC+3 gives 10800000 / 60000 = 180 and
        // the string "-180".
        val BrowserTZ = (-TimeZone.getDefault().rawOffset / 60000).toString()
        val Accept = "application/json, text/javascript, */*; q=0.01"
        val BrowserUA: String = webView.settings.userAgentString
        // Passes the accept header, language, offset and user agent computed above, with the
        // display height and width each supplied in more than one position.
        val browserInfoParams = BrowserInfoParams(
            Accept,
            32,
            displayMetrics.heightPixels,
            false,
            true,
            BrowserLanguage,
            BrowserTZ,
            BrowserUA,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            displayMetrics.widthPixels
        )


        // Defaults used when the advertising lookups below fail: an empty id and tracking not
        // limited.
        var adId: String? = ""
        var advertising = false

        // Each lookup has its own try so a failure reading the id does not prevent reading the
        // tracking flag; exceptions are dropped and the defaults stay.
        try {
            adId = GTM.INSTANCE.getAdInfo().id
        } catch (e: Exception) {
        }

        try {
            advertising = GTM.INSTANCE.getAdInfo().isLimitAdTrackingEnabled
        } catch (e: Exception) {
        }

        // The tracking flag is inverted into an int: limited tracking enabled gives 0, otherwise
        // 1, including when the lookup failed.
        val deviceDetailsParams = DeviceDetailsParams(
            adId,
            if (advertising) 0 else 1,
            Environment.getPackageName(),
            Environment.getVendorPackageName()
        )

        // The three parameter sets and the analytics client id reach the view model before any pay
        // click can happen.
        viewModel.setDeviceInfoParams(infoParams)
        viewModel.setBrowserInfoParams(browserInfoParams)
        viewModel.setDeviceDetails(deviceDetailsParams)
        val webClientId = Environment.getGAClientId()
        viewModel.setWebAnonymousId(webClientId)




        // Subscribes only when the shared data already has a value at this moment; if it is still
        // null here, later values are not forwarded to this view model.
        if (paymentViewModel.paymentConfirmData.value != null) {
            paymentViewModel.paymentConfirmData.observe(
                viewLifecycleOwner,
                Observer {
                    // The !! throws if the shared LiveData ever emits null after the subscription
                    // is made.
                    viewModel.setPaymentConfirmData(it!!)
                }
            )
        }

        ViewExt.applyTopInsetToMargin(binding.toolbar)
        // Sends the back analytics event before popping, so the event is recorded even though the
        // fragment leaves the screen.
        binding.toolbar.setNavigationOnClickListener {
            sendBackButtonClickAnalytics()
            findNavController().popBackStack()
        }
        // The view model is told first, then the analytics event is sent; the resulting states
        // arrive through onViewStateChange.
        binding.flightsConfirmAcButton.setOnClickListener {
            viewModel.onPaymentConfirmClick()
            sendPayButtonClickAnalytics()
        }

        // RecycleViewHelper supplies the list by its view id in the activity, attached to a
        // ConfirmListAdapter.
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(
            requireActivity(),
            ConfirmListAdapter(),
            R.id.flights_confirm_ac_recycler_view
        )
        // Adds top spacing only above label rows; see VerticalSpaceItemDecoration.
        mRecyclerView.addItemDecoration(VerticalSpaceItemDecoration())

        sendOpenScreenAnalytics()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume so the view model can react each time the screen becomes active
        // again.
        viewModel.onResume()
    }

    /**
     * Single entry point for view model states; every branch except SetCartId hides the loading
     * indicator before acting.
     */
    internal fun onViewStateChange(result: PaymentConfirmUiModel) {
        // States flagged as redelivered are ignored, so an already handled navigation or dialog is
        // not repeated when the state is delivered again.
        if (result.isRedelivered) {
            return
        }
        when (result) {
            is PaymentConfirmUiModel.ShowErrorDialog -> {
                // Records the connection error, hides loading and offers retry; retry calls
                // onRetryClick, while cancel only closes the dialog.
                sendInternetConnectionError()
                handleLoading(false)
                showDialog(message = getString(R.string.message_error_internet),
                    positiveButton = getString(R.string.button_retry),
                    negativeButton = getString(R.string.button_cancel),
                    positiveClickListener = {
                        viewModel.onRetryClick()
                    })
            }
            is PaymentConfirmUiModel.Loading -> {
                // Loading stays visible until a later state turns it off.
                handleLoading(true, getString(R.string.message_loading_payment_in_progress))
            }
            is PaymentConfirmUiModel.Success -> {
                handleLoading(false)
                // Rebuilds the whole list from the confirmation data.
                onGetConfirmData(result.data)
            }
            is PaymentConfirmUiModel.NavigateToWebView -> {
                handleLoading(false)
                // The data must be stored in the activity-scoped view model before navigating, so
                // the destination can read it once it opens.
                paymentViewModel.paymentWebViewData.value = result.data
                navigateToWebView()
            }
            is PaymentConfirmUiModel.NavigateToTYP -> {
                handleLoading(false)
                // Same order as the web view case: store the result data first, then navigate.
                paymentViewModel.paymentTYPData.value = result.data
                navigateToTYP()
            }
            is PaymentConfirmUiModel.NavigateToSberPay -> {
                handleLoading(false)
                // Hands the deep link to openSberApp, which does nothing when the link is null.
                openSberApp(result.deepLink)
            }
            is PaymentConfirmUiModel.SetCartId -> {
                // Only stores the cart id in the shared view model; the loading state is left as
                // it is.
                paymentViewModel.paymentCartId.value = result.cartId
            }
        }
    }

    private fun sendOpenScreenAnalytics() {
        DataForAnalyticsPaymentModule.sendOpenScreenConfirmation()
    }

    private fun sendPayButtonClickAnalytics() {
        DataForAnalyticsPaymentModule.sendClickOnConfirmationButton()
    }

    private fun sendBackButtonClickAnalytics() {
        DataForAnalyticsPaymentModule.sendClickOnBackConfirmationButton()
    }

    private fun navigateToWebView() {
        // Uses the navigation action from this screen to the payment web view; the data for it was
        // stored just before.
        findNavController().navigate(R.id.action_paymentConfirmFragment_to_paymentWebViewFragment)
    }

    private fun navigateToTYP() {
        // Uses the navigation action from this screen to the result screen; its data was stored
        // just before.
        findNavController().navigate(R.id.action_paymentConfirmFragment_to_paymentTYPFragment)
    }

    private fun showItems(items: ArrayList<RecyclerUniversalItem<*>>) {
        // Replaces the list content with the given items through RecycleViewHelper.
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, items)
    }

    /**
     * Builds the list rows: a hotel layout when offer, hotel and list params are all present,
     * otherwise a flight layout. The paymentConfirmData argument is used only for the customer
     * email and phone in the flight layout; the hotel layout takes the customer from the intent.
     */
    private fun onGetConfirmData(paymentConfirmData: PaymentConfirmData) {

        val items: ArrayList<RecyclerUniversalItem<*>> = ArrayList()

        // hotels
        if (currentOffer != null && mHotel != null && paramsHotelList != null) {
            items.add(
                HotelHeaderItem(
                    currentOffer!!,
                    mHotel!!,
                    paramsHotelList!!,
                    customer!!
                )
            )

            // The guest row is added only when a guest list was passed.
            selectedGuests?.let {
                items.add(HotelGuestItem(it))
            }

            // The customer label in the hotel layout comes from the intent customer; a null
            // customer gives null email and phone here.
            val customerItem = FlightsListItemLabel(
                FlightsListItemLabel.getCustomerInfoLabel(
                    requireContext(),
                    customer?.email,
                    customer?.phoneBean?.fullNumberToShow
                )
            )

            items.add(customerItem)

            showItems(items)
        } else {

            // Without flight data the method returns without calling showItems, so the list keeps
            // whatever it showed before.
            if (flightOrderData == null) {
                return
            }

            // Local copy of the field so the null check below smart-casts for the loops.
            val selectedPassengers = selectedPassengers
            val fare: FareData = flightOrderData!!.fare()

            // One route row per fare direction; isFirst and isLast shape the ticket-style
            // background.
            val count = fare.directions().size
            for (i in 0 until count) {

                val direction: FareData.Direction = fare.directions()[i]
                val isFirst = i == 0
                val isLast = i == count - 1
                // Only the second direction (index 1) is marked as the bonus flight, and only when
                // the order has one.
                val isBonusFlight = flightOrderData!!.hasBonusFlight() && i == 1
                // With three directions: index 0 has a plain top and an inner bottom with a dashed
                // divider, index 1 has inner corners and dashes on both sides, index 2 has a
                // dashed top and a rounded bottom. A single direction gets a plain top and a
                // rounded bottom with no dividers.
                val stateFlight: TicketBackgroundState = TicketBackgroundState.builder()
                    .setBorderColor(borderColor)
                    .setTopMode(
                        if (isFirst) {
                            TicketBackgroundDrawable.CornersMode.NONE
                        } else {
                            TicketBackgroundDrawable.CornersMode.INNER
                        }
                    )
                    .setDividerTopMode(
                        if (isFirst) {
                            TicketBackgroundDrawable.DividerMode.NONE
                        } else {
                            TicketBackgroundDrawable.DividerMode.DASH
                        }
                    )
                    .setBottomMode(
                        if (isLast) {
                            TicketBackgroundDrawable.CornersMode.ROUND
                        } else {
                            TicketBackgroundDrawable.CornersMode.INNER
                        }
                    )
                    .setDividerBottomMode(
                        if (isLast) {
                            TicketBackgroundDrawable.DividerMode.NONE
                        } else {
                            TicketBackgroundDrawable.DividerMode.DASH
                        }
                    )
                    .build()

                // Only the first variant of each direction is shown; the direction index is passed
                // both as an int and as a string.
                val itemData: FlightsRoutePart =
                    flightsCommonListItemsHelper.getRouteWithDirectionAndTimeAndAdditionalInfo(
                        i,
                        direction.variants()[0].segment(),
                        highlightedTextColor,
                        direction.variants()[0].id(),
                        i.toString()
                    ).build()
                val flightItem: FlightsRouteItemShortInfo =
                    FlightsRouteItemShortInfo(
                        R.layout.flights_route_item_short_info_confirm_order,
                        stateFlight,
                        itemData,
                        fare.isMultiTicket(),
                        isBonusFlight
                    )
                items.add(flightItem)
            }
            // Warning labels follow the routes; the passenger warning below is always added,
            // worded by the fare's middle-name rule.
            if (fare.isContainsPyton()) {
                items.add(FlightsListItemLabel(FlightsListItemLabel.getPytonWarning(requireContext())))
            }
            if (fare.isMultiTicket()) {
                items.add(FlightsListItemLabel(FlightsListItemLabel.getMultiTicketWarning(requireContext())))
            }
            items.add(
                FlightsListItemLabel(
                    FlightsListItemLabel.getPassengersWarning(
                        requireContext(),
                        fare.containMiddleNameRule()
                    )
                )
            )
            items.add(
                FlightsConfirmListItemHeader(ServiceKeyType.Avia)
            )
            // A missing list of allowed airlines becomes empty, so every find below returns null
            // and no bonus card text is built.
            val airCompaniesForBonusCards: List<CodeNameData> =
                allowedAirCompaniesFordBonusCards
                    ?: emptyList()
            if (selectedPassengers != null) {
                for (passengerData in selectedPassengers) {
                    var bonusCard: String? = null
                    // With several cards, the card chosen in presenterStateModel for this
                    // passenger wins, otherwise the first card is used; with one card, that card
                    // is used. The label is built only when the card's airline is in the allowed
                    // list, as label text, colon, airline name, space, number; otherwise bonusCard
                    // stays null.
                    if (passengerData.bonusCardsList.isNotEmpty()) {
                        if (passengerData.bonusCardsList.size > 1) {
                            val selectedBonusCard: BonusCardForAirCompanyData? =
                                presenterStateModel.passengerSelectedBonusCards[passengerData.id]
                            // The first card is read even when a selected card exists; a null
                            // first element throws because of the !!.
                            val code = passengerData.bonusCardsList[0]!!
                            if (selectedBonusCard != null) {
                                val codeNameData =
                                    airCompaniesForBonusCards.find { codeNameData ->
                                        codeNameData.code() == selectedBonusCard.airCompanyCode()
                                    }
                                if (codeNameData != null) {
                                    bonusCard =
                                        commonSpannableBuilder.clear().append(
                                            R.string.label_passenger_bonus_card
                                        )
                                            .colon()
                                            .append(codeNameData.name())
                                            .space()
                                            .append(selectedBonusCard.number())
                                            .build().toString()
                                }
                            } else {
                                val codeNameData =
                                    airCompaniesForBonusCards.find { codeNameData ->
                                        codeNameData.code() == code.airlineCode
                                    }
                                if (codeNameData != null) {
                                    bonusCard =
                                        commonSpannableBuilder.clear().append(
                                            R.string.label_passenger_bonus_card
                                        )
                                            .colon()
                                            .append(codeNameData.name())
                                            .space()
                                            .append(code.number)
                                            .build().toString()
                                }
                            }
                        } else {
                            val code = passengerData.bonusCardsList[0]!!
                            val codeNameData =
                                airCompaniesForBonusCards.find { codeNameData ->
                                    codeNameData.code() == code.airlineCode
                                }
                            if (codeNameData != null) {
                                bonusCard =
                                    commonSpannableBuilder.clear().append(
                                        R.string.label_passenger_bonus_card
                                    )
                                        .colon()
                                        .append(codeNameData.name())
                                        .space()
                                        .append(code.number)
                                        .build().toString()
                            }
                        }
                    }
                    // birthDate is forced non-null and passportsList[0] is read, so a passenger
                    // without a birth date or with no passports throws here.
                    items.add(
                        FlightsConfirmListItemPassenger(
                            passengerData.id,
                            PersonUtils.getFullNameDoubleLine(passengerData),
                            passengerData.gender,
                            TimeAkaJava8.formatToString(
                                passengerData.birthDate!!.date(),
                                TimeAkaJava8.CustomLocaleFormat.human_format_date_medium
                            ),
                            getSelectedPassportNumber(passengerData),
                            PersonUtils.getPassportIcon(
                                passengerData,
                                passengerData.passportsList[0]
                            ),
                            bonusCard
                        )
                    )
                }
            }
            // All insurance sections are built only when at least one insurance item exists.
            if (insurances != null && insurances!!.isNotEmpty()) {

                // Shared background for the policy holder rows: rounded top, inner bottom and a
                // dashed divider below.
                val state: TicketBackgroundState = TicketBackgroundState.builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build()
                val policyHolder = policyHolder
                // Grey title and colon, then last and first name in dark text; null when no holder
                // was passed, which skips every policy holder row.
                val policyHolderName: CharSequence? = if (policyHolder != null) {
                    commonSpannableBuilder.clear()
                        .setTextAppearance(R.style.Text_Regular_Grey_Size_16)
                        .append(R.string.title_policy_holder)
                        .colon()
                        .unset()
                        .setTextAppearance(R.style.Text_Regular_Dark_Size_16)
                        .append(policyHolder.person().lastName())
                        .space()
                        .append(policyHolder.person().firstName())
                        .build()
                } else {
                    null
                }

                // Partitions insurances by package name with identity comparison; items with any
                // other package name appear in no section.
                val package1Package2: ArrayList<InsuranceForPassengerData> = ArrayList()
                val travelAbroadPackage: ArrayList<InsuranceForPassengerData> = ArrayList()
                val onlineCheckinPackage: ArrayList<InsuranceForPassengerData> = ArrayList()
                val aviaAncillary: ArrayList<InsuranceForPassengerData> = ArrayList()
                for (insuranceItem in insurances!!) {
                    if (insuranceItem.packageName() === InsurancePackageName.TravelAbroadInsurance) {
                        travelAbroadPackage.add(insuranceItem)
                    } else if (insuranceItem.packageName() === InsurancePackageName.Package1 || insuranceItem.packageName() === InsurancePackageName.Package2) {
                        package1Package2.add(insuranceItem)
                    } else if (insuranceItem.packageName() === InsurancePackageName.OnlineCheckin) {
                        onlineCheckinPackage.add(insuranceItem)
                    } else if (insuranceItem.packageName() === InsurancePackageName.AviaAncillary) {
                        aviaAncillary.add(insuranceItem)
                    }
                }

                // Number shown on policy holder rows as position + 1; it is incremented only after
                // the standard section, so the standard section shows 1 and the travel section
                // shows 2, or 1 when there is no standard section.
                var position = 0

                // standard
                if (package1Package2.size > 0) {
                    items.add(
                        FlightsConfirmListItemHeader(ServiceKeyType.Insurance)
                    )
                    if (policyHolderName != null) {
                        items.add(
                            FlightsConfirmListItemPolicyHolder(
                                state,
                                policyHolderName,
                                position + 1
                            )
                        )
                    }

                    // One helper per passenger that merges that passenger's Package1 and Package2
                    // items, in selectedPassengers order; passengers with no matching item get no
                    // row.
                    val insuredPassengers: ArrayList<FlightsConfirmInsuranceHelper> = ArrayList()

                    if (selectedPassengers != null) {
                        for (passengerData in selectedPassengers) {
                            // Destructures the first three components of PersonData as id, first
                            // name and last name, in that order.
                            val (passengerId, firstName, lastName) = passengerData
                            var passengerInsured: FlightsConfirmInsuranceHelper? = null
                            for (insuranceItem in package1Package2) {
                                if (insuranceItem.passengerId() == passengerId) {
                                    // The helper is created on the first matching item only, so a
                                    // passenger with both packages still gets a single row.
                                    if (passengerInsured == null) {
                                        passengerInsured =
                                            FlightsConfirmInsuranceHelper(
                                                commonSpannableBuilder.clear()
                                                    .setTextColorResource(R.color.actionbar)
                                                    .append(lastName)
                                                    .unset()
                                                    .space()
                                                    .setTextColorResource(R.color.grey)
                                                    .append(firstName)
                                                    .build()
                                            )
                                    }
                                    // Only Package1 carries a rate into the helper; Package2 is
                                    // recorded as a flag.
                                    if (insuranceItem.packageName() === InsurancePackageName.Package1) {
                                        passengerInsured.setIsPackage1(true)
                                        passengerInsured.setPackage1Rate(insuranceItem.rate())
                                    } else if (insuranceItem.packageName() === InsurancePackageName.Package2) {
                                        passengerInsured.setIsPackage2(true)
                                    }
                                }
                            }
                            if (passengerInsured != null) {
                                insuredPassengers.add(passengerInsured)
                            }
                        }
                    }

                    // With two insured passengers: row 0 has an inner top and a plain bottom with
                    // a line, row 1 has a plain top with a line and a rounded bottom. A single row
                    // gets an inner top and a rounded bottom with no dividers.
                    val count = insuredPassengers.size
                    for (i in 0 until count) {
                        val isFirst = i == 0
                        val isLast = i == count - 1
                        val backgroundState: TicketBackgroundState? = TicketBackgroundState.builder()
                            .setTopMode(
                                if (isFirst) {
                                    TicketBackgroundDrawable.CornersMode.INNER
                                } else {
                                    TicketBackgroundDrawable.CornersMode.NONE
                                }
                            )
                            .setDividerTopMode(
                                if (isFirst) {
                                    TicketBackgroundDrawable.DividerMode.NONE
                                } else {
                                    TicketBackgroundDrawable.DividerMode.LINE
                                }
                            )
                            .setBottomMode(
                                if (isLast) {
                                    TicketBackgroundDrawable.CornersMode.ROUND
                                } else {
                                    TicketBackgroundDrawable.CornersMode.NONE
                                }
                            )
                            .setDividerBottomMode(
                                if (isLast) {
                                    TicketBackgroundDrawable.DividerMode.NONE
                                } else {
                                    TicketBackgroundDrawable.DividerMode.LINE
                                }
                            )
                            .build()
                        items.add(
                            FlightsConfirmListItemInsurance(
                                backgroundState,
                                insuredPassengers[i].getName(),
                                insuredPassengers[i].getPackagesRateText(requireContext())
                            )
                        )
                    }
                    // Advances the policy holder number for the travel section that follows.
                    position++
                }

                // travel
                if (travelAbroadPackage.size > 0) {
                    items.add(
                        FlightsConfirmListItemHeader(
                            ServiceKeyType.TravelAbroadInsurance
                        )
                    )
                    if (policyHolderName != null) {
                        items.add(
                            FlightsConfirmListItemPolicyHolder(
                                state,
                                policyHolderName,
                                position + 1
                            )
                        )
                    }

                    // Keyed by passenger id, so a later item for the same passenger replaces an
                    // earlier one and count is the number of distinct ids.
                    val map: MutableMap<String?, InsuranceForPassengerData> =
                        HashMap()
                    for (insuranceItem in travelAbroadPackage) {
                        map[insuranceItem.passengerId()] = insuranceItem
                    }

                    val count = map.size

                    // Counts only the passengers that have a travel item, so first and last are
                    // decided among insured passengers in selectedPassengers order.
                    var positionInner = 0
                    if (selectedPassengers != null) {
                        for (passengerData in selectedPassengers) {
                            val insuranceItem =
                                map[passengerData.id]
                            if (insuranceItem != null) {
                                val isFirst = positionInner == 0
                                val isLast = positionInner == count - 1
                                val stateTravel: TicketBackgroundState = TicketBackgroundState.builder()
                                    .setTopMode(
                                        if (isFirst) {
                                            TicketBackgroundDrawable.CornersMode.INNER
                                        } else {
                                            TicketBackgroundDrawable.CornersMode.NONE
                                        }
                                    )
                                    .setDividerTopMode(
                                        if (isFirst) {
                                            TicketBackgroundDrawable.DividerMode.NONE
                                        } else {
                                            TicketBackgroundDrawable.DividerMode.LINE
                                        }
                                    )
                                    .setBottomMode(
                                        if (isLast) {
                                            TicketBackgroundDrawable.CornersMode.ROUND
                                        } else {
                                            TicketBackgroundDrawable.CornersMode.NONE
                                        }
                                    )
                                    .setDividerBottomMode(
                                        if (isLast) {
                                            TicketBackgroundDrawable.DividerMode.NONE
                                        } else {
                                            TicketBackgroundDrawable.DividerMode.LINE
                                        }
                                    )
                                    .build()
                                // Incremented after the background is computed, so the next
                                // insured passenger is no longer treated as first.
                                positionInner++
                                items.add(
                                    FlightsConfirmListItemTravelInsurance(
                                        stateTravel,
                                        commonSpannableBuilder.clear()
                                            .setTextColorResource(R.color.actionbar)
                                            .append(insuranceItem.insured().lastName())
                                            .unset()
                                            .space()
                                            .setTextColorResource(R.color.grey)
                                            .append(insuranceItem.insured().firstName())
                                            .build(),
                                        travelInsurancesSportTypes?.get(insuranceItem.passengerId()),
                                        commonSpannableBuilder.clear()
                                            .append(
                                                TimeAkaJava8.formatToString(
                                                    travelInsurancesDates?.get(insuranceItem.passengerId())?.first,
                                                    TimeAkaJava8.CustomLocaleFormat.human_format_date_medium
                                                )
                                            )
                                            .dash()
                                            .append(
                                                TimeAkaJava8.formatToString(
                                                    travelInsurancesDates?.get(insuranceItem.passengerId())?.second,
                                                    TimeAkaJava8.CustomLocaleFormat.human_format_date_medium
                                                )
                                            )
                                            .build(),
                                        TimeAkaJava8.formatToString(
                                            passengerData.birthDate!!.date(),
                                            TimeAkaJava8.CustomLocaleFormat.human_format_date_medium
                                        ),
                                        getSelectedPassportNumber(passengerData)
                                    )
                                )
                            }
                        }
                    }
                }

                // online checkin
                if (onlineCheckinPackage.size > 0) {
                    // The online check-in section is a header followed by one row listing every
                    // eligible segment.
                    items.add(
                        FlightsConfirmListItemHeader(
                            ServiceKeyType.OnlineCheckin
                        )
                    )

                    // Segments whose check-in ids are returned by getAvailableDirectionsIndex; see
                    // getSegmentsForOnlineCheckin.
                    val segmentsData: ArrayList<SegmentsData> =
                        getSegmentsForOnlineCheckin()
                    val backgroundState: TicketBackgroundState = TicketBackgroundState.builder()
                        .setTopMode(TicketBackgroundDrawable.CornersMode.NONE)
                        .setDividerTopMode(TicketBackgroundDrawable.DividerMode.NONE)
                        .setBottomMode(TicketBackgroundDrawable.CornersMode.ROUND)
                        .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.NONE)
                        .build()
                    // The row receives a context, so it is built while the fragment is attached.
                    val context = requireContext()
                    items.add(
                        FlightConfirmListItemOnlineCheckIn(
                            backgroundState,
                            segmentsData,
                            context
                        )
                    )
                }

                // avia ancillary
                if (aviaAncillary.size > 0) {
                    // Route texts keyed by 0-based direction index, used by setRoute below.
                    val segmentsData: HashMap<Int, SegmentsData> =
                        getSegmentsForAviaAncillary()

                    val sortedAviaAncillary =
                        aviaAncillary.filter { iData -> iData.packageName() === InsurancePackageName.AviaAncillary }
                    if (sortedAviaAncillary.isNotEmpty()) {
                        // ticketIndex is forced non-null, so an ancillary item without one throws;
                        // sorting groups the items of each ticket together.
                        val sorted = sortedAviaAncillary.sortedBy {
                            it.ticketIndex()!!
                        }

                        items.add(
                            FlightsConfirmListItemHeader(
                                ServiceKeyType.AviaAncillary
                            )
                        )

                        // A route row is added whenever the ticket index grows, so ticket indexes
                        // 1, 1, 2 give route 0, passenger, passenger, route 1, passenger.
                        var lastTrip = 0
                        for (s in sorted) {
                            // ticketIndex is treated as 1-based: setRoute receives ticketIndex - 1
                            // as the direction index.
                            if (lastTrip < s.ticketIndex()!!) {
                                items.addAll(
                                    setRoute(
                                        segmentsData,
                                        s.ticketIndex()!! - 1,
                                        flightOrderData!!.fare().isMultiticket()
                                    )
                                )
                            }

                            val backgroundState: TicketBackgroundState = TicketBackgroundState.builder()
                                .setTopMode(TicketBackgroundDrawable.CornersMode.NONE)
                                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.LINE)
                                .setBottomMode(TicketBackgroundDrawable.CornersMode.NONE)
                                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.LINE)
                                .build()

                            // Each passenger row shows the insured name, then on a new line the
                            // baggage text.
                            items.add(
                                FlightsConfirmListItemAviaAncillary(
                                    backgroundState,
                                    commonSpannableBuilder.clear()
                                        .setTextColorResource(R.color.actionbar)
                                        .append(s.insured().lastName())
                                        .unset()
                                        .space()
                                        .setTextColorResource(R.color.grey)
                                        .append(s.insured().firstName())
                                        .nl()
                                        .append(R.string.text_baggage_place)
                                        .build(),
                                )
                            )
                            // Remembers the ticket just shown so the next item of the same ticket
                            // does not repeat the route row.
                            lastTrip = s.ticketIndex()!!
                        }
                    }
                }
            }

            // In the flight layout the customer label uses the email and phone from the
            // confirmation data, and it is added even when no insurance sections exist.
            val customerItem = FlightsListItemLabel(
                FlightsListItemLabel.getCustomerInfoLabel(
                    requireContext(),
                    paymentConfirmData.email,
                    paymentConfirmData.phone?.getFullNumberToShow()
                )
            )
            items.add(customerItem)

            showItems(items)
        }

    }

    /**
     * With several passports, returns the number whose id matches the passport chosen in
     * presenterStateModel, or null when none matches; if several match, the last wins. With one
     * passport, returns its number; an empty list throws on index 0.
     */
    private fun getSelectedPassportNumber(passengerData: PersonData): String? {
        val passport: String? =
            presenterStateModel.passengerSelectedPassports[passengerData.id]
        var number: String? = null
        if (passengerData.passportsList.size > 1) {
            for (passportData in passengerData.passportsList) {
                val id = passportData!!.id
                if (id != null && id == passport) {
                    number = passportData.number
                }
            }
        } else {
            number = passengerData.passportsList[0]!!.number
        }
        return number
    }

    /**
     * Wraps the route text for one direction into a one-item list using the same plain,
     * line-divided background as the passenger rows.
     */
    private fun setRoute(
        segmentAncillary: HashMap<Int, SegmentsData>,
        index: Int,
        isMultiticket: Boolean
    ): ArrayList<RecyclerUniversalItem<*>> {
        val items: ArrayList<RecyclerUniversalItem<*>> = ArrayList()
        val backgroundState: TicketBackgroundState = TicketBackgroundState.builder()
            .setTopMode(TicketBackgroundDrawable.CornersMode.NONE)
            .setDividerTopMode(TicketBackgroundDrawable.DividerMode.LINE)
            .setBottomMode(TicketBackgroundDrawable.CornersMode.NONE)
            .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.LINE)
            .build()
        items.add(
            FlightsConfirmListItemAviaAncillary(
                backgroundState,
                setDirections(segmentAncillary, index, isMultiticket)
            )
        )
        return items
    }

    /**
     * Returns every fare direction keyed by its 0-based index, with start and end city names and
     * the index as colour; the map is empty when there is no flight data.
     */
    private fun getSegmentsForAviaAncillary(): HashMap<Int, SegmentsData> {
        val segmentsData: ArrayList<SegmentsData> = ArrayList()
        val segmentsDataMap: HashMap<Int, SegmentsData> = HashMap()
        val availableFlight: HashSet<Int?> = HashSet<Int?>()
        for (insuranceData in insurances ?: emptyList()) {
            if (insuranceData.packageName() === InsurancePackageName.AviaAncillary) {
                availableFlight.add(insuranceData.ticketIndex())
            }
        }
        if (flightOrderData != null) {
            val i = flightOrderData!!.fare().directions().size
            for (index in 0 until i) {
                val direction = flightOrderData!!.fare().directions()[index]
                // Only the first variant of each direction supplies the city names.
                val variant = direction.variants()[0]
                val current = SegmentsData()
                current.startPoint = variant.segment().startPoint().cityName()
                current.endPoint = variant.segment().endPoint().cityName()
                current.color = index
                segmentsData.add(current)
                segmentsDataMap[index] = current
            }
        }
        return segmentsDataMap
    }

    /**
     * Builds the coloured route text for one direction; when the fare is not a multi-ticket and a
     * next direction exists, that direction is added on a new line.
     */
    private fun setDirections(
        segmentAncillary: HashMap<Int, SegmentsData>,
        index: Int,
        isMultiticket: Boolean
    ): CharSequence? {
        // Colours are picked by direction index, so index and index + 1 must both be within the
        // segment_colors array.
        val segmentsColorsArray =
            requireContext().resources.getIntArray(R.array.segment_colors)
        val current: SegmentsData? =
            segmentAncillary[index]
        val builder = AwadSpannableStringBuilder(requireContext())

        val routeBuilder = AwadSpannableStringBuilder(requireContext())
        // Start city, arrow, end city in the colour for this index; a missing map entry appends
        // nulls through the safe calls.
        routeBuilder.setTextColorArgb(segmentsColorsArray[index])
        routeBuilder.append(current?.startPoint)
        routeBuilder.arrow()
        routeBuilder.append(current?.endPoint)
        val route1 = routeBuilder.build()
        builder.append(route1)
        // For two directions on a single ticket, index 0 gives both routes on two lines and index
        // 1 gives only the second route.
        if (!isMultiticket) {
            val key = index + 1
            if (segmentAncillary.containsKey(key)) {
                val current2: SegmentsData? =
                    segmentAncillary[key]
                val routeBuilder2 = AwadSpannableStringBuilder(requireContext())
                routeBuilder2.setTextColorArgb(segmentsColorsArray[key])

                routeBuilder2.append(current2!!.startPoint)
                routeBuilder2.arrow()
                routeBuilder2.append(current2.endPoint)
                val route2 = routeBuilder2.build()
                builder.nl().append(route2)
            }
        }
        return builder.build()
    }

    /**
     * Lists the segments open for online check-in, with a colour index that counts every variant
     * across all directions.
     */
    private fun getSegmentsForOnlineCheckin(): ArrayList<SegmentsData> {
        val segmentsData: ArrayList<SegmentsData> = ArrayList()
        val availableFlight: HashSet<String> = HashSet()
        // The set starts with the available trip ids, so the add below returns false for any
        // segment whose check-in id is among them.
        val directionIds: ArrayList<String> = getAvailableDirectionsIndex()
        availableFlight.addAll(directionIds)
        if (flightOrderData == null) {
            return segmentsData
        }
        var index = 0
        for (direction in flightOrderData!!.fare().directions()) {
            for (variant in direction.variants()) {
                // A variant is listed when its check-in id is already in the set: either an
                // available id or one repeated from an earlier variant in this loop.
                if (!availableFlight.add(variant.segment().idForCheckIn())) {
                    val current = SegmentsData()
                    current.startPoint = variant.segment().startPoint().cityName()
                    current.endPoint = variant.segment().endPoint().cityName()
                    current.color = index
                    segmentsData.add(current)
                }
                // Counts every variant, listed or not, so with variants A, B, C where only C is
                // listed, C gets colour index 2.
                index++
            }
        }
        return segmentsData
    }

    /**
     * Collects trip ids from every check-in entry whose fare id equals the order's full fare id;
     * empty when services or flight data are missing.
     */
    private fun getAvailableDirectionsIndex(): ArrayList<String> {
        val directionIds = ArrayList<String>()
        if (additionalServices == null) {
            return directionIds
        }
        if (flightOrderData == null) {
            return directionIds
        }
        for (checkInBean in additionalServices!!.onlineCheckInAvailability().checkInBeans()) {
            if (flightOrderData!!.fullFareId() == checkInBean.fareId) {
                for (direction in checkInBean.availableDirections) {
                    directionIds.addAll(direction.tripsIds)
                }
            }
        }
        return directionIds
    }

    /**
     * A null deep link is ignored; otherwise the analytics event is sent before the external app
     * is opened.
     */
    private fun openSberApp(deeplink: String?) {
        if (deeplink == null) return
        DataForAnalyticsPaymentModule.sendOpenScreenWebView()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        // Replaces the intent flags with FLAG_ACTIVITY_CLEAR_TOP only.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Started from the activity, so the result with PAYMENT_RESULT_CODE is delivered to the
        // activity rather than to this fragment.
        requireActivity().startActivityForResult(intent, RequestAndResultCodes.PAYMENT_RESULT_CODE)
    }

    private fun sendInternetConnectionError() {
        // Called only from the error state, just before the retry dialog is shown.
        DataForAnalyticsPaymentModule.sendOrderConfirmationInternetConnection()
    }

    /**
     * Adds the default top space above label rows and none above other rows; the other sides of
     * the offset are left unchanged.
     */
    private class VerticalSpaceItemDecoration :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val holder: RecyclerView.ViewHolder = parent.getChildViewHolder(view)
            val type = holder.itemViewType
            // Compares the view type with the label layout id, so this relies on the adapter using
            // layout ids as view types.
            if (type == R.layout.flights_list_item_label) {
                outRect.top = RecycleViewHelper.DEFAULT_TOP_SPACE_HEIGHT
            } else {
                outRect.top = 0
            }
        }
    }
}
