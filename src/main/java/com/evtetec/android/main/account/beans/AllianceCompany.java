package com.evtetec.android.main.account.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Code and name of an air company of an alliance; orders use the same shape for airports, cities,
 * countries and airplanes.
 */
public class AllianceCompany implements Serializable {

    private static final long serialVersionUID = 4393210781409261525L;

    @SerializedName("Code")
    private String code;

    @SerializedName("Name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
