/*
 * Sends the synonym id passed to the constructor as the "R" GET parameter, then adds the
 * parameters from addJsonSerializeParam.
 */
package com.evtetec.android.network.requests.params;

public class SearchFlightsGetStateParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = -8819294338383822644L;

    private String synonymId;

    public SearchFlightsGetStateParams(String synonymId) {
        this.synonymId = synonymId;
    }

    @Override
    protected void initRequestParams() {
        addParam("R", synonymId);
        addJsonSerializeParam();
    }
}
