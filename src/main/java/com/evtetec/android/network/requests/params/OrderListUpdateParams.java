/*
 * Asks for order list updates since a given moment, sending the date with the language, partner
 * and JSON-serialize values.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.TimeConverters;

public class OrderListUpdateParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 4179579105616184353L;

    private final long mLastUpdate;

    public OrderListUpdateParams(long lastUpdate) {
        mLastUpdate = lastUpdate;
    }

    @Override
    protected void initRequestParams() {
        // The pattern keeps only the day, so two timestamps on the same date give an identical
        // lastUpdate value.
        addParam("lastUpdate", TimeConverters.getStringFromUnixByPattern(mLastUpdate, "yyyy-MM-dd"));
        addLanguageParams();
        addPartnerParams();
        addJsonSerializeParam();
    }
}
