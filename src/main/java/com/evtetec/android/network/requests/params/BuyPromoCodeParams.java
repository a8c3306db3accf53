/*
 * Sends a token, points and currency as GET parameters together with two fixed account values, a
 * millisecond timestamp under "_" and the JSON serialization flag.
 */
package com.evtetec.android.network.requests.params;

public class BuyPromoCodeParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = 6851380785048600714L;

    private final String token;
    private final String points;
    private final String currency;

    public BuyPromoCodeParams(String token, String points, String currency) {
        this.token = token;
        this.points = points;
        this.currency = currency;
    }

    @Override
    protected void initRequestParams() {
        addParam("Token",token);
        addParam("points", points);
        addParam("currency", currency);
        // pAccCurrency and pAccName are the same for every request; only Token, points and
        // currency come from the caller.
        addParam("pAccCurrency","APP");
        addParam("pAccName","AwadBonus2");
        addParam("_",System.currentTimeMillis());
        addJsonSerializeParam();
    }

}
