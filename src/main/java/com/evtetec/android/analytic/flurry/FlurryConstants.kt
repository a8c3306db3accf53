/*
 * Holds a flat set of string constants, grouped by screen and feature: screen openings, tab
 * switches, voice and keyboard input, flight search and filters, extra services, payment, account,
 * passenger notebook, and hotel search and booking. Every member is a const val String inside one
 * companion object, so code elsewhere reads them as FlurryConstants.NAME with no instance and no
 * initialisation order to respect. The constants hold no behaviour and no mutable state; the only
 * thing that matters is the exact text of each value. Kotlin inlines a const val's literal at each
 * use site, so renaming a constant leaves its text untouched, while editing a value changes that
 * text everywhere it is used.
 */
package com.evtetec.android.analytic.flurry

/**
 * The class has no constructor parameters and no instance members, so an instance would expose
 * nothing that the companion object does not already give.
 */
class FlurryConstants {
    /**
     * As const val members of a companion object, every value must be a literal known at compile
     * time. The compiler copies that literal into each Kotlin use site, so callers compiled
     * separately keep the old text until they are rebuilt.
     */
    companion object {
        /**
         * The screen-opening values do not share one pattern. These first ones read
         * open_<area>_screen, while the OPEN_AVIA_*_EVENT constants below use an
         * open_screen_<name> prefix. A new one has to match its group by hand, because string
         * equality is exact.
         */
        const val OPEN_AVIA_SEARCH_SCREEN = "open_avia_search_screen"
        const val OPEN_SEARCH_LOADING_SCREEN = "open_search_loading_screen"
        /**
         * This value differs from OPEN_SEARCH_LOADING_SCREEN only by its _backup suffix. A prefix
         * comparison on the strings would not separate the two, while an equality comparison does.
         */
        const val OPEN_SEARCH_LOADING_SCREEN_BACKUP = "open_search_loading_screen_backup"
        /**
         * Name and value diverge here: the value reads open_screen_search_result_offers, not
         * anything built from OPEN_AVIA_SEARCH_RESULT. The other OPEN_AVIA_*_EVENT constants, down
         * to the payment one, are likewise not spelled out by their names.
         */
        const val OPEN_AVIA_SEARCH_RESULT_SCREEN_RESULT_EVENT = "open_screen_search_result_offers"
        const val OPEN_AVIA_FARE_FAMILIES_SCREEN_EVENT = "open_screen_fare_families"
        const val OPEN_AVIA_ADDITIONAL_SERVICES_SCREEN_EVENT = "open_screen_additional_services"
        const val OPEN_AVIA_VALIDATION_SCREEN_EVENT = "open_screen_validation"
        const val OPEN_AVIA_MAKE_ORDER_SCREEN_EVENT = "open_screen_make_order"        
        const val OPEN_AVIA_CONFIRM_SCREEN_EVENT = "open_screen_confirm"
        const val OPEN_AVIA_PAYMENT_SCREEN_EVENT = "open_screen_payment"
        /**
         * The value uses the same awad spelling as its name and as MY_AWAD_TAB_CLICK. New
         * constants for this area must reuse that exact spelling to produce matching text.
         */
        const val OPEN_MY_AWAD_SCREEN = "open_my_awad_screen"
        const val OPEN_HOTELS_BUY_SCREEN = "open_hotels_buy_screen"
        const val OPEN_HOTELS_CONFIRM_SCREEN = "open_hotels_confirm_screen"
        const val OPEN_HOTELS_LIST_SCREEN = "open_hotels_list_screen"
        const val OPEN_HOTELS_OFFER_DETAILS_SCREEN = "open_hotels_offer_details_screen"
        const val OPEN_HOTELS_OFFERS_SCREEN = "open_hotels_offers_screen"
        const val OPEN_HOTELS_SEARCH_SCREEN = "open_hotels_search_screen"
        const val OPEN_HOTELS_SEARCH_LOADING_SCREEN = "open_hotels_search_loading_screen"

        // Tabs
        const val AVIA_TAB_CLICK = "avia_tab_click"
        const val MY_AWAD_TAB_CLICK = "my_awad_tab_click"
        /**
         * The avia, my_awad and hotels tab constants all follow <tab>_tab_click, so the part
         * before _tab_click is the only thing that tells them apart.
         */
        const val HOTELS_TAB_CLICK = "hotels_tab_click"

        // Voice search
        const val VOICE_SEARCH_BUTTON_CLICK = "voice_search_button_click"
        /**
         * Both voice values end in _button_click, and the second differs only by its move_to_
         * prefix. They are two separate texts, not one value with a variant.
         */
        const val MOVE_TO_VOICE_SEARCH_BUTTON_CLICK = "move_to_voice_search_button_click"

        // Keyboard
        const val FLIGHTS_AIRPORT_INPUT_FROM_KEYBOARD = "flights_airport_input_from_keyboard"
        /**
         * The keyboard values name the area first and then the field: airports for flights, a city
         * for hotels.
         */
        const val HOTELS_INPUT_CITY_FROM_KEYBOARD = "hotels_input_city_from_keyboard"

        // Search screen
        const val FLIGHTS_AIRPORT_SELECT_CLICK = "flights_airport_select_click"
        /**
         * The value says air_companies_filters while the name says COMPANY_FILTERS. Only the value
         * text is carried to the use site.
         */
        const val FLIGHTS_SELECT_ALL_COMPANY_FILTERS = "flights_select_all_air_companies_filters"
        const val FLIGHTS_AIRPORT_SELECT_FROM_LIST = "flights_airport_select_from_list"
        /**
         * In these values the segment number follows an underscore (_segment_1, _segment_2), while
         * the names join it directly as SEGMENT1 and SEGMENT2.
         */
        const val FLIGHTS_DATE_SELECT_SEGMENT1 = "flights_date_select_segment_1"
        const val FLIGHTS_DATE_SELECT_SEGMENT2 = "flights_date_select_segment_2"
        const val FLIGHTS_CURRENCY_SELECT = "flights_currency_select"
        /**
         * This value starts with flight_ in the singular, unlike the flights_ prefix on its
         * neighbours. A startsWith check for flights_ would not match it.
         */
        const val FLIGHTS_EDIT_PASSENGERS_CLICK = "flight_edit_passengers_click"
        const val FLIGHTS_EDIT_TRAVEL_CLASS_CLICK = "flights_edit_travel_class_click"
        const val FLIGHTS_ADD_RECENT_PASSENGER_CLICK = "flights_add_recent_passenger_click"
        /**
         * The name says PASSENGER, but the value says passengers.
         */
        const val FLIGHTS_NOTEBOOK_PASSENGER_CLICK = "flights_notebook_passengers_click"
        const val FLIGHTS_SEARCH_BUTTON_CLICK = "flights_search_button_click"
        const val FLIGHTS_LOGIN_CLICK = "flights_login_click"
        const val FLIGHTS_LOGOUT_CLICK = "flights_logout_click"
        const val FLIGHTS_EDIT_EMAIL = "flights_edit_email"
        const val FLIGHTS_SELECT_BONUS_CARD = "flights_select_bonus_card"
        const val FLIGHTS_CHANGE_EMAIL_IN_LOGIN_MODE = "flights_change_email_in_login_mode"
        const val FLIGHTS_ON_REMOVE_SEGMENT_CLICK = "flights_on_remove_segment_click"
        const val FLIGHTS_ON_REMOVE_SEGMENT_SWIPE = "flights_on_remove_segment_swipe"
        const val FLIGHTS_ON_SWAP_CITY = "flights_on_swap_city"
        const val FLIGHTS_ON_EDIT_SEGMENT_CLICK = "flights_on_edit_segment_click"
        const val FLIGHTS_ON_CONTINUE_ROUTE_CLICK = "flights_on_continue_route_click"
        const val FLIGHTS_ON_BACK_FLIGHT_CLICK = "flights_on_back_flight_click"
        const val FLIGHTS_EDIT_PHONE = "flights_edit_phone"

        /**
         * From here on, the filter values mix prefixes: some start with flights_filters_ and
         * others with flights_edit_, and the names do not reliably show which.
         * FLIGHTS_EDIT_LUGGAGE_CHECKBOX resolves to a flights_filters_ value, while
         * FLIGHTS_EDIT_HUB_CHECKBOX keeps flights_edit_.
         */
        const val FLIGHTS_FILTERS_FARE_CLICK = "flights_filters_fare_click"
        const val FLIGHTS_EDIT_HUB_CHECKBOX = "flights_edit_hub_checkbox"
        const val FLIGHTS_NIGHT_CONNECTION_FILTERS = "flights_filters_night_connection_checkbox"
        const val FLIGHTS_EDIT_LUGGAGE_CHECKBOX = "flights_filters_luggage_checkbox"
        /**
         * The name says EDIT_AIRPLANE_OPTION, but the value reads
         * flights_filters_change_airplane_option.
         */
        const val FLIGHTS_EDIT_AIRPLANE_OPTION = "flights_filters_change_airplane_option"
        /**
         * The value is wrapped onto the next line only for width; it is still one literal with no
         * added whitespace.
         */
        const val FLIGHTS_EDIT_FLIGHT_TIME_FILTERS =
            "flights_edit_flight_time_filters"
        const val FLIGHTS_EDIT_PRICE_FILTERS = "flights_edit_price_filters"
        const val FLIGHTS_EDIT_DEPARTURE_TIME_FILTERS =
            "flights_edit_departure_time_filters"
        const val FLIGHTS_EDIT_ARRIVAL_TIME_FILTERS = "flights_edit_arrival_time_filters"
        const val FLIGHTS_EDIT_AIR_COMPANY_FILTERS = "flights_edit_air_company_filters"
        const val FLIGHTS_CLEAR_ALL_FILTERS = "flights_clear_all_filters"
        /**
         * The name says FARE_DETAILS while the value says ticket_details. The _sr suffix is shared
         * with the fare family constant on the next line.
         */
        const val FLIGHTS_FARE_DETAILS_CLICK_SR = "flights_ticket_details_click_sr"
        const val FLIGHTS_FARE_FAMILY_DETAILS_CLICK_SR = "flights_fare_family_details_click_sr"
        const val FLIGHTS_GRAPH_PRICES_CLICK = "flights_graph_prices_click"
        /**
         * The two validate-screen values differ only in their last word, back versus forward.
         */
        const val FLIGHTS_VALIDATE_SCREEN_MOVE_BACK =
            "flights_validate_screen_move_back"
        const val FLIGHTS_VALIDATE_SCREEN_MOVE_FORWARD =
            "flights_validate_screen_move_forward"
        const val FLIGHTS_ALL_PASSENGERS_CLICK = "flights_all_passengers_click"
        /**
         * The value spells out additional_services where the name shortens it to ADD_SERVICES.
         */
        const val FLIGHTS_MOVE_TO_ADD_SERVICES_CLICK =
            "flights_move_to_additional_services_click"

        /**
         * The server and cache loading values differ only in their last word, so each loading
         * source gets its own text.
         */
        const val FLIGHTS_SEARCH_LOADING_FROM_SERVER =
            "flights_search_loading_from_server"
        const val FLIGHTS_SEARCH_LOADING_FROM_CACHE =
            "flights_search_loading_from_cache"
        const val FLIGHTS_SEARCH_RESULT_PRICE_CLICK =
            "flights_search_result_price_click"
        const val FLIGHTS_SWIPE_LOADING_TIPS = "flights_swipe_loading_tips"
        const val FLIGHTS_TERMS_OFFER_VIEW = "flights_terms_offer_view"
        const val FLIGHTS_TERMS_FARE_RULES_VIEW = "flights_terms_fare_rules_view"
        /**
         * Unlike its neighbours, this value contains uppercase letters. String equality is
         * case-sensitive, so a lowercased copy would be a different text.
         */
        const val FLIGHTS_TERMS_IATA_VIEW = "flights_terms_IATA_view"
        const val FLIGHTS_TERMS_PERSONAL_DATA_VIEW = "flights_terms_personal_data_view"
        const val FLIGHTS_TERMS_INSURANCE_POLICY_VIEW = "flights_terms_insurance_policy_view"
        const val FLIGHTS_SR_LIST_SCROLL_EVENT = "flights_sr_list_scroll_event"

        const val FLIGHTS_APPLY_FARE_FAMILY = "flights_apply_fare_family"
        const val FLIGHTS_CHANGE_FARE_FAMILY = "flights_change_fare_family"

        /**
         * The additional-services values follow flights_additional_services_<service>_<action>.
         * Where a name says CHANGE_BTN, the value says change_button.
         */
        const val FLIGHTS_ADDITIONAL_SERVICES_FLY_INSURANCE_CLICK =
            "flights_additional_services_fly_insurance_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_FLY_INSURANCE_INFO_CLICK =
            "flights_additional_services_fly_insurance_info_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_FLY_INSURANCE_CHANGE_BTN_CLICK =
            "flights_additional_services_fly_insurance_change_button_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_FLY_INSURANCE_CHANGE_RATE =
            "flights_additional_services_fly_insurance_change_rate"
        const val FLIGHTS_ADDITIONAL_SERVICES_FLY_INSURANCE_EDIT_PASSENGERS =
            "flights_additional_services_fly_insurance_edit_passengers"
        const val FLIGHTS_ADDITIONAL_SERVICES_CANCEL_INSURANCE_CLICK =
            "flights_additional_services_cancel_insurance_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_CANCEL_INSURANCE_INFO_CLICK =
            "flights_additional_services_cancel_insurance_info_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_CANCEL_INSURANCE_CHANGE_BTN_CLICK =
            "flights_additional_services_cancel_insurance_change_button_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_CANCEL_INSURANCE_EDIT_PASSENGERS =
            "flights_additional_services_cancel_insurance_edit_passengers"
        /**
         * The ancillary group has click, change-button and edit-passengers values, but no
         * info-click value like the fly insurance and cancel insurance groups have.
         */
        const val FLIGHTS_ADDITIONAL_SERVICES_AVIA_ANCILLARY_CLICK =
            "flights_additional_services_avia_ancillary_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_AVIA_ANCILLARY_CHANGE_BTN_CLICK =
            "flights_additional_services_avia_ancillary_change_button_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_AVIA_ANCILLARY_EDIT_PASSENGERS =
            "flights_additional_services_avia_ancillary_edit_passengers"
        const val FLIGHTS_ADDITIONAL_SERVICES_TRAVEL_INSURANCE_CLICK =
            "flights_additional_services_travel_insurance_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_TRAVEL_INSURANCE_INFO_CLICK =
            "flights_additional_services_travel_insurance_info_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_TRAVEL_INSURANCE_EDIT_PASSENGERS =
            "flights_additional_services_travel_insurance_edit_passengers"
        const val FLIGHTS_ADDITIONAL_SERVICES_TRAVEL_INSURANCE_EDIT_START_DATE =
            "flights_additional_services_travel_insurance_edit_start_date"
        const val FLIGHTS_ADDITIONAL_SERVICES_TRAVEL_INSURANCE_EDIT_END_DATE =
            "flights_additional_services_travel_insurance_edit_end_date"
        const val FLIGHTS_ADDITIONAL_SERVICES_TRAVEL_INSURANCE_EDIT_TYPE_CLICK =
            "flights_additional_services_travel_insurance_edit_type_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_TRAVEL_INSURANCE_EDIT_TYPE_CONFIRM =
            "flights_additional_services_travel_insurance_edit_type_confirm"
        const val FLIGHTS_ADDITIONAL_SERVICES_POLICY_HOLDER_ADD_CLICK =
            "flights_additional_services_policy_holder_add_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_POLICY_HOLDER_EDIT_CLICK =
            "flights_additional_services_policy_holder_edit_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_ONLINE_CHECK_IN_CLICK =
            "flights_additional_services_online_check_in_click"
        const val FLIGHTS_ADDITIONAL_SERVICES_ONLINE_CHECK_IN_INFO_CLICK =
            "flights_additional_services_online_check_in_info_click"
        /**
         * The name ends in CONTINUE_BAN_CLICK, but the value ends in continue_btn_click. Code
         * refers to the name, while the text it yields carries btn.
         */
        const val FLIGHTS_ADDITIONAL_SERVICES_CONTINUE_BAN_CLICK =
            "flights_additional_services_continue_btn_click"

        /**
         * The card field values share the flights_payment_edit_card_ prefix.
         * FLIGHTS_PAYMENT_CARD_SAVE also resolves into that prefix even though its name has no
         * EDIT.
         */
        const val FLIGHTS_PAYMENT_EDIT_CARD_NUMBER =
            "flights_payment_edit_card_number"
        const val FLIGHTS_PAYMENT_EDIT_CARD_DATE = "flights_payment_edit_card_date"
        const val FLIGHTS_PAYMENT_EDIT_CARD_CVV = "flights_payment_edit_card_cvv"
        const val FLIGHTS_PAYMENT_EDIT_CARD_OWNER = "flights_payment_edit_card_owner"
        const val FLIGHTS_PAYMENT_PAY_BUTTON_CLICK = "flights_payment_pay_button_click"
        const val FLIGHTS_PAYMENT_ADD_PROMO_CLICK =
            "flights_payment_add_promo_click"
        const val FLIGHTS_PAYMENT_CREATE_PROMO_CLICK =
            "flights_payment_create_promo_click"
        const val FLIGHTS_PAYMENT_ERROR_ADD_PROMO =
            "flights_payment_error_add_promo"
        const val FLIGHTS_PAYMENT_SUCCESS_ADD_PROMO =
            "flights_payment_success_add_promo"
        const val FLIGHTS_PAYMENT_CANCEL_PROMO =
            "flights_payment_cancel_promo"
        const val FLIGHTS_PAYMENT_TERMS_CHECK_BOX_CLICK =
            "flights_payment_terms_check_box_click"
        const val FLIGHTS_PAYMENT_TERMS_DETAILS_CLICK =
            "flights_payment_terms_details_click"
        /**
         * This value and the _CLICK one below are separate texts; the second only adds a _click
         * suffix.
         */
        const val FLIGHTS_PAYMENT_CARD_SAVE = "flights_payment_edit_card_save"
        const val FLIGHTS_PAYMENT_CARD_SAVE_CLICK =
            "flights_payment_edit_card_save_click"
        const val FLIGHTS_PAYMENT_CHANGE_PROCESSING_CATEGORY =
            "flights_payment_change_processing_category"

        /**
         * The account values share an account_ prefix. ACCOUNT_FORGOT_PASSWORD's value ends in
         * _click even though its name does not.
         */
        const val ACCOUNT_LOGIN = "account_login"
        const val ACCOUNT_LOGOUT = "account_logout"
        const val ACCOUNT_REGISTRATION = "account_registration"
        const val ACCOUNT_BONUS_POINTS_CLICK = "account_bonus_points_click"
        const val ACCOUNT_MY_ACCOUNT_CLICK = "account_my_account_click"
        const val ACCOUNT_ORDERS_LIST_CLICK = "account_orders_list_click"
        const val ACCOUNT_SUPPORT_CLICK = "account_support_click"
        const val ACCOUNT_LEGAL_DOCUMENTS_CLICK = "account_legal_documents_click"
        const val ACCOUNT_PAYMENT_CARDS_CLICK = "account_payment_cards_click"
        const val ACCOUNT_ORDER_CLICK = "account_order_click"
        const val ACCOUNT_CHANGE_PASSWORD = "account_change_password"
        const val ACCOUNT_FORGOT_PASSWORD = "account_forgot_password_click"
        const val ACCOUNT_NOTEBOOK_CLICK = "account_notebook_click"

        const val NOTEBOOK_BIRTH_DATE_CLICK = "notebook_birth_date_click"
        const val NOTEBOOK_DOCUMENT_EDIT_COUNTRY =
            "notebook_document_edit_country"
        /**
         * This value puts edit before document (notebook_edit_document_issue_city), while the
         * country and validity-date values use notebook_document_edit_.
         * NOTEBOOK_DOCUMENT_EDIT_ISSUE_DATE follows the same reversed order.
         */
        const val NOTEBOOK_DOCUMENT_EDIT_ISSUE_CITY =
            "notebook_edit_document_issue_city"
        const val NOTEBOOK_DOCUMENT_EDIT_VALIDITY_DATE =
            "notebook_document_edit_validity_date"
        const val NOTEBOOK_DOCUMENT_EDIT_ISSUE_DATE =
            "notebook_edit_document_issue_date"
        const val NOTEBOOK_DOCUMENT_DELETE = "notebook_document_delete"
        const val NOTEBOOK_ADD_BONUS_CARD = "notebook_add_bonus_card"
        const val NOTEBOOK_ADD_DOCUMENT = "notebook_add_document"
        const val NOTEBOOK_DOCUMENT_EDIT_NUMBER = "notebook_document_edit_number"
        const val NOTEBOOK_BIRTH_DATE_EDIT = "notebook_birth_date_edit"
        const val NOTEBOOK_GENDER_SELECT = "notebook_gender_select"
        const val NOTEBOOK_PASSENGER_FIRST_NAME_CLICK =
            "notebook_passenger_first_name_click"
        const val NOTEBOOK_PASSENGER_LAST_NAME_CLICK =
            "notebook_passenger_last_name_click"
        /**
         * This value reads meddle_name, while NOTEBOOK_PASSENGER_MIDDLE_NAME_INPUT below reads
         * middle_name. The two constants therefore yield texts that differ in that word as well as
         * in their endings.
         */
        const val NOTEBOOK_PASSENGER_MIDDLE_NAME_CLICK =
            "notebook_passenger_meddle_name_click"

        /**
         * These two flight contact values sit apart from the other flight constants but use the
         * same flights_ prefix. Only the email one has an on_ between click and the field.
         */
        const val FLIGHTS_CLICK_ON_EMAIL = "flights_click_on_email"
        const val FLIGHTS_CLICK_PHONE = "flights_click_phone"

        const val FLIGHTS_PAYMENT_CHANGE_CURRENCY =
            "flights_payment_change_currency"

        /**
         * Only the name of a timing event is stored here. Any duration that goes with it has to
         * come from the calling code.
         */
        const val NOTEBOOK_SCREEN_TIME = "notebook_screen_time"
        const val NOTEBOOK_PASSENGER_LAST_NAME_INPUT =
            "notebook_passenger_last_name_input"
        const val NOTEBOOK_PASSENGER_FIRST_NAME_INPUT =
            "notebook_passenger_first_name_input"
        const val NOTEBOOK_PASSENGER_MIDDLE_NAME_INPUT =
            "notebook_passenger_middle_name_input"

        /**
         * The credentials values have no area prefix, unlike the flight, hotel, account and
         * notebook groups.
         */
        const val CREDENTIALS_SAVE = "credentials_save"
        const val CREDENTIALS_DELETE = "credentials_delete"

        const val FLIGHTS_GO_BACK_FROM_FILTERS = "flights_go_back_from_filters"
        const val FLIGHTS_CHANGE_SORT_FILTERS = "flights_change_sort_filters"
        const val FLIGHTS_OPEN_SORT_FILTERS_SCREEN = "flights_open_sort_filters_screen"
        /**
         * The name ends in FILTERS, but the value ends in _screen;
         * FLIGHTS_OPEN_AIR_COMPANY_FILTERS below is built the same way.
         */
        const val FLIGHTS_OPEN_DETAIL_ROUTE_FILTERS = "flights_open_detail_route_screen"
        const val FLIGHTS_CHANGE_AIRPORT_FILTERS = "flights_change_airport_filters"
        const val FLIGHTS_OPEN_DEPARTURE_AIRPORTS_FILTERS_SCREEN =
            "flights_open_departure_airports_filters_screen"
        const val FLIGHTS_OPEN_ARRIVAL_AIRPORTS_FILTERS_SCREEN =
            "flights_open_arrival_airports_filters_screen"
        const val FLIGHTS_SELECT_ALL_AIRPORT_FILTERS = "flights_select_all_airport_filters"
        const val FLIGHTS_OPEN_AIR_COMPANY_FILTERS = "flights_open_air_company_filters_screen"
        const val FLIGHTS_SAVE_ALL_FILTERS = "flights_save_all_filters"
        const val FLIGHTS_APPLY_SORT_FILTERS = "flights_apply_sort_filters"
        /**
         * FLIGHTS_APPLY_ROUTE_FILTERS resolves to flights_edit_save_filters, a text with neither
         * apply nor route in it. When searching recorded text, look it up by value, not by name.
         */
        const val FLIGHTS_APPLY_ROUTE_FILTERS = "flights_edit_save_filters"
        const val FLIGHTS_APPLY_AIRPORT_FILTERS = "flights_apply_airport_filters"
        const val FLIGHTS_APPLY_AIR_COMPANY_FILTERS = "flights_apply_air_companies_filters"
        const val FLIGHTS_DETAILS_INFORMATION_CLICK = "flights_details_information_click"
        const val FLIGHTS_FILTERS_OPEN_SCREEN = "flights_filters_open_screen"

        /**
         * These make-order values are texts of their own, separate from flights_login_click and
         * flights_logout_click on the search screen.
         */
        const val FLIGHTS_LOGIN_FROM_MAKE_ORDER = "flights_login_from_make_order"
        const val FLIGHTS_LOGOUT_FROM_MAKE_ORDER = "flights_logout_from_make_order"

        const val HOTELS_SELECT_TAB_VIEW = "hotels_select_tab_view"
        /**
         * The value repeats select (hotels_select_select_date_calendar_click). It has to stay
         * exactly as written to keep yielding the same text.
         */
        const val HOTELS_SELECT_DATE_CALENDAR_CLICK = "hotels_select_select_date_calendar_click"
        const val HOTELS_SEARCH_CITY_CLICK = "hotels_search_city_click"
        /**
         * The name says BTN, but the value says button. HOTELS_LIST_FILTERS_BTN_CLICK below keeps
         * btn in its value.
         */
        const val HOTELS_SEARCH_BTN_CLICK = "hotels_search_button_click"
        const val HOTELS_SELECT_CITY_FROM_LIST = "hotels_select_city_from_list"
        const val HOTELS_LOADING_TIME = "hotels_loading_time"
        const val HOTELS_LIST_ITEM_CLICK = "hotels_list_item_click"
        const val HOTELS_LIST_FILTERS_BTN_CLICK = "hotels_list_filters_btn_click"
        const val HOTELS_OFFER_HOTEL_DETAILS = "hotels_offer_hotel_details"
        const val HOTELS_OFFER_MAP_CLICK = "hotels_offer_map_click"
        const val HOTELS_OFFER_CLICK_PHOTO = "hotels_offer_click_photo"
        const val HOTELS_OFFER_SCROLL_PHOTO = "hotels_offer_scroll_photo"
        const val HOTELS_OFFER_ROOM_DETAILS = "hotels_offer_room_details"
        const val HOTELS_BUY_SAVE_NEW_GUEST_CLICK = "hotels_buy_save_new_guest_click"
        /**
         * The name ends in SAVE_GUEST, but the value ends in save_click.
         */
        const val HOTELS_BUY_CANCEL_WITHOUT_SAVE_GUEST = "hotels_buy_cancel_without_save_click"
        const val HOTELS_BUY_ALL_GUESTS_CLICK = "hotels_buy_all_guests_click"
        const val HOTELS_BUY_ADD_NEW_GUEST_CLICK = "hotels_buy_add_new_guest_click"
        const val HOTELS_BUY_ADD_GUEST_CLICK = "hotels_buy_add_guest_click"
        const val HOTELS_BUY_EDIT_GUEST_CLICK = "hotels_buy_edit_guest_click"
        const val HOTELS_BUY_OFFER_CLICK = "hotels_buy_offer_click"
        const val HOTELS_BUY_PAY_BUTTON_CLICK = "hotels_buy_pay_button_click"
        const val HOTELS_BUY_LOGIN = "hotels_buy_login"
        /**
         * Login, logout and email change each come as two separate values, a plain one and one
         * ending in _click.
         */
        const val HOTELS_BUY_LOGIN_CLICK = "hotels_buy_login_click"
        const val HOTELS_BUY_LOGOUT = "hotels_buy_logout"
        const val HOTELS_BUY_LOGOUT_CLICK = "hotels_buy_logout_click"
        const val HOTELS_BUY_PROMO_CODE_CREATE = "hotels_buy_promo_code_create"
        const val HOTELS_BUY_PROMO_CODE_ADD = "hotels_buy_promo_code_add"
        const val HOTELS_BUY_PROMO_CODE_DELETE = "hotels_buy_promo_code_delete"
        const val HOTELS_BUY_TERMS_CLICK = "hotels_buy_terms_click"
        const val HOTELS_BUY_PHONE_CHANGE = "hotels_buy_phone_change"
        const val HOTELS_BUY_EMAIL_CHANGE = "hotels_buy_email_change"
        const val HOTELS_BUY_EMAIL_CHANGE_CLICK = "hotels_buy_email_change_click"
        const val HOTELS_LIST_SWITCH_STATE = "hotels_list_switch_state"
        const val HOTELS_LIST_CURRENCY_CHANGE = "hotels_list_currency_change"
        const val HOTELS_LIST_CHANGE_GUESTS_COUNT = "hotels_list_change_guests_count"
        const val HOTELS_OFFER_CHANGE_GUESTS_COUNT = "hotels_offer_change_guests_count"
        const val HOTELS_OFFER_CURRENCY_CHANGE = "hotels_offer_currency_change"
        const val HOTELS_FILTERS_SAVE_ALL = "hotels_filters_save_all"
        const val HOTELS_FILTERS_CLEAR_CURRENT = "hotels_filters_clear_current"
        const val HOTELS_FILTERS_CLEAR_ALL = "hotels_filters_clear_all"
        const val HOTELS_FILTERS_CANCEL = "hotels_filters_cancel"
        const val HOTELS_FILTERS_TAB_SWITCH = "hotels_filters_tab_switch"
        /**
         * Price and rating each have one constant per bound, so a range change can yield a min
         * text, a max text, or both.
         */
        const val HOTELS_FILTERS_MIN_PRICE_CHANGE = "hotels_filters_min_price_change"
        const val HOTELS_FILTERS_MAX_PRICE_CHANGE = "hotels_filters_max_price_change"
        const val HOTELS_FILTERS_CHANGE_MIN_RATING = "hotels_filters_change_min_rating"
        const val HOTELS_FILTERS_CHANGE_MAX_RATING = "hotels_filters_change_max_rating"
        /**
         * In these values, CHECKBOX names map to check_box, while the flight filter values above
         * use checkbox. A search for either form alone finds only one group.
         */
        const val HOTELS_FILTERS_CHECKBOX_HOTELS = "hotels_filters_check_box_hotels"
        const val HOTELS_FILTERS_CHECKBOX_HOSTELS = "hotels_filters_check_box_hostels"
        const val HOTELS_FILTERS_CHECKBOX_APARTMENTS = "hotels_filters_check_box_apartments"
        const val HOTELS_FILTERS_CHECKBOX_VILLA = "hotels_filters_check_box_villa"
        const val HOTELS_FILTERS_CHECKBOX_INTERNET = "hotels_filters_check_box_internet"
        const val HOTELS_FILTERS_CHECKBOX_TRANSFER = "hotels_filters_check_box_transfer"
        const val HOTELS_FILTERS_CHECKBOX_BUSINESS = "hotels_filters_check_box_business"
        const val HOTELS_FILTERS_CHECKBOX_EAT = "hotels_filters_check_box_eat"
        const val HOTELS_FILTERS_CHECKBOX_RESTAURANT = "hotels_filters_check_box_restaurant"
        const val HOTELS_FILTERS_CHECKBOX_SWIMMING_POOL = "hotels_filters_check_box_swimming_pool"
        const val HOTELS_FILTERS_CHECKBOX_FOR_DISABLED = "hotels_filters_check_box_for_disabled"
        const val HOTELS_FILTERS_CHECKBOX_TENNIS = "hotels_filters_check_box_tennis"
        const val HOTELS_FILTERS_CHECKBOX_FITNESS = "hotels_filters_check_box_fitness"
        /**
         * The digits in the name carry over unchanged as registration24 in the value.
         */
        const val HOTELS_FILTERS_CHECKBOX_REGISTRATION24 = "hotels_filters_check_box_registration24"
        const val HOTELS_FILTERS_CHECKBOX_UNUSUAL = "hotels_filters_check_box_unusual"
        const val HOTELS_FILTERS_CHECKBOX_PARKING = "hotels_filters_check_box_parking"

        /**
         * As with the notebook screen time, this constant holds only the event name. Any measured
         * time has to be supplied by the code that uses it.
         */
        const val FLIGHTS_SEARCH_RESULT_SCREEN_TIME = "flights_search_result_screen_time"
    }

}
