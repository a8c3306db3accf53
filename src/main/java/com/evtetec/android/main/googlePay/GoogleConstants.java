/*
 * Keeps the Google Pay settings used by the payment code and the gateway parameters chosen for
 * each pay system. setParams picks a gateway name and merchant ids from the pay-system tag and the
 * gateway, and writes them to PreferenceManager.INSTANCE. It then calls reloadGatewayParameters,
 * which copies the stored values into the two static parameter lists. The preferences and those
 * lists are the shared state. Code that reads the lists sees the new pairs only after setParams
 * has run, because the entries are replaced in place.
 */
package com.evtetec.android.main.googlePay;

import android.util.Pair;

import com.evtetec.core.common.utils.PreferenceManager;
import com.google.android.gms.wallet.WalletConstants;

import java.util.Arrays;
import java.util.List;

public class GoogleConstants {
    /**
     * Google Pay test environment.
     */
    public static final int PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_TEST;

    /**
     * The two gateway values setParams recognises. Within a pay system, each one selects a
     * different production merchant id.
     */
    public static final String GETAWAY_AWADTICKET = "Awadticket";
    public static final String GETAWAY_AWADTOUR = "Awadtour";
    /**
     * Pay-system tags matched by setParams. Any other tag writes nothing, but the lists are still
     * reloaded from whatever the preferences already hold.
     */
    public static final String PAY_SYSTEM_TAG_SBER = "SbrfV2";
    public static final String PAY_SYSTEM_TAG_SOVCOM = "Sovcom";

    /**
     * The name of the payment processor/gateway.
     */
    public static final String GATEWAY_TOKENIZATION_NAME = "example";

    /**
     * Custom parameters required by the processor/gateway, read from the preferences stored by setParams.
     */
    public static final List<Pair<String, String>> GATEWAY_TOKENIZATION_TEST_PAYMENT_PARAMETERS = Arrays.asList(
            Pair.create("gateway", PreferenceManager.INSTANCE.getString("key_google_pay_getaway_test", "")),
            Pair.create("gatewayMerchantId",
                    PreferenceManager.INSTANCE.getString("key_google_pay_getaway_merchant_id_test", "")));

    /**
     * Both lists are read from preferences when the class is initialised, with "" as the
     * fallback. Calling setParams also initialises the class, so the lists are built before it
     * writes anything. It then reads them again from the preferences it has written.
     */
    public static final List<Pair<String, String>> GATEWAY_TOKENIZATION_REAL_PAYMENT_PARAMETERS = Arrays.asList(
            Pair.create("gateway", PreferenceManager.INSTANCE.getString("key_google_pay_getaway_prod", "")),
            Pair.create("gatewayMerchantId",
                    PreferenceManager.INSTANCE.getString("key_google_pay_getaway_merchant_id_prod", "")));

    public static final String DIRECT_TOKENIZATION_PUBLIC_KEY = "REPLACE_ME";

    /**
     * Supported networks.
     */
    public static final List<Integer> SUPPORTED_NETWORKS = Arrays.asList(
            5,
            4,
            1000
    );

    /**
     * Supported methods.
     */
    public static final List<Integer> SUPPORTED_METHODS = Arrays.asList(
            2
    );

    public static final String CURRENCY_CODE = "RUB";

    public static final List<String> SHIPPING_SUPPORTED_COUNTRIES = Arrays.asList(
            "US",
            "GB",
            "RU",
            "UA",
            "DE",
            "UK");

    /**
     * Stores the gateway and merchant ids for the given gateway and pay system in the preferences.
     */
    public static void setParams(String getaway, String paySystemTag) {
        // Switching on a String throws NullPointerException when paySystemTag is null, before any
        // preference is written. The test keys depend only on the tag, while the production keys
        // also depend on getaway.
        switch (paySystemTag) {
            case PAY_SYSTEM_TAG_SOVCOM:
                PreferenceManager.INSTANCE.put("key_google_pay_getaway_test", "sovcom");
                PreferenceManager.INSTANCE.put("key_google_pay_getaway_merchant_id_test", "MERCHANT_ID_PLACEHOLDER_1");
                // A getaway other than the two constants leaves the production keys unchanged, so
                // the lists keep the production pair from an earlier call or the empty default. A
                // null getaway throws NullPointerException here, after the test keys have already
                // been written.
                switch (getaway) {
                    case GETAWAY_AWADTICKET:
                        PreferenceManager.INSTANCE.put("key_google_pay_getaway_prod", "sovcom");
                        PreferenceManager.INSTANCE.put("key_google_pay_getaway_merchant_id_prod", "MERCHANT_ID_PLACEHOLDER_1");
                        break;
                    case GETAWAY_AWADTOUR:
                        PreferenceManager.INSTANCE.put("key_google_pay_getaway_prod", "sovcom");
                        PreferenceManager.INSTANCE.put("key_google_pay_getaway_merchant_id_prod", "MERCHANT_ID_PLACEHOLDER_2");
                        break;
                }
                break;
            // Example: setParams(GETAWAY_AWADTOUR, PAY_SYSTEM_TAG_SBER) stores "sberbank" as both
            // the test and the production gateway. The test merchant id comes from this branch and
            // the production id from the Awadtour case below.
            case PAY_SYSTEM_TAG_SBER:
                PreferenceManager.INSTANCE.put("key_google_pay_getaway_test", "sberbank");
                PreferenceManager.INSTANCE.put("key_google_pay_getaway_merchant_id_test", "MERCHANT_ID_PLACEHOLDER_3");
                switch (getaway) {
                    case GETAWAY_AWADTICKET:
                        PreferenceManager.INSTANCE.put("key_google_pay_getaway_prod", "sberbank");
                        PreferenceManager.INSTANCE.put("key_google_pay_getaway_merchant_id_prod", "MERCHANT_ID_PLACEHOLDER_4");
                        break;
                    case GETAWAY_AWADTOUR:
                        PreferenceManager.INSTANCE.put("key_google_pay_getaway_prod", "sberbank");
                        PreferenceManager.INSTANCE.put("key_google_pay_getaway_merchant_id_prod", "MERCHANT_ID_PLACEHOLDER_5");
                        break;
                }
                break;
        }
        // Runs for matched and unmatched tags alike, so the lists mirror the preferences whenever
        // setParams returns normally.
        reloadGatewayParameters();
    }

    /**
     * The fields are final and were built with Arrays.asList, whose lists allow set but not add or
     * remove. The pairs at index 0 and 1 are therefore overwritten rather than the lists being
     * rebuilt, and any holder of a list reference sees the new values.
     */
    private static void reloadGatewayParameters() {
        GATEWAY_TOKENIZATION_TEST_PAYMENT_PARAMETERS.set(0, Pair.create("gateway",
                PreferenceManager.INSTANCE.getString("key_google_pay_getaway_test", "")));
        GATEWAY_TOKENIZATION_TEST_PAYMENT_PARAMETERS.set(1, Pair.create("gatewayMerchantId",
                PreferenceManager.INSTANCE.getString("key_google_pay_getaway_merchant_id_test", "")));
        GATEWAY_TOKENIZATION_REAL_PAYMENT_PARAMETERS.set(0, Pair.create("gateway",
                PreferenceManager.INSTANCE.getString("key_google_pay_getaway_prod", "")));
        GATEWAY_TOKENIZATION_REAL_PAYMENT_PARAMETERS.set(1, Pair.create("gatewayMerchantId",
                PreferenceManager.INSTANCE.getString("key_google_pay_getaway_merchant_id_prod", "")));
    }

    /**
     * Private constructor: the class exposes only static members and cannot be instantiated from
     * outside.
     */
    private GoogleConstants() {
    }

}
