/*
 * Parses the reply to a new flight search into an IdSynonym string and an optional error.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.SearchFlightsNewRequestError;
import com.google.gson.annotations.SerializedName;

public class SearchFlightsNewRequestWrapper extends BaseWrapper<SearchFlightsNewRequestError> {

    private static final long serialVersionUID = -7184445706856215275L;

    @SerializedName("Error")
    private SearchFlightsNewRequestError error;

    @SerializedName("IdSynonym")
    private String idSynonym;

    public String getIdSynonym() {
        return idSynonym;
    }

    @Override
    protected boolean isDataValid() {
        // Both a missing key and an empty string fail. For example, "IdSynonym": "" gives length 0
        // and is rejected.
        return idSynonym != null && idSynonym.length() > 0;
    }

    @Override
    protected SearchFlightsNewRequestError getUnknownError() {
        return SearchFlightsNewRequestError.Unknown;
    }

    /**
     * Public, so callers can read the parsed error themselves as well as through the base class.
     */
    @Override
    public SearchFlightsNewRequestError getError() {
        return error;
    }
}
