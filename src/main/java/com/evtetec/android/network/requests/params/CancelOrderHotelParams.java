/*
 * Holds a cart id set through the setter, plus a language string read from device data when the
 * object is constructed.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.App;
import com.google.gson.annotations.SerializedName;

public class CancelOrderHotelParams extends AbstractPostSerializeJsonRequestParams {

    @SerializedName("CartId")
    private String cartId;

    /**
     * Captured once per instance, so a later language change does not affect an existing object.
     */
    @SerializedName("language")
    private final String language = App.Companion.getInstance().getDeviceData().getLanguageString();

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCartId() {
        return cartId;
    }
}
