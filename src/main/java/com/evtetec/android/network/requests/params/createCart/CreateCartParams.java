/*
 * Gathers the order items, payment system tag, currency and pre-reservation flag for a cart
 * creation request. It adds session, language, payment type and device fields taken from global
 * state at construction. The inner DeviceDetailsForCartRequest collects advertising and package
 * data once per instance. The public getters expose that data so CreateOrderWithCashParams can
 * copy it.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.App;
import com.evtetec.android.analytic.GTM;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.buy.beans.DeviceDataForCartRequest;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

import java.util.List;

public class CreateCartParams extends AbstractPostSerializeJsonRequestParams {
    private final List<CreateCartOrderDetails> OrderDetails;
    private final String PaySystemTag;
    private final String Currency;
    /**
     * Read from Environment and the app's device data when the object is built, so both must be
     * ready before any instance is created.
     */
    private final String WebAnonymousId = Environment.getGAClientId();
    private final String Language = App.Companion.getInstance().getDeviceData().getLanguageString();

    public List<CreateCartOrderDetails> getOrderDetails() {
        return OrderDetails;
    }

    public String getAppInstallerID() {
        return DeviceDetails.getAppInstallerID();
    }

    public String getAppAdvertisingIdentifier() {
        return DeviceDetails.getAppAdvertisingIdentifier();
    }

    public int getAppIsLimitAdTrackingEnabled() {
        return DeviceDetails.getAppIsLimitAdTrackingEnabled();
    }

    public String getAppPackageName() {
        return DeviceDetails.getAppPackageName();
    }

    /**
     * Stored as the enum ordinal, so the number sent changes if the PaymentType constants are
     * reordered.
     */
    private final int PaymentType = Environment.getFlightsPaymentType().ordinal();
    private final DeviceDataForCartRequest DeviceInfo = new DeviceDataForCartRequest();
    private final CreateCartParams.DeviceDetailsForCartRequest DeviceDetails = new CreateCartParams.DeviceDetailsForCartRequest();
    private final String TouchPoint = "app";
    private final boolean IsPreReservation;

    public CreateCartParams(List<CreateCartOrderDetails> OrderDetails,
                            String PaySystemTag,
                            boolean IsPreReservation,
                            String currency) {
        this.OrderDetails = OrderDetails;
        this.PaySystemTag = PaySystemTag;
        this.Currency = currency;
        this.IsPreReservation = IsPreReservation;
    }

    private class DeviceDetailsForCartRequest {
        public DeviceDetailsForCartRequest() {
            // The steps run in order inside one try block. If getAdInfo() throws, nothing after it
            // is set, so the strings stay null and the flag stays 0.
            try {
                AppAdvertisingIdentifier = GTM.INSTANCE.getAdInfo().getId();
                // The flag is inverted: limited tracking gives 0 and unlimited gives 1, so 0 also
                // covers the case where no ad info could be read.
                AppIsLimitAdTrackingEnabled = GTM.INSTANCE.getAdInfo().isLimitAdTrackingEnabled() ? 0 : 1;
                AppInstallerID = Environment.getVendorPackageName();
                AppPackageName = Environment.getPackageName();
            } catch (Exception e) {
                // details stay unset when ad info is unavailable
            }
        }

        private String AppInstallerID;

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

        private String AppAdvertisingIdentifier;
        /**
         * This initializer runs before the constructor body, so it never overwrites the value
         * computed there.
         */
        private int AppIsLimitAdTrackingEnabled = 0;
        private String AppPackageName;
    }
}
