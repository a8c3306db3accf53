/*
 * Holds one quoted total and the per-passenger prices, both filled by callers and emptied together
 * by clearData, while the currency given to the constructor survives clearing and cannot be
 * replaced. getPricesForPassengers hands out the internal list itself, so changes made through it
 * are seen by this bean.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.evtetec.core.common.utils.Currency;

import java.io.Serializable;
import java.util.ArrayList;

public class TravelInsurancePricesBean implements Serializable {

private static final long serialVersionUID = 2207151917172030027L;
    private String totalPrice;
    private Currency currency;
    private ArrayList<PriceForPassenger> pricesForPassengers = new ArrayList<>();

    public TravelInsurancePricesBean(final Currency currency) {
        this.currency = currency;
    }

    /**
     * Resets prices between quotes; the currency is kept, so one bean can be reused for the same
     * currency.
     */
    public void clearData() {
        totalPrice = null;
        pricesForPassengers.clear();
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(final String mTotalPrice) {
        this.totalPrice = mTotalPrice;
    }

    public Currency getCurrency() {
        return currency;
    }

    public ArrayList<PriceForPassenger> getPricesForPassengers() {
        return pricesForPassengers;
    }

    /**
     * Entries are appended in call order, and a reference number already in the list is not
     * checked, so duplicates are kept.
     */
    public void addInsurancePrice(int referenceNumber, String price) {
        pricesForPassengers.add(new PriceForPassenger(referenceNumber, price));
    }

    /**
     * Non-static inner class, so each entry keeps a reference to its enclosing bean and
     * serializing an entry also serializes that bean.
     */
    public class PriceForPassenger implements Serializable {

        private static final long serialVersionUID = -1932723958767971283L;
        private int referenceNumber;
        private String price;

        public PriceForPassenger(final int referenceNumber, final String price) {
            this.referenceNumber = referenceNumber;
            this.price = price;
        }

        public int getReferenceNumber() {
            return referenceNumber;
        }

        public String getPrice() {
            return price;
        }
    }
}
