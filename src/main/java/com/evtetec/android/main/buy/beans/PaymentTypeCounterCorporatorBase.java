/*
 * Provides the corporate variant with two payment tabs, card and deposit, with deposit selected
 * first. Prices that include additional services come from setPricesWithServices and take
 * precedence. When none is set for a tab, the subclass supplies the order price for it.
 */
package com.evtetec.android.main.buy.beans;

import com.evtetec.android.common.views.SimpleTabWidget;
import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.network.parser.wrappers.CalculatePriceWrapper;

import java.util.HashMap;

public abstract class PaymentTypeCounterCorporatorBase extends PaymentTypeCounterBean {

    private static final long serialVersionUID = 4039512772386704529L;

    private PriceBean mPriceWithServicesForCard;
    private PriceBean mPricesWithServicesForDeposit;

    public PaymentTypeCounterCorporatorBase() {
        mPriceWithServicesForCard = null;
        mPricesWithServicesForDeposit = null;

        getPaymentTypes().add(SimpleTabWidget.Tab.PAYMENT_CORPORATOR_CARD);
        getPaymentTypes().add(SimpleTabWidget.Tab.PAYMENT_CORPORATOR_DEPOSIT);
        // Selecting deposit here means getCurrentPaymentTab is not null unless a caller later sets
        // it to null.
        setCurrentPaymentTab(SimpleTabWidget.Tab.PAYMENT_CORPORATOR_DEPOSIT);
    }

    public PriceBean getPricesWithServicesForDeposit() {
        return mPricesWithServicesForDeposit;
    }

    @Override
    public void setPricesWithServices(Object pricesWithServicesRaw) {
        if (pricesWithServicesRaw != null) {
            // The argument must be a HashMap keyed by the payment method constants; any other type
            // throws ClassCastException here.
            HashMap<Integer, PriceBean> pricesWithServices = (HashMap<Integer, PriceBean>) pricesWithServicesRaw;
            // A map that lacks a method's key leaves that method's earlier price in place; only a
            // null argument clears both.
            if (pricesWithServices.containsKey(CalculatePriceWrapper.PaymentMethodType.CreditCard)) {
                mPriceWithServicesForCard = pricesWithServices.get(CalculatePriceWrapper.PaymentMethodType.CreditCard);
            }
            if (pricesWithServices.containsKey(CalculatePriceWrapper.PaymentMethodType.Deposit)) {
                mPricesWithServicesForDeposit = pricesWithServices.get(CalculatePriceWrapper.PaymentMethodType.Deposit);
            }
        } else {
            mPriceWithServicesForCard = null;
            mPricesWithServicesForDeposit = null;
        }
    }

    @Override
    public boolean isSelectedTypeWithCreditCard() {
        return (getCurrentPaymentTab() == SimpleTabWidget.Tab.PAYMENT_CORPORATOR_CARD);
    }

    @Override
    public PriceBean getCurrentPriceVariantForTab(SimpleTabWidget.Tab tabType) {
        // With no service price for card, the card tab falls back to
        // getCurrentPriceForCardFromOrder, and deposit does the same with its own method. A tab
        // other than these two returns null, and a null tab throws NullPointerException from the
        // switch.
        switch (tabType) {
            case PAYMENT_CORPORATOR_CARD:
                return mPriceWithServicesForCard == null ? getCurrentPriceForCardFromOrder() : mPriceWithServicesForCard;
            case PAYMENT_CORPORATOR_DEPOSIT:
                return mPricesWithServicesForDeposit == null ? getCurrentPriceForDepositFromOrder() : mPricesWithServicesForDeposit;
        }
        return null;
    }

    @Override
    public PriceBean getCurrentPriceForAdditionalServices() {
        // Unlike the per-tab method, there is no order fallback: returns null when no service
        // price was set for the current tab.
        switch (getCurrentPaymentTab()) {
            case PAYMENT_CORPORATOR_CARD:
                return mPriceWithServicesForCard;
            case PAYMENT_CORPORATOR_DEPOSIT:
                return mPricesWithServicesForDeposit;
        }
        return null;
    }

    abstract protected PriceBean getCurrentPriceForDepositFromOrder();
    abstract protected PriceBean getCurrentPriceForCardFromOrder();
}
