/*
 * Maps the selected corporate payment tab to a processing variant, and finds the order price for
 * that variant in the card currency. The card tab maps to PreOrderCardPay and the deposit tab maps
 * to PreOrderClearingPay. Both price lookups read the list stored under that variant key in the
 * base class's pricing map. They return the first entry whose currency matches the card currency
 * set in the constructor, so the deposit price also follows the card currency.
 */
package com.evtetec.android.main.buy.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.DataHelper;
import com.evtetec.android.common.views.SimpleTabWidget;
import com.evtetec.android.main.beans.ProcessingVariantRaw;
import com.evtetec.android.main.flights.beans.PriceBean;

import java.util.ArrayList;

public class PaymentTypeCounterCorporatorPayReservation extends PaymentTypeCounterCorporatorBase {

    private static final long serialVersionUID = 7685650480900616712L;

    public PaymentTypeCounterCorporatorPayReservation(Currency cardCurrency) {
        setCardCurrency(cardCurrency);
    }

    @Override
    public ProcessingVariantRaw getProcessingVariantTypeForCurrentTab() {
        switch (getCurrentPaymentTab()) {
            case PAYMENT_CORPORATOR_CARD:
                return ProcessingVariantRaw.PreOrderCardPay;

            case PAYMENT_CORPORATOR_DEPOSIT:
                return ProcessingVariantRaw.PreOrderClearingPay;

            default:
                // Any tab other than the two corporate ones has no processing variant, so callers
                // get null here.
                return null;
        }
    }

    @Override
    public boolean isSelectedTypePreReservation() {
        return false;
    }

    @Override
    protected PriceBean getCurrentPriceForCardFromOrder() {

        ArrayList variantPriceRaws = (ArrayList) getPricingVariants().get(ProcessingVariantRaw.PreOrderCardPay);

        for (Object item : DataHelper.convertToOldArrayData(variantPriceRaws)) {
            PriceBean priceBean = (PriceBean) item;
            // Currencies are compared with ==, so a match needs the same Currency instance. If no
            // entry matches, the loop ends and null is returned.
            if (priceBean.getCurrency() == getCardCurrency()) {
                return priceBean;
            }
        }

        return null;
    }

    @Override
    protected PriceBean getCurrentPriceForDepositFromOrder() {

        ArrayList variantPriceRaws = (ArrayList) getPricingVariants().get(ProcessingVariantRaw.PreOrderClearingPay);

        for (Object item : DataHelper.convertToOldArrayData(variantPriceRaws)) {
            PriceBean priceBean = (PriceBean) item;
            // Same lookup as the card price, only under the clearing variant key, and still
            // filtered by the card currency.
            if (priceBean.getCurrency() == getCardCurrency()) {
                return priceBean;
            }
        }

        return null;
    }

    public boolean isSelectedTypeWithDeposit() {
        return getCurrentPaymentTab() == SimpleTabWidget.Tab.PAYMENT_CORPORATOR_DEPOSIT;
    }
}
