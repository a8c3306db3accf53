/*
 * Lists the requests the flight payment presenter makes to its model. Most requests that depend on
 * the user's current choice take the same four arguments: processing category, selected
 * multi-currency variants, duplicate currency and applied promo code. The void requests return
 * nothing directly. Their names pair with callbacks in FlightsPaymentModelToPresenter, such as
 * getDataForTerms with onGetDataForTerms. Saved cards, the default category and the error check
 * return their results directly to the caller.
 */
package com.evtetec.android.main.flights.makeOrder.payment.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToModel;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.status.PricingVariantError;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.MultiCurrencyInterface;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.util.ArrayList;
import java.util.HashSet;

public interface FlightsPaymentPresenterToModel extends BlockScreenPresenterToModel {

    /**
     * Returns its list directly, unlike the void loaders, so the caller gets saved cards without
     * waiting for a callback.
     */
    ArrayList<PaymentCardBean> getSavedCreditCards();

    void saveCreditCard(PaymentCardBean paymentCard);

    void updateAllDataFromNetwork();

    void addNewPromoCode(String promoCodeNumber);

    void removeInsurancesFromOrder();

    void removePromoCode(String promoCodeNumber);

    /**
     * Attaches a generated PricingVariantError to the variant picked by the four selection
     * arguments; the method name limits it to test use.
     */
    void setErrorToCurrentPricingVariantForTest(PricingVariantError generatedError, ProcessingCategory processingCategory, HashSet<MultiCurrencyInterface> currentPricingVariants, Currency duplicateCurrency, String appliedPromoCode);

    void updateDefaultSelectedMultiCurrencyPricingVariants();

    void getPaymentData(ProcessingCategory processingCategory, HashSet<MultiCurrencyInterface> currentPricingVariants, Currency duplicateCurrency, String appliedPromoCode);

    ProcessingCategory getDefaultSelectedProcessingCategory();

    void getAvailablePaySystem();

    void getDataForTerms(ProcessingCategory processingCategory, HashSet<MultiCurrencyInterface> currentPricingVariants, Currency duplicateCurrency, String appliedPromoCode);

    void getMaxBonusPoints();

    /**
     * Answers directly for the same four-argument selection used by getPaymentData and
     * getSelectedDataForConfirm.
     */
    boolean hasErrorInSelectedPricingVariant(ProcessingCategory processingCategory, HashSet<MultiCurrencyInterface> currentPricingVariants, Currency duplicateCurrency, String appliedPromoCode);

    void getSelectedDataForConfirm(ProcessingCategory processingCategory, HashSet<MultiCurrencyInterface> currentPricingVariants, Currency duplicateCurrency, String appliedPromoCode);
}
