/*
 * Holds the JSON POST body for the request for available pay systems. Defaults are CreditCard, RUB
 * and BankCardRub, and the partner plus a nested DeviceInfo are read from the App singleton when
 * the object is created.
 */
package com.evtetec.android.network.requests.params;

import android.os.Build;

import com.evtetec.android.App;

import java.io.Serializable;

public class AvailablePaySystemParams extends AbstractPostSerializeJsonRequestParams implements Serializable {

    private String PaymentMethod = "CreditCard";
    /**
     * This value is read when the field is initialized, so it reflects the partner at construction
     * time.
     */
    private String Partner = App.Companion.getInstance().getDeviceData().getPartner();
    private String Currency = "RUB";
    private String PaySystemTag = "BankCardRub";
    private DeviceInfo DeviceInfo = new DeviceInfo();


    /**
     * This is a non-static inner class, so every instance belongs to its outer params object. Its
     * fields are captured when that object is built.
     */
    private class DeviceInfo implements Serializable {
        private String OsVersion = Build.VERSION.RELEASE;
        private String SizeFector = App.Companion.getInstance().getDeviceData().getSizeFactor();
        private String AppVersion = App.Companion.getInstance().getDeviceData().getAppVersion();
        private String DeviceType = App.Companion.getInstance().getDeviceData().getDeviceType();
        private String DeviceModel = App.Companion.getInstance().getDeviceData().getDeviceModel();
        private String MobileDevicePreinstall = "0";
    }

    public AvailablePaySystemParams() {

    }

    /**
     * Only currency and tag are replaced. PaymentMethod stays CreditCard.
     */
    public AvailablePaySystemParams(String paySystemTag, String currency) {
        this.Currency = currency;
        this.PaySystemTag = paySystemTag;
    }
}
