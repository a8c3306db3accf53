/*
 * Cart order item for travel insurance, like CreateCartOrderDetails but with an item number. Gson
 * annotations give the keys ServiceKey, ItemNumber, InputDetails and IsTest.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.main.beans.ServiceKeyType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateCartTravelInsuranceOrderDetails implements Serializable {
    private static final long serialVersionUID = 996333241605109142L;

    @SerializedName("ServiceKey")
    private final ServiceKeyType serviceKey;
    /**
     * itemNumber is a String and itemDetails an Object, so any input detail type can be held.
     */
    @SerializedName("ItemNumber")
    private final String itemNumber;
    @SerializedName("InputDetails")
    private final Object itemDetails;
    @SerializedName("IsTest")
    private final boolean IsTest;

    public CreateCartTravelInsuranceOrderDetails(ServiceKeyType serviceKey, String itemNumber, Object itemDetails, boolean isTest) {
        this.serviceKey = serviceKey;
        this.itemNumber = itemNumber;
        this.itemDetails = itemDetails;
        this.IsTest = isTest;
    }

}
