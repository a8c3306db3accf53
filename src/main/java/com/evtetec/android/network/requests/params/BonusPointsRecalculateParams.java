/*
 * Sends a points amount and a currency as GET parameters, plus a millisecond timestamp under "_"
 * that changes between calls, then asks for JSON serialization.
 */
package com.evtetec.android.network.requests.params;

public class BonusPointsRecalculateParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = -8647405377682544172L;

    private final String points;
    private final String currency;

    public BonusPointsRecalculateParams(String points, String currency) {
        this.points = points;
        this.currency = currency;
    }

    @Override
    protected void initRequestParams() {
        addParam("points", points);
        addParam("currency", currency);
        addParam("_",System.currentTimeMillis());
        addJsonSerializeParam();
    }

}
