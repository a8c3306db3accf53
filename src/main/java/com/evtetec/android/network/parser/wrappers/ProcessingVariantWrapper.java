/*
 * Holds a Gson-parsed processing variant: its type, a time limit kept as raw text, and a list of
 * pricing variants. Each pricing variant carries an id, a pay-system tag, a currency, ceiled
 * totals and its own errors. Unlike the other response classes here, it does not extend
 * BaseWrapper, so it has no error or validity hooks. Callers get no check from it, and Gson leaves
 * any absent key null.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.ProcessingVariantRaw;
import com.evtetec.android.main.beans.status.PricingVariantError;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProcessingVariantWrapper implements Serializable {

    private static final long serialVersionUID = -6056724530021598099L;

    @SerializedName("TimeLimit")
    private String timeLimit;

    /**
     * The JSON key is Name, but it is parsed into a ProcessingVariantRaw rather than a plain
     * string.
     */
    @SerializedName("Name")
    private ProcessingVariantRaw processingVariantType;

    @SerializedName("PricingVariants")
    private List<PricingVariantBean> pricingVariants;

    public ProcessingVariantRaw getProcessingVariantType() {
        return processingVariantType;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public List<PricingVariantBean> getPricingVariants() {
        return pricingVariants;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing ProcessingVariantWrapper.
     * Its monetary totals stay as the strings the response sent, with no parsing or rounding here.
     */
    public class PricingVariantBean implements Serializable {

        private static final long serialVersionUID = 132973925920853495L;
        @SerializedName("Id")
        private String id;

        @SerializedName("PaySystemTag")
        private String paySystemTag;

        @SerializedName("Currency")
        private Currency currency;

        @SerializedName("TotalBaseAndTaxesCeiled")
        private String totalBaseAndTaxesCeiled;

        @SerializedName("TotalMarkupCeiled")
        private String TotalMarkupCeiled;

        @SerializedName("PaySystemMarkupCeiled")
        private String paySystemMarkupCeiled;

        @SerializedName("TotalFullAmountCeiled")
        private String totalFullAmountCeiled;

        /**
         * Errors reported for this one pricing variant. The field is null when the key is absent,
         * as opposed to an empty list when the key holds [].
         */
        @SerializedName("Errors")
        private ArrayList<PricingVariantError> mPricingVariantErrors;

        public String getId() {

            return id;
        }

        public String getPaySystemTag() {

            return paySystemTag;
        }

        public Currency getCurrency() {

            return currency;
        }

        public String getTotalBaseAndTaxesCeiled() {

            return totalBaseAndTaxesCeiled;
        }

        public String getTotalMarkupCeiled() {

            return TotalMarkupCeiled;
        }

        public String getPaySystemMarkupCeiled() {

            return paySystemMarkupCeiled;
        }

        public String getTotalFullAmountCeiled() {
            return totalFullAmountCeiled;
        }

        public ArrayList<PricingVariantError> getPricingVariantErrors() {
            return mPricingVariantErrors;
        }
    }
}
