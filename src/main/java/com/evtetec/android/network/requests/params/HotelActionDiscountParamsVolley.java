/*
 * Wraps a HotelDiscountActionParams as query parameters, with device data added to its string form
 * and partner parameters added after it.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class HotelActionDiscountParamsVolley extends AbstractGetRequestParams implements Serializable {

    private static final long serialVersionUID = -2474999767708702355L;

    private String params;

    public HotelActionDiscountParamsVolley(HotelDiscountActionParams params) {
        // The string is built once, here, so setters called on the source object after
        // construction do not change this request.
        this.params = RequestParamsHelper.addDeviceData(params.toString());
    }

    @Override
    protected void initRequestParams() {
        addParams(params);
        addPartnerParams();
    }
}
