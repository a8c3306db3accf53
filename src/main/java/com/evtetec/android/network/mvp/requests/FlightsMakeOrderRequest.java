/*
 * Parses the server reply for one chosen fare into FlightsMakeOrderData: the airport, plane and
 * carrier references, the search request, the fare, its promo codes and the prices grouped by
 * payment processing category. getUrlWithGetParams must run before parseDataFromJson, because it
 * stores the fare id that parsing uses to pick one fare out of the first airline's Fares array.
 * getPricesFromProcessingVariants reads and filters the pricing variants for each category. For
 * the Card category, variants whose pay system tag matches a MultiCurrencyAdditionalInfo are
 * pulled out and regrouped by getMultiCurrencyVariants. A non-null default error text, or a reply
 * with no usable prices in any category, yields an error result instead of data.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.beans.PaySystemTag;
import com.evtetec.android.main.beans.PromoCodeGroupType;
import com.evtetec.android.main.beans.PromoCodeType;
import com.evtetec.android.main.beans.status.PricingVariantError;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.PromoCodeData;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.MultiCurrencyAdditionalInfo;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.MultiCurrencyDefaultInfo;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.MultiCurrencyInterface;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsPointData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.FlightsMakeOrderError;
import com.evtetec.android.network.parser.errors.PromoCodeError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams;
import com.evtetec.android.network.requestsWithDeserialization.SearchFlightsResultRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.threeten.bp.LocalDateTime;

public class FlightsMakeOrderRequest extends BaseRequest<FlightsMakeOrderData, FlightsMakeOrderError> {

    /**
     * Id of the fare to pick from the reply. It is null until getUrlWithGetParams sets it for the
     * current request, and parseDataFromJson reads it, so the URL must be built before the
     * response is parsed.
     */
    String fareIdFromFareFamilies = null;

    public FlightsMakeOrderRequest(String tag) {
        super(tag);
    }

    @Override
    protected String getUrlWithGetParams(AbstractGetRequestParams params) {
        // The cast requires the params to be FlightsMakeOrderParams; any other params type throws
        // ClassCastException here.
        fareIdFromFareFamilies = ((FlightsMakeOrderParams) params).getFareIdFromFareFamilies();
        return UrlManager.requestOneFare(params);
    }

    @Override
    protected BaseWrapperDeserialization<FlightsMakeOrderData, FlightsMakeOrderError> parseDataFromJson(Gson gson, String data) {

        // Read once and passed to both fare building and price filtering, so the whole parse uses
        // the same session value.
        final boolean isPhysic = SessionManager.getIsPhysic();
        JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
        String errorName = getDefaultErrorText(jsonObject);

        // Unrecognised error names map to FlightsMakeOrderError.Unknown, and parsing stops here
        // without touching the rest of the reply.
        if (errorName != null)
            return getDataError(CommonUtils.parseToEnum(FlightsMakeOrderError.class, errorName, FlightsMakeOrderError.Unknown));

        // The reply must carry References with Airports, Planes and Carriers arrays; these three
        // maps are shared by the carrier lookup and by fare building.
        HashMap<String, FlightsPointData> mapFlightsPointData = SearchFlightsResultRequest.getFlightsPointInfoListFromJsonArray(jsonObject.getAsJsonObject("References").getAsJsonArray("Airports"));
        HashMap<String, CodeNameData> mapPlanes = SearchFlightsResultRequest.getCodeNamesListFromJsonArray(jsonObject.getAsJsonObject("References").getAsJsonArray("Planes"));
        HashMap<String, CodeNameData> mapCarriers = SearchFlightsResultRequest.getCodeNamesListFromJsonArray(jsonObject.getAsJsonObject("References").getAsJsonArray("Carriers"));

        LocalDateTime serverDateTime = SearchFlightsResultRequest.getServerDateTime(jsonObject);
        final FlightsMakeOrderData.Builder builder = FlightsMakeOrderData.builder();
        builder.setServerDateTime(serverDateTime);

        builder.setFullRequestId(jsonObject.getAsJsonObject("Request").get("Id").getAsString());

        // Only the first entry of Airlines is used; the reply must have at least one.
        final JsonObject airlineJson = jsonObject.getAsJsonArray("Airlines").get(0).getAsJsonObject();

        CodeNameData carrier = null;
        // carrier stays null when Code is missing or empty, or when that code has no entry in the
        // Carriers map.
        if (isContainsNotEmptyString(airlineJson, "Code")) {
            String code = airlineJson.get("Code").getAsString();
            carrier = mapCarriers.get(code);
        }

        JsonObject fare = null;
        JsonArray fareArray = airlineJson.getAsJsonArray("Fares");

        // The first fare whose Id equals the stored fareIdFromFareFamilies wins. If none matches,
        // fare stays null, while the following code needs a fare.
        for (JsonElement fareElement : fareArray) {
            JsonObject rightFare = fareElement.getAsJsonObject();
            if (rightFare.get("Id").getAsString().equals(fareIdFromFareFamilies)) {
                fare = rightFare;
                break;
            }
        }

        // One departure code is collected per direction, and at most one destination code; both
        // lists feed getSearchRequestData.
        ArrayList<String> destinationCodes = new ArrayList<>(), departureCodes = new ArrayList<>();

        for (JsonElement elem : fare.getAsJsonArray("Directions")) {
            JsonObject jsonDirection = elem.getAsJsonObject();
            JsonArray arrayPoints = jsonDirection.getAsJsonArray("Points");
            JsonObject point1 = arrayPoints.get(0).getAsJsonObject();
            // With two or more points both branches take the last point's ArrivalCode, so a
            // 3-point direction uses point 3. A single-point direction adds no destination, so the
            // two lists can then differ in length.
            if (arrayPoints.size() == 2)
                destinationCodes.add(arrayPoints.get(1).getAsJsonObject().get("ArrivalCode").getAsString());
            else if (arrayPoints.size() > 2)
                destinationCodes.add(arrayPoints.get(arrayPoints.size() - 1).getAsJsonObject().get("ArrivalCode").getAsString());
            // The departure code is read from the first point's ArrivalCode field.
            departureCodes.add(point1.get("ArrivalCode").getAsString());
        }

        RequestData request = SearchFlightsResultRequest.getSearchRequestData(jsonObject.getAsJsonObject("Request"), mapFlightsPointData, departureCodes, destinationCodes);
        builder.setRequest(request);
        FareData fareData = SearchFlightsResultRequest.getFareFromAirCompany(fare, request, carrier, mapFlightsPointData, mapPlanes, mapCarriers, true, serverDateTime, isPhysic);
        builder.setFare(fareData);

        // The full fare id comes from the FareId field, which is separate from the Id field used
        // to match the fare above.
        builder.setFullFareId(fare.get("FareId").getAsString());

        ArrayList<String> additionsIds = new ArrayList<>();
        for (JsonElement jsonElement : fare.getAsJsonArray("SegmentIdList"))
            additionsIds.add(jsonElement.getAsString());
        builder.setSegmentIds(additionsIds);

        ArrayList<PromoCodeData> promoCodeList = new ArrayList<>();
        if (isContainsNotEmptyArray(fare, "PromoCodes")) {
            JsonArray jsonPromoCodes = fare.get("PromoCodes").getAsJsonArray();
            for (int i = 0; i < jsonPromoCodes.size(); i++) {
                JsonObject jsonPromoCode = jsonPromoCodes.get(i).getAsJsonObject();

                PromoCodeData.Builder promoCodeData = PromoCodeData.builder();
                promoCodeData.setId(jsonPromoCode.get("Id").getAsString());
                // Amount is the fallback passed to parseToEnum when Type is missing or not a known
                // PromoCodeType.
                promoCodeData.setType(CommonUtils.parseToEnum(PromoCodeType.class, jsonPromoCode, "Type", PromoCodeType.Amount));

                // Percent falls back to 0. Amount and currency are set only when Amount is a
                // primitive, so otherwise they keep the builder's defaults.
                if (isContainsPrimitive(jsonPromoCode, "Percent"))
                    promoCodeData.setPercent(jsonPromoCode.get("Percent").getAsDouble());
                else promoCodeData.setPercent(0);

                if (isContainsPrimitive(jsonPromoCode, "Amount"))
                {
                    promoCodeData.setAmount(jsonPromoCode.get("Amount").getAsString());
                    promoCodeData.setCurrency(CommonUtils.parseToEnum(Currency.class, jsonPromoCode, "Currency", null));
                }

                PromoCodeGroupType group = CommonUtils.parseToEnum(PromoCodeGroupType.class, jsonPromoCode, "Group", PromoCodeGroupType.Unknown);
                promoCodeData.setGroup(group);
                promoCodeData.setNumber(jsonPromoCode.get("Code").getAsString());

                // Errors are read from the singular Error field and warnings from the plural
                // Warnings field; getErrors parses both.
                promoCodeData.setErrors(getErrors(jsonPromoCode, "Error"));
                promoCodeData.setWarnings(getErrors(jsonPromoCode, "Warnings"));

                promoCodeData.setIndex(jsonPromoCode.get("Index").getAsInt());
                // Only the two cross-sale groups are marked as not discardable; every other group,
                // Unknown included, can be discarded.
                promoCodeData.setCanBeDiscard(group != PromoCodeGroupType.CrossSale && group != PromoCodeGroupType.CrossSaleCorporator).build();
                promoCodeList.add(promoCodeData.build());
            }
            // Uses PromoCodeData's natural ordering, which Collections.sort requires it to define.
            Collections.sort(promoCodeList);
        }
        builder.setPromoCodes(promoCodeList);

        // Stores the arrival date of the end point of the first variant's segment in the last
        // direction, so the fare needs at least one direction with at least one variant.
        builder.setDayAfterLastDayOfJourney(fareData.directions().get(fareData.directions().size() - 1).variants().get(0).segment().endPoint().arrivalToDateTime().toLocalDate());

        HashMap<ProcessingCategory, ArrayList<PricingVariantData>> prices = new HashMap<>();
        JsonArray jsonProcessingVariants = fare.get("ProcessingVariants").getAsJsonArray();

        for (int i = 0; i < jsonProcessingVariants.size(); i++) {
            JsonObject jsonProcessingVariant = jsonProcessingVariants.get(i).getAsJsonObject();

            ProcessingCategory category = ProcessingCategory.getFromString(jsonProcessingVariant.get("Name").getAsString());

            // Processing variants whose Name has no matching category are skipped entirely.
            if (category == null)
                continue;

            LocalDateTime timeLimit = null;
            if (isContainsNotEmptyString(jsonProcessingVariant, "TimeLimit")) {
                String timeString = jsonProcessingVariant.get("TimeLimit").getAsString();
                // A 16-character "yyyy-MM-ddTHH:mm" value gets ":00" appended to fit the seconds
                // pattern; a 19-character value is parsed unchanged.
                if (timeString.length() == 16)
                    timeString += ":00";
                timeLimit = TimeAkaJava8.parseToDateTime(timeString, TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss);
            }

            ArrayList<PricingVariantData> pricesFromProcessingVariants = getPricesFromProcessingVariants(category, jsonProcessingVariant.getAsJsonArray("PricingVariants"), isPhysic, timeLimit);
            // A category whose list is empty, for example because every variant was filtered out,
            // gets no entry in prices.
            if (pricesFromProcessingVariants.size() > 0)
            {
                // Cash lists are stored as returned, without duplicate-currency removal.
                if (category == ProcessingCategory.Cash)
                    prices.put(category, pricesFromProcessingVariants);
                else
                {
                    if (category == ProcessingCategory.Card)
                    {
                        HashMap<MultiCurrencyAdditionalInfo, PricingVariantData> additionalVariants = new HashMap<>();
                        // The list is already sorted, so for each MultiCurrencyAdditionalInfo the
                        // earliest matching variant is kept. Every matching variant is removed
                        // from the ordinary Card list.
                        for (Iterator<PricingVariantData> iterator = pricesFromProcessingVariants.iterator(); iterator.hasNext(); )
                        {
                            PricingVariantData pricingVariantData = iterator.next();
                            for (MultiCurrencyAdditionalInfo info : MultiCurrencyAdditionalInfo.values())
                            {
                                PaySystemTag current = CommonUtils.parseToEnum(PaySystemTag.class, pricingVariantData.paySystemTag(), PaySystemTag.Other);
                                if (current == info.getTagInRequest())
                                {
                                    if (!additionalVariants.containsKey(info))
                                        additionalVariants.put(info, pricingVariantData);
                                    iterator.remove();
                                }
                            }
                        }

                        // Duplicates are removed only after extraction, so the pulled-out variants
                        // take no part in it.
                        PricingVariantData.removeDuplicateCurrencies(pricesFromProcessingVariants);

                        // Multi-currency data is set only when at least one Card variant matched
                        // an additional tag. It is then built from the Card variants that remain.
                        if (additionalVariants.size() > 0)
                            builder.setMultiCurrencyVariants(getMultiCurrencyVariants(pricesFromProcessingVariants, category, additionalVariants));
                    }
                    else
                        PricingVariantData.removeDuplicateCurrencies(pricesFromProcessingVariants);

                    prices.put(category, pricesFromProcessingVariants);
                }
            }
        }

        // A fare where no category produced prices is treated as a parse error.
        if (prices.size() == 0)
            return generateParseError();

        builder.setProcessingVariants(prices);
        builder.setAllCarriersInFare(mapCarriers);

        return new BaseWrapperDeserialization(builder.build());
    }

    /**
     * Groups the extracted additional variants by their info's currency. It then appends, for each
     * default info of the same category, every remaining variant in that currency, but only for
     * currencies that already have an entry. For example, additional entries A and B in USD plus a
     * Card default in USD with two USD variants give one USD list: A and B by ordinal, then both
     * default pairs.
     */
    private HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> getMultiCurrencyVariants(ArrayList<PricingVariantData> pricingVariants, ProcessingCategory category, HashMap<MultiCurrencyAdditionalInfo, PricingVariantData> additionalVariants)
    {
        HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> map = new HashMap<>();

        for (Map.Entry<MultiCurrencyAdditionalInfo, PricingVariantData> entry : additionalVariants.entrySet())
        {
            Currency currency = entry.getKey().getCurrency();
            if (!map.containsKey(currency))
                map.put(currency, new ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>());

            map.get(currency).add(new SerializedPair<MultiCurrencyInterface, PricingVariantData>(entry.getKey(), entry.getValue()));
        }

        for (MultiCurrencyDefaultInfo defaultInfo : MultiCurrencyDefaultInfo.values())
        {
            if (defaultInfo.getCategory() == category)
            {
                Currency currency = defaultInfo.getCurrency();
                // A default currency with no additional variant gets no entry, so it never appears
                // in the result on its own.
                if (map.containsKey(currency))
                {
                    for (PricingVariantData pricingVariantData : pricingVariants)
                    {
                        if (pricingVariantData.currency() == currency)
                        {
                            map.get(currency).add(new SerializedPair<MultiCurrencyInterface, PricingVariantData>(defaultInfo, pricingVariantData));
                        }
                    }
                }
            }
        }

        for (Map.Entry<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> entry : map.entrySet())
            Collections.sort(entry.getValue(), new Comparator<SerializedPair<MultiCurrencyInterface, PricingVariantData>>() {
                @Override
                public int compare(SerializedPair<MultiCurrencyInterface, PricingVariantData> o1, SerializedPair<MultiCurrencyInterface, PricingVariantData> o2) {
                    // Pairs with a default info sort after additional ones; two additional infos
                    // are ordered by their enum ordinal.
                    if (o1.getFirst() instanceof MultiCurrencyDefaultInfo)
                        return 1;
                    else if (o2.getFirst() instanceof MultiCurrencyDefaultInfo)
                        return -1;
                    return  Integer.valueOf(((MultiCurrencyAdditionalInfo)o1.getFirst()).ordinal()).compareTo(((MultiCurrencyAdditionalInfo)o2.getFirst()).ordinal());
                }
            });

        return map;
    }

    /**
     * Maps each string in the named array to a PromoCodeError, with unknown strings becoming
     * Unknown. A missing or empty array gives an empty list.
     */
    private ArrayList<PromoCodeError> getErrors(JsonObject jsonData, String fieldName)
    {
        ArrayList<PromoCodeError> errors = new ArrayList<>();

        if (isContainsNotEmptyArray(jsonData, fieldName)) {
            JsonArray jsonErrors = jsonData.get(fieldName).getAsJsonArray();
            for (int i = 0; i < jsonErrors.size(); i++)
                errors.add(CommonUtils.parseToEnum(PromoCodeError.class, jsonErrors.get(i).getAsString(), PromoCodeError.Unknown));
        }

        return errors;
    }

    /**
     * Builds one PricingVariantData per JSON entry and sorts them with PricesComparator. It then
     * filters by user type: a non-physical session keeps only the user's search currency in any
     * category. A physical session keeps everything except in Cash, where only three pay systems
     * stay.
     */
    private ArrayList<PricingVariantData> getPricesFromProcessingVariants(ProcessingCategory category, JsonArray pricingVariantsJson, boolean isPhysic, LocalDateTime timeLimit) {
        ArrayList<PricingVariantData> result = new ArrayList<>();

        for (int i = 0; i < pricingVariantsJson.size(); i++) {
            JsonObject pricingVariants = pricingVariantsJson.get(i).getAsJsonObject();
            // The ceiled markup is split by sign: a value of -150 is stored as discounts of -150
            // and leaves markup unset, while 0 or more is stored as markup.
            int markup = pricingVariants.get("TotalMarkupCeiled").getAsInt();

            PricingVariantData.Builder builder = PricingVariantData.builder();

            builder.setTariffsAndTaxes(pricingVariants.get("TotalBaseAndTaxesCeiled").getAsInt());

            if (markup < 0)
                builder.setDiscounts(markup);
            else builder.setMarkup(markup);

            builder.setCommission(pricingVariants.get("PaySystemMarkupCeiled").getAsInt());
            builder.setTotalPrice(pricingVariants.get("TotalFullAmountCeiled").getAsInt());
            builder.setId(pricingVariants.get("Id").getAsString());
            builder.setCurrency(CommonUtils.parseToEnum(Currency.class, pricingVariants, "Currency"));
            // Every variant of one processing category shares the category's time limit, which may
            // be null.
            builder.setTimeLimit(timeLimit);

            ArrayList<PricingVariantError> errors = new ArrayList<>();
            if(isContainsNotEmptyArray(pricingVariants, "Errors"))
                for (JsonElement elem: pricingVariants.get("Errors").getAsJsonArray())
                    errors.add(CommonUtils.parseToEnum(PricingVariantError.class, elem.getAsString(), PricingVariantError.Unknown));
            builder.setErrors(errors);

            builder.setPaySystemTag(pricingVariants.get("PaySystemTag").getAsString());

            result.add(builder.build());
        }

        // Sorting happens before filtering; the Card extraction in parseDataFromJson depends on
        // this order.
        Collections.sort(result, PricingVariantData.PricesComparator);

        if (! isPhysic || category != ProcessingCategory.Cash)
        {
            if (!isPhysic)
            {
                // Variants in any currency other than the user's search currency are dropped, so a
                // category can end up empty and be skipped by the caller.
                Currency currency = Currency.getUserSearchCurrency();
                for (Iterator<PricingVariantData> iterator = result.iterator(); iterator.hasNext();)
                    if (iterator.next().currency() != currency)
                        iterator.remove();
            }
        }
        else
        {
            for (Iterator<PricingVariantData> iterator = result.iterator(); iterator.hasNext(); )
            {
                PricingVariantData pricingVariantData = iterator.next();
                PaySystemTag current = CommonUtils.parseToEnum(PaySystemTag.class, pricingVariantData.paySystemTag(), PaySystemTag.Other);
                // Tags that fail to parse become Other and are dropped, like every tag outside
                // these three.
                if (current != PaySystemTag.OSMPIBoxUa && current != PaySystemTag.PrivatBankUa && current != PaySystemTag.OSMP)
                    iterator.remove();
            }
        }

        return result;
    }
}
