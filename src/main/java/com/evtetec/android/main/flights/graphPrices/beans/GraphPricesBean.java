/*
 * Holds one mutable, serializable price record: a departure date and a return date, a transfers
 * flag, prices per currency and a selection flag, all read and written through plain getters and
 * setters.
 */
package com.evtetec.android.main.flights.graphPrices.beans;

import com.evtetec.core.common.utils.Currency;

import java.io.Serializable;
import java.util.Map;

import org.threeten.bp.LocalDate;

public class GraphPricesBean implements Serializable {

    private static final long serialVersionUID = 3545801773982266913L;

    private String requestId;
    private LocalDate departureDate;
    private LocalDate backFlightDate;

    private boolean transfers;
    /**
     * Java serialization of this bean only succeeds if the stored map instance and its Currency
     * keys are serializable themselves, because the declared Map type does not guarantee it.
     */
    private Map<Currency, Double> price;

    private boolean isSelected;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public LocalDate getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(LocalDate departureDate) {
        this.departureDate = departureDate;
    }

    public LocalDate getBackFlightDate() {
        return backFlightDate;
    }

    public void setBackFlightDate(LocalDate backFlightDate) {
        this.backFlightDate = backFlightDate;
    }

    public boolean isTransfers() {
        return transfers;
    }

    public void setTransfers(boolean transfers) {
        this.transfers = transfers;
    }

    /**
     * Returns the stored map itself, so a caller that changes it also changes this bean.
     */
    public Map<Currency, Double> getPrice() {
        return price;
    }

    public void setPrice(Map<Currency, Double> price) {
        this.price = price;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
