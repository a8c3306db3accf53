/*
 * Asks the server to confirm a chosen flight fare and maps the answer into a ConfirmFareDataNew.
 * parseDataFromJson first turns any server error text into a ConfirmFareError and reports it to
 * analytics. It then treats a missing FareId or a false Confirmed flag as an expired fare, and
 * only after that copies the optional fields. Optional lists and objects are deserialized with the
 * Gson instance passed in.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.flights.beans.PriceChangeInfoBean;
import com.evtetec.android.main.flights.beans.TripsWithChangedTimeBean;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.ConfirmFareDataNew;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.ConfirmFareError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ConfirmFareRequest extends BaseRequestWithDeserialization<ConfirmFareDataNew, ConfirmFareError> {

    public static final String TAG = "ConfirmFareRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestConfirmFare(params);
    }

    @Override
    protected BaseWrapperDeserialization<ConfirmFareDataNew, ConfirmFareError> parseDataFromJson(Gson gson, String response) {
        ConfirmFareDataNew confirmFareData = new ConfirmFareDataNew();

        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
        String errorString = getDefaultErrorText(jsonObject);
        // Before the error is returned, its text is sent as an analytics event together with an
        // event type and a screen name.
        if (errorString != null && isErrorNotNone(errorString)) {
            HashMap<String, Object> analyticsParams = new HashMap<>();
            analyticsParams.put("eventType", "openScreen");
            analyticsParams.put("screenName", "MakeOrderAvia");
            analyticsParams.put("event_error", errorString);
            SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Ошибка", analyticsParams);

            // Error texts that name no ConfirmFareError constant fall back to
            // ConfirmFareError.Unknown, the third argument of parseToEnum.
            ConfirmFareError gsonDeserializerError = CommonUtils.parseToEnum(ConfirmFareError.class, errorString, ConfirmFareError.Unknown);
            return getDataError(gsonDeserializerError);
        }

        // A missing or empty FareId and a false Confirmed flag both return Expired, so callers get
        // the same error for either case.
        if (!isContainsNotEmptyString(jsonObject, "FareId")) {
            return getDataError(ConfirmFareError.Expired);
        }

        // Confirmed is read without a presence check; when it is false, Expired is returned.
        if (!jsonObject.get("Confirmed").getAsBoolean()) {
            return getDataError(ConfirmFareError.Expired);
        }

        // Confirmed is stored as text, and because a false value has already returned, the stored
        // string is always true.
        confirmFareData.setConfirmed(String.valueOf(jsonObject.get("Confirmed").getAsBoolean()));

        // Each optional string field is copied only when it is present and non-empty; otherwise
        // its setter is never called.
        if (isContainsNotEmptyString(jsonObject, "Price")) {
            confirmFareData.setPrice(jsonObject.get("Price").getAsString());
        }

        if (isContainsNotEmptyString(jsonObject, "FareId")) {
            confirmFareData.setFareId(jsonObject.get("FareId").getAsString());
        }

        if (isContainsNotEmptyString(jsonObject, "RequestId")) {
            confirmFareData.setRequestId(jsonObject.get("RequestId").getAsString());
        }

        if (isContainsNotEmptyString(jsonObject, "Segments")) {
            confirmFareData.setSegments(jsonObject.get("Segments").getAsString());
        }

        if (isContainsNotEmptyString(jsonObject, "Sign")) {
            confirmFareData.setSign(jsonObject.get("Sign").getAsString());
        }

        // Changed-time trips are read only when the TripsWithChangedTime object holds a non-empty
        // Trips array. Each element is deserialized on its own into a TripsWithChangedTimeBean.
        if (isContainsObject(jsonObject, "TripsWithChangedTime") &&
                isContainsNotEmptyArray(jsonObject.getAsJsonObject("TripsWithChangedTime"), "Trips")) {
            ArrayList<TripsWithChangedTimeBean> tripWithChangedTimeList = new ArrayList<>();

            JsonArray jsonArray = jsonObject.getAsJsonObject("TripsWithChangedTime").getAsJsonArray("Trips");
            Iterator<JsonElement> iterator = jsonArray.iterator();
            while (iterator.hasNext()) {
                JsonElement jsonElement = iterator.next();
                TripsWithChangedTimeBean tripWithChangedTime = gson.fromJson(jsonElement, TripsWithChangedTimeBean.class);
                tripWithChangedTimeList.add(tripWithChangedTime);
            }

            confirmFareData.setTripsWithChangedTime(tripWithChangedTimeList);
        }

        if (isContainsObject(jsonObject, "PriceChangeInfo")) {
            PriceChangeInfoBean priceChangeInfo = gson.fromJson(jsonObject.get("PriceChangeInfo"), PriceChangeInfoBean.class);
            // Price change info is kept only when isNewPriceBigger reports a higher new price; in
            // every other case the field stays unset.
            if (priceChangeInfo.isNewPriceBigger()) {
                confirmFareData.setPriceChangeInfo(priceChangeInfo);
            }
        }

        return new BaseWrapperDeserialization<>(confirmFareData);
    }
}
