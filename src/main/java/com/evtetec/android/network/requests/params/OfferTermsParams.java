/*
 * Requests the flight-offer agreement page for one language, sending customer type and currency as
 * query values. It also gives a cache key built from the same three inputs.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;

import java.io.Serializable;

public class OfferTermsParams extends AbstractGetRequestParams implements Serializable {
    private static final long serialVersionUID = -1769445820481518549L;

    private final Currency currency;
    private final AwadLanguage language;

    public OfferTermsParams(Currency currency, AwadLanguage awadLanguage) {
        this.currency = currency;
        this.language = awadLanguage;
    }

    @Override
    public String getUrlExtension() {
        // The language constant's name is the first path segment, so each language maps to its own
        // page path.
        return language.name() + "/cms/avia/individual-agreement/";
    }

    @Override
    protected void initRequestParams() {
        // The customer type is read from the session each time the params are built, not stored,
        // so it follows the current login.
        addParam("customerType", SessionManager.getIsPhysic() ? "Physic" : "Corporator");
        addParam("currency", currency.name());
        addPartnerParams();
    }

    public String getTermsIdForCache() {
        // Currency, language and customer type are joined with no separator, so the key changes
        // whenever any one of the three differs.
        return "flights_offer_agreement" + currency.name() + language.name() + (SessionManager.getIsPhysic() ? "Physic" : "Corporator");
    }
}
