/*
 * Adds the language parameters, then sends the inherited search text as the "term" parameter.
 */
package com.evtetec.android.network.requests.params;

public class SearchSuggestParams extends SearchAirportParams {

    public SearchSuggestParams(String search) {
        super(search);
    }

    @Override
    protected void initRequestParams() {
        addLangParams();

        addParam("term", search);
    }
}
