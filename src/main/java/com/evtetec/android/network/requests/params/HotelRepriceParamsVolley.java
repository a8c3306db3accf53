/*
 * Turns HotelRepriceParams into query parameters by adding device data to its string form.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class HotelRepriceParamsVolley extends AbstractGetRequestParams implements Serializable {

    private static final long serialVersionUID = 8519127403779492474L;

    private String params;
    public HotelRepriceParamsVolley(HotelRepriceParams params) {
        this.params = RequestParamsHelper.addDeviceData(params.toString());
    }

    @Override
    protected void initRequestParams() {
        // Only the stored string goes out; partner parameters are not added here, unlike the other
        // wrappers.
        addParams(params);
    }
}
