/*
 * Turns OfferDetailsParams into query parameters by adding device data, then GDS mode, to its
 * string form, and finally partner parameters.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class OfferDetailsParamsVolley extends AbstractGetRequestParams implements Serializable {

    private static final long serialVersionUID = 4485394717724593673L;

    private String params;

    public OfferDetailsParamsVolley(OfferDetailsParams params) {
        // The string is built once, here, so later setter calls on the source object are not
        // reflected in this request.
        this.params = RequestParamsHelper.applyGdsMode(RequestParamsHelper.addDeviceData(params.toString()));
    }

    @Override
    protected void initRequestParams() {
        addParams(params);
        addPartnerParams();
    }
}
