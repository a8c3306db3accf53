/*
 * Common contract: each request params type supplies the URL extension for its request.
 */
package com.evtetec.android.network.requests.params;

public interface RequestParams {
    String getUrlExtension();
}
