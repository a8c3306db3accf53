/*
 * Query parameters for an insurance policy PDF request, sending language, cart id and order number
 * as given, then the JSON-serialize parameter.
 */
package com.evtetec.android.network.requests.params;

public class InsurancePolicyPdfParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = -1865029998683500273L;

    private final String mLanguage, mCartId, mOrderNumber;

    public InsurancePolicyPdfParams(String mLanguage, String mCartId, String mOrderNumber) {
        this.mLanguage = mLanguage;
        this.mCartId = mCartId;
        this.mOrderNumber = mOrderNumber;
    }

    @Override
    protected void initRequestParams() {
        // The language is a raw string passed by the caller, not the output of addLanguageParams.
        addParam("Language", mLanguage);
        addParam("CartId", mCartId);
        addParam("OrderNumber", mOrderNumber);
        addJsonSerializeParam();
    }
}
