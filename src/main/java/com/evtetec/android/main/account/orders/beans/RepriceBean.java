/*
 * Holds a reprice answer; its @SerializedName keys tell Gson to fill these fields from the
 * IsChanged and NewPrice names, and it has no setters.
 */
package com.evtetec.android.main.account.orders.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RepriceBean implements Serializable {

    private static final long serialVersionUID = -4575836260462734698L;

    @SerializedName("IsChanged")
    private boolean isChanged;
    @SerializedName("NewPrice")
    private double newPrice;

    public boolean isChanged() {
        return isChanged;
    }

    public double getNewPrice() {
        return newPrice;
    }

}
