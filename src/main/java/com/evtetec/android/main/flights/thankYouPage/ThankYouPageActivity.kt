/*
 * Shows the final result screen of a flight order and closes it with a result for the screen that
 * opened it. onCreate reads an order status string from the launching Intent and picks a title,
 * description, button label and image for it. It then sends one analytics event. The status lives
 * in one field that onCreate sets first; the button handler and the analytics method both read it
 * later. The screen always finishes with RESULT_OK: the action button returns the status under
 * TYP_STATUS, while back returns an Intent with no extras.
 */
package com.evtetec.android.main.flights.thankYouPage

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.evtetec.android.R
import com.evtetec.android.analytic.DataForAnalytics
import com.evtetec.android.basepages.BaseEdgeToEdgeActivity
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.core.utils.applyBottomInsetToPadding

/**
 * Maps about thirty known status strings to screen content, and the order of work in onCreate
 * matters because the other methods read the status it stores.
 */
class ThankYouPageActivity : BaseEdgeToEdgeActivity() {

    companion object {
        /**
         * Request code kept with the other keys of this screen; nothing in this class reads it.
         */
        const val REQUEST_CODE: Int = 1321
        /**
         * Intent extra key under which the caller passes the order status string into this screen.
         */
        const val EXTRA_ORDER_STATUS: String = "extra_order_status"
        /**
         * Result extra key under which onClick hands the same status string back to the caller.
         */
        const val TYP_STATUS: String = "typ_status"
    }

    /**
     * Set once in onCreate before the click listener can fire and before analytics run; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var status: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's root view is then taken as the first child of the content frame and cast to
        // ViewGroup, so the layout's top element must be a ViewGroup or the cast throws.
        setContentView(R.layout.activity_thank_you_page)

        ((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup).applyBottomInsetToPadding()

        // A missing extra falls back to "IN_PROGRESS", so a plain launch shows the in-progress
        // screen and sends the in-progress analytics name.
        status = intent.getStringExtra(EXTRA_ORDER_STATUS) ?: "IN_PROGRESS"

        val statusImage = findViewById<ImageView>(R.id.status_image)
        val title = findViewById<TextView>(R.id.title_text_view)
        val description = findViewById<TextView>(R.id.description_text_view)
        val actionButton = findViewById<Button>(R.id.action_button)
        // The listener only calls onClick, which relies on status having been set on the line
        // above.
        actionButton.setOnClickListener {
            onClick()
        }

        // Declared without values so Kotlin's definite-assignment check forces every when branch
        // below to set all four; a new branch that misses one will not compile.
        val titleText: CharSequence
        val descriptionText: CharSequence
        val buttonText: CharSequence
        val imageId: Int

        // Matching is exact and case-sensitive. SUCCESS_PAYMENT and SUCCESS_BOOKING get the
        // success image; MONEY_BLOCKED_FRAUD, IN_PROGRESS, UNKNOWN_PAYMENT_STATE, MANUAL_MODE and
        // any unlisted string get the in-progress image; every other listed status gets the error
        // image.
        when (status) {
            "SUCCESS_PAYMENT" -> {
                titleText = getText(R.string.title_success_typ)
                descriptionText = getText(R.string.description_success_typ)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_success_plane
            }
            "DUPLICATED_ORDER_ERROR" -> {
                titleText =
                    getText(R.string.title_error_typ_duplicated_order_error)
                descriptionText =
                    getText(R.string.description_error_typ_duplicated_order_error)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "CART_ALREADY_CANCELED" -> {
                titleText = getText(R.string.title_error_typ_cart_already_canceled)
                descriptionText = getText(R.string.description_error_typ_cart_already_canceled)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "INVALID_REQUEST_PAYMENT" -> {
                titleText = getText(R.string.title_error_typ_invalid_request_payment)
                descriptionText = getText(R.string.description_error_typ_invalid_request_payment)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "SUCCESS_BOOKING" -> {
                titleText = getText(R.string.title_success_typ_booking)
                descriptionText = getText(R.string.description_success_typ_booking)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_success_plane
            }
            "MONEY_BLOCKED_FRAUD" -> {
                // A blocked-payment status still shows the shared in-progress title and image;
                // only the description differs.
                titleText = getText(R.string.title_in_progress_typ)
                descriptionText = getText(R.string.description_in_progress_typ_money_blocked_fraud)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_in_progress_plane
            }
            "VALIDATION_ERROR" -> {
                // VALIDATION_ERROR and ERROR_BOOKING share the generic error title and
                // description, and both use the to-main button label.
                titleText = getText(R.string.title_error_typ)
                descriptionText = getText(R.string.description_error_typ)
                // The to-main label is used by six statuses: VALIDATION_ERROR, NOT_CONFIRMED,
                // CANT_CREATE_RESERVATION, ERROR_BOOKING, INVALID_REQUEST_RESERVE and
                // INTERNAL_SERVICE_ERROR. All others use the regular order button label, although
                // the click behaves the same either way.
                buttonText = getText(R.string.button_thank_you_order_to_main)
                imageId = R.drawable.status_error_plane
            }
            "CANT_BLOCK_MONEY" -> {
                titleText = getText(R.string.title_error_typ_cant_block_money)
                descriptionText = getText(R.string.description_error_typ_cant_block_money)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "PARTIAL_RESERVATION" -> {
                titleText = getText(R.string.title_error_typ_partial_reservation)
                descriptionText = getText(R.string.description_error_typ_partial_reservation)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "INTERNAL_SERVER_ERROR" -> {
                titleText = getText(R.string.title_error_typ_internal_server_error)
                descriptionText = getText(R.string.description_error_typ_internal_server_error)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "THREEDS_ISSUER_FAIL" -> {
                titleText = getText(R.string.title_error_typ_threeds_issuer_fail)
                descriptionText = getText(R.string.description_error_typ_threeds_issuer_fail)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "ERROR_PAYMENT" -> {
                titleText = getText(R.string.title_error_typ_payment)
                descriptionText = getText(R.string.description_error_typ_payment)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "IN_PROGRESS" -> {
                titleText = getText(R.string.title_in_progress_typ)
                descriptionText = getText(R.string.description_in_progress_typ)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_in_progress_plane
            }
            "EXPIRED" -> {
                titleText = getText(R.string.title_error_typ_expired)
                descriptionText = getText(R.string.description_error_typ_expired)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "TIME_LIMIT_EXPIRED" -> {
                titleText = getText(R.string.title_error_typ_time_limit_expired)
                descriptionText = getText(R.string.description_error_typ_time_limit_expired)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "INVALID_PROMO_CODE" -> {
                titleText = getText(R.string.title_error_typ_invalid_promo_code)
                descriptionText = getText(R.string.description_error_typ_invalid_promo_code)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "UNKNOWN_PAYMENT_STATE" -> {
                titleText = getText(R.string.title_in_progress_typ)
                descriptionText = getText(R.string.description_in_progress_typ_unknown_payment_state)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_in_progress_plane
            }
            "NOT_CONFIRMED" -> {
                titleText = getText(R.string.title_error_typ_not_confirmed)
                descriptionText = getText(R.string.description_error_typ_not_confirmed)
                buttonText = getText(R.string.button_thank_you_order_to_main)
                imageId = R.drawable.status_error_plane
            }
            "CANT_CREATE_RESERVATION" -> {
                titleText = getText(R.string.title_error_typ_cant_create_reservation)
                descriptionText = getText(R.string.description_error_typ_cant_create_reservation)
                buttonText = getText(R.string.button_thank_you_order_to_main)
                imageId = R.drawable.status_error_plane
            }
            "NY_SILENT_LAG_CLOSED_SALES" -> {
                titleText = getText(R.string.title_error_typ_ny_silent_lag_closed_sales)
                descriptionText = getText(R.string.description_error_typ_ny_silent_lag_closed_sales)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "ISSUER_FAIL" -> {
                titleText = getText(R.string.title_error_typ_issuer_fail)
                descriptionText = getText(R.string.description_error_typ_issuer_fail)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "PHONE_NOT_EXISTS_IN_SBERBANK" -> {
                titleText = getText(R.string.title_error_typ_phone_not_exists_in_sberbank)
                descriptionText = getText(R.string.description_error_typ_phone_not_exists_in_sberbank)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "ERROR_BOOKING" -> {
                titleText = getText(R.string.title_error_typ)
                descriptionText = getText(R.string.description_error_typ)
                buttonText = getText(R.string.button_thank_you_order_to_main)
                imageId = R.drawable.status_error_plane
            }
            "PAY_IN_PROGRESS" -> {
                titleText = getText(R.string.title_error_typ_pay_in_progress)
                descriptionText = getText(R.string.description_error_typ_pay_in_progress)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "INVALID_REQUEST_RESERVE" -> {
                titleText = getText(R.string.title_error_typ_invalid_request_reserve)
                descriptionText = getText(R.string.description_error_typ_invalid_request_reserve)
                buttonText = getText(R.string.button_thank_you_order_to_main)
                imageId = R.drawable.status_error_plane
            }
            "AMOUNT_EXCEEDED" -> {
                titleText = getText(R.string.title_error_typ_amount_exceeded)
                descriptionText = getText(R.string.description_error_typ_amount_exceeded)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "CANT_BLOCK_MONEY_NOT_ENOUGH" -> {
                titleText = getText(R.string.title_error_typ_cant_block_money_not_enough)
                descriptionText = getText(R.string.description_error_typ_cant_block_money_not_enough)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "PRICE_CHANGED" -> {
                titleText = getText(R.string.title_error_typ_price_changed)
                descriptionText = getText(R.string.description_error_typ_price_changed)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "CART_IS_PENDING_FOR_MONEY_GUARANTED" -> {
                titleText = getText(R.string.title_error_typ_cart_is_pending_for_money_guaranted)
                descriptionText = getText(R.string.description_error_typ_cart_is_pending_for_money_guaranted)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "THREEDS_ERROR" -> {
                titleText = getText(R.string.title_error_typ_threeds_error)
                descriptionText = getText(R.string.description_error_typ_threeds_error)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "INVALID_3DS_AUTHENTICATION" -> {
                titleText = getText(R.string.title_error_typ_invalid_3ds_authentication)
                descriptionText = getText(R.string.description_error_typ_invalid_3ds_authentication)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "WRONG_CARD_DATA" -> {
                titleText = getText(R.string.title_error_typ_wrong_card_data)
                descriptionText = getText(R.string.description_error_typ_wrong_card_data)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "MANUAL_MODE" -> {
                titleText = getText(R.string.title_in_progress_typ)
                descriptionText = getText(R.string.description_in_progress_typ_manual_mode)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_in_progress_plane
            }
            "INVALID_CARD_NUMBER" -> {
                titleText = getText(R.string.title_error_typ_invalid_card_number)
                descriptionText = getText(R.string.description_error_typ_invalid_card_number)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_error_plane
            }
            "INTERNAL_SERVICE_ERROR" -> {
                // INTERNAL_SERVICE_ERROR reuses the INTERNAL_SERVER_ERROR texts but differs from
                // it in using the to-main button label.
                titleText = getText(R.string.title_error_typ_internal_server_error)
                descriptionText = getText(R.string.description_error_typ_internal_server_error)
                buttonText = getText(R.string.button_thank_you_order_to_main)
                imageId = R.drawable.status_error_plane
            }
            else -> {
                titleText = getText(R.string.title_in_progress_typ)
                descriptionText = getText(R.string.description_in_progress_typ)
                buttonText = getText(R.string.button_thank_you_order)
                imageId = R.drawable.status_in_progress_plane
            }
        }

        // Views are filled only after the when, so each branch just chooses resources and all view
        // updates happen in one place.
        title.text = titleText
        description.text = descriptionText
        statusImage.setImageResource(imageId)
        actionButton.text = buttonText

        // Runs last so that status is already set; it is called once each time onCreate runs.
        sendAppMetricaAnalytics()
    }

    /**
     * super is not called, so the default back handling is replaced by finishing with a result.
     */
    override fun onBackPressed() {
        // An empty Intent means the caller gets RESULT_OK but no TYP_STATUS extra, which is how a
        // back press differs from the button.
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Returns the status the screen was opened with, or "IN_PROGRESS" if none was given, so the
     * caller can decide where to go next.
     */
    private fun onClick() {
        val result = Intent()
        result.putExtra(TYP_STATUS, status)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Builds one analytics event from the status, the time since the confirm step started and the
     * shared parameter maps in DataForAnalytics.
     */
    private fun sendAppMetricaAnalytics() {
        // The default name covers every status not listed below. These are MONEY_BLOCKED_FRAUD,
        // IN_PROGRESS, UNKNOWN_PAYMENT_STATE, MANUAL_MODE and unknown strings, the same set that
        // gets the in-progress image in onCreate.
        var screenName = "Авиа. Заказ в обработке"
        // This when must stay in step with the one in onCreate: success-image statuses get the
        // success name and error-image statuses get the error name.
        when (status) {
            "SUCCESS_PAYMENT" -> {
                // The value of this literal is compared again before event_error is added, so the
                // two copies must match exactly.
                screenName = "Авиа. Успешный заказ"
            }
            "DUPLICATED_ORDER_ERROR" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "CART_ALREADY_CANCELED" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "INVALID_REQUEST_PAYMENT" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "SUCCESS_BOOKING" -> {
                screenName = "Авиа. Успешный заказ"
            }
            "VALIDATION_ERROR" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "CANT_BLOCK_MONEY" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "PARTIAL_RESERVATION" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "INTERNAL_SERVER_ERROR" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "THREEDS_ISSUER_FAIL" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "ERROR_PAYMENT" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "EXPIRED" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "TIME_LIMIT_EXPIRED" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "INVALID_PROMO_CODE" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "NOT_CONFIRMED" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "CANT_CREATE_RESERVATION" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "NY_SILENT_LAG_CLOSED_SALES" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "ISSUER_FAIL" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "PHONE_NOT_EXISTS_IN_SBERBANK" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "ERROR_BOOKING" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "PAY_IN_PROGRESS" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "INVALID_REQUEST_RESERVE" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "AMOUNT_EXCEEDED" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "CANT_BLOCK_MONEY_NOT_ENOUGH" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "PRICE_CHANGED" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "CART_IS_PENDING_FOR_MONEY_GUARANTED" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "THREEDS_ERROR" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "INVALID_3DS_AUTHENTICATION" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "WRONG_CARD_DATA" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "INVALID_CARD_NUMBER" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
            "INTERNAL_SERVICE_ERROR" -> {
                screenName = "Авиа. Ошибка при создании заказа"
            }
        }
        // Reads the timestamp that the confirm flow stores under this file name; this screen only
        // reads it and never writes or clears it.
        val sharedPref: SharedPreferences = getSharedPreferences(
            "FlightsConfirmPreferences",
            MODE_PRIVATE
        )
        // If the key was never written, the default 0 makes the elapsed time equal to the seconds
        // since the Unix epoch.
        val startTime: Long = sharedPref.getLong("startTimeKey", 0)
        // Seconds since the order confirmation started
        val time = (System.currentTimeMillis() - startTime) / 1000

        // Later writes overwrite earlier ones, so keys set below win over the same keys coming
        // from the DataForAnalytics maps.
        val reportData: HashMap<String, Any> = HashMap()

        // The three maps are merged in this order, so if they share a key, orderStatus wins over
        // orderNumber and orderNumber wins over confirmPayClickParams.
        reportData.putAll(DataForAnalytics.confirmPayClickParams)
        reportData.putAll(DataForAnalytics.orderNumber)
        reportData.putAll(DataForAnalytics.orderStatus)
        reportData["time"] = time
        // Every non-success name adds the raw status, so in-progress statuses such as IN_PROGRESS
        // are also reported under event_error.
        if (screenName != "Авиа. Успешный заказ") reportData["event_error"] = status

        reportData["eventType"] = "openScreen"
        // This parameter is a fixed value, whereas the status-based screenName variable is passed
        // to the send call as its own argument.
        reportData["screenName"] = "ThankYouPageAvia"

        // The screen name and the merged map are passed separately; this method does not read any
        // result from the call.
        SessionManager.sendAppMetricaAnalytics(screenName, reportData)

    }
}
