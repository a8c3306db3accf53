/*
 * Defines the payment presenter's full input from the view. It inherits every listener interface
 * declared by the list items of the payment screen, so one presenter object can be handed to each
 * row as its listener. It also adds four screen-level actions for the terms checkbox, pay button,
 * terms details and card naming. Adding a new kind of row that reports user actions means adding
 * that row's listener interface here.
 */
package com.evtetec.android.main.flights.makeOrder.payment.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenViewToPresenter;
import com.evtetec.android.common.views.CommonListItemDisposableTip;
import com.evtetec.android.common.views.CommonListItemDisposableTipGPay;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemHeading;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemCash;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemCreditCards;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemDiscountAdded;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemDiscountHeader;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemDiscountNumber;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemDuplicateCurrencyVariant;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemEditCreditCard;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemPaymentGeneratedErrorForTest;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemPaymentType;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemPricingVariant;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemSaveAndCancelCardEditing;

/**
 * Because the presenter has to implement all of these listeners, a new method added to any of them
 * must also be implemented by every class that implements this interface.
 */
public interface FlightsPaymentViewToPresenter extends
        BlockScreenViewToPresenter,
        FlightsPaymentListItemDiscountHeader.OnCreatePromoCodeClickListener,
        FlightsPaymentListItemDiscountNumber.OnAddNewPromoCodeClickListener,
        FlightsPaymentListItemDiscountAdded.OnCancelPromoCodeClickListener,
        FlightsPaymentListItemPaymentType.OnProcessingCategoryChangeListener,
        FlightsPaymentListItemPricingVariant.OnPricingVariantListener,
        FlightsPaymentListItemDuplicateCurrencyVariant.OnDuplicateCurrencyStateChangeListener,
        FlightsPaymentListItemPaymentGeneratedErrorForTest.OnGeneratedErrorClickListener,
        FlightsPaymentListItemCreditCards.OnCreditCardActionListener,
        FlightsPaymentListItemEditCreditCard.OnCreditCardEditActionListener,
        FlightsPaymentListItemSaveAndCancelCardEditing.onFinishCreditCardEditingListener,
        CommonListItemDisposableTip.OnDisposableTipClickListener,
        FlightsPaymentListItemCash.OnChangeCashVariantListener,
        FlightsCustomerAndPassengersListItemHeading.OnLogoutClickListener,
        CommonListItemDisposableTipGPay.OnDisposableTipGPayClickListener
{
    /**
     * Called with the checkbox's new state, not a toggle event.
     */
    void onTermsCheckStateChanged(boolean newState);

    void onPayButtonClick();

    /**
     * Pairs with the presenter-to-model getDataForTerms and the router's startTermsActivity, which
     * open the terms screen.
     */
    void onTermsDetailsClick();

    /**
     * Receives the name typed into the dialog that showSaveCardNameDialog on the view opens.
     */
    void saveCreditCardWithName(String newCreditCardName);
}
