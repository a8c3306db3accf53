/*
 * Builds the query for an offer list request. It starts from the text of an OfferListParams and
 * extends that text once, at construction, with device data and then booking-mode values.
 * initRequestParams sends the result unchanged as one block.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class OfferListParamsVolley extends AbstractGetRequestParams implements Serializable {
    private static final long serialVersionUID = -6494799225618879737L;

    private String params;

    public OfferListParamsVolley(OfferListParams params) {
        // Order matters here: addDeviceData strips spaces from everything it returns, so the
        // booking-mode values appended afterwards by applyGdsMode are not stripped.
        this.params = RequestParamsHelper.applyGdsMode(RequestParamsHelper.addDeviceData(params.toString()));
    }

    @Override
    protected void initRequestParams() {
        addParams(params);
        addPartnerParams();
    }

}
