/*
 * Downloads fare family condition texts, keeps them in memory through FareFamiliesManager and
 * caches them in the local database. Callers start it with requestWithParams, which stores the
 * params in a field and prunes cached rows of other dates before calling request. getUrlWithParams
 * and parseDataFromJson then read that field instead of their own argument. Parsing always returns
 * true; any missing or failed part of the response just leaves the manager with an empty list.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.flights.fareFamilies.FareFamiliesManager;
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.GetConditionDataParams;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class GetConditionDataRequest extends BaseRequestWithDeserialization<Boolean, CommonUnknownError> {

    public static final String TAG = "GetConditionDataRequest";
    /**
     * Must be set by requestWithParams before the URL is built, since both URL building and
     * parsing read it.
     */
    private GetConditionDataParams requestPostParams;

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The params argument is ignored in favour of the field set by requestWithParams.
        return UrlManager.requestGetConditionData(requestPostParams);
    }

    public void requestWithParams(GetConditionDataParams params) {
        this.requestPostParams = params;
        DatabaseFactory database = DatabaseFactory.INSTANCE;
        // Rows whose db_date_string differs from the new request date are deleted first, so the
        // cache holds only entries for the date being requested.
        database.deleteByNotEqualsField("db_date_string", this.requestPostParams.date, ConditionData.class);

        request(params);
    }

    @Override
    protected BaseWrapperDeserialization<Boolean, CommonUnknownError> parseDataFromJson(Gson gson, String response) {
        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
        // success must be a JSON boolean primitive and true, and result must be an object with a
        // non-empty family array. Each level that fails sets an empty condition list and still
        // returns true.
        if (isContainsPrimitive(jsonObject, "success") && jsonObject.get("success").getAsJsonPrimitive().isBoolean()) {
            if (jsonObject.get("success").getAsBoolean()) {
                if (isContainsObject(jsonObject, "result")) {
                    JsonObject result = jsonObject.getAsJsonObject("result");

                    if (isContainsNotEmptyArray(result, "family")) {
                        ArrayList<ConditionData> conditionData = new ArrayList<>();

                        JsonArray family = result.get("family").getAsJsonArray();
                        // An entry is kept only when its type is family and it has a non-empty
                        // code and a data object with non-empty Name, ShortText and Text; other
                        // entries are skipped. For example, three entries with one of type other
                        // give two ConditionData rows.
                        for (int i = 0; i < family.size(); i++) {
                            JsonObject singleFamily = family.get(i).getAsJsonObject();
                            if (isContainsNotEmptyString(singleFamily, "type")) {
                                if (singleFamily.get("type").getAsString().equals("family")) {
                                    if (isContainsNotEmptyString(singleFamily, "code")) {
                                        if (isContainsObject(singleFamily, "data")) {
                                            JsonObject data = singleFamily.getAsJsonObject("data");
                                            if (isContainsNotEmptyString(data, "Name") && isContainsNotEmptyString(data, "ShortText") && isContainsNotEmptyString(data, "Text")) {
                                                // Each row is stamped with the request date, which
                                                // the date-based pruning in requestWithParams
                                                // compares against on the next request.
                                                conditionData.add(new ConditionData(
                                                        singleFamily.get("code").getAsString(),
                                                        data.get("Name").getAsString(),
                                                        data.get("ShortText").getAsString(),
                                                        data.get("Text").getAsString(),
                                                        requestPostParams.date
                                                ));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        FareFamiliesManager.INSTANCE.setFareFamiliesConditionData(conditionData);

                        // Rows matching the requested keys on db_code are deleted before the
                        // insert, so a fetched code does not sit beside its earlier cached row.
                        DatabaseFactory database = DatabaseFactory.INSTANCE;
                        database.deleteByField("db_code", requestPostParams.keys, ConditionData.class);
                        database.insert(conditionData, ConditionData.class);
                    } else {
                        FareFamiliesManager.INSTANCE.setFareFamiliesConditionData(new ArrayList<>());
                    }

                } else {
                    FareFamiliesManager.INSTANCE.setFareFamiliesConditionData(new ArrayList<>());
                }
            } else {
                FareFamiliesManager.INSTANCE.setFareFamiliesConditionData(new ArrayList<>());
            }
        } else {
            FareFamiliesManager.INSTANCE.setFareFamiliesConditionData(new ArrayList<>());
        }

        // The value is true on every path; the real outcome is the list handed to
        // FareFamiliesManager.
        return new BaseWrapperDeserialization<>(true);
    }
}
