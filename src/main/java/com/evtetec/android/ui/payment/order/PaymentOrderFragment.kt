/*
 * Runs the checkout screen where the user picks a payment method, enters card data, applies a
 * promo code and pays for an order described by the launching activity's intent extras. onCreate
 * copies those extras, plus device, browser and ad-tracking details, into PaymentOrderViewModel.
 * onViewCreated then wires the views, registers observers and asks the view model for details. The
 * view model answers with PaymentOrderUIModel states, which onViewStateChange turns into price
 * breakdowns, payment method lists, BNPL schedules, promo code cards, error dialogs or navigation.
 * Before each navigation, the data the next screen needs is put into the activity-scoped
 * PaymentViewModel, and analytics states go through onAnalyticsStateChange into the shared
 * analytics modules.
 */
package com.evtetec.android.ui.payment.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.App
import com.evtetec.android.R
import com.evtetec.android.analytic.DataForAnalyticsPaymentModule
import com.evtetec.android.analytic.GTM
import com.evtetec.android.analytic.galvenor.openInAppGalvenor
import com.evtetec.android.common.utils.Environment
import com.evtetec.android.common.utils.RequestAndResultCodes
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.common.utils.TimeAkaJava8
import com.evtetec.android.database.DatabaseFactory
import com.evtetec.android.databinding.FragmentPaymentOrderBinding
import com.evtetec.android.main.account.beans.PassengerBean
import com.evtetec.android.main.bonus.BuyPromoCodeFromMakeOrderActivity
import com.evtetec.android.main.buy.views.BuyPaymentCardPageView
import com.evtetec.android.main.buy.views.DiscountView
import com.evtetec.android.main.terms.TermsActivity
import com.evtetec.android.ui.base.BaseFragment
import com.evtetec.android.ui.core.dialog.showChildDialogFragment
import com.evtetec.android.ui.core.dialog.showDialog
import com.evtetec.android.ui.extension.observe
import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.analytics.PaymentAnalytics
import com.evtetec.core.beans.payment.params.BrowserInfoParams
import com.evtetec.core.beans.payment.params.DeviceDetailsParams
import com.evtetec.core.beans.payment.params.HotelsInputDetailAccommodationItemGuest
import com.evtetec.core.beans.payment.params.PayInvoiceDeviceInfoParams
import com.evtetec.core.beans.paymentCard.PaymentCardBean
import com.evtetec.core.common.utils.AwadSpannableStringBuilder
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.common.utils.PreferenceManager
import com.evtetec.core.errors.PromoCodeError
import com.evtetec.core.models.payment.OneFare2Params
import com.evtetec.core.models.payment.PaymentAdditionalServicesData
import com.evtetec.core.models.payment.PaymentBookingData
import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.core.models.payment.PaymentPayReservedAdditionalServicesData
import com.evtetec.core.utils.applyTopInsetToMargin
import com.evtetec.domain.models.payment.CreditPaymentVariantsUnit
import com.evtetec.domain.models.payment.PaymentWebViewData
import com.evtetec.domain.models.payment.PricingVariant
import com.evtetec.domain.models.payment.ProcessingCategory
import com.evtetec.presentation.viewModel.BaseViewModel
import com.evtetec.presentation.viewModel.payment.ErrorToastType
import com.evtetec.presentation.viewModel.payment.PaymentOrderAnalyticsModel
import com.evtetec.presentation.viewModel.payment.PaymentOrderUIModel
import com.evtetec.presentation.viewModel.payment.PaymentOrderViewModel
import com.evtetec.presentation.viewModel.payment.PaymentViewModel
import com.evtetec.presentation.viewModel.payment.RequestType
import org.koin.androidx.viewmodel.ext.android.viewModel
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager
import java.util.Locale
import java.util.TimeZone

/**
 * Declares BaseViewModel as its type argument, but the screen's logic runs on the two view models
 * below; the binding comes from getViewBinding.
 */
class PaymentOrderFragment : BaseFragment<FragmentPaymentOrderBinding, BaseViewModel>() {

    /**
     * Fragment-scoped view model from Koin; it holds the order inputs set in onCreate and emits
     * the UI and analytics states observed in onViewCreated.
     */
    private val viewModel: PaymentOrderViewModel by viewModel()

    /**
     * Shared with the other fragments of the hosting activity; this fragment writes order id, cart
     * id, confirmation, web view and TYP data into it before navigating, so the next screen can
     * read them.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels()

    /**
     * Card entry view built in onViewCreated and added to creditCardListLayout; it is lateinit, so
     * reading it before onViewCreated would throw.
     */
    private lateinit var buyPaymentCardPageView: BuyPaymentCardPageView
    private var discountView: DiscountView? = null

    /**
     * Rebuilt on every ShowData from the current method list; itemClickListener refreshes it after
     * a selection.
     */
    private lateinit var adapter: PaymentPaymentMethodAdapter
    private lateinit var itemClickListener: ItemClickListener

    /**
     * Assigned only in ShowData, when the selected method is SberBNPL or Podeli and its first
     * pricing variant has credit payment variants.
     */
    private lateinit var adapterBNPL: PaymentBnplPeriodAdapter
    private lateinit var itemBNPLClickListener: ItemBnplPeriodClickListener

    /**
     * Read once from SessionManager in onCreate; together with isNotHotel it decides whether the
     * promo code block is shown.
     */
    private var isPhysics: Boolean = false
    /**
     * Set in ShowData from a RUB pricing variant as total price minus commission, and passed to
     * the promo code purchase screen as the max points extra.
     */
    private var maxBonusPoints: Int = 0

    /**
     * Last analytics payload stored by setAnalyticsData.
     */
    private var analyticsData: PaymentAnalytics? = null
    private var orderId: String? = null
    /**
     * Hotel bonus points from the intent, 0 when the extra is absent; getHotelPriceItemView shows
     * them in the hotel price row.
     */
    private var hotelBonusPoints: Int? = 0

    /**
     * Extra keys read from the result of BuyPromoCodeFromMakeOrderActivity in
     * buyPromoCodeLauncher.
     */
    private val KEY_PROMO_CODE = "promo_code"
    private val KEY_APPLIED_POINTS = "applied_points"

    /**
     * False only when the intent passes false; it controls promo code visibility and the extra
     * hotel rows in the price breakdown.
     */
    private var isNotHotel: Boolean = true

    override fun getViewBinding() = FragmentPaymentOrderBinding.inflate(layoutInflater)

    /**
     * Promo code and points returned by the purchase screen. They are held until the next ShowData
     * draws them on the discount card, and are cleared there.
     */
    private var pendingPromoCode: String? = null
    private var pendingBonusPoints: String? = null

    /**
     * Loads every input into the view model before onViewCreated calls getDetailsData, so the
     * first request is made with them in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each payment extra is read with the typed getParcelableExtra on API 33 and later, and
        // with the older overload below that; each is null when its extra is missing. The local
        // named intent holds booking data, not an Intent.
        val intent: PaymentBookingData? = requireActivity().intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("key_payment_booking_extra", PaymentBookingData::class.java)
            } else {
                it.getParcelableExtra<PaymentBookingData>("key_payment_booking_extra")
            }
        }
        val extrasOrder: PaymentOrderData? = requireActivity().intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("key_payment_order_extra", PaymentOrderData::class.java)
            } else {
                it.getParcelableExtra<PaymentOrderData>("key_payment_order_extra")
            }
        }

        val extrasAdditionalServices: PaymentAdditionalServicesData? =
            requireActivity().intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra(
                        "key_payment_additional_services_booking_extra",
                        PaymentAdditionalServicesData::class.java
                    )
                } else {
                    it.getParcelableExtra<PaymentAdditionalServicesData>(
                        "key_payment_additional_services_booking_extra"
                    )
                }
            }

        // Four entry kinds can arrive: booking, order, additional services and reserved additional
        // services. Which of them are non-null decides what the view model is given below.
        val extrasReservedAdditionalServices: PaymentPayReservedAdditionalServicesData? =
            requireActivity().intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra(
                        "key_payment_reserved_additional_services_booking_extra",
                        PaymentPayReservedAdditionalServicesData::class.java
                    )
                } else {
                    it.getParcelableExtra<PaymentPayReservedAdditionalServicesData>(
                        "key_payment_reserved_additional_services_booking_extra"
                    )
                }
            }

        // Contact, pre-order and hotel guest values are plain string extras; any of them may be
        // null and are passed on as they are, except email.
        val email = requireActivity().intent?.getStringExtra("extras_key_email")
        val phone = requireActivity().intent?.getStringExtra("extras_key_phone")
        val preorderGroup = requireActivity().intent?.getStringExtra("extra_pre_order_id")
        val phoneHotelGuest = requireActivity().intent?.getStringExtra("extra_key_hotel_phone")
        val phoneCodeHotelGuest =
            requireActivity().intent?.getStringExtra("extra_key_hotel_phone_code")
        val phoneCountryHotelGuest =
            requireActivity().intent?.getStringExtra("extra_key_hotel_phone_country")
        val emailHotelGuest = requireActivity().intent?.getStringExtra("extra_key_hotel_email")
        val hotelOfferId = requireActivity().intent?.getStringExtra("extra_hotel_offer_id")
        // The guest list is read untyped from the extras bundle and cast; a missing extra gives
        // null, so paymentGuestHotel is null as well.
        val extrasHotelGuestList = requireActivity().intent?.extras?.get(
            "extra_hotel_guest_list") as ArrayList<PassengerBean>?

        hotelBonusPoints = requireActivity().intent?.getIntExtra(
            "extras_key_get_hotel_bonus",
            0
        )
        // Defaults to true, so a caller that doesn't pass the flag is treated as non-hotel.
        isNotHotel =
            requireActivity().intent.getBooleanExtra("extras_key_is_not_hotel", true)

        // Keeps only surname and first name of each guest for the hotel payment request.
        var paymentGuestHotel =
            extrasHotelGuestList?.map { hotelGuest ->
                HotelsInputDetailAccommodationItemGuest(
                    surname = hotelGuest.lastName,
                    name = hotelGuest.firstName
                )
            }

        // Initial analytics flags. The branches below rewrite isBooking, and the last branch that
        // matches decides the final value.
        DataForAnalyticsPaymentModule.isBooking = extrasOrder != null
        DataForAnalyticsPaymentModule.isHotel = hotelOfferId != null

        //Check available Sber App on device:
        val sberbankOnlineManager = SberbankOnlineManager()

        // Read before filerToggle and the view model setup so that setIsPhysics below receives the
        // session value.
        isPhysics = SessionManager.getIsPhysic()
        // Applies the developer preference switches for BNPL and Podeli before any data is
        // requested.
        filerToggle()
        viewModel.apply {
            this.phone = phone
            // A missing email extra becomes the text "null" here, because toString is called on a
            // nullable String.
            this.email = email.toString()
            this.preorderGroup = preorderGroup

            this.emailHotelGuest = emailHotelGuest
            this.phoneHotelGuest = phoneHotelGuest
            this.phoneCodeHotelGuest = phoneCodeHotelGuest
            this.hotelOfferId = hotelOfferId
            this.phoneCountryHotelGuest = phoneCountryHotelGuest
            passengersList = paymentGuestHotel

            // Passes whether SberbankOnline is installed on this device, as reported by the Sber
            // SDK manager.
            setIsSberbankOnlineInstalled(
                sberbankOnlineManager.isSberbankOnlineInstalled(requireContext())
            )
            setIsPhysics(this@PaymentOrderFragment.isPhysics)
            bonusLevel = SessionManager.getBonusLevel()
            // Booking data marks analytics as booking, and the order id is published to the shared
            // view model right away, not only through a later SetOrderId state.
            if (intent != null) {
                DataForAnalyticsPaymentModule.isBooking = true
                setOrderId(intent.orderId)
                paymentViewModel.paymentOrderId.value = intent.orderId
            }
            // Order data sets isBooking to false and builds OneFare2Params from the order's
            // request synonym id, fare id and variant ids. The additional-services branches run
            // afterwards and can switch isBooking back to true.
            if (extrasOrder != null) {
                DataForAnalyticsPaymentModule.isBooking = false
                paymentOrderData = extrasOrder
                oneFare2Params = OneFare2Params(
                    requestSynonymId = extrasOrder.oneFare2OrderData.requestSynonymId,
                    fareId = extrasOrder.oneFare2OrderData.fareId,
                    variants = extrasOrder.oneFare2OrderData.variantsIds
                )
            }

            if (extrasAdditionalServices != null) {
                DataForAnalyticsPaymentModule.isBooking = true
                paymentAdditionalServicesData = extrasAdditionalServices
            }

            if (extrasReservedAdditionalServices != null) {
                DataForAnalyticsPaymentModule.isBooking = true
                paymentReservedAdditionalServicesData = extrasReservedAdditionalServices
            }

            // Device info for the invoice request, built from the app version and the platform's
            // model, brand and release strings; the literal 0 and "phone" are passed as given.
            val deviceInfo = PayInvoiceDeviceInfoParams(
                App.instance.getDeviceData().appVersion,
                Build.MODEL,
                Build.BRAND,
                0, Build.VERSION.RELEASE,
                "phone"
            )

            val locale = Locale.getDefault()
            // A WebView is created here only to read the platform's default user agent string.
            val webView = WebView(requireContext())
            val metrics = requireContext().resources.displayMetrics
            val screenHeightString = metrics.heightPixels.toString()
            val screenWidthString = metrics.widthPixels.toString()
            // Example: a default locale of ru_RU gives "ru-RU"; a locale without a country gives a
            // trailing dash, as in "ru-".
            val languageTag = "${locale.language}-${locale.country}"
            // Offset in minutes with the sign inverted. Example: a zone at UTC+3 has rawOffset
            // 10800000 ms, which gives -180. rawOffset ignores daylight saving.
            val timeZoneOffset = (-TimeZone.getDefault().rawOffset / 60000).toString()
            val userAgent = webView.settings.userAgentString
            val modalAlign = "application/json, text/javascript, */*; q=0.01"
            val colorDepth = 32
            val isJavaEnabled = false
            val isJavaScriptEnabled = true

            // The arguments are positional, so their order must match the BrowserInfoParams
            // constructor; screen height and width are each passed more than once.
            val browserInfo = BrowserInfoParams(
                modalAlign,
                colorDepth,
                metrics.heightPixels,
                isJavaEnabled,
                isJavaScriptEnabled,
                languageTag,
                timeZoneOffset,
                userAgent,
                metrics.widthPixels,
                metrics.heightPixels,
                metrics.widthPixels
            )
            // getAdInfo can throw; in that case an empty id is sent.
            val advertisingId = try {
                GTM.INSTANCE.getAdInfo().id
            } catch (e: Exception) {
                ""
            }
            // Sent as 0 when limit-ad-tracking is on, and as 1 when it is off or the ad info can't
            // be read.
            val limitedTracking: Int = try {
                if (GTM.INSTANCE.getAdInfo().isLimitAdTrackingEnabled) {
                    0
                } else {
                    1
                }
            } catch (e: Exception) {
                1
            }

            val deviceDetails = DeviceDetailsParams(
                advertisingId,
                limitedTracking,
                Environment.getPackageName(),
                Environment.getVendorPackageName()
            )

            // Device data is handed over after the order source fields above are set.
            setDeviceInfo(deviceInfo)
            setBrowserInfo(browserInfo)
            setDeviceDetails(deviceDetails)
            // Web analytics client id from Environment, attached to the view model with the other
            // request data.
            webAnonymousId = Environment.getGAClientId()
        }
    }


    /**
     * Wires the listeners and observers. The card view is created before the init*Input calls,
     * because they read its current card.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the soft keyboard from opening on its own when the screen appears.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        binding.toolbar.applyTopInsetToMargin()
        // Promo code entry is only for physical persons outside the hotel flow; ShowData reapplies
        // this rule and also hides the block for additional services.
        binding.promoCodeLayout.isVisible = isPhysics && isNotHotel
        // Reveals the entry row. The create-new button also appears only at bonus level 1 or more.
        binding.addPromocodeBtn.setOnClickListener {
            it.visibility = View.GONE
            binding.discountViewLinearAddNewPromoCode.visibility = View.VISIBLE
            if (SessionManager.getBonusLevel() >= 1) {
                binding.createNewPromoCode.visibility = View.VISIBLE
            }
            DataForAnalyticsPaymentModule.sendClickOnEnterPromoCodeButton()
        }

        // Opens the promo purchase screen with the current maxBonusPoints; its result comes back
        // in buyPromoCodeLauncher.
        binding.createNewPromoCode.setOnClickListener {
            buyPromoCodeLauncher.launch(
                Intent(requireContext(), BuyPromoCodeFromMakeOrderActivity::class.java)
                    .putExtra("extras_key_max_points", maxBonusPoints)
            )
        }


        val editTextPromoCode = binding.editPromoCodeTv
        val btnApply = binding.applyPromoCodeBtn
        // Holds the typed code. The TextWatcher updates it, and the Apply button reads it.
        var promoCode = ""



        // applyPromoCode works on promoCodeNumber, so the code is set on the view model first.
        btnApply.setOnClickListener {
            viewModel.promoCodeNumber = promoCode
            viewModel.applyPromoCode()
            DataForAnalyticsPaymentModule.sendClickOnApplyPromoCodeButton()
        }

        // Puts the promo block back into its entry state after an error: text cleared, Apply
        // button back, error, reset button and discount cards hidden.
        binding.resetPromocCodeBtn.setOnClickListener {
            binding.editPromoCodeTv.text.clear()
            isPromoCodeApplied = false
            binding.discountViewLinearAddNewPromoCode.visibility = View.VISIBLE
            binding.createNewPromoCode.visibility = View.VISIBLE
            binding.errorTv.visibility = View.GONE
            binding.resetPromocCodeBtn.visibility = View.GONE
            binding.applyPromoCodeBtn.visibility = View.VISIBLE
            binding.editPromoCodeTv.text?.clear()
            binding.discointItem.discountCard.visibility = View.GONE
            binding.discointItem.discountCard2.visibility = View.GONE
        }

        editTextPromoCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Apply is enabled only for non-empty text, and any old error hides as soon as the
                // text changes.
                override fun afterTextChanged(s: Editable?) {
                    promoCode = s.toString()
                    btnApply.isEnabled = promoCode.isNotEmpty()
                    binding.errorTv.visibility = View.GONE
                }
            }
        )

        // The add-card listener does nothing; the view is added to the card list container.
        buyPaymentCardPageView = BuyPaymentCardPageView(requireContext())
            .also {
                it.setListener(BuyPaymentCardPageView.OnAddCardListener { })
            }.also { binding.creditCardListLayout.addView(it) }

        // On the first pass the view LiveData has no observers, so both observers are registered
        // and details are loaded. When observers are already there, updateViewStatus is asked to
        // push the current state again instead of reloading.
        if (!viewModel.getView().hasObservers()) {
            observe(viewModel.getView(), ::onViewStateChange)
            observe(viewModel.getAnalytics(), ::onAnalyticsStateChange)
            viewModel.getDetailsData()
        } else {
            viewModel.updateViewStatus()
        }

        //Back button
        binding.toolbar.setNavigationOnClickListener {
            DataForAnalyticsPaymentModule.sendClickOnBackPaymentOrderButton()
            // Pops back within the navigation graph when there is a previous entry; on the first
            // destination it closes the activity.
            if (findNavController().previousBackStackEntry != null) {
                findNavController().popBackStack()
            } else {
                finish()
            }
        }

        //Terms checkbox
        binding.checkboxTerms.setOnCheckedChangeListener { _, _ ->
            DataForAnalyticsPaymentModule.sendClickOnTermsCheckBoxButton()
        }

        //Pay button
        binding.btnPay.setOnClickListener {
            hideKeyboard()
            // Without the terms checkbox only onTermNonApplied runs, and no card data is sent.
            if (binding.checkboxTerms.isChecked)
                // Card fields go to the view model before onPaymentClick so it judges the current
                // entry; the date is month and year joined, for example "12" + "27" gives "1227".
                buyPaymentCardPageView.currentPaymentCard.apply {
                    viewModel.onEditCreditCardNumber(number)
                    viewModel.onEditCreditCardDate(cardExpMonth + cardExpYear)
                    viewModel.onEditCreditCardOwner(owner)
                    viewModel.onEditCreditCardCvv(cvvCode)
                    viewModel.onPaymentClick(buyPaymentCardPageView.isPaymentCardValid())
                }
            else
                viewModel.onTermNonApplied()
        }

        //Pay terms details button
        binding.icnTermsDetails.setOnClickListener {
            // Opens terms through the view model, which answers with StartTermsActivity.
            viewModel.onTermsClick()
            DataForAnalyticsPaymentModule.sendClickOnTermDetailsButton()
        }

        // The selection is stored in the view model. The refresh is posted, so the adapter changes
        // after the click dispatch finishes rather than inside RecyclerView's own handling.
        itemClickListener = object : ItemClickListener {
            override fun onClick(selectedPosition: Int) {
                viewModel.setSelectedMethod(selectedPosition)
                binding.recyclerView.post {
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Same pattern for BNPL periods: the view model stores the position, and the period list
        // redraws on the next loop turn.
        itemBNPLClickListener = object : ItemBnplPeriodClickListener {
            override fun onClick(selectedPosition: Int) {
                viewModel.setSelectedBNPLPeriod(selectedPosition)
                binding.bnplPeriodRecyclerView.post {
                    adapterBNPL.notifyDataSetChanged()
                }
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.visibility = View.VISIBLE

        // BNPL periods are laid out in a horizontal row.
        binding.bnplPeriodRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // Seeds the view model with whatever the card view holds right now, so both start in sync.
        initNumberInput()
        initValidityDateInput()
        initCvvInput()
        initOwnerInput()

        // Removing an applied promo code cancels it in the view model and restores the entry row
        // and the create-new button.
        binding.discointItem.deletePromoCode.setOnClickListener {
            viewModel.cancelPromoCode()
            binding.editPromoCodeTv.text.clear()
            binding.discointItem.discountCard.visibility = View.GONE
            binding.discointItem.discountCard2.visibility = View.GONE
            binding.discountViewLinearAddNewPromoCode.visibility = View.VISIBLE
            binding.createNewPromoCode.visibility = View.VISIBLE

        }

    }


    /**
     * True while a promo code is shown as applied; ShowData draws pending codes and keeps the
     * discount cards visible only while this is set.
     */
    private var isPromoCodeApplied = false

    override fun onResume() {
        super.onResume()
        // Forwarded so the view model can react each time the screen returns to the foreground.
        viewModel.onResume()
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is started, as the
     * Activity Result API requires.
     */
    private val buyPromoCodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {

                val appliedPoints = result.data?.getStringExtra(KEY_APPLIED_POINTS)
                val promoCodeNumber = result.data?.getStringExtra(KEY_PROMO_CODE)

                // A result without a code is ignored. With a code, it is applied through the view
                // model and kept as pending together with the points, to be drawn when ShowData
                // arrives.
                if (promoCodeNumber != null) {
                    orderId = viewModel.getOrderId()
                    viewModel.promoCodeNumber = promoCodeNumber

                    viewModel.applyPromoCode()
                    pendingPromoCode = promoCodeNumber
                    pendingBonusPoints = appliedPoints
                }
            }
        }


    /**
     * The three navigation helpers use nav graph actions; the target screens read what was put
     * into paymentViewModel just before.
     */
    private fun navigateToConfirmation() {
        findNavController().navigate(
            R.id.action_paymentOrderFragment_to_paymentConfirmFragment
        )
    }

    private fun navigateToWebView() {
        findNavController().navigate(
            R.id.action_paymentOrderFragment_to_paymentWebViewFragment
        )
    }

    private fun navigateToTYP() {
        findNavController().navigate(
            R.id.action_paymentOrderFragment_to_paymentTYPFragment
        )
    }

    /**
     * Single handler for every PaymentOrderUIModel. Models flagged isRedelivered are skipped, so a
     * state delivered again does not show dialogs or navigate twice.
     */
    internal fun onViewStateChange(model: PaymentOrderUIModel) {
        if (model.isRedelivered) return
        when (model) {
            is PaymentOrderUIModel.Error -> handleErrorMessage(model.error)
            is PaymentOrderUIModel.ShowErrorDialog -> {
                // Loading stops before any dialog. Each retry button calls retryLastRequest. On
                // OneFare2, GetHotelPrices and GSIFD, cancel closes the activity; on BaseRetry it
                // only dismisses the dialog. CalculatePrice offers a single OK button, which also
                // retries. Other request types show nothing.
                handleLoading(false)
                when (model.type) {
                    RequestType.BaseRetry -> {
                        showDialog(
                            message = getString(R.string.message_error_internet),
                            positiveButton = getString(R.string.button_retry),
                            positiveClickListener = { viewModel.retryLastRequest() },
                            negativeButton = getString(R.string.button_cancel)
                        )
                    }

                    RequestType.OneFare2 -> {
                        showDialog(
                            message = getString(R.string.message_error_internet),
                            positiveButton = getString(R.string.button_retry),
                            positiveClickListener = { viewModel.retryLastRequest() },
                            negativeButton = getString(R.string.button_cancel),
                            negativeClickListener = { requireActivity().finish() }
                        )
                    }

                    RequestType.GetHotelPrices -> {
                        showDialog(
                            message = getString(R.string.message_error_internet),
                            positiveButton = getString(R.string.button_retry),
                            positiveClickListener = { viewModel.retryLastRequest() },
                            negativeButton = getString(R.string.button_cancel),
                            negativeClickListener = { requireActivity().finish() }
                        )
                    }


                    RequestType.CalculatePrice -> {
                        showDialog(
                            title = getString(R.string.message_error_internet_calculate_price_title),
                            message = getString(R.string.message_error_internet_calculate_price_description),
                            positiveButton = getString(R.string.button_okay),
                            positiveClickListener = { viewModel.retryLastRequest() }
                        )
                    }

                    RequestType.GSIFD -> {
                        showDialog(
                            message = getString(R.string.message_error_internet),
                            positiveButton = getString(R.string.button_retry),
                            positiveClickListener = { viewModel.retryLastRequest() },
                            negativeButton = getString(R.string.button_cancel),
                            negativeClickListener = { requireActivity().finish() }
                        )
                    }

                    else -> {}
                }
            }

            is PaymentOrderUIModel.ShowErrorPromoCode -> {
                // Maps the server text to a PromoCodeError, where unmatched text gives Unknown.
                // The reset button replaces Apply until the user clears the code.
                val error = getPromoCodeError(model.errorText)

                binding.errorTv.text = getString(error.message)
                binding.errorTv.visibility = View.VISIBLE
                binding.resetPromocCodeBtn.visibility = View.VISIBLE
                binding.applyPromoCodeBtn.visibility = View.GONE
                isPromoCodeApplied = false
                handleLoading(false)
            }

            is PaymentOrderUIModel.ShowErrorToast -> {
                // Card and terms problems show as long toasts instead of dialogs.
                when (model.toast) {
                    ErrorToastType.CreditCard -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.message_error_wrong_card_data),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    ErrorToastType.Terms -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.label_accept_terms_flights_dialog),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            is PaymentOrderUIModel.Loading -> {
                // Data-loading requests, AddPromoCode included, show the loading-data message;
                // every other request type shows the payment-in-progress message.
                when (model.requestType) {
                    RequestType.BaseRetry, RequestType.OneFare2,
                    RequestType.CalculatePrice, RequestType.GSIFD,
                    RequestType.AddPromoCode -> {
                        handleLoading(true, getString(R.string.message_loading_data))
                    }

                    else -> {
                        handleLoading(
                            true, getString(R.string.message_loading_payment_in_progress)
                        )
                    }
                }
            }

            is PaymentOrderUIModel.ShowData -> {

                // Copies the card fields held by the view model back into the card view.
                buyPaymentCardPageView.apply {
                    PaymentCardBean().apply {
                            validity = model.data.creditCardDate
                            number = model.data.creditCardNumber
                            owner = model.data.creditCardOwner
                            cvvCode = model.data.creditCardCvv
                        }.also(paymentView::setCard)
                    }

                // A promo code stored in the view model is drawn as applied when it is non-empty
                // and the amount is not the literal text "null"; showAppliedPromoCodeView also
                // sets isPromoCodeApplied.
                if (
                    model.data.promoCodeNumber != null &&
                    model.data.promoCodeNumber!!.isNotEmpty() &&
                    model.data.bonusPointAmount != "null"
                    ) {
                    showAppliedPromoCodeView(model.data.promoCodeNumber.toString(),model.data.bonusPointAmount.toString())
                }

                val promo = pendingPromoCode
                val bonus = pendingBonusPoints


                // Pending values from the purchase screen are drawn only when isPromoCodeApplied
                // is already true, then cleared so they are used once. The amount is shown with
                // the ruble symbol.
                if (
                    pendingPromoCode != null &&
                    pendingBonusPoints != null &&
                    isPromoCodeApplied
                    ) {

                        binding.discountViewLinearAddNewPromoCode.visibility = View.GONE
                        binding.createNewPromoCode.visibility = View.GONE
                        binding.discointItem.discountCard.visibility = View.VISIBLE
                        binding.discointItem.discountCard2.visibility = View.VISIBLE

                        binding.discointItem.txtDiscount.text = getString(
                            R.string.discount_with_amount,
                            bonus.toString(),
                            Currency.RUB.getSymbol()
                        )
                        binding.discointItem.txtDescription.text =
                            getString(R.string.promocode_with_code, promo)

                        pendingPromoCode = null
                        pendingBonusPoints = null
                        isPromoCodeApplied = true
                    }

                // Data has arrived, so the spinner goes and the keyboard is closed.
                handleLoading(false)
                hideKeyboard()

                val data = model.data
                binding.discointItem.apply {
                    txtDiscount.text = data.bonusPointAmount
                    txtDescription.text = data.promoCodeNumber

                }

                // Hides the promo block also when additional services are being bought.
                binding.promoCodeLayout.isVisible = isPhysics && !data.isBuyAdditionalServices && isNotHotel

                // A new adapter is created on each ShowData, so selection state comes only from
                // the data.
                adapter = PaymentPaymentMethodAdapter(data.paymentMethodList, itemClickListener)
                binding.recyclerView.adapter = adapter


                // The code below needs a selected method. If pricingVariants is not null it must
                // hold at least one item, because first() is used.
                data.selectedPaymentMethod?.let {
                    val pricingVariant = it.pricingVariants?.first()
                    pricingVariant?.let {
                        // Only RUB prices set maxBonusPoints. Example: total 10500 and commission
                        // 500 give 10000; for other currencies the previous value stays.
                        if (pricingVariant.currency == "RUB") {
                            maxBonusPoints =
                                pricingVariant.totalPrice().toDouble().minus(
                                    pricingVariant.commission()
                                )
                                    .toInt()
                        }
                        // The card form appears only for Card; the BNPL info block only for
                        // SberBNPL and Podeli.
                        binding.creditCardListLayout.isVisible =
                            (data.selectedPaymentMethod?.category == ProcessingCategory.Card)

                        binding.bnplInfoLayout.isVisible =
                            data.selectedPaymentMethod?.category == ProcessingCategory.SberBNPL ||
                                data.selectedPaymentMethod?.category == ProcessingCategory.Podeli

                        // Redraws the breakdown rows and bonus line, then the total under them.
                        showPricingVariants(pricingVariant, data.bonusAmount)
                        binding.totalPrice.text =
                            getPriceText(requireContext(), pricingVariant.totalPrice(), pricingVariant.currency())

                        // Booking turns the pay button into a booking button. If booking isn't
                        // allowed, the button is disabled and an explanation is shown. Otherwise
                        // the time limit, when present, is appended in the user's time zone.
                        if (data.selectedPaymentMethod?.category == ProcessingCategory.Booking) {
                            binding.btnPay.text = getString(R.string.button_booking)
                            binding.infoLayout.isVisible = true
                            if (data.selectedPaymentMethod?.isBookingAllowed == false) {
                                binding.flightsPaymentListItemBookingTextTimeLimit.setText(R.string.label_booking_unavailable_beacuse_not_authorized_time_aircompany)
                                binding.flightsPaymentListItemBookingTextNote.isVisible = false
                                binding.btnPay.isEnabled = false
                            } else {
                                binding.btnPay.isEnabled = true
                                binding.flightsPaymentListItemBookingTextNote.isVisible = true
                                val builder = AwadSpannableStringBuilder(requireContext()).also {
                                    it.clear().append(R.string.label_payment_tip_time_upper).space()
                                    if (data.selectedPaymentMethod?.timeLimit != null) {
                                        it.append(
                                            TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(
                                                data.selectedPaymentMethod?.timeLimit,
                                                TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time
                                            )
                                        )
                                    }
                                }
                                binding.flightsPaymentListItemBookingTextTimeLimit.text = builder.build()
                            }
                        } else {
                            binding.infoLayout.isVisible = false
                            binding.btnPay.isEnabled = true
                            binding.btnPay.text = getString(R.string.button_make_payment)
                        }

                        // BNPL styling and schedule. return@let leaves the pricingVariant let, so
                        // when the category or the credit variants are missing, the promo button
                        // reset after this block is skipped too.
                        if (data.selectedPaymentMethod?.category == ProcessingCategory.SberBNPL ||
                            data.selectedPaymentMethod?.category == ProcessingCategory.Podeli) {

                            when (data.selectedPaymentMethod?.category ?: return@let) {

                                // SberBNPL and Podeli differ only in the backgrounds and text
                                // color used for the period label and the two lines.
                                ProcessingCategory.SberBNPL -> {
                                    binding.bnplPeriodPaymentTextView.background =
                                        AppCompatResources.getDrawable(
                                        requireContext(), R.drawable.bg_green_radius_4
                                    )
                                    binding.bnplPeriodPaymentTextView.setTextColor(requireContext().resources.getColor(
                                        R.color.green_text)
                                    )

                                    binding.bnplGreenLineView.background =
                                        AppCompatResources.getDrawable(
                                        requireContext(), R.drawable.bg_green_text_radius_4
                                    )
                                    binding.bnplGreenLightLineView.background =
                                        AppCompatResources.getDrawable(
                                        requireContext(), R.drawable.bg_green_light_radius_4
                                    )
                                }

                                ProcessingCategory.Podeli -> {
                                    binding.bnplPeriodPaymentTextView.background =
                                        AppCompatResources.getDrawable(
                                        requireContext(), R.drawable.bg_btn_grey_radius_4
                                    )
                                    binding.bnplPeriodPaymentTextView.setTextColor(requireContext().resources.getColor(
                                        R.color.grey_soft)
                                    )

                                    binding.bnplGreenLineView.background =
                                        AppCompatResources.getDrawable(
                                        requireContext(), R.drawable.bg_red_radius_4
                                    )
                                    binding.bnplGreenLightLineView.background =
                                        AppCompatResources.getDrawable(
                                        requireContext(), R.drawable.bg_btn_grey_radius_4
                                    )

                                }
                                else -> {}
                            }
                            // Periods come from the selected method's first pricing variant; with
                            // none the function leaves the let here.
                            val paymentPeriods =
                                data.selectedPaymentMethod?.pricingVariants?.first()?.creditPaymentVariants
                            if (paymentPeriods.isNullOrEmpty()) return@let

                            // The adapter receives currentBNPLPosition as its selected position.
                            adapterBNPL = PaymentBnplPeriodAdapter(
                                items = paymentPeriods,
                                itemClickListener = itemBNPLClickListener,
                                selectedBNPLPosition = data.currentBNPLPosition
                            )
                            binding.bnplPeriodRecyclerView.adapter = adapterBNPL

                            // A position of -1 means none is chosen yet, so the first period is
                            // shown. Any other position must lie inside paymentPeriods.
                            val creditPaymentVariant =
                                paymentPeriods[
                                    if (data.currentBNPLPosition == -1) {
                                        0
                                    } else {
                                        data.currentBNPLPosition
                                    }
                                ]

                            // Bound again on every redraw; the tap goes to the view model and
                            // sends the BNPL info analytics event.
                            binding.bnplInfoImageView.setOnClickListener {
                                viewModel.onBNPLInfoClick()
                                sendClickBNPLInfo()
                            }

                            // Payment amount with commission, in the user's search currency; a
                            // missing amount is formatted as -1.
                            val amount =
                                creditPaymentVariant.paymentAmountWithCommission?.toInt() ?: -1
                            val today =
                                getPriceTextCurrencyEnd(
                                    requireContext(),
                                    amount,
                                    Currency.getUserSearchCurrency()
                                )

                            binding.bnplAmountPaymentTextView.text = today

                            // The string is chosen by count: 1, 2 to 4, or anything else
                            // (including -1 when missing). Example: 4 selects the 2_4 string.
                            // Periods counted in COUNT units use the Podeli string instead.
                            val countInt = creditPaymentVariant.paymentCount ?: -1
                            val countString = when (countInt) {
                                1 -> R.string.bnpl_payment_count_x
                                in 2..4 -> R.string.bnpl_payment_counts_2_4_x
                                else -> R.string.bnpl_payment_counts_5_more_x
                            }

                            binding.bnplPeriodPaymentTextView.text =
                                if (creditPaymentVariant.creditPeriodUnit == CreditPaymentVariantsUnit.COUNT) {
                                    getString(
                                        R.string.bnpl_payment_podeli_count_x,
                                        countInt
                                    )
                                } else {
                                    getString(
                                        countString,
                                        countInt
                                    )
                                }

                            // Interval text comes from getBNPLPaymentCountInterval; a missing
                            // interval passes -1.
                            val countInterval = creditPaymentVariant.paymentInterval ?: -1
                            binding.bnplAmcountPeriodCountTextView.text = getString(
                                R.string.bnpl_payment_period_counts,
                                getBNPLPaymentCountInterval(
                                    countInterval,
                                    creditPaymentVariant.paymentIntervalUnit
                                )
                            )

                            // A zero or missing commission shows the without-commission text, with
                            // its own wording for Podeli. Otherwise the formatted commission is
                            // inserted.
                            val commision = (creditPaymentVariant.commissionAmount ?: 0).toInt()
                            val commisionString = getPriceTextCurrencyEnd(
                                requireContext(),
                                commision,
                                Currency.getUserSearchCurrency()
                            )
                            binding.bnplCommissionTextView.text =
                                if (commision == 0) {
                                    if (data.selectedPaymentMethod?.category == ProcessingCategory.Podeli) {
                                        getString(
                                            R.string.bnpl_payment_podeli_without_comission
                                        )
                                    } else {
                                        getString(
                                            R.string.bnpl_payment_without_comission
                                        )
                                    }
                                } else getString(
                                    R.string.bnpl_payment_with_comission,
                                    commisionString
                                )

                            // Payments after the first one. Example: 4 payments give 3, which
                            // picks the 2_4 string; a single payment gives 0 and falls into the
                            // 5_more branch. The same per-payment amount is shown for today and
                            // for each later payment.
                            val substitutionCount = countInt - 1
                            val substitutionString = when (substitutionCount) {
                                1 -> R.string.bnpl_payment_count
                                in 2..4 -> R.string.bnpl_payment_counts_2_4
                                else -> R.string.bnpl_payment_counts_5_more
                            }
                            binding.bnplPaymentCountsTextView.text =
                                getString(substitutionString, substitutionCount)
                            binding.bnplTodayAmountTextView.text = today
                            binding.bnplPaymentCountsAmountTextView.text =
                                getString(R.string.bnpl_payment_of_amount, today)
                        }
                        // Resets the promo buttons after each redraw; the discount cards stay only
                        // while a code is applied.
                        binding.applyPromoCodeBtn.isVisible = true
                        binding.resetPromocCodeBtn.isVisible = false
                        binding.errorTv.isVisible = false

                        if (!isPromoCodeApplied) {
                            binding.discointItem.discountCard.isVisible = false
                            binding.discointItem.discountCard2.isVisible = false
                        }
                    }
                }
            }

            is PaymentOrderUIModel.ShowBNPLDialogFragment -> {
                Log.d("PaymentOrder", "onViewStateChange: ShowBNPLDialogFragment")
                Log.d(
                    "PaymentOrder",
                    "onViewStateChange: ${model.processingCategory?.name}"
                )
                // Opens the BNPL info sheet as a child dialog for the given processing category.
                showChildDialogFragment(
                    BnplInfoBottomSheet.newInstance(
                        model.processingCategory
                    )
                )
            }

            is PaymentOrderUIModel.UpdateCreditCardData -> {
                val green = requireContext().getColor(R.color.dark_grey)
                val number = buyPaymentCardPageView.paymentView.card.number
                val date = buyPaymentCardPageView.paymentView.card.cardExpMonth +
                        buyPaymentCardPageView.paymentView.card.cardExpYear
                val cvv = buyPaymentCardPageView.paymentView.card.cvvCode
                val owner = buyPaymentCardPageView.paymentView.card.owner
            }

            is PaymentOrderUIModel.NavigateToConfirmation -> {
                // Navigates only with the terms box checked. The data goes into the shared view
                // model first, so the confirmation screen finds it.
                if (binding.checkboxTerms.isChecked) {
                    paymentViewModel.paymentConfirmData.value = model.paymentConfirmData

                    navigateToConfirmation()
                }
            }

            is PaymentOrderUIModel.NavigateToWebView -> {
                if (binding.checkboxTerms.isChecked) {
                    // Copies the web view data and forces the action bar visible for the payment
                    // page.
                    paymentViewModel.paymentWebViewData.value = with(model.webViewData) {
                        PaymentWebViewData(
                            payInvoiceResult = payInvoiceResult,
                            currentPaymentMethod = currentPaymentMethod,
                            invoiceNumber = invoiceNumber,
                            md = md,
                            termUrl = termUrl,
                            isActionBarVisible = true
                        )
                    }

                    navigateToWebView()
                }
            }

            is PaymentOrderUIModel.NavigateToTYP -> {
                // The success screen opens without checking the terms box.
                handleLoading(false)
                paymentViewModel.paymentTYPData.value = model.data

                navigateToTYP()
            }

            is PaymentOrderUIModel.NavigateToSberPay -> {
                handleLoading(false)
                // SberPay hands off to the external app via the deep link.
                openSberApp(model.deepLink)
            }

            is PaymentOrderUIModel.SetCartId -> {
                // Cart and order ids are kept in the shared view model for later screens of the
                // activity.
                paymentViewModel.paymentCartId.value = model.cartId
            }

            is PaymentOrderUIModel.SetOrderId -> {
                paymentViewModel.paymentOrderId.value = model.orderId
            }

            is PaymentOrderUIModel.CancelLoading -> handleLoading(false)

            is PaymentOrderUIModel.StartTermsActivity -> {
                val intent = Intent(requireActivity(), TermsActivity::class.java)
                // Flight rule ids are added only when both are present. The remaining flags always
                // ask for the offer, personal data and IATA sections in the user's search
                // currency, plus insurance policies when they were selected.
                if (model.fareId != null && model.synonymId != null) {
                    intent.putExtra("extra_rules_flight_synonym_id", model.synonymId)
                    intent.putExtra("extra_rules_flight_fare_id", model.fareId)
                }
                intent.putExtra("extra_rules_flight_is_show_offer", true)
                intent.putExtra("extra_rules_personal_data", true)
                intent.putExtra(
                    "extra_rules_flight_is_show_offer_currency",
                    Currency.getUserSearchCurrencyString()
                )
                intent.putExtra("extra_rules_flight_is_show_iata", true)
                if (model.hasSelectedInsurances) {
                    intent.putExtra("extra_rules_flight_is_show_insurance_policy", true)
                }
                if (model.hasSelectedTravelInsurances) {
                    intent.putExtra("extra_rules_flight_is_show_travel_insurances", true)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Dispatches analytics states; like UI states, redelivered ones are skipped.
     */
    internal fun onAnalyticsStateChange(model: PaymentOrderAnalyticsModel) {
        if (model.isRedelivered) return
        when (model) {
            is PaymentOrderAnalyticsModel.SendOpenScreen -> sendOpenScreenAnalyticsData(model.analytics)
            is PaymentOrderAnalyticsModel.SendChangePaymentMethod -> sendChangePaymentMethodAnalyticsData(
                model.analytics
            )

            is PaymentOrderAnalyticsModel.SendPayButtonClick -> sendClickOnPayButton(model.isTermError, model.isCardError)
            is PaymentOrderAnalyticsModel.SendChangeBNPLPeriod -> sendClickBNPLPeriod(model.analytics)
            is PaymentOrderAnalyticsModel.SendInternetConnectionError -> sendInternetConnectionError()
        }
    }

    private fun sendOpenScreenAnalyticsData(analytics: PaymentAnalytics) {
        // Shared analytics parameters are updated before the event is sent, so the open-screen
        // event carries them; openInAppGalvenor gets the fixed screen key.
        setAnalyticsData(analytics)
        DataForAnalyticsPaymentModule.sendOpenScreenPaymentOptions()
        openInAppGalvenor(requireContext(), "ChekOutAvia")

    }

    private fun sendChangePaymentMethodAnalyticsData(analytics: PaymentAnalytics) {
        setAnalyticsData(analytics)
        DataForAnalyticsPaymentModule.sendChangePaymentMethod()

    }

    /**
     * Both flags default to false, so a call without them reports a click with no errors.
     */
    private fun sendClickOnPayButton(isTermError: Boolean = false, isCardError: Boolean = false) {
        DataForAnalyticsPaymentModule.sendClickOnPayButton(
            isTermError = isTermError,
            isCardError = isCardError
        )

    }

    private fun sendClickBNPLInfo() {
        DataForAnalyticsPaymentModule.sendBNPLInfoClick()

    }

    private fun sendClickBNPLPeriod(analytics: PaymentAnalytics) {
        setAnalyticsData(analytics)
        DataForAnalyticsPaymentModule.sendBNPLPeriodClick()

    }

    private fun sendInternetConnectionError() {
        DataForAnalyticsPaymentModule.sendOrderInternetConnectionError()
    }

    /**
     * Writes into maps of AnalyticsPaymentModule, which later events read. Blank strings leave
     * earlier entries in place, while insurance, check-in and order type are always overwritten.
     * The context is stored in the orderNumber map under its own key.
     */
    private fun setAnalyticsData(analytics: PaymentAnalytics) {
        with(AnalyticsPaymentModule) {
            if (analytics.revenue.isNotBlank()) {
                revenue["revenue"] = analytics.revenue
            }
            if (analytics.paymentMethod.isNotBlank()) {
                paymentMethod["payment_method"] = analytics.paymentMethod
            }
            if (analytics.orderNumber.isNotBlank()) {
                orderNumber["order_number"] = analytics.orderNumber
            }

            if (analytics.context.isNotBlank()) {
                orderNumber["context"] = analytics.context
            }
            cancellationInsurance["cancellation_insurance"] = analytics.cancellationInsurance
            durationInsurance["duration_insurance"] = analytics.durationInsurance
            travelInsurance["travel_insurance"] = analytics.travelInsurance
            checkin["checkin"] = analytics.checkIn
            // isHotel chooses "hotel"; any other order is reported as "avia".
            orderType["order_type"] = if (analytics.isHotel) "hotel" else "avia"
        }
        analyticsData = analytics
    }

    /**
     * Rebuilds the price breakdown: old rows are removed, then rows are added in a fixed order,
     * each only for an amount that passes its test. Physical persons see one fare-and-taxes row
     * that includes markup and commission; others see fees and commission as separate rows.
     */
    private fun showPricingVariants(pricingVariant: PricingVariant, bonusAmount: Int) {
        with(pricingVariant) {
            binding.flightsPaymentListItemPricingVariantContainerDetails.removeAllViews()

            binding.pricingVariantContainerLayout.visibility = View.VISIBLE

            // Example: tariffs 9000, markup 300 and commission 200 give 9500 for the combined row.
            val fareAndTax =
                tariffsAndTaxes() +
                        markup() +
                        commission()

            // childCount == 0 marks the first row added, which is drawn without a sign; later rows
            // carry one.
            if (SessionManager.getIsPhysic() && fareAndTax > 0) {
                binding.flightsPaymentListItemPricingVariantContainerDetails.addView(
                    getPriceItemView(
                        requireContext(),
                        R.string.label_fare_and_taxes,
                        fareAndTax,
                        currency(),
                        binding.flightsPaymentListItemPricingVariantContainerDetails.childCount == 0
                    )
                )
            }
            // Discounts are negative amounts, so only a value below zero gets a row.
            if (discounts() < 0) {
                binding.flightsPaymentListItemPricingVariantContainerDetails.addView(
                    getPriceItemView(
                        requireContext(),
                        R.string.label_discount,
                        discounts(),
                        currency(),
                        binding.flightsPaymentListItemPricingVariantContainerDetails.childCount == 0
                    )
                )
            }

            // Markup and commission get their own rows only for non-physical persons, since
            // physical persons already see them inside the fare row.
            if (!SessionManager.getIsPhysic() && markup() > 0) {
                binding.flightsPaymentListItemPricingVariantContainerDetails.addView(
                    getPriceItemView(
                        requireContext(),
                        R.string.label_fees,
                        markup(),
                        currency(),
                        binding.flightsPaymentListItemPricingVariantContainerDetails.childCount == 0
                    )
                )
            }

            // Insurance, baggage and online check-in rows appear only for positive amounts.
            if (cancelInsurances() > 0) {
                binding.flightsPaymentListItemPricingVariantContainerDetails.addView(
                    getPriceItemView(
                        requireContext(),
                        R.string.label_insurance_package_2,
                        cancelInsurances(),
                        currency(),
                        binding.flightsPaymentListItemPricingVariantContainerDetails.childCount == 0
                    )
                )
            }

            if (flyInsurances() > 0) {
                binding.flightsPaymentListItemPricingVariantContainerDetails.addView(
                    getPriceItemView(
                        requireContext(),
                        R.string.label_insurance_package_1,
                        flyInsurances(),
                        currency(),
                        binding.flightsPaymentListItemPricingVariantContainerDetails.childCount == 0
                    )
                )
            }

            if (travelInsurances() > 0) {
                binding.flightsPaymentListItemPricingVariantContainerDetails.addView(
                    getPriceItemView(
                        requireContext(),
                        R.string.title_travel_insurances,
                        travelInsurances(),
                        currency(),
                        binding.flightsPaymentListItemPricingVariantContainerDetails.childCount == 0
                    )
                )
            }

            if (aviaAncillary() > 0) {
                binding.flightsPaymentListItemPricingVariantContainerDetails.addView(
                    getPriceItemView(
                        requireContext(),
                        R.string.text_additional_baggagge,
                        aviaAncillary(),
                        currency(),
                        binding.flightsPaymentListItemPricingVariantContainerDetails.childCount == 0
                    )
                )
            }

            if (onlineCheckIn() > 0) {
                binding.flightsPaymentListItemPricingVariantContainerDetails.addView(
                    getPriceItemView(
                        requireContext(),
                        R.string.title_travel_online_check_in,
                        onlineCheckIn(),
                        currency(),
                        binding.flightsPaymentListItemPricingVariantContainerDetails.childCount == 0
                    )
                )
            }

            if (!SessionManager.getIsPhysic() && commission() > 0) {
                binding.flightsPaymentListItemPricingVariantContainerDetails.addView(
                    getPriceItemView(
                        requireContext(),
                        R.string.label_comission,
                        commission(),
                        currency(),
                        binding.flightsPaymentListItemPricingVariantContainerDetails.childCount == 0
                    )
                )
            }

            binding.flightsPaymentListItemPricingVariantSpinnerPrice.isVisible = false

            // The total next to the breakdown replaces the price spinner.
            binding.flightsPaymentListItemPricingVariantTextPrice.text =
                AwadSpannableStringBuilder(context).appendPriceWithCurrencySymbol(
                    totalPrice(),
                    currency()
                ).build()
            binding.flightsPaymentListItemPricingVariantTextPrice.isVisible = true

            // A zero bonus hides the bonus container; any other value is shown as is.
            if (bonusAmount != 0) {
                binding.flightsPaymentListItemPricingVariantContainerBonus.isVisible = true
                binding.flightsPaymentListItemPricingVariantTextBonusPoint.text =
                    "$bonusAmount"
            } else {
                binding.flightsPaymentListItemPricingVariantContainerBonus.isVisible = false
            }
            //payment hotel
            if (!isNotHotel) {
                // In the hotel flow, a room row with the total price and a bonus row are added
                // after the regular rows.
                binding.flightsPaymentListItemPricingVariantContainerDetails.addView(
                    getPriceItemView(
                        requireContext(),
                        R.string.label_hotel_room,
                        totalPrice(),
                        currency(),
                        binding.flightsPaymentListItemPricingVariantContainerDetails.childCount == 0
                    )
                )
                binding.flightsPaymentListItemPricingVariantContainerDetails.addView(
                    getHotelPriceItemView()
                )
            }
        }
    }

    /**
     * Inflates the price row layout but uses only its hotel bonus part, and also hides
     * totalPriceDetails on the screen. The bonus container is shown for any hotelBonusPoints value
     * other than 0.
     */
    private fun getHotelPriceItemView(): View {
        val layout = LayoutInflater.from(getContext()).inflate(
            R.layout.prices_flights_view_list_item_detail,
            null
        )
        val containerLayout = layout.findViewById<LinearLayout>(R.id.pricesHotelViewBonus)
        val priceView = containerLayout.findViewById<TextView>(R.id.pricesHotelViewBonusPoints).apply {
            if (hotelBonusPoints == null || hotelBonusPoints != 0) {
                text = hotelBonusPoints.toString()
                containerLayout.visibility = View.VISIBLE
            } else {
                containerLayout.visibility = View.GONE
            }
        }
        binding.apply {
            totalPriceDetails.isVisible = false
        }
        return layout
    }

    /**
     * Builds one breakdown row. It is inflated with a null parent, so the layout root's own layout
     * attributes are not applied, and addView gives the row default parameters.
     */
    private fun getPriceItemView(
        context: Context, textId: Int, price: Int, currency: Currency,
        isFirstPriceItem: Boolean,
    ): View {
        val layout = LayoutInflater.from(context).inflate(
            R.layout.prices_flights_view_list_item_detail,
            null
        )
        val textView = layout.findViewById<TextView>(
            R.id.prices_flights_view_list_item_detail_text_description
        ).apply { setText(textId) }
        val priceView = layout.findViewById<TextView>(
            R.id.prices_flights_view_list_item_detail_text_price
        )

        priceView.text = AwadSpannableStringBuilder(context).also {
            // isFirstPriceItem selects the plain price; later rows go through
            // appendPriceWithCurrencySymbolAndSing.
            if (!isFirstPriceItem) {
                it.appendPriceWithCurrencySymbolAndSing(price, currency)
            } else {
                it.appendPriceWithCurrencySymbol(price, currency)
            }
        }.build()

        return layout
    }

    /**
     * These two helpers differ only in which AwadSpannableStringBuilder append method formats the
     * price.
     */
    private fun getPriceText(context: Context, price: Int, currency: Currency): CharSequence {
        return AwadSpannableStringBuilder(context).apply {
            appendPriceWithCurrencySymbol(price, currency)
        }.build()
    }

    private fun getPriceTextCurrencyEnd(context: Context, price: Int, currency: Currency): CharSequence {
        return AwadSpannableStringBuilder(context).apply {
            appendPriceWithCurrencySymbolEnd(price, currency)
        }.build()
    }

    /**
     * Reads every stored PaymentCardBean from the local database and casts the result to an
     * ArrayList.
     */
    private fun getSavedCreditCards(): ArrayList<PaymentCardBean> =
        DatabaseFactory.INSTANCE.getList(PaymentCardBean::class.java) as ArrayList<PaymentCardBean>


    //******************** Inits ****************************************************************//

    private fun initNumberInput() {
        // Each init*Input reads the card view's current card and passes one field to the view
        // model.
        viewModel.onEditCreditCardNumber(buyPaymentCardPageView.paymentView.card.number)

    }

    private fun initValidityDateInput() {
        // Month and year are joined as strings, in the same form the pay button sends.
        val date = buyPaymentCardPageView.paymentView.card.cardExpMonth +
                buyPaymentCardPageView.paymentView.card.cardExpYear

        viewModel.onEditCreditCardDate(date)

    }

    private fun initCvvInput() {
        viewModel.onEditCreditCardCvv(buyPaymentCardPageView.paymentView.card.cvvCode)

    }

    private fun initOwnerInput() {
        viewModel.onEditCreditCardOwner(buyPaymentCardPageView.paymentView.card.owner)
    }

    private fun openSberApp(deeplink: String?) {
        // Does nothing without a deep link.
        if (deeplink == null) return

        DataForAnalyticsPaymentModule.sendOpenScreenWebView()

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        // Started through the activity with PAYMENT_RESULT_CODE, so the result is delivered to the
        // activity, not to this fragment.
        requireActivity().startActivityForResult(intent, RequestAndResultCodes.PAYMENT_RESULT_CODE)
    }

    internal fun finish() {
        requireActivity().finish()
    }

    /**
     * Builds the interval phrase for weeks or months, choosing the string by count: 1, 2 to 4, or
     * else. Example: MONTH with 3 gives the month_2_4 string with 3. Any other unit, COUNT or null
     * included, gives an empty string.
     */
    private fun getBNPLPaymentCountInterval(
        count: Int,
        intervalUnit: CreditPaymentVariantsUnit?
    ): String {
        return when (intervalUnit) {
            CreditPaymentVariantsUnit.WEEK -> {
                when (count) {
                    1 -> getString(R.string.bnpl_payment_period_counts_week)
                    in 2..4 -> getString(R.string.bnpl_payment_period_counts_weeks_2_4, count)
                    else -> getString(R.string.bnpl_payment_period_counts_weeks_5_more, count)
                }
            }

            CreditPaymentVariantsUnit.MONTH -> {
                when (count) {
                    1 -> getString(R.string.bnpl_payment_period_counts_month)
                    in 2..4 -> getString(R.string.bnpl_payment_period_counts_month_2_4, count)
                    else -> getString(R.string.bnpl_payment_period_counts_month_5_more, count)
                }
            }

            else -> ""
        }
    }

    /**
     * Developer preference switches. When a preference was never set, BNPL removal defaults to off
     * and Podeli removal defaults to on.
     */
    private fun filerToggle() {
        viewModel.setRemoveBNPLMethod(
            PreferenceManager.INSTANCE.getBoolean("dev_flight_remove_payment_by_bnpl", false))
        viewModel.setRemovePodeliMethod(
            PreferenceManager.INSTANCE.getBoolean("dev_flight_remove_payment_by_podeli", true))

    }

    /**
     * valueOf needs the exact constant name. Null is turned into an empty string, which matches no
     * constant, so it and any other unmatched text map to Unknown.
     */
    private fun getPromoCodeError(errorString: String?): PromoCodeError {
        return try {
            PromoCodeError.valueOf(errorString.orEmpty())
        } catch (e: IllegalArgumentException) {
            PromoCodeError.Unknown
        }
    }

    /**
     * Shows the applied state: entry controls hidden, both discount cards shown with the points in
     * rubles and the code, and isPromoCodeApplied set so that later ShowData redraws keep the
     * cards.
     */
    private fun showAppliedPromoCodeView(promoCode: String, points: String) {
        binding.addPromocodeBtn.visibility = View.GONE
        binding.discountViewLinearAddNewPromoCode.visibility = View.GONE
        binding.createNewPromoCode.visibility = View.GONE
        binding.discointItem.discountCard.visibility = View.VISIBLE
        binding.discointItem.discountCard2.visibility = View.VISIBLE

        binding.discointItem.txtDiscount.text = getString(
            R.string.discount_with_amount,
            points.toString(),
            Currency.RUB.getSymbol()
        )
        binding.discointItem.txtDescription.text =
            getString(R.string.promocode_with_code, promoCode)
        isPromoCodeApplied = true
    }
}
