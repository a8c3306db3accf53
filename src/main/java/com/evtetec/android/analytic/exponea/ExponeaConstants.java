/*
 * Holds shared static values for the Exponea integration: three mutable order and contact slots
 * that start empty and can be set by any caller, paired production and test base addresses and
 * tokens, and string keys.
 */
package com.evtetec.android.analytic.exponea;

public class ExponeaConstants {
    /**
     * These three fields are plain mutable statics with no synchronization, so readers see
     * whatever was last assigned.
     */
    public static String orderId = "";
    public static String orderNumber = "";
    public static String email = "";

    public static final String EXPONEA_BASE_URL = "https://api-cis.exponea.com";
    public static final String EXPONEA_BASE_URL_TEST = "https://api-cis.exponea.com";

    public static final String PROJECT_EXPONEA_TOKEN = "YOUR_EXPONEA_PROJECT_TOKEN";
    public static final String PROJECT_EXPONEA_TOKEN_TEST = "YOUR_EXPONEA_PROJECT_TOKEN_TEST";

    /**
     * The authorization values already include the "Token " prefix ahead of the key.
     */
    public static final String AUTHORIZATION_EXPONEA_TOKEN = "Token YOUR_EXPONEA_API_TOKEN";
    public static final String AUTHORIZATION_EXPONEA_TOKEN_TEST = "Token YOUR_EXPONEA_API_TOKEN_TEST";

    public static final String EXPONEA_ORDER_NUMBER_KEY = "exponea_order_number_key";
    public static final String EXPONEA_PUSH_KEY = "exponea_push_key";
    public static final String EXPONEA_PARAMS_KEY = "exponea_params_key";
}
