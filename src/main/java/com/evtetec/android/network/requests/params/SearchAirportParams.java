/*
 * Sends the airport search text as filter, the device language in upper case, and the
 * JSON-serialize flag.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.App;

import java.io.Serializable;

public class SearchAirportParams extends AbstractGetRequestParams implements Serializable {
    private static final long serialVersionUID = -8127561534979433858L;

    protected String search;

    public SearchAirportParams(String search) {
        this.search = search;
    }

    @Override
    protected void initRequestParams() {
        addParam("filter", search);
        // The language is read from device data at build time rather than stored, so it follows
        // the current setting.
        addParam("language", App.Companion.getInstance().getDeviceData().getLanguageString().toUpperCase());
        addJsonSerializeParam();
    }

}
