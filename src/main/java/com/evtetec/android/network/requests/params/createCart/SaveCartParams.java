/*
 * Request body that saves changes to an existing cart. It sends the cart id and its order line
 * items, along with the current language and device information.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;
import com.evtetec.android.network.requests.params.DeviceInfoPostRequestParams;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveCartParams extends AbstractPostSerializeJsonRequestParams {
    @SerializedName("Language")
    private final String language;

    @SerializedName("DeviceInfo")
    private final DeviceInfoPostRequestParams deviceInfo;

    @SerializedName("CartId")
    private String cartId;

    @SerializedName("OrderDetails")
    private List<SaveCartOrderDetails> orderListDetails;

    public SaveCartParams(String cartId, List<SaveCartOrderDetails> orderListDetails) {
        // The language enum's name() is sent, so the JSON carries the constant's identifier as a
        // string.
        this.language = Environment.getLanguage().name();
        // A new device-info object is created for each params instance, so its data reflects the
        // device when the request is built.
        this.deviceInfo = new DeviceInfoPostRequestParams();
        this.cartId = cartId;
        this.orderListDetails = orderListDetails;
    }
}
