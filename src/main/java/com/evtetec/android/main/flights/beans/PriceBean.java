/*
 * Holds one pricing variant's amounts as strings, together with its currency, id, time limit,
 * pay-system tag and error list, as a serializable bean filled through setters. Discounts and
 * markups share a single signed string field, and getDiscounts and getMarkup split it by sign so
 * that a caller reads only one of them.
 */
package com.evtetec.android.main.flights.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.status.PricingVariantError;

import java.io.Serializable;
import java.util.ArrayList;

@Deprecated
@SuppressWarnings("unused")
public class PriceBean implements Serializable {

    private static final long serialVersionUID = -1051026123348365596L;

    private String totalPrice;
    private String commission;
    private String tariffsAndTaxes;
    private String aviaAncillary;
    private String aeroExpress;
    private String onlineCheckIn;
    private String insurances;
    private String travelInsurances;
    private Currency currency;
    /**
     * One signed number kept as text. A negative value is read as a discount, and zero or a
     * positive value is read as a markup.
     */
    private String discountsOrMarkup;
    private String pricingVariantId;
    private String timeLimit;
    private String paySystemTag;
    private ArrayList<PricingVariantError> pricingVariantErrors;

    public String getTariffsAndTaxes() {
        return tariffsAndTaxes;
    }

    public void setTariffsAndTaxes(String tariffsAndTaxes) {
        this.tariffsAndTaxes = tariffsAndTaxes;
    }

    public String getDiscountsOrMarkup() {
        return discountsOrMarkup;
    }

    public void setDiscountsOrMarkup(String discountsOrMarkup) {
        this.discountsOrMarkup = discountsOrMarkup;
    }

    /**
     * Returns the raw string only when it parses to a negative number. For example, "-150" returns
     * "-150", while "150", "0", "" or null return null. A non-numeric string makes Double.valueOf
     * throw NumberFormatException, and the length check stops an empty string from reaching the
     * parse.
     */
    public String getDiscounts() {
        if (discountsOrMarkup != null && discountsOrMarkup.length() > 0 && Double.valueOf(discountsOrMarkup) < 0) {
            return discountsOrMarkup;
        } else {
            return null;
        }
    }

    /**
     * Mirrors getDiscounts with the test reversed, so zero counts as a markup: "0" returns "0".
     * For any numeric string, exactly one of getDiscounts and getMarkup returns a value.
     */
    public String getMarkup() {
        if (discountsOrMarkup != null && discountsOrMarkup.length() > 0 && Double.valueOf(discountsOrMarkup) >= 0) {
            return discountsOrMarkup;
        } else {
            return null;
        }
    }

    public String getInsurances() {
        return insurances;
    }

    public void setInsurances(String insurances) {
        this.insurances = insurances;
    }

    public String getTravelInsurances() {
        return travelInsurances;
    }

    public void setTravelInsurances(String travelInsurances) {
        this.travelInsurances = travelInsurances;
    }

    public String getAviaAncillary() {
        return aviaAncillary;
    }

    public String getAeroExpress() {
        return aeroExpress;
    }

    public void setAeroExpress(String aeroExpress) {
        this.aeroExpress = aeroExpress;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setOnlineCheckIn(String onlineCheckIn) {
        this.onlineCheckIn = onlineCheckIn;
    }

    public void setAviaAncillary(String aviaAncillary) {
        this.aviaAncillary = aviaAncillary;
    }

    public String getOnlineCheckIn() {
        return onlineCheckIn;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPricingVariantId() {
        return pricingVariantId;
    }

    public void setPricingVariantId(String pricingVariantId) {
        this.pricingVariantId = pricingVariantId;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public ArrayList<PricingVariantError> getPricingVariantErrors() {
        return pricingVariantErrors;
    }

    public void setPricingVariantErrors(ArrayList<PricingVariantError> pricingVariantErrors) {
        // Stores the given list reference as it is. The getter then hands back that same list
        // object.
        this.pricingVariantErrors = pricingVariantErrors;
    }

    public String getPaySystemTag() {
        return paySystemTag;
    }

    public void setPaySystemTag(String paySystemTag) {
        this.paySystemTag = paySystemTag;
    }
}
