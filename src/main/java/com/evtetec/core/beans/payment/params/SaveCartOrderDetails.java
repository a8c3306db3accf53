/*
 * Immutable request parameters for saving one cart item, mapped to JSON keys by Gson: a service
 * key, an optional action, the item number, free-form input details and a test flag. Values are
 * fixed at construction and leave the object only through serialization, because there are no
 * getters.
 */
package com.evtetec.core.beans.payment.params;

import com.evtetec.core.beans.ServiceKeyType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveCartOrderDetails implements Serializable {
    private static final long serialVersionUID = 5999076117356721404L;

    @SerializedName("ServiceKey")
    private final ServiceKeyType serviceKey;
    @SerializedName("Action")
    private final Action action;
    @SerializedName("ItemNumber")
    private final String itemNumber;
    @SerializedName("InputDetails")
    private final Object itemDetails;
    @SerializedName("IsTest")
    private final boolean IsTest;

    /**
     * @param action Принимает значения как: [Delete, New, Update]
     */
    public SaveCartOrderDetails(ServiceKeyType serviceKey, Action action, String itemNumber,
                                Object itemDetails, boolean isTest) {
        this.serviceKey = serviceKey;
        this.action = action;
        this.itemNumber = itemNumber;
        this.itemDetails = itemDetails;
        IsTest = isTest;
    }

    public SaveCartOrderDetails(ServiceKeyType serviceKey, String itemNumber,
                                Object itemDetails, boolean isTest) {
        this.serviceKey = serviceKey;
        this.itemNumber = itemNumber;
        this.itemDetails = itemDetails;
        IsTest = isTest;
        // Action stays null for callers that do not pick Delete, New or Update.
        this.action = null;
    }

    public static enum Action {
        Delete, New, Update;
    }
}
