/*
 * Shared base for invoice payment bodies serialized to JSON. Every subclass inherits a touch point
 * fixed to app, the invoice number, and a DeviceInfo block filled from the app's device data.
 * Subclasses add only their own PaymentInfo and extra fields, and each must pass the invoice
 * number to this constructor.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.App;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class PayInvoiceParams extends AbstractPostSerializeJsonRequestParams implements Serializable {
    private static final long serialVersionUID = 8827048124402980167L;

    @SerializedName("TouchPoint")
    private final String TouchPoint;
    @SerializedName("InvoiceNumber")
    private final String invoiceNumber;
    @SerializedName("DeviceInfo")
    private final DeviceInfoPayInvoice deviceInfo;

    public PayInvoiceParams(String invoiceNumber) {
        TouchPoint = "app";
        this.invoiceNumber = invoiceNumber;
        // Device info is captured once per params object, so it reflects the device data at the
        // time the payment is built, not when it is sent.
        deviceInfo = new DeviceInfoPayInvoice();
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    private class DeviceInfoPayInvoice implements Serializable {
        private static final long serialVersionUID = -872517513915487356L;

        @SerializedName("DeviceType")
        private String deviceType;
        @SerializedName("DeviceModel")
        private String deviceModel;
        @SerializedName("MobileDevicePreinstall")
        private int mobileDevicePreinstall;
        @SerializedName("AppVersion")
        private String appVersion;
        @SerializedName("OsVersion")
        private String osVersion;
        @SerializedName("SizeFactor")
        private String sizeFactor;

        /**
         * Every value is read from the app-wide device data, so the App instance must already
         * exist when a payment params object is constructed.
         */
        public DeviceInfoPayInvoice() {
            deviceType = App.Companion.getInstance().getDeviceData().getDeviceType();
            deviceModel = App.Companion.getInstance().getDeviceData().getDeviceModel();
            // The pre-install flag is taken in its int form here, while RequestParamsHelper
            // appends the other getter's value.
            mobileDevicePreinstall = App.Companion.getInstance().getDeviceData().getMobileDevicePreInstallInt();
            appVersion = App.Companion.getInstance().getDeviceData().getAppVersion();
            osVersion = App.Companion.getInstance().getDeviceData().getOsVersion();
            sizeFactor = App.Companion.getInstance().getDeviceData().getSizeFactor();
        }
    }
}
