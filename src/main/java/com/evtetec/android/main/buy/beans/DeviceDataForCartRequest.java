/*
 * Captures the partner, device type, model and app version from the application's device data,
 * plus the OS release, once at construction; the application instance must exist by then.
 */
package com.evtetec.android.main.buy.beans;

import android.os.Build;

import com.evtetec.android.App;

public class DeviceDataForCartRequest {
    public String Partner = App.Companion.getInstance().getDeviceData().getPartner();
    public String DeviceType = App.Companion.getInstance().getDeviceData().getDeviceType();
    public String DeviceModel = App.Companion.getInstance().getDeviceData().getDeviceModel();
    public String AppVersion = App.Companion.getInstance().getDeviceData().getAppVersion();
    public String MobileOS = Build.VERSION.RELEASE;
}
