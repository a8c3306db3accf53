/*
 * Sends a synonym id as R, plus language, currency, partner from the environment, and a flag for
 * full debug names, followed by the JSON-serialize value.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.Environment;

public class SearchFlightsFaresParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = -3270835730302045732L;

    private String synonymId;
    private String currency;
    private boolean debugFullNames;

    public SearchFlightsFaresParams(String synonymId, String currency) {
        this.synonymId = synonymId;
        this.currency = currency;
        // Always true, and no setter exists, so DebugFullNames is always sent as the string
        // "true".
        this.debugFullNames = true;
    }

    @Override
    protected void initRequestParams() {
        addParam("R", synonymId);
        addLanguageParams();
        addParam("Currency", currency);
        addParam("DebugFullNames", debugFullNames + "");
        addParam("Partner", Environment.getPartner());
        addJsonSerializeParam();
    }

}
