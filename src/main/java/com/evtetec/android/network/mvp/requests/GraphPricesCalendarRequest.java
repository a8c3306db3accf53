/*
 * Fetches calendar prices for a route and assigns each dated price to a price band by where it
 * falls in the running total of all prices. It then marks the caller's dates with their band and
 * caches the result. requestAndAddToDates must start the request: it stores the params, currency,
 * cache id and a copy of the dates that parseDataFromJson reads. Parsing clears those fields in a
 * finally block, so each instance serves one request at a time. The result pairs the marked dates
 * with the first, lowest price of each band reached. Too few prices give NotEnoughData, and a
 * server error is passed through.
 */
package com.evtetec.android.network.mvp.requests;

import android.text.TextUtils;
import android.util.Pair;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.calendar.model.DatesWithPricesCache;
import com.evtetec.android.main.calendar.model.PriceType;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.GraphPricesError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.GraphPricesParams;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

import org.threeten.bp.LocalDate;

public class GraphPricesCalendarRequest extends BaseRequest<SerializedPair<LinkedHashMap<LocalDate, PriceType>, LinkedHashMap<PriceType, Integer>>, GraphPricesError> {

    private LinkedHashMap<LocalDate, PriceType> availableDates;
    private Currency currency;
    private String cacheId;
    private GraphPricesParams params;

    public GraphPricesCalendarRequest(String tag) {
        super(tag);
    }

    /**
     * State set here is read during parsing, so it must be set before request is called.
     */
    public final void requestAndAddToDates(GraphPricesParams params, LinkedHashMap<LocalDate, PriceType> availableDates, Currency currency, String cacheId)
    {
        this.params = params;
        // A copy, so the caller's map is never changed; parsing only overwrites keys already in
        // it.
        this.availableDates = new LinkedHashMap<>(availableDates);
        this.currency = currency;
        this.cacheId = cacheId;
        request(params);
    }

    @Override
    protected String getUrlWithGetParams(AbstractGetRequestParams params) {
        return UrlManager.requestGraphPrices(params);
    }

    @Override
    protected BaseWrapperDeserialization<SerializedPair<LinkedHashMap<LocalDate, PriceType>, LinkedHashMap<PriceType, Integer>>, GraphPricesError> parseDataFromJson(Gson gson, String data) {
        JsonObject dataObject = gson.fromJson(data, JsonObject.class);

        if (isContainsPrimitive(dataObject, "Error"))
        {
            String errorString = dataObject.getAsJsonPrimitive("Error").getAsString();
            // An empty Error or one equal to GraphPricesError.None is not treated as an error, and
            // parsing continues.
            if (!TextUtils.isEmpty(errorString) && !errorString.equals(GraphPricesError.None.toString()))
            {
                BaseDeserializerError deserializeError = new BaseDeserializerError(errorString, GraphPricesError.class);
                return new BaseWrapperDeserialization(deserializeError);
            }
        }

        try
        {
            if (isContainsObject(dataObject, "Data")) {
                ArrayList<Pair<LocalDate, Integer>> allPrises = new ArrayList<>();

                // Despite its name, this ends up as the sum of all accepted prices, and the band
                // thresholds are quarters of that sum.
                int middlePrice = 0;
                if (isContainsNotEmptyArray(dataObject.getAsJsonObject("Data"), "Cells")) {
                    JsonArray cellsArray = dataObject.getAsJsonObject("Data").getAsJsonArray("Cells");
                    // Prices are read from the key named by the requested currency inside each
                    // cell's Price object.
                    final String currencyString = currency.name();
                    for (int i = 0, indexHotel = cellsArray.size(); i < indexHotel; i++) {
                        JsonObject cellObject = cellsArray.get(i).getAsJsonObject();
                        if (isContainsNotEmptyString(cellObject, "DateLeave")) {
                            LocalDate departureDate = TimeAkaJava8.parseToDate(cellObject.get("DateLeave").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss);
                            if (isContainsObject(cellObject, "Price")) {
                                JsonObject priceObject = cellObject.get("Price").getAsJsonObject();
                                // A cell is skipped when it lacks DateLeave, a Price object or a
                                // price in the requested currency, or when that price is zero or
                                // negative.
                                if (isContainsPrimitive(priceObject, currencyString)) {
                                    int price = priceObject.get(currencyString).getAsInt();
                                    if (price > 0) {
                                        allPrises.add(new Pair<>(departureDate, price));
                                        middlePrice += price;
                                    }
                                }
                            }
                        }
                    }
                }

                // Below the minimum from params, an empty band map is cached with the dates
                // unchanged, and NotEnoughData is returned.
                if (allPrises.size() >= params.getMinValidSizeForCalendar()) {
                    Collections.sort(allPrises, new Comparator<Pair<LocalDate, Integer>>() {
                        @Override
                        public int compare(Pair<LocalDate, Integer> lhs, Pair<LocalDate, Integer> rhs) {
                            return lhs.second.compareTo(rhs.second);
                        }
                    });

                    LinkedHashMap<PriceType, Integer> prices = new LinkedHashMap<>();

                    // After the ascending sort, the cheapest price always opens the Low band.
                    PriceType priceType = PriceType.Low;
                    int quarter = 0;
                    int quarterBorderPrice = 0;
                    int moneySum = allPrises.get(0).second;
                    LocalDate localDate = allPrises.get(0).first;
                    prices.put(priceType, moneySum);
                    if (availableDates.containsKey(localDate))
                        availableDates.put(localDate, priceType);

                    // Worked example: with prices 100, 200, 300 and 400 the total is 1000. At 200,
                    // 100+200 passes 250, so quarter becomes 1 with border 100 and the band
                    // becomes values()[1]. At 300, 600 passes 500, so the band becomes
                    // values()[2]. At 400, 1000 passes 750, so the band becomes values()[3]. Each
                    // price then records the band it opened.
                    for (int i = 1, indexHotel = allPrises.size(); i < indexHotel; i++) {
                        int price = allPrises.get(i).second;
                        localDate = allPrises.get(i).first;
                        // a new quarter starts once the running sum passes the next quarter of the total
                        if (moneySum + price > middlePrice * (quarter + 1) / 4) {
                            quarter++;
                            quarterBorderPrice = allPrises.get(i - 1).second;
                        }

                        moneySum += price;
                        // The strict comparison keeps a price equal to the border in the current
                        // band. The map records only the first price of each band entered, which
                        // is that band's lowest because the list is sorted.
                        if (price > quarterBorderPrice && priceType.ordinal() != quarter) {
                            priceType = PriceType.values()[quarter];
                            prices.put(priceType, price);
                        }

                        // Dates not already in the caller's map are ignored rather than added.
                        if (availableDates.containsKey(localDate))
                            availableDates.put(localDate, priceType);
                    }

                    // Results are cached under cacheId before returning, and the not-enough case
                    // caches too, with empty bands.
                    saveCache(cacheId, availableDates, prices);
                    return new BaseWrapperDeserialization<SerializedPair<LinkedHashMap<LocalDate, PriceType>, LinkedHashMap<PriceType, Integer>>, GraphPricesError>(new SerializedPair<>(availableDates, prices));
                }
                else
                {
                    saveCache(cacheId, availableDates, new LinkedHashMap<PriceType, Integer>());
                    return getDataError(GraphPricesError.NotEnoughData);
                }
            }
            else
            {
                return generateParseError();
            }
        } finally {
            // Runs on every exit, including exceptions, so the stored request state never outlives
            // one parse.
            releaseMemory();
        }
    }

    private void saveCache(String cacheId, LinkedHashMap<LocalDate, PriceType> localDatePriceTypeLinkedHashMap, LinkedHashMap<PriceType, Integer> priceTypeIntegerLinkedHashMap) {
        DatabaseFactory.INSTANCE.insert(new DatesWithPricesCache(cacheId, localDatePriceTypeLinkedHashMap, priceTypeIntegerLinkedHashMap), DatesWithPricesCache.class);
    }

    private void releaseMemory() {
        this.params = null;
        this.availableDates = null;
        this.currency = null;
        this.cacheId = null;
    }

}
