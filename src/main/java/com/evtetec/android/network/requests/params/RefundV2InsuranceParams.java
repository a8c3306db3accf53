/*
 * Sends the order numbers to refund as the JSON array OrderNumbers in a POST body.
 */
package com.evtetec.android.network.requests.params;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RefundV2InsuranceParams extends AbstractPostSerializeJsonRequestParams implements Serializable {
    private static final long serialVersionUID = -8232643325959994339L;

    @SerializedName("OrderNumbers")
    private ArrayList<String> orderNumbers;

    public RefundV2InsuranceParams(ArrayList<String> orderNumbers) {
        // The caller's list is stored as given, so any change made to it before serialization
        // shows up in the request.
        this.orderNumbers = orderNumbers;
    }
}
