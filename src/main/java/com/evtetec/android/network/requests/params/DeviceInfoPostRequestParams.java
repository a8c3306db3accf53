/*
 * Holds partner and device details as final Gson-mapped fields read from the App singleton's
 * device data when an instance is constructed.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.App;
import com.google.gson.annotations.SerializedName;

public class DeviceInfoPostRequestParams
{
    @SerializedName("Partner") private final String partner = App.Companion.getInstance().getDeviceData().getPartner();
    @SerializedName("DeviceType") private final String deviceType = App.Companion.getInstance().getDeviceData().getDeviceType();
    @SerializedName("DeviceModel") private final String deviceModel = App.Companion.getInstance().getDeviceData().getDeviceModel();
    /**
     * Fixed at 0 and sent as a number, unlike DeviceAndGdsPostRequestParams, which reads its
     * preinstall value from device data as a string.
     */
    @SerializedName("MobileDevicePreinstall") private final int mobileDevicePreinstall = 0;
    @SerializedName("AppVersion") private final String appVersion = App.Companion.getInstance().getDeviceData().getAppVersion();
    @SerializedName("MobileOS") private final String mobileOS = App.Companion.getInstance().getDeviceData().getMobileOS();
}
