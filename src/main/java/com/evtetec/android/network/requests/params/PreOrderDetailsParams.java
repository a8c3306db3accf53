/*
 * Sends a pre-order id and a currency name for a pre-order details request, after the base class's
 * device info values.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.core.common.utils.Currency;

public class PreOrderDetailsParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 6973146962920015683L;

    private final String mPreOrderId;
    private final Currency mCurrency;

    public PreOrderDetailsParams(String preOrderId, Currency currency) {
        mPreOrderId = preOrderId;
        mCurrency = currency;
    }

    @Override
    protected void initRequestParams() {
        addDeviceInfoParams();
        addParam("preorderId", mPreOrderId);
        // The currency must not be null, because name() is called when the params are built, not
        // at construction.
        addParam("currency", mCurrency.name());
    }
}
