/*
 * Parses the services-availability response into one AdditionalServicesAvailabilityData, filling a
 * separate section for each recognised service key. A top-level error text in the wrapper ends
 * parsing with an error result, and a developer flag returns an empty result instead. Otherwise
 * the code walks the ServiceAvailability array and branches on each entry's ServiceKey into
 * insurance, travel-abroad insurance, online check-in or ancillary parsing. Each branch writes
 * only its own section into the shared builder. parsePricesForInsurances turns an insurance price
 * array into a map from currency to age-type prices, and developer flags can thin that map out.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.developer.DevActivity;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryAvailabilityBean;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.additionalServices.data.AviaAncillaryAvailabilityData;
import com.evtetec.android.main.additionalServices.data.InsurancesAvailabilityData;
import com.evtetec.android.main.additionalServices.data.OnlineCheckInAvailabilityData;
import com.evtetec.android.main.additionalServices.data.TravelInsurancesAvailabilityData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelAlfaStraBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.main.beans.PaySystemTag;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.AvailableActions;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The GET URL comes from UrlManager using the request params, and the whole response is mapped by
 * parseDataFromJson.
 */
public class ServicesAvailabilityRequest extends BaseRequest<AdditionalServicesAvailabilityData, CommonUnknownError> {

    public ServicesAvailabilityRequest(String url) {
        super(url);
    }

    @Override
    protected String getUrlWithGetParams(AbstractGetRequestParams requestParams) {
        return UrlManager.requestServicesAvailability(requestParams);
    }

    @Override
    protected BaseWrapperDeserialization<AdditionalServicesAvailabilityData, CommonUnknownError> parseDataFromJson(Gson gson, String json) {

        JsonObject wrapper = gson.fromJson(json, JsonObject.class);
        // The error check runs before any access to Result, so an error response never reaches the
        // service parsing below.
        String defaultErrorText = getDefaultErrorText(wrapper);
        if (defaultErrorText != null) {
            return getDataError(new BaseDeserializerError<>(defaultErrorText));
        }

        JsonObject result = wrapper.getAsJsonObject("Result");
        AdditionalServicesAvailabilityData.Builder data = AdditionalServicesAvailabilityData.builder();

        // With this developer flag the result is the bare builder output: no available actions and
        // no service sections, whatever the server sent.
        if (DevActivity.isDevFlagSet("dev_services_availability_always_none")) {
            return new BaseWrapperDeserialization<>(data.build());
        }

        // A failure to read AvailableAction is swallowed, so the actions stay unset while the
        // services are still parsed.
        try {
            data.setAvailableActions(CommonUtils.parseToEnum(AvailableActions.class, result, "AvailableAction"));
        } catch (Exception e) {
        }

        JsonArray services = result.getAsJsonArray("ServiceAvailability");
        for (int i = 0; i < services.size(); i++) {
            JsonObject service = services.get(i).getAsJsonObject();
            // Keys that do not match a ServiceKeyType become Unknown and are skipped by the check
            // below, so new server-side services are ignored rather than failing the parse.
            ServiceKeyType serviceKeyType = CommonUtils.parseToEnum(ServiceKeyType.class, service, "ServiceKey", ServiceKeyType.Unknown);
            if (serviceKeyType != ServiceKeyType.Unknown) {
                switch (serviceKeyType) {
                    case Insurance:
                        // Any exception in the insurance branch is swallowed, so a malformed
                        // insurance block leaves only that section unset and the loop goes on with
                        // the next service.
                        try {
                            if (isContainsObject(service, "AvailabilityInfo")) {
                                InsurancesAvailabilityData.Builder insurancesAvailability = InsurancesAvailabilityData.builder();
                                JsonArray packages = service.getAsJsonObject("AvailabilityInfo").getAsJsonArray("ActivePackages");
                                for (int j = 0; j < packages.size(); j++) {
                                    JsonObject onePackage = packages.get(j).getAsJsonObject();
                                    // Only Package1 and Package2 are handled. Entries for any
                                    // other package name are read but contribute nothing.
                                    InsurancePackageName packageName = CommonUtils.parseToEnum(InsurancePackageName.class, onePackage, "PackageName");
                                    switch (packageName) {
                                        case Package1:
                                            if (isContainsNotEmptyArray(onePackage, "LevelPrices")) {
                                                JsonArray levelPrices = onePackage.getAsJsonArray("LevelPrices");
                                                // Each level price is routed by its Rate. Standart
                                                // fills the standard fly prices, Premium fills the
                                                // premium ones, and any other rate is ignored.
                                                for (int k = 0; k < levelPrices.size(); k++) {
                                                    JsonObject levelRatePrice = levelPrices.get(k).getAsJsonObject();
                                                    InsuranceRate rate = CommonUtils.parseToEnum(InsuranceRate.class, levelRatePrice, "Rate");
                                                    if (rate == InsuranceRate.Standart) {
                                                        insurancesAvailability.setFlyStandardPrices(parsePricesForInsurances(levelRatePrice.getAsJsonArray("Prices"), InsurancePackageName.Package1, InsuranceRate.Standart));
                                                    } else if (rate == InsuranceRate.Premium) {
                                                        insurancesAvailability.setFlyPremiumPrices(parsePricesForInsurances(levelRatePrice.getAsJsonArray("Prices"), InsurancePackageName.Package1, InsuranceRate.Premium));
                                                    }
                                                }
                                            }
                                            break;
                                        case Package2:
                                            if (isContainsNotEmptyArray(onePackage, "LevelPrices")) {
                                                JsonArray levelPrices = onePackage.getAsJsonArray("LevelPrices");
                                                // For Package2 only the first LevelPrices entry is
                                                // used, whatever its Rate, and its prices are parsed
                                                // under the Standart rate for the developer-flag
                                                // checks.
                                                JsonObject levelRatePrice = levelPrices.get(0).getAsJsonObject();
                                                if (isContainsNotEmptyArray(levelRatePrice, "Prices")) {
                                                    insurancesAvailability.setCancelPrices(parsePricesForInsurances(levelRatePrice.getAsJsonArray("Prices"), InsurancePackageName.Package2, InsuranceRate.Standart));
                                                }
                                            }
                                            break;
                                    }
                                }
                                // The insurance section is set whenever AvailabilityInfo exists,
                                // even if no package matched, so it can be present with no prices.
                                data.setInsurancesAvailability(insurancesAvailability.build());
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case TravelAbroadInsurance:
                        try {
                            if (isContainsObject(service, "AvailabilityInfo")) {
                                TravelInsurancesAvailabilityData.Builder travelAlfaStra = TravelInsurancesAvailabilityData.builder();
                                // The whole AvailabilityInfo object is deserialized by Gson into
                                // the offer bean, and the following lines then trim it in place.
                                TravelOfferAlfaStraBean bean = gson.fromJson(service.get("AvailabilityInfo"), TravelOfferAlfaStraBean.class);
                                // The section is only set when there is at least one travel-abroad
                                // insurance entry and that first entry has at least one coverage.
                                // Otherwise this service leaves no trace in the result.
                                if (bean.getAlfaStra() != null && bean.getAlfaStra().getTravelAbroadInsurance() != null && bean.getAlfaStra().getTravelAbroadInsurance().size() > 0
                                        && bean.getAlfaStra().getTravelAbroadInsurance().get(0).getCoverages() != null && bean.getAlfaStra().getTravelAbroadInsurance().get(0).getCoverages().size() > 0) {
                                    // The lists are cut down in place to their first element. For
                                    // example, two insurance entries with three coverages each end
                                    // up as one entry holding one coverage.
                                    if (bean.getAlfaStra().getTravelAbroadInsurance().size() > 1) {
                                        TravelAlfaStraBean.TravelAbroadInsurance el = bean.getAlfaStra().getTravelAbroadInsurance().get(0);
                                        bean.getAlfaStra().getTravelAbroadInsurance().clear();
                                        bean.getAlfaStra().getTravelAbroadInsurance().add(el);
                                    }
                                    ArrayList<TravelAlfaStraBean.Coverage> list = bean.getAlfaStra().getTravelAbroadInsurance().get(0).getCoverages();
                                    if (list.size() > 1) {
                                        TravelAlfaStraBean.Coverage el = list.get(0);
                                        list.clear();
                                        list.add(el);
                                    }
                                    travelAlfaStra.setOffer(bean);
                                    data.setTravelInsurancesAvailability(travelAlfaStra.build());
                                }
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case OnlineCheckin:
                        // This branch has no try block, so a malformed check-in entry throws out
                        // of parseDataFromJson instead of being skipped.
                        if (isContainsObject(service, "AvailabilityInfo")) {
                            OnlineCheckInAvailabilityData.Builder onlineCheckInAvailability = OnlineCheckInAvailabilityData.builder();
                            ArrayList<OnlineCheckInBean> beansList = new ArrayList<>();
                            JsonArray checkInAvailabilitiesArray = service.getAsJsonObject("AvailabilityInfo").getAsJsonArray("Availability");
                            // With an absent or empty Availability array the online check-in
                            // section is not set. If every entry lacks directions, the section is
                            // still set but holds an empty list.
                            if (checkInAvailabilitiesArray != null && checkInAvailabilitiesArray.size() > 0) {
                                for (JsonElement checkInAvailability : checkInAvailabilitiesArray) {
                                    JsonObject checkInAvailabilityJO = checkInAvailability.getAsJsonObject();
                                    JsonArray directions = checkInAvailabilityJO.getAsJsonArray("AvailableDirections");
                                    // Entries without a non-empty AvailableDirections array are
                                    // dropped. The kept ones are deserialized whole by Gson into
                                    // OnlineCheckInBean.
                                    if (directions != null && directions.size() > 0) {
                                        beansList.add(gson.fromJson(checkInAvailability, OnlineCheckInBean.class));
                                    }
                                }
                                onlineCheckInAvailability.setCheckInBeans(beansList);
                                data.setOnlineCheckInAvailability(onlineCheckInAvailability.build());
                            }
                        }
                        break;
                    case AviaAncillary:
                        if (isContainsObject(service, "AvailabilityInfo")) {
                            AviaAncillaryAvailabilityData.Builder aviaAncillaryAvailabilityBeansB = AviaAncillaryAvailabilityData.builder();
                            ArrayList<AviaAncillaryAvailabilityBean> availabilityBeans = new ArrayList<>();
                            // The ancillary section is set only when FareAncillaryServices is a
                            // non-empty array, and it then gets one bean per element of that
                            // array.
                            if (isContainsArray(service.getAsJsonObject("AvailabilityInfo"), "FareAncillaryServices")) {
                                JsonArray ancillaryServicesArray = service.getAsJsonObject("AvailabilityInfo").getAsJsonArray("FareAncillaryServices");
                                if (ancillaryServicesArray != null && ancillaryServicesArray.size() > 0) {
                                    for (JsonElement ancillaryServicesEl : ancillaryServicesArray) {
                                        // A fresh bean builder is created for each fare element.
                                        // All of that fare's baggage services and fare refs below
                                        // write into this same builder rather than into separate
                                        // beans.
                                        AviaAncillaryAvailabilityBean.Builder aviaAncillaryAvailabilityBeanB = AviaAncillaryAvailabilityBean.builder();
                                        JsonObject ancillaryServicesEJO = ancillaryServicesEl.getAsJsonObject();
                                        JsonObject ancillaryServicesJO = ancillaryServicesEJO.getAsJsonObject("AncillaryServices");
                                        JsonArray baggageServicesElArr = ancillaryServicesJO.getAsJsonArray("BaggageServices");
                                        for (JsonElement baggageServicesEl : baggageServicesElArr) {
                                            JsonObject baggageServicesJO = baggageServicesEl.getAsJsonObject();
                                            ArrayList<AviaAncillaryAvailabilityBean.PricingVariant> pricingVariants = new ArrayList<>();
                                            ArrayList<String> list = new ArrayList<>();
                                            // Every field read in this loop is required. A missing
                                            // key makes get return null and the chained call
                                            // throws, and with no try block here that exception
                                            // leaves the whole parse.
                                            aviaAncillaryAvailabilityBeanB.setCacheId(baggageServicesJO.get("CacheId").getAsString());
                                            aviaAncillaryAvailabilityBeanB.setId(baggageServicesJO.get("Id").getAsString());
                                            // Passenger types are copied as raw strings into a
                                            // list that is new for each baggage service.
                                            JsonArray passengerTypesJO = baggageServicesJO.get("AvailableForPassengers").getAsJsonObject().getAsJsonArray("PassengerTypes");
                                            for (JsonElement avElement : passengerTypesJO) {
                                                list.add(avElement.getAsString());
                                            }
                                            JsonArray variantsJOA = baggageServicesJO.get("Pricing").getAsJsonObject().getAsJsonArray("Variants");
                                            for (JsonElement variantEl : variantsJOA) {
                                                AviaAncillaryAvailabilityBean.PricingVariant.Builder pricingVariantB = AviaAncillaryAvailabilityBean.PricingVariant.builder();
                                                // All amounts are read as longs. A fractional value
                                                // in the JSON would be truncated by getAsLong rather
                                                // than rejected.
                                                pricingVariantB.setAmount(variantEl.getAsJsonObject().get("Amount").getAsLong());
                                                pricingVariantB.setAmountCeiled(variantEl.getAsJsonObject().get("AmountCeiled").getAsLong());
                                                pricingVariantB.setAmountWithoutPayCommission(variantEl.getAsJsonObject().get("AmountWithoutPayCommission").getAsLong());
                                                pricingVariantB.setAmountWithoutPayCommissionCeiled(variantEl.getAsJsonObject().get("AmountWithoutPayCommissionCeiled").getAsLong());
                                                // Unrecognised pay-system tags become
                                                // PaySystemTag.Other and unrecognised currencies
                                                // become Currency.RUB, the fallbacks passed as the
                                                // third argument.
                                                pricingVariantB.setPaySystemTag(CommonUtils.parseToEnum(PaySystemTag.class, variantEl.getAsJsonObject().get("PaySystemTag").getAsString(), PaySystemTag.Other));
                                                pricingVariantB.setCurrency(CommonUtils.parseToEnum(Currency.class, variantEl.getAsJsonObject().get("Currency").getAsString(), Currency.RUB));
                                                pricingVariantB.setPricingId(variantEl.getAsJsonObject().get("PricingId").getAsString());
                                                pricingVariantB.setPayCommissionAmount(variantEl.getAsJsonObject().get("PayCommissionAmount").getAsLong());
                                                pricingVariants.add(pricingVariantB.build());
                                            }
                                            aviaAncillaryAvailabilityBeanB.setPricingVariants(pricingVariants);
                                            aviaAncillaryAvailabilityBeanB.setAvailableForPassengers(list);
                                        }
                                        // FareRefs is required on each fare element. Each ref is
                                        // built and passed to the same bean builder's setFareRefs
                                        // in turn.
                                        JsonArray fareRefsArray = ancillaryServicesEJO.getAsJsonArray("FareRefs");
                                        for (JsonElement fareRefEl : fareRefsArray) {
                                            AviaAncillaryAvailabilityBean.FareRefs.Builder fareRefsB = AviaAncillaryAvailabilityBean.FareRefs.builder();
                                            JsonObject fareRefJo = fareRefEl.getAsJsonObject();
                                            fareRefsB.setFareNumber(fareRefJo.get("FareNumber").getAsString());
                                            fareRefsB.setSearchId(fareRefJo.get("SearchId").getAsString());
                                            fareRefsB.setTicketIndex(fareRefJo.get("TicketIndex").getAsString());
                                            aviaAncillaryAvailabilityBeanB.setFareRefs(fareRefsB.build());
                                        }
                                        availabilityBeans.add(aviaAncillaryAvailabilityBeanB.build());
                                    }
                                    aviaAncillaryAvailabilityBeansB.setAviaAncillaryBeans(availabilityBeans);
                                    data.setAviaAncillaryAvailabilityData(aviaAncillaryAvailabilityBeansB.build());
                                }
                            }
                        }
                        break;
                }
            }
        }

        // The result holds whichever sections the branches managed to set. The others stay at the
        // builder's defaults.
        return new BaseWrapperDeserialization<>(data.build());
    }

    /**
     * Builds a map from currency to (age type to price string) from an array of per-currency
     * entries. For example, [{Currency: RUB, AgeTypePrices: [{AgeType: ADT, Price: "500"}]}] gives
     * {RUB: {ADT: "500"}}. packageName and rate only feed the developer-flag test. A repeated
     * currency or age type replaces the earlier value in its HashMap.
     */
    private HashMap<Currency, HashMap<AgeType, String>> parsePricesForInsurances(JsonArray pricesJsonArray, InsurancePackageName packageName, InsuranceRate rate) {
        HashMap<Currency, HashMap<AgeType, String>> prices = new HashMap<>();
        for (int i = 0; i < pricesJsonArray.size(); i++) {
            JsonObject oneCurrencyPriceJo = pricesJsonArray.get(i).getAsJsonObject();
            Currency currency = CommonUtils.parseToEnum(Currency.class, oneCurrencyPriceJo, "Currency");
            HashMap<AgeType, String> oneCurrencyPrice = new HashMap<>();
            JsonArray pricesArray = oneCurrencyPriceJo.getAsJsonArray("AgeTypePrices");
            for (int j = 0; j < pricesArray.size(); j++) {
                JsonObject jsonObjectPrice = pricesArray.get(j).getAsJsonObject();
                AgeType ageType = CommonUtils.parseToEnum(AgeType.class, jsonObjectPrice, "AgeType");
                // Dev flags can drop prices of a package/rate combination or of particular age types
                if (((!DevActivity.isDevFlagSet("dev_mock_insurances_skip_prices_in_package_1_standard") || packageName != InsurancePackageName.Package1 || rate != InsuranceRate.Standart) &&
                        (!DevActivity.isDevFlagSet("dev_mock_insurances_skip_prices_in_package_1_premium") || packageName != InsurancePackageName.Package1 || rate != InsuranceRate.Premium)) ||
                        ((!DevActivity.isDevFlagSet("dev_mock_insurances_prices_adt") || ageType != AgeType.ADT) &&
                                (!DevActivity.isDevFlagSet("dev_mock_insurances_prices_cnn") || ageType != AgeType.CNN) &&
                                (!DevActivity.isDevFlagSet("dev_mock_insurances_prices_inf") || ageType != AgeType.INF))) {
                    // The two flag groups are joined by ||, so a price is skipped only when a
                    // matching package/rate skip flag and a matching age-type flag are both set.
                    // With only the Package1 standard flag set, every price is still kept.
                    String priceValue = jsonObjectPrice.get("Price").getAsString();
                    oneCurrencyPrice.put(ageType, priceValue);
                }
            }
            // A currency whose age-type prices were all skipped, or which had none, is left out of
            // the map rather than stored as an empty entry.
            if (oneCurrencyPrice.size() > 0) {
                prices.put(currency, oneCurrencyPrice);
            }
        }
        return prices;
    }


}
