/*
 * Shows the final payment-status screen and hands the outcome back to the activity that launched
 * the flow. Data comes from the activity-scoped PaymentViewModel: each status emission runs
 * showStatus, which maps the status to title, description, image, button text and a back-to-search
 * flag, then writes that flag back into the same view model. Separate observers cache the order
 * id, cart id and that flag in fields, and the button handler packs them into a PaymentResult,
 * sets RESULT_OK and finishes the activity. Back presses are consumed by a callback registered
 * with no lifecycle owner, so it stays in place for the rest of the activity's life.
 */
package com.evtetec.android.ui.payment.typ

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.evtetec.android.R
import com.evtetec.android.analytic.DataForAnalyticsPaymentModule
import com.evtetec.android.databinding.FragmentTypBinding
import com.evtetec.android.ui.base.BaseFragment
import com.evtetec.core.beans.payment.TYPStatus
import com.evtetec.core.models.payment.PaymentResult
import com.evtetec.presentation.viewModel.BaseViewModel
import com.evtetec.presentation.viewModel.payment.PaymentViewModel
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The generic view model slot is only BaseViewModel; all payment state is read from and written to
 * the shared PaymentViewModel below instead.
 */
class PaymentTYPFragment() : BaseFragment<FragmentTypBinding, BaseViewModel>() {

    companion object {
        const val REQUEST_CODE = 1321
    }

    /**
     * Resolved through Koin against the host activity, so this is the same instance the activity
     * and its other fragments use: values set earlier in the flow are visible here, and the flag
     * written in showStatus is visible to them.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModel()
    /**
     * Assigned only in the paymentTYPData observer, right before showStatus runs; showStatus and
     * sendAppMetricaAnalytics read it, so calling either before the first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var status: TYPStatus
    /**
     * When true, showStatus replaces the button text with the plain order text after the status
     * mapping, whatever the status was.
     */
    private var isBooking: Boolean = false
    /**
     * Last value seen from the view model; it stays null until that LiveData emits, and onClick
     * passes it on as is, null included.
     */
    private var paymentOrderId: String? = null
    private var paymentCartId: String? = null
    /**
     * Copy of the view model's back-to-search flag, read only by onClick; a null value from the
     * view model is stored as false.
     */
    private var paymentIsBackToSearch: Boolean = false

    override fun getViewBinding(): FragmentTypBinding =
        FragmentTypBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Action
        binding.actionButton.setOnClickListener {
            onClick()
        }

        //Data
        paymentViewModel.paymentTYPData.observe(viewLifecycleOwner) { data ->
            status = data.status
            // Both fields must be set before showStatus, which reads them; the observer runs on
            // every emission, and LiveData redelivers the latest value when a recreated view
            // starts observing, so the texts and the analytics event are produced again after view
            // recreation.
            isBooking = data.isBooking
            showStatus()
        }

        // Back press is swallowed on this screen
        requireActivity().onBackPressedDispatcher.addCallback {}

        // Order and cart ids are only cached here; nothing on screen depends on them until the
        // button is pressed.
        paymentViewModel.paymentOrderId.observe(viewLifecycleOwner) {
            paymentOrderId = it
        }

        paymentViewModel.paymentCartId.observe(viewLifecycleOwner) {
            paymentCartId = it
        }

        // This observer also receives the value showStatus writes into paymentIsBackToSearch,
        // which is how the flag derived from the status ends up in the field that onClick reads.
        paymentViewModel.paymentIsBackToSearch.observe(viewLifecycleOwner) {
            paymentIsBackToSearch = it ?: false
        }
    }

    /**
     * Builds all four view values from the current status in one pass, stores the derived
     * back-to-search flag in the view model, updates the views, then sends the analytics event.
     */
    private fun showStatus() {
        // Every branch of the when below, else included, overwrites title, description and action,
        // so only the image and flag defaults ever survive: the success image stays only for
        // SUCCESS_BOOKING and SUCCESS_PAYMENT, and the flag stays false unless a branch sets it.
        var title: CharSequence = getText(R.string.title_in_progress_typ)
        var description: CharSequence = getText(R.string.title_in_progress_typ)
        var action: CharSequence = getText(R.string.button_thank_you_order)
        var image = R.drawable.status_success_plane
        var isBackToSearch = false

        // The flag becomes true in exactly seven branches (ERROR_BOOKING, VALIDATION_ERROR,
        // INTERNAL_SERVICE_ERROR, CANT_CREATE_RESERVATION, NOT_CONFIRMED,
        // INTERNAL_SERVER_ERROR_BASE, INVALID_REQUEST_RESERVE), and these are also the only
        // branches that use the to-main button text; UNKNOWN_PAYMENT_STATE, MANUAL_MODE,
        // MONEY_BLOCKED_FRAUD, PAY_IN_PROGRESS and else show the in-progress image, every other
        // listed status the error image.
        when (status) {
            TYPStatus.SUCCESS_BOOKING -> {
                title = getText(R.string.title_success_typ_booking)
                description = getText(R.string.description_success_typ_booking)
                action = getText(R.string.button_thank_you_order)
            }
            TYPStatus.SUCCESS_PAYMENT -> {
                title = getText(R.string.title_success_typ)
                description = getText(R.string.description_success_typ)
                action = getText(R.string.button_thank_you_order)
            }
            // These three in-progress states share the generic in-progress title and differ only
            // in description; the flag stays false.
            TYPStatus.UNKNOWN_PAYMENT_STATE -> {
                title = getText(R.string.title_in_progress_typ)
                description = getText(R.string.description_in_progress_typ_unknown_payment_state)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_in_progress_plane
            }
            TYPStatus.MANUAL_MODE -> {
                title = getText(R.string.title_in_progress_typ)
                description = getText(R.string.description_in_progress_typ_manual_mode)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_in_progress_plane
            }
            TYPStatus.MONEY_BLOCKED_FRAUD -> {
                title = getText(R.string.title_in_progress_typ)
                description = getText(R.string.description_in_progress_typ_money_blocked_fraud)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_in_progress_plane
            }
            // Example: ERROR_BOOKING with isBooking false gives the to-main button and flag true;
            // the flag goes into the view model, reaches paymentIsBackToSearch through the
            // observer, and a button press returns PaymentResult(orderId, cartId, true).
            TYPStatus.ERROR_BOOKING -> {
                title = getText(R.string.title_error_typ)
                description = getText(R.string.description_error_typ)
                action = getText(R.string.button_thank_you_order_to_main)
                isBackToSearch = true
                image = R.drawable.status_error_plane
            }
            TYPStatus.ERROR_PAYMENT -> {
                title = getText(R.string.title_error_typ_payment)
                description = getText(R.string.description_error_typ_payment)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.VALIDATION_ERROR -> {
                title = getText(R.string.title_error_typ)
                description = getText(R.string.description_error_typ)
                action = getText(R.string.button_thank_you_order_to_main)
                isBackToSearch = true
                image = R.drawable.status_error_plane
            }
            // Shares its title and description with INTERNAL_SERVICE_ERROR below, but keeps the
            // plain button and a false flag, so the two look alike on screen yet return different
            // flags.
            TYPStatus.INTERNAL_SERVER_ERROR -> {
                title = getText(R.string.title_error_typ_internal_server_error)
                description = getText(R.string.description_error_typ_internal_server_error)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.DUPLICATED_ORDER_ERROR -> {
                title = getText(R.string.title_error_typ_duplicated_order_error)
                description = getText(R.string.description_error_typ_duplicated_order_error)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.INTERNAL_SERVICE_ERROR -> {
                title = getText(R.string.title_error_typ_internal_server_error)
                description = getText(R.string.description_error_typ_internal_server_error)
                action = getText(R.string.button_thank_you_order_to_main)
                isBackToSearch = true
                image = R.drawable.status_error_plane
            }
            TYPStatus.CANT_CREATE_RESERVATION -> {
                title = getText(R.string.title_error_typ_cant_create_reservation)
                description = getText(R.string.description_error_typ_cant_create_reservation)
                action = getText(R.string.button_thank_you_order_to_main)
                isBackToSearch = true
                image = R.drawable.status_error_plane
            }
            TYPStatus.NOT_CONFIRMED -> {
                title = getText(R.string.title_error_typ_not_confirmed)
                description = getText(R.string.description_error_typ_not_confirmed)
                action = getText(R.string.button_thank_you_order_to_main)
                isBackToSearch = true
                image = R.drawable.status_error_plane
            }
            TYPStatus.PRICE_CHANGED -> {
                title = getText(R.string.title_error_typ_price_changed)
                description = getText(R.string.description_error_typ_price_changed)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.THREEDS_ERROR -> {
                title = getText(R.string.title_error_typ_threeds_error)
                description = getText(R.string.description_error_typ_threeds_error)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.CANT_BLOCK_MONEY_NOT_ENOUGH -> {
                title = getText(R.string.title_error_typ_cant_block_money_not_enough)
                description = getText(R.string.description_error_typ_cant_block_money_not_enough)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.CANT_BLOCK_MONEY -> {
                title = getText(R.string.title_error_typ_cant_block_money)
                description = getText(R.string.description_error_typ_cant_block_money)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.ISSUER_FAIL -> {
                title = getText(R.string.title_error_typ_issuer_fail)
                description = getText(R.string.description_error_typ_issuer_fail)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.AMOUNT_EXCEEDED -> {
                title = getText(R.string.title_error_typ_amount_exceeded)
                description = getText(R.string.description_error_typ_amount_exceeded)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.WRONG_CARD_DATA -> {
                title = getText(R.string.title_error_typ_wrong_card_data)
                description = getText(R.string.description_error_typ_wrong_card_data)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.EXPIRED -> {
                title = getText(R.string.title_error_typ_expired)
                description = getText(R.string.description_error_typ_expired)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }

            // Own title, but the description is the same one used by INTERNAL_SERVER_ERROR; it
            // belongs to the back-to-search group.
            TYPStatus.INTERNAL_SERVER_ERROR_BASE -> {
                title = getText(R.string.title_error_typ_internal_server_error_base)
                description = getText(R.string.description_error_typ_internal_server_error)
                action = getText(R.string.button_thank_you_order_to_main)
                isBackToSearch = true
                image = R.drawable.status_error_plane
            }

            TYPStatus.INVALID_3DS_AUTHENTICATION -> {
                title = getText(R.string.title_error_typ_invalid_3ds_authentication)
                description = getText(R.string.description_error_typ_invalid_3ds_authentication)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.THREEDS_ISSUER_FAIL -> {
                title = getText(R.string.title_error_typ_threeds_issuer_fail)
                description = getText(R.string.description_error_typ_threeds_issuer_fail)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.INVALID_PROMO_CODE -> {
                title = getText(R.string.title_error_typ_invalid_promo_code)
                description = getText(R.string.description_error_typ_invalid_promo_code)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.PARTIAL_RESERVATION -> {
                title = getText(R.string.title_error_typ_partial_reservation)
                description = getText(R.string.description_error_typ_partial_reservation)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.INVALID_REQUEST_RESERVE -> {
                title = getText(R.string.title_error_typ_invalid_request_reserve)
                description = getText(R.string.description_error_typ_invalid_request_reserve)
                action = getText(R.string.button_thank_you_order_to_main)
                isBackToSearch = true
                image = R.drawable.status_error_plane
            }
            TYPStatus.INVALID_REQUEST_PAYMENT -> {
                title = getText(R.string.title_error_typ_invalid_request_payment)
                description = getText(R.string.description_error_typ_invalid_request_payment)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.CART_IS_PENDING_FOR_MONEY_GUARANTED -> {
                title = getText(R.string.title_error_typ_cart_is_pending_for_money_guaranted)
                description = getText(R.string.description_error_typ_cart_is_pending_for_money_guaranted)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.CART_ALREADY_CANCELED -> {
                title = getText(R.string.title_error_typ_cart_already_canceled)
                description = getText(R.string.description_error_typ_cart_already_canceled)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.TIME_LIMIT_EXPIRED -> {
                title = getText(R.string.title_error_typ_time_limit_expired)
                description = getText(R.string.description_error_typ_time_limit_expired)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.NY_SILENT_LAG_CLOSED_SALES -> {
                title = getText(R.string.title_error_typ_ny_silent_lag_closed_sales)
                description = getText(R.string.description_error_typ_ny_silent_lag_closed_sales)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            // Although its strings are error-named, this status shows the in-progress image, like
            // the in-progress branches above.
            TYPStatus.PAY_IN_PROGRESS -> {
                title = getText(R.string.title_error_typ_pay_in_progress)
                description = getText(R.string.description_error_typ_pay_in_progress)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_in_progress_plane
            }
            TYPStatus.PHONE_NOT_EXISTS_IN_SBERBANK -> {
                title = getText(R.string.title_error_typ_phone_not_exists_in_sberbank)
                description = getText(R.string.description_error_typ_phone_not_exists_in_sberbank)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }
            TYPStatus.INVALID_CARD_NUMBER -> {
                title = getText(R.string.title_error_typ_invalid_card_number)
                description = getText(R.string.description_error_typ_invalid_card_number)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_error_plane
            }

            //Также возможны неизвестные прочие статусы ошибок
            //TYPStatus.IN_PROGRESS прочие статусы
            else -> {
                // Reached by any status not listed above, including in-progress ones; it shows
                // generic in-progress texts and image and leaves the flag false.
                title = getText(R.string.title_in_progress_typ)
                description = getText(R.string.description_in_progress_typ)
                action = getText(R.string.button_thank_you_order)
                image = R.drawable.status_in_progress_plane
            }
        }

        // Runs after the mapping and changes only the button text: for ERROR_BOOKING with
        // isBooking true, the button shows the plain order text while the flag written below is
        // still true.
        if (isBooking)
            action = getText(R.string.button_thank_you_order)

        //If fail
        paymentViewModel.paymentIsBackToSearch.value = isBackToSearch //true - на поиск /false на детали

        //set data
        binding.titleTextView.text = title
        binding.descriptionTextView.text = description
        // The status image is set from a drawable resource id chosen above, the success image
        // unless a branch replaced it.
        binding.statusImage.setImageResource(image)
        binding.actionButton.text = action

        //Analytic
        sendAppMetricaAnalytics()
    }

    /**
     * Uses whatever the three cached fields hold at press time; an id whose LiveData has not
     * emitted yet is sent as null.
     */
    private fun onClick() {
        // The flag here is the value last delivered to the observer, which after showStatus
        // matches the status on screen.
        val paymentResult = PaymentResult(paymentOrderId, paymentCartId, paymentIsBackToSearch)

        val intent = Intent()
        // The cast makes the call resolve to the Serializable overload of putExtra; whoever
        // receives the result must read it under the same "payment_result" key.
        intent.putExtra("payment_result", paymentResult as Serializable)
        // The result has to be set before finish so the launching activity receives it when this
        // activity closes.
        requireActivity().setResult(RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun sendAppMetricaAnalytics() {
        // Sends the status currently shown; it runs once per showStatus call, so each status
        // emission produces one event.
        DataForAnalyticsPaymentModule.sendOpenScreenTYP(status)
    }
}
