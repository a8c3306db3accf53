/*
 * Builds GET parameters for requests with no request-specific data, adding only the language,
 * partner and JSON flags.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class EmptyParams extends AbstractGetRequestParams implements Serializable {
    private static final long serialVersionUID = 2031514941026797946L;

    public EmptyParams() {  }

    @Override
    protected void initRequestParams() {

        addLanguageParams();
        addPartnerParams();
        addJsonSerializeParam();
    }
}
