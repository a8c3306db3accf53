/*
 * Top-level parameters for a save-cart POST. The caller supplies the order details list, payment
 * system tag, currency and cart id, while the analytics client id, device language, flights
 * payment type, device info and the fixed touch point "app" are read from app state each time an
 * object is created.
 */
package com.evtetec.android.network.requests.params.saveCart;

import com.evtetec.android.App;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.buy.beans.DeviceDataForCartRequest;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

import java.util.List;

public class SaveCartOrderParams extends AbstractPostSerializeJsonRequestParams {
    private final String WebAnonymousId = Environment.getGAClientId();
    private final String Language = App.Companion.getInstance().getDeviceData().getLanguageString();
    /**
     * Sends the enum ordinal, so reordering the payment type constants changes the number sent.
     */
    private final int PaymentType = Environment.getFlightsPaymentType().ordinal();
    private final DeviceDataForCartRequest DeviceInfo = new DeviceDataForCartRequest();
    private final String TouchPoint = "app";
    private final List<SaveCartOrderDetailsNew> OrderDetails;
    private final String PaySystemTag;
    private final String Currency;
    private final String CartId;

    public SaveCartOrderParams(List<SaveCartOrderDetailsNew> orderDetails, String paySystemTag, String currency, String cartId) {
        this.OrderDetails = orderDetails;
        this.PaySystemTag = paySystemTag;
        this.Currency = currency;
        this.CartId = cartId;
    }
}
