/*
 * Keeps the payment choice state: the available payment tabs, the selected tab, the card currency
 * and the pricing variants per processing variant. Subclasses fill the tab list and decide the
 * price for each tab. getCurrentPriceVariant links the two by passing the selected tab to their
 * per-tab method.
 */
package com.evtetec.android.main.buy.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.SimpleTabWidget;
import com.evtetec.android.main.beans.ProcessingVariantRaw;
import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.main.flights.beans.PricingVariantData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class PaymentTypeCounterBean implements Serializable {
    private static final long serialVersionUID = 8969247684811995519L;

    /**
     * Null until setPricingVariants is called; the constructor does not create it.
     */
    private HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> mPricingVariants;
    private Currency mCardCurrency;
    /**
     * Null after this constructor, so a subclass or caller must select a tab before
     * getCurrentPriceVariant is used.
     */
    private SimpleTabWidget.Tab mCurrentPaymentTab;
    private ArrayList<SimpleTabWidget.Tab> mPaymentTypes;

    public PaymentTypeCounterBean() {
        // Defaults the card currency to the user's search currency; setCardCurrency can replace
        // it.
        mCardCurrency = Currency.getUserSearchCurrency();
        mPaymentTypes = new ArrayList<>();
    }

    public HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> getPricingVariants() {
        return mPricingVariants;
    }

    public void setPricingVariants(HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> pricingVariants) {
        this.mPricingVariants = pricingVariants;
    }

    public Currency getCardCurrency() {
        return mCardCurrency;
    }

    public void setCardCurrency(Currency cardCurrency) {
        this.mCardCurrency = cardCurrency;
    }

    public SimpleTabWidget.Tab getCurrentPaymentTab() {
        return mCurrentPaymentTab;
    }

    public void setCurrentPaymentTab(SimpleTabWidget.Tab paymentTab) {
        this.mCurrentPaymentTab = paymentTab;
    }

    /**
     * Returns the list itself, which is how subclasses add their tabs.
     */
    public ArrayList<SimpleTabWidget.Tab> getPaymentTypes() {
        return mPaymentTypes;
    }

    public PriceBean getCurrentPriceVariant() {
        return getCurrentPriceVariantForTab(this.getCurrentPaymentTab());
    }

    abstract public PriceBean getCurrentPriceVariantForTab(SimpleTabWidget.Tab integer);
    abstract public PriceBean getCurrentPriceForAdditionalServices();
    abstract public ProcessingVariantRaw getProcessingVariantTypeForCurrentTab();
    abstract public boolean isSelectedTypePreReservation();
    abstract public boolean isSelectedTypeWithCreditCard();
    abstract public void setPricesWithServices(Object pricesWithServicesRaw);
}
