/*
 * Holds POST parameters as an object passed to GsonPostRequest. It carries a fixed _Serialize
 * value of JSON, and getUrlExtension returns null.
 */
package com.evtetec.android.network.requests.params;

public class AbstractPostSerializeJsonRequestParams implements RequestParams {
    private final String _Serialize;

    public AbstractPostSerializeJsonRequestParams() {
        _Serialize = "JSON";
    }

    @Override
    public String getUrlExtension() {
        return null;
    }
}
