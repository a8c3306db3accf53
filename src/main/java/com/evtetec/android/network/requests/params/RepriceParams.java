/*
 * Sends one cart id as the cartId query value for a reprice request; nothing else is added here.
 */
package com.evtetec.android.network.requests.params;

public class RepriceParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 5339126842528327556L;

    private final String mCartId;

    public RepriceParams(String cartId) {
        this.mCartId = cartId;
    }

    @Override
    protected void initRequestParams() {
        addParam("cartId", mCartId);
    }
}
