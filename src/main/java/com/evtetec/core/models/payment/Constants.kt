/*
 * Groups compile-time keys under which values are stored and read back between components, plus
 * one integer request code. The keys cover several topics: passengers, insurance, contact details,
 * flight orders and additional services, hotel offers, guests and customers, and payment order and
 * booking data. Keys used in the same container need distinct values, or a later put replaces an
 * earlier one.
 */
package com.evtetec.core.models.payment

object Constants {

    /**
     * These are const val, so their strings are inlined into every caller at compile time. A
     * writer and a reader only match if both reference the same constant, and changing a value
     * means rebuilding all users.
     */
    object Extras {
        const val EXTRAS_KEY_SELECTED_PASSENGERS = "extras_key_selected_passengers"
        const val EXTRAS_KEY_POLICY_HOLDER = "extras_key_policy_holder"
        const val EXTRAS_KEY_TRAVEL_INSURANCES_SPORT_TYPES = "extras_key_travel_insurances_sport_types"
        const val EXTRAS_KEY_TRAVEL_INSURANCES_DATES = "extras_key_travel_insurances_dates"
        const val EXTRAS_KEY_INSURANCES = "extras_key_insurances"
        const val EXTRAS_KEY_EMAIL = "extras_key_email"
        const val EXTRAS_KEY_PHONE = "extras_key_phone"
        const val EXTRAS_KEY_FLIGHTS_MAKE_ORDER_DATA = "extras_key_flights_make_order_data"
        const val EXTRAS_KEY_ADDITIONAL_SERVICES_DATA = "extras_key_additional_services_data"
        const val EXTRAS_KEY_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS =
            "extras_key_allowed_air_companies_for_bonus_cards"
        const val EXTRAS_KEY_GET_HOTEL_CONVERSATION =
            "extras_key_get_hotel_conversation"
        const val EXTRAS_KEY_GET_HOTEL_BONUS =
            "extras_key_get_hotel_bonus"
        const val EXTRAS_KEY_HOTEL = "extras_key_hotel"
        const val EXTRAS_KEY_HOTEL_OFFER = "extras_key_offer"
        const val EXTRA_HOTEL_OFFER_ID = "extra_hotel_offer_id"
        const val EXTRAS_KEY_IS_NOT_HOTEL = "extras_key_is_not_hotel"
        const val EXTRA_PRE_ORDER_ID = "extra_pre_order_id"
        /**
         * Unlike most keys above, the payment keys carry no "extras_" prefix in their values.
         * Readers should use the constants instead of reconstructing the strings by pattern.
         */
        const val KEY_PAYMENT_ORDER_EXTRA = "key_payment_order_extra"
        const val KEY_PAYMENT_BOOKING_EXTRA = "key_payment_booking_extra"
        const val KEY_PAYMENT_ADDITIONAL_SERVICES_EXTRA = "key_payment_additional_services_booking_extra"
        const val KEY_PAYMENT_RESERVED_ADDITIONAL_SERVICES_EXTRA = "key_payment_reserved_additional_services_booking_extra"

        const val EXTRA_KEY_HOTEL_GUESTS_LIST = "extra_hotel_guest_list"
        const val EXTRA_KEY_HOTEL_PHONE_COUNTRY = "extra_key_hotel_phone_country"
        const val EXTRA_KEY_HOTEL_PHONE_CODE = "extra_key_hotel_phone_code"
        const val EXTRA_KEY_HOTEL_PHONE = "extra_key_hotel_phone"
        const val EXTRA_KEY_HOTEL_CUSTOMER = "extra_customer"
        const val EXTRA_KEY_HOTEL_CANCELLATION = "cancellation"
        const val EXTRAS_KEY_HOTEL_EMAIL = "extra_key_hotel_email"

        const val EXTRA_KEY_HOTEL_LIST_PARAMS = "extras_key_hotel_list_params"
    }

    /**
     * Integer codes kept apart from the string keys; 690 is its only member.
     */
    object RequestCodes {
        const val FLIGHTS_BUY_ADDITIONAL_SERVICES = 690


    }
}
