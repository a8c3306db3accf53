/*
 * Declares only public string constants that name analytics events: user-field, authorization and
 * deauthorization events, order creation, passenger-list actions, a search-route key and a group
 * of screen-open events. The constants hold no state, and the class does no work beyond providing
 * the values.
 */
package com.evtetec.android.analytic.exponea;

public class ExponeaEvents {

    public static final String AVIA_CLIENT_USER_FIELDS_EVENT = "client_user_fields_filled";

    public static final String AVIA_CLIENT_USER_AUTHORIZED_EVENT = "authorized";
    public static final String AVIA_CLIENT_USER_DEAUTHORIZED_EVENT = "deauthorized";

    public static final String AVIA_MAKE_ORDER_EVENT = "avia_make_order_client";

    /**
     * Five passenger events cover creating, adding, selecting, deselecting and forced editing.
     * Their values drop the avia prefix that the constant names carry.
     */
    public static final String AVIA_NEW_PASSENGER_CREATE_EVENT = "new_passenger_create";
    public static final String AVIA_NEW_PASSENGER_ADDED_EVENT = "new_passenger_added";
    public static final String AVIA_PASSENGER_SELECTED_EVENT = "passenger_selected";
    public static final String AVIA_PASSENGER_DESELECTED_EVENT = "passenger_deselected";
    public static final String AVIA_PASSENGER_FORCE_EDITING_EVENT = "passenger_force_editing";

    public static final String SEARCH_ROUTE_PARAMS = "search_route_params";

    /**
     * Screen View
     */
    public static final String OPEN_AVIA_SEARCH_SCREEN_EVENT = "open_screen_start_search";
    /**
     * Every screen-open value starts with open_screen_. That prefix tells screen views apart from
     * the action events above, so new screen events should keep it.
     */
    public static final String OPEN_AVIA_SEARCH_RESULT_SCREEN_RESULT_EVENT = "open_screen_search_result_offers";
    public static final String OPEN_AVIA_SEARCH_RESULT_SCREEN_AIRLINES_EVENT = "open_screen_search_result_airlines";
    public static final String OPEN_AVIA_FARE_FAMILIES_SCREEN_EVENT = "open_screen_fare_families";
    public static final String OPEN_AVIA_ADDITIONAL_SERVICES_SCREEN_EVENT = "open_screen_additional_services";
    public static final String OPEN_AVIA_VALIDATION_SCREEN_EVENT = "open_screen_validation";
    public static final String OPEN_AVIA_MAKE_ORDER_SCREEN_EVENT = "open_screen_make_order";
    public static final String OPEN_AVIA_PAYMENT_SCREEN_EVENT = "open_screen_payment";
    public static final String OPEN_AVIA_CONFIRM_SCREEN_EVENT = "open_screen_confirm";

}
