/*
 * Query parameters for a hotel pre-order details request: the pre-order id, the currency name and
 * the language parameters.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.core.common.utils.Currency;

public class HotelsPreOrderDetailsParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = 6973146962920015684L;

    private final String mPreOrderId;
    private final Currency mCurrency;

    public HotelsPreOrderDetailsParams(String preOrderId, Currency currency) {
        mPreOrderId = preOrderId;
        mCurrency = currency;
    }

    @Override
    protected void initRequestParams() {
        addParam("preOrderId", mPreOrderId);
        // mCurrency must be non-null, since name() is called on it; the key is sent in lowercase.
        addParam("currency", mCurrency.name());
        addLanguageParams();
    }
}
