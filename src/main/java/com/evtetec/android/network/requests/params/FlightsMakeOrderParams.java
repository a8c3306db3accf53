/*
 * Builds GET parameters that create a flight order from a chosen fare and its variants, and
 * exposes the stored values through getters for later steps. ConfirmFareParams creates instances
 * of it from its own fields.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.core.common.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightsMakeOrderParams extends AbstractGetRequestParams implements Serializable {
    private static final long serialVersionUID = 2031514941026797946L;
    private final String requestSynonymId;
    private final String fareId;
    private final String currency;
    private final ArrayList<String> variantIds;
    /**
     * Always equal to fareId, since the only constructor assigns it that value.
     */
    private final String fareIdFromFareFamilies;

    public FlightsMakeOrderParams(String requestSynonymId, String fareId, ArrayList<String> variantIds, String currency) {
        this.requestSynonymId = requestSynonymId;
        this.fareId = fareId;
        this.variantIds = variantIds;
        this.currency = currency;
        fareIdFromFareFamilies = fareId;
    }

    @Override
    protected void initRequestParams() {
        addParam("R", requestSynonymId);
        addParam("FareId", fareId);
        // The variant ids become a single "Variants" value, built by CommonUtils with ";" in the
        // same way as in ConfirmFareParams.
        addParam("Variants", CommonUtils.ArrayListToStringBySymbol(variantIds, ";"));
        addParam("IncludeFareRules", false);
        addParam("C", currency);
        addParam("Version", "v10");
        addLanguageParams();
        addJsonSerializeParam();
        addPartnerParams();
    }

    public final String getFareIdFromFareFamilies() {
        return fareIdFromFareFamilies;
    }

    public final String getRequestSynonymId() {
        return requestSynonymId;
    }

    public final String getCurrency() {
        return currency;
    }

    /**
     * Returns the stored list itself, so changes made through it also affect later calls to
     * initRequestParams.
     */
    public final ArrayList<String> getVariantIds() {
        return variantIds;
    }
}
