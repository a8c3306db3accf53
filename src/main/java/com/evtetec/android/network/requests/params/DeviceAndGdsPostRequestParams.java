/*
 * Holds device details and booking settings as Gson-mapped fields, all filled by field
 * initializers when an instance is constructed. Device values are read from the App singleton's
 * device data at that moment, and the two booking fields take fixed positions from arrays returned
 * by DevConstants.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.App;
import com.evtetec.android.developer.DevConstants;
import com.google.gson.annotations.SerializedName;

public class DeviceAndGdsPostRequestParams
{
    /**
     * Every device field calls App.Companion.getInstance() during construction, so the App
     * instance must already exist when this class is created.
     */
    @SerializedName("DeviceType") private String deviceType = App.Companion.getInstance().getDeviceData().getDeviceType();
    @SerializedName("DeviceModel") private String deviceModel = App.Companion.getInstance().getDeviceData().getDeviceModel();
    @SerializedName("DeviceCountry") private String deviceCountry = App.Companion.getInstance().getDeviceData().getDeviceCountry();
    @SerializedName("SimCardCountry") private String simCardCountry = App.Companion.getInstance().getDeviceData().getSimCardCountry();
    @SerializedName("MobileDeviceId") private String mobileDeviceId = App.Companion.getInstance().getDeviceData().getMobileDeviceId();
    @SerializedName("MobileDevicePreInstall") private String mobileDevicePreInstall = App.Companion.getInstance().getDeviceData().getMobileDevicePreInstall();
    @SerializedName("AppVersion") private String appVersion = App.Companion.getInstance().getDeviceData().getAppVersion();
    @SerializedName("MobileOS") private String mobileOS = App.Companion.getInstance().getDeviceData().getMobileOS();

    /**
     * Takes element 1 of the hotel booking array and element 2 of the hotel payment array; those
     * arrays must have at least two and three entries.
     */
    @SerializedName("BookingMode") private String bookingMode = DevConstants.getHotelBooking()[1];
    @SerializedName("Payment") private String payment = DevConstants.getHotelPayment()[2];

    /**
     * Sent as a number, while Pseudo3DS below is sent as a string.
     */
    @SerializedName("TestReservation") private int testReservation = 0;

    @SerializedName("Pseudo3DS") private String pseudo3DS = "0";
}
