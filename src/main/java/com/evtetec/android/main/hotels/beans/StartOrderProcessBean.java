/*
 * Models the server reply to starting a hotel order process. Gson fills the order id, process id
 * and error object from the JSON keys. The BaseWrapper overrides count the reply as valid only
 * when an order id is present, offer Unknown as the fallback error, and expose whatever error was
 * parsed.
 */
package com.evtetec.android.main.hotels.beans;

import com.evtetec.android.network.parser.errors.HotelOrderProcessError;
import com.evtetec.android.network.parser.wrappers.BaseWrapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartOrderProcessBean extends BaseWrapper<HotelOrderProcessError> implements Serializable {

    private static final long serialVersionUID = 1499217670364751203L;

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("ProcessId")
    private String processId;

    @SerializedName("Error")
    private HotelOrderProcessError error;

    public String getOrderId() {
        return orderId;
    }

    @Override
    protected boolean isDataValid() {
        // A null order id and an empty string both make the data invalid, so a reply with
        // "OrderId": "" counts the same as one with no id.
        return orderId != null && orderId.length() > 0;
    }

    @Override
    protected HotelOrderProcessError getUnknownError() {
        return HotelOrderProcessError.Unknown;
    }

    @Override
    public HotelOrderProcessError getError() {
        return error;
    }
}
