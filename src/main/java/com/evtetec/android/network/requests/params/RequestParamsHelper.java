/*
 * Static helpers that extend an already formatted query string. addDeviceData appends device
 * fields from the app's device data. applyGdsMode appends booking and payment mode values plus two
 * fixed zero flags.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.App;
import com.evtetec.android.developer.DevConstants;

public class RequestParamsHelper {
    public static String addDeviceData(String params) {
        // Expects params to be a key=value string without a trailing &, because each appended
        // field begins with its own &.
        StringBuilder sb = new StringBuilder(params);
        sb.append("&DeviceType=").append(App.Companion.getInstance().getDeviceData().getDeviceType());
        sb.append("&DeviceModel=").append(App.Companion.getInstance().getDeviceData().getDeviceModel());
        sb.append("&DeviceCountry=").append(App.Companion.getInstance().getDeviceData().getDeviceCountry());
        sb.append("&SimCardCountry=").append(App.Companion.getInstance().getDeviceData().getSimCardCountry());
        sb.append("&MobileDeviceId=").append(App.Companion.getInstance().getDeviceData().getMobileDeviceId());
        sb.append("&MobileDevicePreInstall=").append(App.Companion.getInstance().getDeviceData().getMobileDevicePreInstall());
        sb.append("&AppVersion=").append(App.Companion.getInstance().getDeviceData().getAppVersion());
        sb.append("&MobileOS=").append(App.Companion.getInstance().getDeviceData().getMobileOS());
        // Every space is removed from the whole result, including the caller's part, so a value
        // such as "ab c" becomes "abc". Values are not URL-encoded.
        return sb.toString().replace(" ", "");
    }

    public static String applyGdsMode(String params) {
        StringBuilder sb = new StringBuilder(params);
        // Fixed indexes pick the values from the developer constant arrays, so those arrays must
        // hold at least two and three entries respectively.
        sb.append("&BookingMode=").append(DevConstants.getHotelBooking()[1]);
        sb.append("&Payment=").append(DevConstants.getHotelPayment()[2]);
        sb.append("&TestReservation=0&Pseudo3DS=0");
        return sb.toString();
    }

}
