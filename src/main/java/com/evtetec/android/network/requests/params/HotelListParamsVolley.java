/*
 * Turns HotelListParams into query parameters: it takes the string form, hands the params to the
 * hotel search analytics object, then adds device data and GDS mode before the partner parameters.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.analytic.galvenor.SearchHotelsEventParams;

import java.io.Serializable;

public class HotelListParamsVolley extends AbstractGetRequestParams implements Serializable {

    private static final long serialVersionUID = -6104259772604816663L;

    private String params;

    public HotelListParamsVolley(HotelListParams params) {
        // The string is taken before the analytics call, and the two helpers run in this order:
        // device data first, then GDS mode.
        String p = params.toString();
        SearchHotelsEventParams.INSTANCE.setDateForHotels(params);
        this.params = RequestParamsHelper.applyGdsMode(RequestParamsHelper.addDeviceData(p));
    }

    @Override
    protected void initRequestParams() {
        addParams(params);
        addPartnerParams();
    }
}
