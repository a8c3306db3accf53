/*
 * Builds GET parameters that confirm a chosen fare, and can hand the same request, fare, variant
 * and currency values on to a FlightsMakeOrderParams for the order step.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.core.common.utils.CommonUtils;

import java.util.ArrayList;

public class ConfirmFareParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = -42114822499190106L;
    private final String requestSynonymId;
    private final String fareId;
    private final ArrayList<String> variantIds;
    private final String currency;
    /**
     * Kept only for the caller through isUpsellSupported; initRequestParams never sends it.
     */
    private final boolean isUpsellSupported;

    public ConfirmFareParams(final String requestSynonymId,
                             final String fareId,
                             final ArrayList<String> variantIds,
                             final String currency,
                             final boolean isUpsellSupported) {
        this.requestSynonymId = requestSynonymId;
        this.fareId = fareId;
        this.variantIds = variantIds;
        this.currency = currency;
        this.isUpsellSupported = isUpsellSupported;
    }

    @Override
    protected void initRequestParams() {
        addParam("R", requestSynonymId);
        addParam("F", fareId);
        // The variant id list is passed with ";" to CommonUtils to form the single "V" value
        // instead of repeating the parameter.
        addParam("V", CommonUtils.ArrayListToStringBySymbol(variantIds, ";"));
        addLanguageParams();
        addParam("Currency", currency);
        addPartnerParams();
        addJsonSerializeParam();
    }

    /**
     * Creates a new order-request object from this instance's fields; isUpsellSupported is not
     * carried over, since FlightsMakeOrderParams has no such field.
     */
    public final FlightsMakeOrderParams getFareMakeOrderParams() {
        return new FlightsMakeOrderParams(requestSynonymId, fareId, variantIds, currency);
    }

    public boolean isUpsellSupported() {
        return isUpsellSupported;
    }
}
