/*
 * Turns a graph-prices JSON response into a list of GraphPricesBean objects, one for each cell
 * that carries a price. getUrlWithParams runs first, storing the params and building the URL.
 * parseDataFromJson then checks the top-level Error string before it reads Data.Cells. A missing
 * or empty Cells array gives an empty list, not an error. For each cell, the bean takes the
 * request id, the dates, a transfer flag and the RUB price.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import android.text.TextUtils;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.flights.graphPrices.beans.GraphPricesBean;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.GraphPricesError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.GraphPricesParams;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GraphPricesRequest extends BaseRequestWithDeserialization<ArrayList<GraphPricesBean>, GraphPricesError> {

    public static final String TAG = "GraphPricesRequest";

    private GraphPricesParams mParams;

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The cast requires a GraphPricesParams; any other params subtype throws
        // ClassCastException before the URL is built.
        mParams = (GraphPricesParams) params;
        return UrlManager.requestGraphPrices(params);
    }

    @Override
    protected BaseWrapperDeserialization<ArrayList<GraphPricesBean>, GraphPricesError> parseDataFromJson(Gson gson, String json) {
        JsonObject object = gson.fromJson(json, JsonObject.class);

        // Error is only checked when it is a JSON primitive; an Error sent as an object or array
        // is passed over and parsing goes on.
        if (isContainsPrimitive(object, "Error")) {
            String error = object.getAsJsonPrimitive("Error").getAsString();
            // A value equal to GraphPricesError.None.toString() counts as success, so that
            // response is parsed like one with no Error field.
            if (!TextUtils.isEmpty(error) && !error.equals(GraphPricesError.None.toString()))
                return new BaseWrapperDeserialization(new BaseDeserializerError(error, GraphPricesError.class));
        }

        ArrayList<GraphPricesBean> result = new ArrayList<>();
        if (isContainsObject(object, "Data") && isContainsNotEmptyArray(object.getAsJsonObject("Data"), "Cells")) {
            JsonArray cellArray = object.getAsJsonObject("Data").getAsJsonArray("Cells");
            for (JsonElement element : cellArray) {
                JsonObject cell = element.getAsJsonObject();
                GraphPricesBean bean = new GraphPricesBean();

                // RequestId and DateLeave are read without presence checks, and nothing in this
                // method catches the exception if one is missing, so that cell stops the whole
                // parse.
                bean.setRequestId(cell.get("RequestId").getAsString());

                bean.setDepartureDate(TimeAkaJava8.parseToDate(
                        cell.get("DateLeave").getAsString(),
                        TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
                // DateReturn is optional; absent or empty leaves the back-flight date unset.
                if (isContainsPrimitive(cell, "DateReturn")) {
                    String returnDate = cell.get("DateReturn").getAsString();
                    if (returnDate.length() > 0) {
                        bean.setBackFlightDate(TimeAkaJava8.parseToDate(
                                returnDate,
                                TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
                    }
                }

                if (isContainsArray(cell, "Transfers")) {
                    // Only whether the array is non-empty is kept: ["X"] gives true, [] gives
                    // false.
                    bean.setTransfers(cell.get("Transfers").getAsJsonArray().size() > 0);
                } else {
                    bean.setTransfers(false);
                }

                // Only cells with a price make it into the result
                if (isContainsObject(cell, "Price")) {

                    Map<Currency, Double> prices = new HashMap<>();
                    JsonObject priceObject = cell.get("Price").getAsJsonObject();

                    // The map gets exactly one entry, RUB; a Price object without a RUB member
                    // throws here.
                    prices.put(Currency.RUB, priceObject.get("RUB").getAsDouble());

                    bean.setPrice(prices);
                    result.add(bean);
                }
            }
        }
        return new BaseWrapperDeserialization<>(result);
    }
}
