/*
 * Requests prices for every payment option of an order and groups the resulting pricing variants
 * by processing category: card, deposit, SBP and booking. getUrl must run first on the same
 * instance. It records from the params whether the buyer is a physical person and, for corporate
 * buyers, their currency, and parseDataFromJson reads both fields to decide which variants to
 * keep. Each kept variant is built from the Avia fare plus any insurance, online check-in and
 * baggage items. Each category's list is then deduplicated by currency and sorted, and booking
 * reuses the card list for physical buyers or the deposit list for corporate ones.
 */
package com.evtetec.android.network.mvp.requests;

import android.util.Log;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.developer.DevActivity;
import com.evtetec.android.main.account.orders.utils.PaymentMethod;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.beans.PaySystemTag;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.evtetec.android.network.requests.params.CalculatePriceCorporatorParams;
import com.evtetec.android.network.requests.params.CalculatePricePhysicParams;
import com.evtetec.android.network.requests.params.RequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * Надо собрать все варианты.
 * <p>
 * Значит из списка Items надо взять:
 * - InsurancePackageName - Package2    Price
 * - InsurancePackageName - Package1    Price
 * - ServiceKey - TravelAbroadInsurance
 * - ServiceKey - Avia  TotalAmountCeiled - TotalBaseCeiled - TotalTaxesCeiled
 */
public class CalculatePriceRequest extends BaseRequest<HashMap<ProcessingCategory, ArrayList<PricingVariantData>>, CalculatePriceError> {

    /**
     * Chosen by the params type in getUrl and read by parseDataFromJson. A params object of
     * neither type keeps the earlier value, which is false on a new instance.
     */
    private boolean isPhysic;
    /**
     * Set only for corporate params. Card variants of a corporate buyer, and deposit variants of
     * any buyer, are kept only when their currency equals this one.
     */
    private Currency corporatorCurrency;

    public CalculatePriceRequest(String requestTag) {
        super(requestTag);
    }

    @Override
    protected String getUrl(RequestParams params) {
        // Because these are instanceof checks, a null params sets neither field.
        if (params instanceof CalculatePricePhysicParams) {
            isPhysic = true;
        } else if (params instanceof CalculatePriceCorporatorParams) {
            isPhysic = false;
            corporatorCurrency = ((CalculatePriceCorporatorParams) params).currency;
        }
        return UrlManager.requestCalculatePrice();
    }

    @Override
    protected BaseWrapperDeserialization<HashMap<ProcessingCategory, ArrayList<PricingVariantData>>, CalculatePriceError> parseDataFromJson(Gson gson, String rawResponse) {
        HashMap<ProcessingCategory, ArrayList<PricingVariantData>> pricingVariantProcessingCategoryVariantHashMap = new HashMap();
        JsonObject rootObject = gson.fromJson(rawResponse, JsonObject.class);


        // A developer flag forces InternalServiceError for any response. The check runs after the
        // body has already been parsed into a JsonObject.
        if (DevActivity.isDevFlagSet("dev_mock_broke_calculate_price")) {
            return getDataError(new BaseDeserializerError<>(CalculatePriceError.InternalServiceError));
        }

        // Any default error text in the response is mapped to a CalculatePriceError before the
        // Result array is touched.
        String defaultError = getDefaultErrorText(rootObject);
        if (defaultError != null)
            return getDataError(new BaseDeserializerError<>(defaultError, CalculatePriceError.class));
        JsonArray paymentVariMethodantsArray = rootObject.getAsJsonArray("Result");
        for (int i = 0; i < paymentVariMethodantsArray.size(); i++) {
            JsonObject paymentMethodantObject = paymentVariMethodantsArray.get(i).getAsJsonObject();
            // An unrecognized payment method becomes Unknown. Like any method other than card,
            // deposit or QR code, it gets no category, so its variant is skipped.
            PaymentMethod paymentMethod = CommonUtils.parseToEnum(PaymentMethod.class, paymentMethodantObject, "PaymentMethod", PaymentMethod.Unknown);
            Currency mainCurrency = CommonUtils.parseToEnum(Currency.class, paymentMethodantObject, "Currency");

            ProcessingCategory category = null;
            // Example: a corporate buyer paying in their own currency gets both card and deposit
            // variants, while a card variant in another currency gets no category and is dropped.
            // Physical buyers keep card variants in every currency.
            if (paymentMethod == PaymentMethod.CreditCard) {
                if (isPhysic) {
                    category = ProcessingCategory.Card;
                } else if (mainCurrency == corporatorCurrency) {
                    category = ProcessingCategory.Card;
                }
            } else if (paymentMethod == PaymentMethod.Deposit && mainCurrency == corporatorCurrency) {
                category = ProcessingCategory.Deposit;
            } else if (paymentMethod == PaymentMethod.QrCode) {
                category = ProcessingCategory.SBP;
            }

            if (category != null) {
                // The category list is created before the filters below. A category can therefore
                // be present with an empty list when all of its variants are filtered out.
                if (pricingVariantProcessingCategoryVariantHashMap.get(category) == null)
                    pricingVariantProcessingCategoryVariantHashMap.put(category, new ArrayList<PricingVariantData>());
                PaySystemTag paySystemTag = CommonUtils.parseToEnum(PaySystemTag.class, paymentMethodantObject, "PaySystemTag", PaySystemTag.Other);
                // A variant is built only when its pay system is not Sirena, no unavailability
                // reason is given and it has a non-empty Items list.
                if (paySystemTag != PaySystemTag.Sirena &&
                        !isContainsNotEmptyString(paymentMethodantObject, "ReasonForUnavailability") &&
                        isContainsNotEmptyArray(paymentMethodantObject, "Items")) {
                    JsonArray priceItemsArray = paymentMethodantObject.getAsJsonArray("Items");
                    PricingVariantData.Builder builder = PricingVariantData.builder();
                    builder.setCurrency(mainCurrency);
                    for (int j = 0; j < priceItemsArray.size(); j++) {
                        JsonObject priceItemObject = priceItemsArray.get(j).getAsJsonObject();
                        ServiceKeyType serviceKeyType = CommonUtils.parseToEnum(ServiceKeyType.class, priceItemObject, "ServiceKey", ServiceKeyType.Unknown);
                        /*
                        Один элемент может содержать только один тип тарифа, который нам обязательно нужен
                         */
                        if (serviceKeyType == ServiceKeyType.Avia) {
                            // Example: TotalBaseCeiled 1000 and TotalTaxesCeiled 200 give tariffs
                            // and taxes of 1200. TotalAmountCeiled 1300 then gives a markup of
                            // 100, while 1150 gives -50, stored as a discount, and exactly 1200
                            // stores a discount of 0.
                            int total = priceItemObject.get("TotalBaseCeiled").getAsInt() + priceItemObject.get("TotalTaxesCeiled").getAsInt();
                            builder.setTariffsAndTaxes(total);
                            int markup = priceItemObject.get("TotalAmountCeiled").getAsInt() - total;
                            if (markup > 0) {
                                builder.setMarkup(markup);
                            } else {
                                builder.setDiscounts(markup);
                            }
                            // The Avia item's PricingVariantId becomes the id of the whole
                            // variant.
                            String aviaPricingVariantId = priceItemObject.get("PricingVariantId").getAsString();
                            builder.setId(aviaPricingVariantId);
                        }
                        /*
                        Может содержать больше одного списка страховок
                         */
                        if (serviceKeyType == ServiceKeyType.Insurance) {
                            JsonArray insuranceItemsArray = priceItemObject.getAsJsonArray("Items");
                            for (int k = 0; k < insuranceItemsArray.size(); k++) {
                                JsonObject insuranceItemObject = insuranceItemsArray.get(k).getAsJsonObject();
                                InsurancePackageName insurancePackageName = CommonUtils.parseToEnum(InsurancePackageName.class, insuranceItemObject, "PackageName", InsurancePackageName.Unknown);
                                // The Package2 price goes to cancellation insurance and the
                                // Package1 price to flight insurance. Other package names are
                                // ignored.
                                if (insurancePackageName == InsurancePackageName.Package2) {
                                    builder.setCancelInsurances(insuranceItemObject.get("Price").getAsInt());
                                } else if (insurancePackageName == InsurancePackageName.Package1) {
                                    builder.setFlyInsurances(insuranceItemObject.get("Price").getAsInt());
                                }
                            }
                        }
                        /*
                        Может содержать больше одного списка страховок, цены сохраняются по номерам застрахованных
                         */
                        if (serviceKeyType == ServiceKeyType.TravelAbroadInsurance) {
                            // Maps each insured's ReferenceNumber to that insured's price, and a
                            // repeated number keeps the later price. The item's own Price is
                            // stored separately as the total for all insured.
                            HashMap<Integer, Integer> references = new HashMap();
                            JsonArray insuranceItemsArray = priceItemObject.getAsJsonArray("Items");
                            for (int k = 0; k < insuranceItemsArray.size(); k++) {
                                JsonObject insuranceItemObject = insuranceItemsArray.get(k).getAsJsonObject();
                                int price = insuranceItemObject.get("Price").getAsInt();
                                int referenceNumber = insuranceItemObject.getAsJsonObject("Insurance").getAsJsonObject("Insured").get("ReferenceNumber").getAsInt();
                                references.put(referenceNumber, price);
                            }
                            int priceForAll = priceItemObject.get("Price").getAsInt();
                            builder.setTravelInsurances(priceForAll);
                            builder.setTravelInsurancesByReferences(references);
                        }
                        /*
                        Может содержать больше одного списка цен
                         */
                        if (serviceKeyType == ServiceKeyType.OnlineCheckin) {
                            HashMap<Integer, Integer> references = new HashMap();
                            JsonArray onlineCheckinItemsArray = priceItemObject.getAsJsonArray("Items");
                            for (int k = 0; k < onlineCheckinItemsArray.size(); k++) {
                                JsonObject onlineCheckinItemObject = onlineCheckinItemsArray.get(k).getAsJsonObject();
                                int price = onlineCheckinItemObject.get("Price").getAsInt();
                            }
                            // The check-in cost stored on the variant is the item's total Price.
                            int priceForAll = priceItemObject.get("Price").getAsInt();
                            builder.setOnlineCheckIn(priceForAll);
                        }
                        /*
                        Багажные услуги: общая сумма и цены по идентификаторам услуг
                         */
                        if (serviceKeyType == ServiceKeyType.AviaAncillary) {
                            HashMap<String, Integer> references = new HashMap();
                            // Baggage amounts arrive as strings, which are parsed as floats and
                            // rounded to the nearest whole value, so "1234.5" becomes 1235.
                            int amount = Math.round(
                                    Float.parseFloat(priceItemObject.get("TotalAmountCeiled").getAsString()));
                            builder.setAviaAncillary(amount);

                            // Each baggage service id maps to its price without pay commission,
                            // rounded the same way. Both the map and the total are stored on the
                            // variant.
                            JsonArray priceArray = priceItemObject.getAsJsonObject("AncillaryServices").get("BaggageServices").getAsJsonArray();
                            for (int k = 0; k < priceArray.size(); k++) {
                                JsonObject insuranceItemObject = priceArray.get(k).getAsJsonObject();
                                int price = Math.round(
                                        Float.parseFloat(
                                                insuranceItemObject.get("Price").getAsJsonObject()
                                                        .get("AmountWithoutPayCommissionCeiled").getAsString()));
                                String id = insuranceItemObject.get("Id").getAsString();
                                Log.d("Payment", "parseDataFromJson: id");
                                references.put(id, price);
                            }

                            builder.setAviaAncillaryByReferences(references);
                        }
                    }
                    // Commission, total price and pay system tag are taken from the payment
                    // variant itself, not from its items. The tag is stored as the raw string,
                    // even though its enum form was used for the Sirena check.
                    builder.setCommission(paymentMethodantObject.get("PaySystemMarkupCeiled").getAsInt());
                    builder.setTotalPrice(paymentMethodantObject.get("TotalFullAmountCeiled").getAsInt());
                    // TimeLimit is optional and is parsed only when it is a non-empty string.
                    if(isContainsNotEmptyString(paymentMethodantObject, "TimeLimit")) {
                        builder.setTimeLimit(TimeAkaJava8.parseToDateTime(paymentMethodantObject.get("TimeLimit").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
                    }
                    builder.setPaySystemTag(paymentMethodantObject.get("PaySystemTag").getAsString());
                    pricingVariantProcessingCategoryVariantHashMap.get(category).add(builder.build());
                }
            }
        }
        // Deduplication and price sorting run per category, after every variant has been
        // collected.
        for (ArrayList<PricingVariantData> list: pricingVariantProcessingCategoryVariantHashMap.values()) {
            PricingVariantData.removeDuplicateCurrencies(list);
            Collections.sort(list, PricingVariantData.PricesComparator);
        }

        if (isPhysic) {
            if (pricingVariantProcessingCategoryVariantHashMap.get(ProcessingCategory.Card) == null || pricingVariantProcessingCategoryVariantHashMap.get(ProcessingCategory.Card).size() < Currency.values().length) {
                generateParseError();
            }
        } else if (pricingVariantProcessingCategoryVariantHashMap.get(ProcessingCategory.Card) == null
                || pricingVariantProcessingCategoryVariantHashMap.get(ProcessingCategory.Deposit) == null
                || pricingVariantProcessingCategoryVariantHashMap.get(ProcessingCategory.Card).size() != 1
                || pricingVariantProcessingCategoryVariantHashMap.get(ProcessingCategory.Deposit).size() != 1) {
            generateParseError();
        }
        // Booking shares the very same list object as card or deposit, so a change to one is seen
        // in the other. It is null when that category got no list at all.
        if (isPhysic) {
            pricingVariantProcessingCategoryVariantHashMap.put(ProcessingCategory.Booking, pricingVariantProcessingCategoryVariantHashMap.get(ProcessingCategory.Card));
        } else {
            pricingVariantProcessingCategoryVariantHashMap.put(ProcessingCategory.Booking, pricingVariantProcessingCategoryVariantHashMap.get(ProcessingCategory.Deposit));
        }

        return new BaseWrapperDeserialization(pricingVariantProcessingCategoryVariantHashMap);
    }
}
