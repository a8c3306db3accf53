/*
 * Carries a password as the JSON field "password" in a POST body; this class adds nothing else.
 */
package com.evtetec.android.network.requests.params;

import com.google.gson.annotations.SerializedName;

public class PasswordForDeleteParams extends AbstractPostSerializeJsonRequestParams {
    @SerializedName("password")
    private final String mPassword;

    public PasswordForDeleteParams(String password) {
        mPassword = password;
    }
}
