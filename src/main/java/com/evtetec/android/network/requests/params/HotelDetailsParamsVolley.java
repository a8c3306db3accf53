/*
 * Wraps HotelDetailsParams as query parameters, passing its string form through applyGdsMode and
 * then adding partner parameters.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class HotelDetailsParamsVolley extends AbstractGetRequestParams implements Serializable {

    private static final long serialVersionUID = -5503947107762018309L;

    private String params;

    public HotelDetailsParamsVolley(HotelDetailsParams params) {
        // Only GDS mode is applied here; device data is not added, unlike the list and offer
        // wrappers.
        this.params = RequestParamsHelper.applyGdsMode(params.toString());
    }

    @Override
    protected void initRequestParams() {
        addParams(params);
        addPartnerParams();
    }
}
