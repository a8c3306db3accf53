/*
 * Gathers device, screen, locale and app facts for the rest of the app. Most values are read fresh
 * on each call from the App singleton's context, Build fields, system properties or the telephony
 * service, and nothing is cached here. The screen type drives the partner and size-factor strings,
 * and the default locale drives the language.
 */
package com.evtetec.android.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.evtetec.android.App;
import com.evtetec.android.analytic.GTM;
import com.evtetec.android.main.buy.beans.BookingType;
import com.evtetec.core.beans.payment.beans.PaymentType;
import com.evtetec.core.common.utils.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * Provide property for target environment production/stage
 */
public class Environment {

    /**
     * The %s slot is filled by callers before use; getHost falls back to this unformatted
     * template.
     */
    public static final String PRODUCTION_HOST = "https://%s.travelbooking.example";
    public static final String DEV_PRODUCTION_HOST = "https://%s.www.travelbooking.example";
    public static final String TOUCH_POINT = "app";

    public static String getHost() {
        // A host stored under the DEV_HOST preference overrides the production template; when none
        // is stored, PRODUCTION_HOST is returned as is.
        return PreferenceManager.INSTANCE.getString(PreferenceManager.DEV_HOST, PRODUCTION_HOST);
    }

    /**
     * @return main partner id depending on screen type
     */
    public static String getPartner() {
        // Both tablet types map to the tablet partner; only ScreenType.Phone yields the phone
        // value.
        return getScreenType() == ScreenType.Phone? "mobile_android" : "mobile_android_tablet";
    }

    /**
     * @return factor size depending on screen type
     */
    public static String getSizeFactor() {
        return getScreenType() == ScreenType.Phone? "phone" : "tablet";
    }

    /**
     * @return Current screen size as <b>"1920x1920"</b> format
     */
    public static String getScreenSize() {
        DisplayMetrics displayMetrics = App.Companion.getInstance().getBaseContext().getResources().getDisplayMetrics(); //TODO fix context to not null
        // Built from the base context's display metrics, for example 1080x1920.
        return displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
    }

    /**
     * @return Current screen type
     * @see ScreenType
     */
    public static ScreenType getScreenType() {
        return getScreenType(App.Companion.getInstance().getBaseContext());
    }

    /**
     * @param context Current context
     * @return Screen type
     * @see ScreenType
     */
    public static ScreenType getScreenType(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Thresholds are checked from largest to smallest so the first match wins. For example,
        // smallestScreenWidthDp 640 fails 720, passes 600 and gives Tablet7, while 360 falls
        // through to Phone.
        if (configuration.smallestScreenWidthDp >= ScreenType.Tablet10.smallestWidth) {
            return ScreenType.Tablet10;
        } else if (configuration.smallestScreenWidthDp >= ScreenType.Tablet7.smallestWidth) {
            return ScreenType.Tablet7;
        } else {
            return ScreenType.Phone;
        }
    }

    /**
     * @return Current device brand (manufacturer)
     */
    public static String getDeviceBrand() {
        return Build.BRAND.toUpperCase();
    }

    /**
     * @return model of current device
     */
    public static String getDeviceModel() {
        return Build.MODEL.toUpperCase();
    }

    /**
     * @return get country iso from OS property
     */
    public static String getDeviceCountryISO() {
            return getISOCountryFromDevice();
    }

    private static String getISOCountryFromDevice() {
        return getProperty("ro.csc.countryiso_code");
    }

    private static String getProperty(String propertyName) {
        String line;
        String property = "";
        try {
            // Runs the system getprop tool for one property name, with stderr merged into the same
            // stream so a single reader drains both.
            Process p = new ProcessBuilder("/system/bin/getprop", propertyName)
                    .redirectErrorStream(true)
                    .start();
            BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));

            // Only the last line read is kept; with no output or an IOException the empty string
            // is returned.
            while ((line = input.readLine()) != null) {
                property = line;
            }
            p.destroy();
        } catch (IOException ignored) {
        }
        return property;
    }


    /**
     * @return iso country from user phone sim/network
     */
    public static String getPhoneCountryISO() {
        return getISOPhoneFromDevice();
    }

    private static String getISOPhoneFromDevice() {
        TelephonyManager telephonyManager = (TelephonyManager)
                App.Companion.getInstance().getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

        String simCountryISO = telephonyManager.getSimCountryIso();
        String networkCountryISO = telephonyManager.getNetworkCountryIso();

        // The SIM country is preferred, and the network country is used only when the SIM gives
        // null or empty. Both are upper-cased, so "us" becomes "US", and the result is empty when
        // neither is available.
        if (simCountryISO != null && !simCountryISO.isEmpty())
            return simCountryISO.toUpperCase();
        if (networkCountryISO != null && !networkCountryISO.isEmpty())
            return networkCountryISO.toUpperCase();
        return  "";
    }

    /**
     * @return current app version from manifest
     */
    public static String getVersionName() {
        try {
            // Reads versionName of this app's own package; a NameNotFoundException yields the
            // empty string.
            return App.Companion.getInstance().getPackageManager()
                    .getPackageInfo(App.Companion.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * @return Current app language (from OS locale language)
     * @see AwadLanguage
     */
    public static AwadLanguage getLanguage() {
        return getLanguageFromLocale(Locale.getDefault());
    }

    public static AwadLanguage getLanguageFromLocale(Locale locale) {
        try {
            // valueOf needs the locale's language code to equal a constant name exactly, such as
            // "en". Any code without a matching constant throws IllegalArgumentException and falls
            // back to en.
            return AwadLanguage.valueOf(locale.getLanguage());
        } catch (IllegalArgumentException e) {
            return AwadLanguage.en; // default language
        }
    }

    /**
     * @param context Current context
     * @return true if the current configuration orientation is landscape
     */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * @see ScreenType
     */
    public enum ScreenType {
        /**
         * Each value is the minimum smallestScreenWidthDp for that type; Phone's 0 makes it the
         * catch-all.
         */
        Tablet10 (720),
        Tablet7(600),
        Phone(0);

        ScreenType(int smalledWidth) {
            this.smallestWidth = smalledWidth;
        }

        public final int smallestWidth;
    }

    /**
     * @return REAL payment type
     * @see PaymentType
     */
    public static PaymentType getFlightsPaymentType() {
        // Returns REAL_PAYMENT unconditionally.
        return PaymentType.REAL_PAYMENT;
    }

    /**
     * @return REAL booking type
     * @see BookingType
     */
    public static BookingType getFlightsBookingType() {
        return BookingType.REAL_BOOKING;
    }

    public static String getGAClientId() {
        return GTM.INSTANCE.getGAClientId();
    }

    public static String getVendorPackageName() {
        String packageName = getPackageName();
        // Asks the package manager which installer package is recorded for this app's package
        // name.
        return App.Companion.getInstance().getPackageManager().getInstallerPackageName(packageName);
    }

    public static String getPackageName() {
        return App.Companion.getInstance().getPackageName();
    }

    public static boolean isInsuranceTest() {
        return false;
    }

    public static boolean isTravelInsuranceTest() {
        return false;
    }
}
