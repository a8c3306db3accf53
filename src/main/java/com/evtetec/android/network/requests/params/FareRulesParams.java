/*
 * Builds GET parameters that load fare rules for one fare of a search, identified by the request
 * synonym and fare id under the short names "R" and "F".
 */
package com.evtetec.android.network.requests.params;

public class FareRulesParams extends AbstractGetRequestParams {

    private String synonymId;
    private String fareId;
    private static final long serialVersionUID = -42114822499190106L;

    public FareRulesParams(String synonymId, String fareId) {
        this.synonymId = synonymId;
        this.fareId = fareId;
    }

    @Override
    protected void initRequestParams() {
        addParam("R", synonymId);
        addParam("F", fareId);
        addLanguageParams();
        addJsonSerializeParam();
    }
}
