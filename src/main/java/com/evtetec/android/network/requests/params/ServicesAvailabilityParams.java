/*
 * Builds GET parameters for a services availability query in one of two forms, chosen by the
 * constructor: an order id alone, or a request id, fare id and segment list. initRequestParams
 * sends only one form, then the JSON-serialize parameter.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.core.common.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ServicesAvailabilityParams extends AbstractGetRequestParams implements Serializable {
    private static final long serialVersionUID = 5428100434833010755L;

    private String requestId;
    private String fareId;
    private ArrayList<String> segments;

    private String orderId;

    public ServicesAvailabilityParams(String requestId, String fareId, ArrayList<String> segments) {
        this.requestId = requestId;
        this.fareId = fareId;
        this.segments = segments;
    }

    public ServicesAvailabilityParams(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected void initRequestParams() {
        // A non-null orderId takes precedence. The three-argument constructor leaves it null, so
        // its values are used instead. A null passed to the one-argument constructor also falls
        // into the else branch, which then sends null request, fare and segment values.
        if (this.orderId != null)
            addParam("MasterOrderId", orderId);
        else {
            addParam("requestId", requestId);
            addParam("fareId", fareId);
            // The segment list becomes one value, joined by CommonUtils with ";" as the separator.
            addParam("segments", CommonUtils.ArrayListToStringBySymbol(segments, ";"));
        }

        addJsonSerializeParam();
    }

}
