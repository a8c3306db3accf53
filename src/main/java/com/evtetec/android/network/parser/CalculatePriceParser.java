/*
 * Builds display prices from a calculate-price response. The three public parse methods pass the
 * response's result list to a worker method; if it throws, they log the error and return null.
 * Each worker picks results by payment method, currency or pay-system tag. It copies the fare
 * breakdown (tariffs and taxes, discounts or markup, pricing-variant errors) from entity prices
 * the caller already holds. setInfoFromCalculatePrice then fills in service amounts, commission,
 * total, currency, time limit and tag from the result itself. Price lists are ordered by
 * PricesComparator.
 */
package com.evtetec.android.network.parser;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.TimeConverters;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsurancePricesBean;
import com.evtetec.android.main.beans.ProcessingVariantRaw;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.network.parser.wrappers.CalculatePriceWrapper;
import com.evtetec.android.network.parser.wrappers.ProcessingVariantWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CalculatePriceParser {

    /**
     * Orders prices by the compare priority of their currency, lowest first; with priorities 1 and
     * 3 the price in the priority-1 currency comes first. Both prices must carry a currency.
     */
    private static final Comparator<PriceBean> PricesComparator = new Comparator<PriceBean>() {
        @Override
        public int compare(PriceBean o1, PriceBean o2) {
            Currency o1Currency = o1.getCurrency();
            Currency o2Currency = o2.getCurrency();
            return o1Currency.getComparePriority() - o2Currency.getComparePriority();
        }
    };

    /**
     * Returns credit-card prices for the response merged with the given entity prices, or null if
     * anything in the conversion throws.
     */
    public static ArrayList<PriceBean> parse(CalculatePriceWrapper calculatePriceWrapper, ArrayList<PriceBean> entityPrices) {
        ArrayList<PriceBean> priceBeans = null;
        try {
            priceBeans = getPricesFromCalculatePrice(entityPrices, calculatePriceWrapper.getResult());
        } catch (Exception e) {
            CommonUtils.logE("ParseError", "Calculate priceTv parser crashed!");
        }
        return priceBeans;
    }

    /**
     * Returns the travel-insurance totals for one currency, or null if the conversion throws.
     */
    public static TravelInsurancePricesBean parseTravelInsurances(CalculatePriceWrapper calculatePriceWrapper, Currency currency) {
        TravelInsurancePricesBean travelInsurancePricesBean = null;
        try {
            travelInsurancePricesBean = getTravelInsurancesPrices(calculatePriceWrapper.getResult(), currency);
        } catch (Exception e) {
            CommonUtils.logE("ParseError", "Calculate priceTv travel insurances  crashed!");
        }
        return travelInsurancePricesBean;
    }

    /**
     * Returns one price per payment method (credit card or deposit) in the given currency, or null
     * if the conversion throws.
     */
    public static HashMap<CalculatePriceWrapper.PaymentMethodType, PriceBean> parseEntity(CalculatePriceWrapper calculatePriceWrapper, HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> entityPrices, Currency currency) {
        HashMap<CalculatePriceWrapper.PaymentMethodType, PriceBean> priceBeanMap = null;
        try {
            priceBeanMap = getPricesFromCalculatePriceForEntity(entityPrices, calculatePriceWrapper.getResult(), currency);
        } catch (Exception e) {
            CommonUtils.logE("ParseError", "Calculate priceTv parser for entity crashed!");
        }
        return priceBeanMap;
    }

    @Deprecated
    public static HashMap<ProcessingVariantRaw, ArrayList<PriceBean>> getPricesFromProcessingVariants(List<ProcessingVariantWrapper> variantsList) {
        HashMap<ProcessingVariantRaw, ArrayList<PriceBean>> pricesHashMap = new HashMap<>();
        for (ProcessingVariantWrapper variant : variantsList) {
            ProcessingVariantRaw processingVariantRaw = variant.getProcessingVariantType();
            if (processingVariantRaw != ProcessingVariantRaw.Unknown) {
                ArrayList<PriceBean> priceBeans = new ArrayList<>();
                for (ProcessingVariantWrapper.PricingVariantBean pv : variant.getPricingVariants()) {
                    PriceBean price = new PriceBean();
                    price.setTariffsAndTaxes(pv.getTotalBaseAndTaxesCeiled());
                    price.setDiscountsOrMarkup(pv.getTotalMarkupCeiled());
                    price.setCommission(pv.getPaySystemMarkupCeiled());
                    price.setTotalPrice(pv.getTotalFullAmountCeiled());
                    price.setPricingVariantId(pv.getId());
                    price.setCurrency(pv.getCurrency());
                    // The variant's time limit uses minute precision here, unlike the seconds
                    // pattern in setInfoFromCalculatePrice, and is rendered in the day, month
                    // name, year and time format.
                    if (variant.getTimeLimit() != null) {
                        price.setTimeLimit(TimeConverters.getStringFromPatternByTypeWithTimeZone(
                                variant.getTimeLimit(), "yyyy-MM-dd'T'HH:mm", TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm));
                    }
                    price.setPricingVariantErrors(pv.getPricingVariantErrors());
                    price.setPaySystemTag(pv.getPaySystemTag());
                    priceBeans.add(price);
                }
                Collections.sort(priceBeans, PricesComparator);
                if (priceBeans.size() > 0) {
                    pricesHashMap.put(processingVariantRaw, priceBeans);
                }
            }
        }
        return pricesHashMap;
    }

    /**
     * Only credit-card results whose pay-system tag differs from the literal excluded tag produce
     * a price, so deposit and other methods are dropped. For each such result, the breakdown is
     * copied from the first entity price in the same currency that also lacks that tag. With no
     * match, or a null entityPrices, those fields stay unset and only the result's own data is
     * filled in.
     */
    public static ArrayList<PriceBean> getPricesFromCalculatePrice(ArrayList<PriceBean> entityPrices, List<CalculatePriceWrapper.Result> resultList) {
        ArrayList<PriceBean> priceBeans = new ArrayList<>();
        for (CalculatePriceWrapper.Result resultItem : resultList) {
            if (resultItem.getPaymentMethod() == CalculatePriceWrapper.PaymentMethodType.CreditCard &&
                    !"Sirena".equals(resultItem.getPaySystemTag())) {
                PriceBean price = new PriceBean();
                if (entityPrices != null) {
                    for (PriceBean entityPrice : entityPrices) {
                        if (!"Sirena".equals(entityPrice.getPaySystemTag())) {
                            if (entityPrice.getCurrency() == resultItem.getCurrency()) {
                                price.setTariffsAndTaxes(entityPrice.getTariffsAndTaxes());
                                price.setDiscountsOrMarkup(entityPrice.getDiscountsOrMarkup());
                                price.setPricingVariantErrors(entityPrice.getPricingVariantErrors());
                                break;
                            }
                        }
                    }
                }
                setInfoFromCalculatePrice(price, resultItem);
                priceBeans.add(price);
            }
        }
        // Sorting by currency priority fixes the order callers see when several currencies are
        // returned.
        Collections.sort(priceBeans, PricesComparator);
        return priceBeans;
    }

    /**
     * Collects travel-abroad insurance prices for one currency from credit-card results without
     * the excluded tag. Each service item of that key that lists insured travellers sets the total
     * price and calls addInsurancePrice once per traveller, keyed by the insured person's number.
     * When several items qualify, the total ends up as the last one's price.
     */
    public static TravelInsurancePricesBean getTravelInsurancesPrices(List<CalculatePriceWrapper.Result> resultList, Currency currency) {
        TravelInsurancePricesBean travelInsurancePricesBean = new TravelInsurancePricesBean(currency);
        for (CalculatePriceWrapper.Result resultItem : resultList) {
            if (resultItem.getPaymentMethod() == CalculatePriceWrapper.PaymentMethodType.CreditCard &&
                    resultItem.getCurrency() == currency && !"Sirena".equals(resultItem.getPaySystemTag())) {
                for (CalculatePriceWrapper.ComboItemType serviceItem : resultItem.getItems()) {
                    if (ServiceKeyType.TravelAbroadInsurance == serviceItem.getServiceKey()) {
                        // Items with a null or empty traveller list are ignored, so they neither
                        // set the total nor add traveller prices.
                        if (serviceItem.getTravelInsuranceItems() != null && serviceItem.getTravelInsuranceItems().size() > 0) {
                            travelInsurancePricesBean.setTotalPrice(serviceItem.getPrice());
                            for (CalculatePriceWrapper.TravelInsuranceItem insuranceItem : serviceItem.getTravelInsuranceItems()) {
                                travelInsurancePricesBean.addInsurancePrice(insuranceItem.getInsurance().getInsuredInfo().getNumber(), insuranceItem.getPrice());
                            }
                        }
                    }
                }
            }
        }
        return travelInsurancePricesBean;
    }

    /**
     * Builds a map from payment method to price for results in the requested currency paid by
     * credit card or deposit. Because the map is keyed by method, a later result with the same
     * method replaces the earlier entry. The price is put in the map before it is filled, so the
     * entry is present even if no entity variant matches.
     */
    public static HashMap<CalculatePriceWrapper.PaymentMethodType, PriceBean> getPricesFromCalculatePriceForEntity(HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> entityPrices, List<CalculatePriceWrapper.Result> resultList, Currency currency) {
        HashMap<CalculatePriceWrapper.PaymentMethodType, PriceBean> pricesHashMap = new HashMap<>();
        for (CalculatePriceWrapper.Result resultItem : resultList) {
            if (resultItem.getCurrency() == currency && (resultItem.getPaymentMethod() == CalculatePriceWrapper.PaymentMethodType.CreditCard ||
                    resultItem.getPaymentMethod() == CalculatePriceWrapper.PaymentMethodType.Deposit)) {
                PriceBean price = new PriceBean();
                pricesHashMap.put(resultItem.getPaymentMethod(), price);
                if (entityPrices != null) {
                    ArrayList<PricingVariantData> pricesList = null;
                    PricingVariantData priceVariant = null;
                    // For credit card the LegalEntityCreditCard list is used, but PreOrderCardPay
                    // takes precedence when both keys exist because it is checked second; deposit
                    // works the same way with LegalEntityClearing and PreOrderClearingPay.
                    if (resultItem.getPaymentMethod() == CalculatePriceWrapper.PaymentMethodType.CreditCard) {
                        if (entityPrices.containsKey(ProcessingVariantRaw.LegalEntityCreditCard)) {
                            pricesList = entityPrices.get(ProcessingVariantRaw.LegalEntityCreditCard);
                        }
                        if (entityPrices.containsKey(ProcessingVariantRaw.PreOrderCardPay)) {
                            pricesList = entityPrices.get(ProcessingVariantRaw.PreOrderCardPay);
                        }
                    }
                    if (resultItem.getPaymentMethod() == CalculatePriceWrapper.PaymentMethodType.Deposit) {
                        if (entityPrices.containsKey(ProcessingVariantRaw.LegalEntityClearing)) {
                            pricesList = entityPrices.get(ProcessingVariantRaw.LegalEntityClearing);
                        }
                        if (entityPrices.containsKey(ProcessingVariantRaw.PreOrderClearingPay)) {
                            pricesList = entityPrices.get(ProcessingVariantRaw.PreOrderClearingPay);
                        }
                    }
                    if (pricesList != null) {
                        for (PricingVariantData entityPrice : pricesList) {
                            // The first variant matching both the currency and the result's
                            // pay-system tag is taken; its numeric tariffs and discounts are
                            // turned into strings for the PriceBean.
                            if (entityPrice.currency() == currency && entityPrice.paySystemTag().equals(resultItem.getPaySystemTag())) {
                                priceVariant = entityPrice;
                                break;
                            }
                        }
                    }
                    if (priceVariant != null) {
                        price.setTariffsAndTaxes(String.valueOf(priceVariant.tariffsAndTaxes()));
                        price.setDiscountsOrMarkup(String.valueOf(priceVariant.discounts()));
                        price.setPricingVariantErrors(priceVariant.errors());
                    }
                }
                setInfoFromCalculatePrice(price, resultItem);
            }
        }
        return pricesHashMap;
    }

    /**
     * Fills the fields that come from a single calculate-price result. Each service item is routed
     * by its key: insurance, travel insurance and online check-in use the item price, ancillaries
     * use the ceiled total, and the flight item supplies the pricing-variant id. Other keys are
     * ignored, and a repeated key overwrites the earlier value.
     */
    private static void setInfoFromCalculatePrice(PriceBean priceBean, CalculatePriceWrapper.Result resultItem) {
        for (CalculatePriceWrapper.ComboItemType serviceItem : resultItem.getItems()) {
            if (ServiceKeyType.Insurance == serviceItem.getServiceKey()) {
                priceBean.setInsurances(serviceItem.getPrice());
            } else if (ServiceKeyType.TravelAbroadInsurance == serviceItem.getServiceKey()) {
                priceBean.setTravelInsurances(serviceItem.getPrice());
            } else if (ServiceKeyType.OnlineCheckin == serviceItem.getServiceKey()) {
                priceBean.setOnlineCheckIn(serviceItem.getPrice());
            } else if (ServiceKeyType.AviaAncillary == serviceItem.getServiceKey()) {
                priceBean.setAviaAncillary(serviceItem.getTotalAmountCeiled());
            } else if (ServiceKeyType.Avia == serviceItem.getServiceKey()) {
                priceBean.setPricingVariantId(serviceItem.getPricingVariantId());
            }
        }
        priceBean.setCommission(resultItem.getPaySystemMarkupCeiled());
        priceBean.setTotalPrice(resultItem.getTotalFullAmountCeiled());
        priceBean.setCurrency(resultItem.getCurrency());
        // The time limit is parsed with seconds precision and is left unset when absent.
        if (resultItem.getTimeLimit() != null) {
            priceBean.setTimeLimit(TimeConverters.getStringFromPatternByTypeWithTimeZone(
                    resultItem.getTimeLimit(), "yyyy-MM-dd'T'HH:mm:ss", TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm));
        }
        priceBean.setPaySystemTag(resultItem.getPaySystemTag());
    }
}
