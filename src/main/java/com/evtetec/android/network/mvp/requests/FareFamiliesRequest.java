/*
 * Turns a fare-families JSON response into FareFamiliesData, with one combination per fare that
 * has a card price in the user's search currency and a condition code on every direction.
 * parseDataFromJson first checks for an error text and returns it as a FlightsMakeOrderError.
 * Otherwise FareFamiliesRequestParseController parses the whole object, and its fares and
 * additional points go onto the shared FareFamiliesManager singleton. The departure and arrival
 * points are then read back from that singleton to build directions through
 * SearchFlightsResultRequest. The request URL comes from UrlManager.requestOneFare.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.flights.fareFamilies.FareFamiliesManager;
import com.evtetec.android.main.flights.fareFamilies.controllers.FareFamiliesRequestParseController;
import com.evtetec.android.main.flights.fareFamilies.model.FareFamiliesData;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsPointData;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.FlightsMakeOrderError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requestsWithDeserialization.SearchFlightsResultRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

public class FareFamiliesRequest extends BaseRequest<FareFamiliesData, FlightsMakeOrderError> {

    public FareFamiliesRequest(String requestNumber) {
        super(requestNumber);
    }

    @Override
    protected String getUrlWithGetParams(AbstractGetRequestParams requestParams) {
        return UrlManager.requestOneFare(requestParams);
    }

    @Override
    protected BaseWrapperDeserialization<FareFamiliesData, FlightsMakeOrderError> parseDataFromJson(Gson gson, String json) {

        // The currency is read once and used both as the result's currency and to choose which
        // pricing variant counts, so the two always match.
        Currency currency = Currency.getUserSearchCurrency();

        JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
        // A non-null error text is mapped to the enum, falling back to Unknown for unrecognised
        // values, and no fare data is parsed.
        String errorText = getDefaultErrorText(jsonObject);
        if (errorText != null) {
            FlightsMakeOrderError error = CommonUtils.parseToEnum(FlightsMakeOrderError.class, errorText, FlightsMakeOrderError.Unknown);
            return getDataError(error);
        }

        FareFamiliesData.Builder builder = FareFamiliesData.builder();

        FareFamiliesRequestParseController controller = new FareFamiliesRequestParseController(jsonObject);
        // These setters must run before the additional points are read back from the manager
        // further down, or the departure and arrival lists would come from an earlier response.
        FareFamiliesManager.INSTANCE.setFares(controller.parseData());
        FareFamiliesManager.INSTANCE.setAdditionalPoints(controller.getAdditionalPoints());

        JsonArray airlines = jsonObject.getAsJsonArray("Airlines");
        // Only the first airline is read, and its fares feed every combination.
        JsonObject airlineObject = airlines.get(0).getAsJsonObject();

        // The multi-ticket flag is the inverse of this check on the first airline's Code field.
        boolean isAirlineCodeSame = isContainsNotEmptyString(airlineObject, "Code");

        if (!isAirlineCodeSame) {
            builder.setIsMultiTicket(true);
        } else {
            builder.setIsMultiTicket(false);
        }

        builder.setCurrency(currency);

        JsonObject airlineReferences = jsonObject.getAsJsonObject("References");
        JsonArray airportArray = airlineReferences.getAsJsonArray("Airports");
        HashMap<String, FlightsPointData> flightsMap = SearchFlightsResultRequest.getFlightsPointInfoListFromJsonArray(airportArray);

        ArrayList<String> departurePoints = (ArrayList<String>) FareFamiliesManager.INSTANCE.getAdditionalPoints().get("departurePoints");
        ArrayList<String> arrivalPoints = (ArrayList<String>) FareFamiliesManager.INSTANCE.getAdditionalPoints().get("arrivalPoints");

        builder.setDirections(SearchFlightsResultRequest.getSearchRequestData(jsonObject.getAsJsonObject("Request"), flightsMap, departurePoints, arrivalPoints).directions());

        ArrayList<FareFamiliesData.Combination> combinations = new ArrayList<>();

        // One builder is reused for all fares, and each accepted fare overwrites its fare id,
        // price and condition codes before build.
        FareFamiliesData.Combination.Builder combinationBuilder = FareFamiliesData.Combination.builder();


        JsonArray fares = airlineObject.getAsJsonArray("Fares");

        fareLoop:
        for (JsonElement fareElement : fares) {
            JsonObject fare = fareElement.getAsJsonObject();

            combinationBuilder.setFareId(fare.get("Id").getAsString());

            JsonArray processingVariants = fare.get("ProcessingVariants").getAsJsonArray();
            // -1 marks no usable price. If no card variant is priced in the search currency, the
            // price stays -1 and the price check drops the fare, as it also drops a price of 0.
            int price = -1;
            // first card price in the user's search currency
            priceLoop:
            for (int k = 0; k < processingVariants.size(); k++) {
                JsonObject variant = processingVariants.get(k).getAsJsonObject();
                if (ProcessingCategory.getFromString(variant.get("Name").getAsString()) == ProcessingCategory.Card) {
                    JsonArray pricingVariants = variant.getAsJsonArray("PricingVariants");
                    for (int j = 0; j < pricingVariants.size(); j++) {
                        JsonObject pricingVariant = pricingVariants.get(j).getAsJsonObject();
                        // An unrecognised currency parses to null, so it cannot match the search
                        // currency.
                        Currency pricingVariantCurrency = CommonUtils.parseToEnum(Currency.class, pricingVariant, "Currency", null);
                        if (pricingVariantCurrency == currency) {
                            price = pricingVariant.get("TotalFullAmountCeiled").getAsInt();
                            // The labelled break leaves both loops, so the first matching card
                            // pricing variant wins and later ones are ignored.
                            break priceLoop;
                        }
                    }
                }

            }


            if (price > 0) {
                combinationBuilder.setPrice(price);

                ArrayList<String> conditionCodes = new ArrayList<>();

                JsonArray directions = fare.getAsJsonArray("Directions");

                ArrayList<String> legAdditionalInformations = new ArrayList<>();
                for (int indexDir = 0; indexDir < directions.size(); indexDir++) {

                    JsonArray variants = directions.get(indexDir).getAsJsonObject().getAsJsonArray("Variants");
                    // Only the first variant of each direction, and that variant's first leg, are
                    // consulted for codes.
                    JsonArray legs = variants.get(0).getAsJsonObject().getAsJsonArray("Legs");

                    JsonArray additionalInformations = null;
                    if (!legs.get(0).getAsJsonObject().get("AdditionalInformations").isJsonNull())
                        additionalInformations = legs.get(0).getAsJsonObject().get("AdditionalInformations").getAsJsonArray();

                    // a fare without condition codes on its legs is skipped entirely
                    for (int i = 0; i < legs.size(); i++) {
                        if (additionalInformations != null
                                && additionalInformations.size() > 0) {
                            legAdditionalInformations.add(additionalInformations.get(0).getAsString());
                        } else continue fareLoop;
                    }

                    if (additionalInformations != null
                            && additionalInformations.size() > 0) {
                        // Per direction, the first leg's first code is added, then every
                        // variant-level code. Example: two directions with leg codes A and B and
                        // variant codes [x] and [] give [A, x, B].
                        conditionCodes.add(additionalInformations.get(0).getAsString());
                        // If the variant-level array is absent or not an array, the resulting
                        // exception is caught and printed. The leg code is already added, so the
                        // fare is still kept.
                        try {
                            JsonObject variantAsJsonObject = variants.get(0).getAsJsonObject();
                            JsonArray additionalInformation = variantAsJsonObject.getAsJsonArray("AdditionalInformations");
                            for (int i = 0; i < additionalInformation.size(); i++) {
                                conditionCodes.add(additionalInformation.get(i).getAsString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else continue fareLoop;

                }
                // Reaching here means every direction supplied at least one leg code.
                combinationBuilder.setConditionCodes(conditionCodes);

                FareFamiliesData.Combination combination = combinationBuilder.build();
                combinations.add(combination);
            }
        }

        // The list may be empty when no fare qualifies, and the result is still returned as data
        // rather than an error.
        builder.setCombinations(combinations);


        return new BaseWrapperDeserialization<>(builder.build());
    }

}
