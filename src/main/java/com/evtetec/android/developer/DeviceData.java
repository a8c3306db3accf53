/*
 * Gathers device and app details into one object. Nearly every value is read from Environment or
 * Build once, when an instance is constructed, and its getter then returns that value unchanged,
 * so a new instance is needed to see later changes. getMobileDeviceId is the exception: it reads
 * the stored preference on each call.
 */
package com.evtetec.android.developer;

import android.os.Build;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.core.common.utils.PreferenceManager;

public class DeviceData {

    /**
     * Field initializers run at construction, so every value below is a snapshot from that moment.
     */
    private final String Partner = Environment.getPartner();
    private final String DeviceType = Environment.getDeviceBrand();
    private final String DeviceModel = Environment.getDeviceModel();
    private final String DeviceCountry = Environment.getDeviceCountryISO();
    private final String SimCardCountry = Environment.getPhoneCountryISO();
    /**
     * Fixed at false, so getMobileDevicePreInstall gives "false" and getMobileDevicePreInstallInt
     * gives 0.
     */
    private final boolean MobileDevicePreInstall = false;
    private final String AppVersion = Environment.getVersionName();
    /**
     * MobileOS and OsVersion both hold the same Build.VERSION.RELEASE string.
     */
    private final String MobileOS = Build.VERSION.RELEASE;
    private final String OS = "Android";
    private final String OsVersion = Build.VERSION.RELEASE;
    private final String SizeFactor = Environment.getSizeFactor();
    private final String ScreenSize = Environment.getScreenSize();
    private final AwadLanguage Language = Environment.getLanguage();

    public DeviceData() {
    }

    public String getPartner() {
        return Partner;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public String getMobileDeviceId() {
        // Not cached in a field. Null is passed as the fallback for when nothing is stored under
        // key_imei.
        return PreferenceManager.INSTANCE.getString("key_imei", null);
    }

    public String getDeviceCountry() {
        return DeviceCountry;
    }

    public String getSimCardCountry() {
        return SimCardCountry;
    }

    public String getMobileDevicePreInstall() {
        return Boolean.toString(MobileDevicePreInstall);
    }

    public int getMobileDevicePreInstallInt() {
        return MobileDevicePreInstall ? 1 : 0;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getMobileOS() {
        return MobileOS;
    }

    public String getOsVersion() {
        return OsVersion;
    }

    public String getSizeFactor() {
        return SizeFactor;
    }

    public String getScreenSize() {
        return ScreenSize;
    }

    public String getLanguageString() {
        // Returns the constant's name(), its declared identifier, not a localized label.
        return Language.name();
    }

    public AwadLanguage getLanguage() {
        return Language;
    }
}
