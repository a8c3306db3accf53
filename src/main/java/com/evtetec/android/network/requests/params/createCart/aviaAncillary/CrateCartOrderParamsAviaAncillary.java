/*
 * Builds the JSON request body that creates a cart of flight ancillaries linked to a primary cart.
 * Environment and device data are captured in field initializers at construction. The caller
 * supplies the order details, the payment-system tag, a currency string and the primary cart id.
 * Device details come from a private inner object that reads ad and package data in its
 * constructor, and the outer class defines no getters of its own.
 */
package com.evtetec.android.network.requests.params.createCart.aviaAncillary;

import com.evtetec.android.App;
import com.evtetec.android.analytic.GTM;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.buy.beans.DeviceDataForCartRequest;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

import java.util.List;

public class CrateCartOrderParamsAviaAncillary extends AbstractPostSerializeJsonRequestParams {
    private final String TouchPoint = "app";
    /**
     * Field initializers run before the constructor body, so each instance reads these values
     * once, when it is built.
     */
    private final String WebAnonymousId = Environment.getGAClientId();
    private final String Language = App.Companion.getInstance().getDeviceData().getLanguageString();
    /**
     * The enum constant's position is sent: the first constant gives 0 and the second gives 1, so
     * reordering that enum changes the value.
     */
    private final int PaymentType = Environment.getFlightsPaymentType().ordinal();
    private final DeviceDataForCartRequest DeviceInfo = new DeviceDataForCartRequest();
    private final DeviceDetailsForCartRequest DeviceDetails = new DeviceDetailsForCartRequest();
    private final List<CreateCartOrderDetailsAviaAncillary> OrderDetails;
    private final String PaySystemTag;
    /**
     * The currency is stored as a plain string, unlike the travel-insurance bean, which uses a
     * Currency type.
     */
    private final String Currency;
    /**
     * Identifier of an existing cart that this order is linked to. It is passed through unchanged.
     */
    private final String PrimaryCartId;

    public CrateCartOrderParamsAviaAncillary(List<CreateCartOrderDetailsAviaAncillary> orderDetails, String payTag, String currency, String primaryCartId) {
        this.OrderDetails = orderDetails;
        this.PaySystemTag = payTag;
        this.Currency = currency;
        this.PrimaryCartId = primaryCartId;
    }

    /**
     * This inner class is tied to the outer instance that creates it during field initialization.
     */
    private class DeviceDetailsForCartRequest {
        private String AppInstallerID;
        private String AppAdvertisingIdentifier;
        private int AppIsLimitAdTrackingEnabled = 0;
        private String AppPackageName;

        public DeviceDetailsForCartRequest() {
            // The assignments run in order within one try, so a throw at any step leaves the later
            // fields at their defaults: null for the strings and 0 for the flag.
            try {
                AppAdvertisingIdentifier = GTM.INSTANCE.getAdInfo().getId();
                AppIsLimitAdTrackingEnabled = GTM.INSTANCE.getAdInfo().isLimitAdTrackingEnabled() ? 0 : 1;
                AppInstallerID = Environment.getVendorPackageName();
                AppPackageName = Environment.getPackageName();
            } catch (Exception e) {
            }
        }

        public String getAppInstallerID() {
            return AppInstallerID;
        }

        public String getAppAdvertisingIdentifier() {
            return AppAdvertisingIdentifier;
        }

        public int getAppIsLimitAdTrackingEnabled() {
            return AppIsLimitAdTrackingEnabled;
        }

        public String getAppPackageName() {
            return AppPackageName;
        }
    }
}
