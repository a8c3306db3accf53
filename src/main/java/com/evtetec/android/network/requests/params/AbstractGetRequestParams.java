/*
 * Builds a URL query string: the first key is prefixed with "?" and each later key with "&". It
 * also provides shared helpers that add language, partner and device fields read from the App
 * singleton. The separator choice relies on builder being empty at the start, which
 * getStringWithParamsForRequest guarantees by creating a new builder before calling
 * initRequestParams.
 */
package com.evtetec.android.network.requests.params;

import android.os.Build;

import com.evtetec.android.App;

import java.io.Serializable;

/**
 * Параметры запроса, которые преобразуются в строку и добавлются к URL запроса
 */
public abstract class AbstractGetRequestParams extends AbstractUrlEncodedRequestParams implements Serializable {
    private static final long serialVersionUID = 1196988077927665862L;

    protected AbstractGetRequestParams() {

    }

    /**
     * Example: addParam("a", "1") and then addParam("b", "x y") produce "?a=1&b=x%20y". Uri.encode
     * turns the space into %20.
     */
    @Override
    protected final void appendKey(String key) {
        if (builder.length() == 0) {
            builder.append("?");
            builder.append(key);
        } else {
            builder.append("&");
            builder.append(key);
        }
        builder.append("=");
    }

    /**
     * Adds the separator and a raw, unencoded fragment without "=". The caller must pass a
     * complete "key=value" text.
     */
    protected final void addParams(String key) {
        if (builder.length() == 0) {
            builder.append("?");
        } else {
            builder.append("&");
        }

        builder.append(key);
    }

    /**
     * Appends text as it is, with no separator. If this runs first, the builder is no longer
     * empty, so any later appendKey uses "&" and never "?".
     */
    protected final void addPath(String key) {
        builder.append(key);
    }

    /**
     * The flag is always the literal string false.
     */
    protected final void addPreInstall() {
        addParam("MobileDevicePreInstall", "false");
    }

    /**
     * The same language value is exposed under three key names: Language here, lang below, and l
     * in addLanguageShortParams.
     */
    protected final void addLanguageParams() {
        addParam("Language", App.Companion.getInstance().getDeviceData().getLanguageString());
    }

    protected final void addLangParams() {
        addParam("lang", App.Companion.getInstance().getDeviceData().getLanguageString());
    }

    protected final void addLanguageShortParams() {
        addParam("l", App.Companion.getInstance().getDeviceData().getLanguageString());
    }

    protected final void addPartnerParams() {
        addParam("Partner", App.Companion.getInstance().getDeviceData().getPartner());
    }

    /**
     * The device fields are written in a fixed order after Language. Each value is URL-encoded by
     * addParam.
     */
    protected final void addDeviceInfoParams() {
        addLanguageParams();
        addParam("DeviceType", App.Companion.getInstance().getDeviceData().getDeviceType());
        addParam("DeviceModel", App.Companion.getInstance().getDeviceData().getDeviceModel());
        addParam("DeviceCountry", App.Companion.getInstance().getDeviceData().getDeviceCountry());
        addParam("SimCardCountry", App.Companion.getInstance().getDeviceData().getSimCardCountry());
        addParam("MobileDeviceId", App.Companion.getInstance().getDeviceData().getMobileDeviceId());
        addParam("AppVersion", App.Companion.getInstance().getDeviceData().getAppVersion());
        addParam("MobileOS", App.Companion.getInstance().getDeviceData().getMobileOS());
    }

    /**
     * This set differs from addDeviceInfoParams: DeviceBrand carries the getDeviceType value, and
     * OsVersion comes from Build.VERSION.RELEASE.
     */
    protected final void addDeviceInfoParamsForVersionCheck() {
        addParam("OS", "Android");
        addParam("AppVersion", App.Companion.getInstance().getDeviceData().getAppVersion());
        addParam("OsVersion", Build.VERSION.RELEASE);
        addParam("SizeFactor", App.Companion.getInstance().getDeviceData().getSizeFactor());
        addParam("DeviceBrand", App.Companion.getInstance().getDeviceData().getDeviceType());
        addParam("DeviceModel", App.Companion.getInstance().getDeviceData().getDeviceModel());
        addParam("ScreenSize", App.Companion.getInstance().getDeviceData().getScreenSize());
        addParam("Language", App.Companion.getInstance().getDeviceData().getLanguageString());
    }
}
