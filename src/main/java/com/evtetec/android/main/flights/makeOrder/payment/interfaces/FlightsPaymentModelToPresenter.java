/*
 * Lists the callbacks through which the flight payment model hands results to the presenter:
 * pricing variants, promo code outcomes, payment data for each processing category, terms data,
 * confirm-step data, bonus points and error status codes. It extends AuthModelToPresenter, so
 * authentication callbacks belong to the same contract. Each payment method has its own
 * onGetPaymentDataFor… callback. The card, SBP, GPay and SberPay callbacks also take a map for
 * currencies offered by more than one variant. Cash passes the selected variant object, booking
 * passes a selected position, and deposit passes a single variant together with a corporate
 * profile bean.
 */
package com.evtetec.android.main.flights.makeOrder.payment.interfaces;

import com.evtetec.android.basepages.mvp.auth.interfaces.AuthModelToPresenter;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.account.profile.beans.ProfileCorporatorBean;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.PromoCodeData;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.MultiCurrencyInterface;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.TokenPaySystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public interface FlightsPaymentModelToPresenter extends AuthModelToPresenter {
    /**
     * Delivers the multi-currency variants now chosen, as a set, so each variant can appear only
     * once.
     */
    void onUpdateSelectedMultiCurrencyPrisingVariants(HashSet<MultiCurrencyInterface> pricingVariants);

    void onCalculatePriceError();

    void onPromoCodeAdded();

    /**
     * Carries the numeric status of a failed promo code request; onErrorLoadData carries the same
     * kind of code for a general load failure.
     */
    void onGetPromoCodeError(int errorStatusCode);

    void onErrorLoadData(int errorStatusCode);

    /**
     * Booking and cash share the promo code, category and variant lists. Booking names its choice
     * by position, while cash receives the PricingVariantData itself.
     */
    void onGetPaymentDataForBooking(ArrayList<PromoCodeData> promoCodes, Set<ProcessingCategory> availableCategories, ArrayList<PricingVariantData> pricingVariants,
                                    int maxPointQuantityForUse, int selectedPosition, boolean useBonuses);

    void onGetPaymentDataForCash(ArrayList<PromoCodeData> promoCodes, Set<ProcessingCategory> availableCategories, ArrayList<PricingVariantData> pricingVariants,
                                 PricingVariantData selectedPricingVariant, int maxPointQuantityForUse, boolean useBonuses);

    /**
     * Each currency key maps to pairs that link a multi-currency option to its pricing variant.
     * This lets one currency stand for several variants when the screen offers a choice between
     * them.
     */
    void onGetPaymentDataForCard(ArrayList<PromoCodeData> promoCodes, Set<ProcessingCategory> availableCategories, ArrayList<PricingVariantData> pricingVariants, HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> pricingPriceMapForDuplicateCurrency,int maxPointQuantityForUse, int selectedPosition, boolean useBonuses);

    void onGetPaymentDataForSBP(ArrayList<PromoCodeData> promoCodes, Set<ProcessingCategory> availableCategories, ArrayList<PricingVariantData> pricingVariants, HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> pricingPriceMapForDuplicateCurrency,int maxPointQuantityForUse, int selectedPosition, boolean useBonuses);

    void onGetPaymentDataForGPay(ArrayList<PromoCodeData> promoCodes, Set<ProcessingCategory> availableCategories, ArrayList<PricingVariantData> pricingVariants,HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> pricingPriceMapForDuplicateCurrency,int maxPointQuantityForUse, int selectedPosition, boolean useBonuses);

    void onGetPaymentDataForSberPay(ArrayList<PromoCodeData> promoCodes,Set<ProcessingCategory> availableCategories, ArrayList<PricingVariantData> pricingVariants, HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> pricingPriceMapForDuplicateCurrency,int maxPointQuantityForUse, int selectedPosition, boolean useBonuses);

    /**
     * Takes no argument, unlike setAvailableCategories, so whatever it sets has to come from state
     * the presenter already holds.
     */
    void setProcessingCategory();

    void setAvailableCategories(Set<ProcessingCategory> availableCategories);

    /**
     * Deposit receives one pricing variant, not a list, plus the ProfileCorporatorBean; it has no
     * selected position or duplicate-currency map.
     */
    void onGetPaymentDataForDeposit(ArrayList<PromoCodeData> promoCodes, Set<ProcessingCategory> availableCategories, PricingVariantData pricingVariant,int maxPointQuantityForUse,  ProfileCorporatorBean corporatorBean, boolean useBonuses);

    void notifyPaymentDataChanged();

    /**
     * Its parameters match startTermsActivity on the router one for one, so the presenter can
     * forward them unchanged.
     */
    void onGetDataForTerms(String termsName, String termsValue, Currency currency, boolean isRefundable, boolean isChangeable);

    /**
     * Matches startConfirmStepActivity on the router, except that the processing category and
     * saved card are not passed here and must be supplied by the presenter.
     */
    void onGetDataForConfirmStep(FlightsMakeOrderData orderData, ArrayList<InsuranceForPassengerData> insurances, PricingVariantData pricingVariantData, TokenPaySystem token);

    /**
     * Unlike the other methods, these two getters return a value to the model: the tag strings for
     * the cancel/retry dialogs of price calculation and of promo codes.
     */
    String getDialogTagCancelRetryCalculatePrice();

    String getDialogTagCancelRetryPromoCode();

    void onGetMaxBonusPoints(int maxBonusPoint);
}
