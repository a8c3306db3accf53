/*
 * JSON body with an OrderId set through the setter and a Partner value read from the app's device
 * data when the object is created.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.App;
import com.google.gson.annotations.SerializedName;

public class TermUrlParams extends AbstractPostSerializeJsonRequestParams {

    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("Partner")
    private String partner = App.Companion.getInstance().getDeviceData().getPartner();

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
