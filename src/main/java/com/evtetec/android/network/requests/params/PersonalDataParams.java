/*
 * Requests the personal data consent page in one language, with the language name as the first
 * path segment. It also gives a cache key that changes only with that language.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.AwadLanguage;

import java.io.Serializable;

public class PersonalDataParams extends AbstractGetRequestParams implements Serializable {
    private static final long serialVersionUID = -5865633578496695943L;

    private final AwadLanguage language;

    public PersonalDataParams(AwadLanguage awadLanguage) {
        this.language = awadLanguage;
    }

    @Override
    protected void initRequestParams() {
        // Only the iframe flag and partner values are added to the query; the language travels in
        // the path, not as a parameter.
        addParam("__iframe", true);
        addPartnerParams();
    }

    @Override
    public String getUrlExtension() {
        return language.name() + "/cms/pages/consent/";
    }

    public String getTermsIdForCache() {
        return "personal_data" + language.name();
    }
}
