/*
 * Builds a registration POST body from a user name and password, plus the current environment
 * language in upper case.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.Environment;

public class RegisterParamsVolley extends AbstractPostSerializeJsonRequestParams {

    /**
     * These fields have no SerializedName, so their names as written, capitals included, serve as
     * the body keys.
     */
    private String UserName;
    private String Password;
    private String Language;

    public RegisterParamsVolley(String userName, String password) {
        this.UserName = userName;
        this.Password = password;
        this.Language = Environment.getLanguage().name().toUpperCase();
    }
}
