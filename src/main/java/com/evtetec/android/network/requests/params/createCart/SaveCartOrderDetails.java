/*
 * One line item of a cart order: a service key, an optional action, an item number, free-form
 * input details and a test flag. Gson annotations map each field to its capitalised JSON key.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.main.beans.ServiceKeyType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveCartOrderDetails implements Serializable {

    @SerializedName("ServiceKey")
    private final ServiceKeyType serviceKey;

    @SerializedName("Action")
    private final Action action;

    @SerializedName("ItemNumber")
    private final String itemNumber;

    /**
     * Declared as Object, so any details bean can be stored here. The JSON key is "InputDetails",
     * not the field name.
     */
    @SerializedName("InputDetails")
    private final Object itemDetails;

    @SerializedName("IsTest")
    private final boolean IsTest;

    private static final long serialVersionUID = 5999076117356721404L;

    public SaveCartOrderDetails(ServiceKeyType serviceKey, Action action, String itemNumber, Object itemDetails, boolean isTest) {
        this.serviceKey = serviceKey;
        this.action = action;
        this.itemNumber = itemNumber;
        this.itemDetails = itemDetails;
        this.IsTest = isTest;
    }

    /**
     * The same as the first constructor, except that action is left null, so the line item carries
     * no Delete, New or Update value.
     */
    public SaveCartOrderDetails(ServiceKeyType serviceKey, String itemNumber, Object itemDetails, boolean isTest) {
        this.serviceKey = serviceKey;
        this.action = null;
        this.itemNumber = itemNumber;
        this.itemDetails = itemDetails;
        this.IsTest = isTest;
    }

    /**
     * Gson writes enum constants by name, so the JSON holds "Delete", "New" or "Update".
     */
    public enum Action {
        Delete,
        New,
        Update
    }
}
