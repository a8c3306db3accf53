/*
 * Builds the JSON request body that creates a travel cart. Environment and device data are read in
 * field initializers when the object is built. The caller supplies the order list, the
 * payment-system tag and the pre-reservation flag. Device details come from a private inner object
 * whose constructor reads ad and package data, and the public getters pass those values through
 * from it.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.App;
import com.evtetec.android.analytic.GTM;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.buy.beans.DeviceDataForCartRequest;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

import java.util.List;

public class CreateTravelCartParams extends AbstractPostSerializeJsonRequestParams {
    private final String TouchPoint = "app";
    /**
     * Field initializers run before the constructor body, so these environment reads happen once
     * per instance when it is constructed, not when the request is sent.
     */
    private final String WebAnonymousId = Environment.getGAClientId();
    private final String Language = App.Companion.getInstance().getDeviceData().getLanguageString();
    /**
     * Sends the enum constant's position, not its name: the first constant gives 0 and the second
     * gives 1, so reordering that enum changes the number sent.
     */
    private final int PaymentType = Environment.getFlightsPaymentType().ordinal();
    private final DeviceDataForCartRequest DeviceInfo = new DeviceDataForCartRequest();
    private final DeviceDetailsForCartRequest DeviceDetails = new DeviceDetailsForCartRequest();

    /**
     * The caller's list is stored as given, with no copy made.
     */
    private final List<SaveCartOrderDetails> OrderDetails;
    private final String PaySystemTag;
    private final int IsPreReservation;

    public CreateTravelCartParams(List<SaveCartOrderDetails> orderDetails, String payTag, boolean isPreReservation) {
        this.OrderDetails = orderDetails;
        this.PaySystemTag = payTag;
        // Stored as an int: true becomes 1 and false becomes 0.
        this.IsPreReservation = isPreReservation ? 1 : 0;
    }

    public List<SaveCartOrderDetails> getOrderDetails() {
        return OrderDetails;
    }

    /**
     * Returns null if the inner constructor threw before this value was set.
     */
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
     * This is a non-static inner class, so each instance is tied to the outer params object that
     * creates it.
     */
    private class DeviceDetailsForCartRequest {

        private String AppInstallerID;
        private String AppAdvertisingIdentifier;
        private int AppIsLimitAdTrackingEnabled = 0;
        private String AppPackageName;

        public DeviceDetailsForCartRequest() {
            // The steps run in order inside one try, so if any call throws, every field after it
            // keeps its default: null for the strings and 0 for the flag.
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
