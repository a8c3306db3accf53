/*
 * Sends the customer-and-passengers validation request and keeps the passenger list it was sent
 * for, so callers can match the response to that list. requestForSelectedPassengers must be used
 * to start the request, since it stores the list before calling request. While parsing, the first
 * field name from the validation errors and any top-level error text are each reported as the same
 * analytics event. A top-level error turns into an error result. Otherwise the Result object is
 * deserialized into ValidateResultBean.
 */
package com.evtetec.android.network.mvp.requests;

import android.util.Log;

import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.flights.makeOrder.validate.ValidateResultBean;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.RequestParams;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

public class ValidateCustomerAndPassengersRequest extends BaseRequest<ValidateResultBean, CommonUnknownError> {

    /**
     * Null until the first requestForSelectedPassengers call, and replaced by each later call. It
     * always refers to the list given for the most recent request.
     */
    private ArrayList<PersonData> selectedPassengers;


    public ValidateCustomerAndPassengersRequest(String requestTag) {
        super(requestTag);
    }

    public final void requestForSelectedPassengers(RequestParams params, ArrayList<PersonData> selectedPassengers) {
        this.selectedPassengers = selectedPassengers;
        // The list is stored before the request is sent, so it is already in place when the
        // response is handled.
        request(params);
    }

    public final ArrayList<PersonData> getSelectedPassengers() {
        return selectedPassengers;
    }

    @Override
    protected String getUrl() {
        return UrlManager.requestValidateFights();
    }

    @Override
    protected BaseWrapperDeserialization<ValidateResultBean, CommonUnknownError> parseDataFromJson(Gson gson, String json) {

        JsonObject wrapper = gson.fromJson(json, JsonObject.class);
        String defaultErrorText = getDefaultErrorText(wrapper);

        // The field name is read before the error check, so a single response can send two
        // analytics events, one for the field and one for the error text.
        String errorFieldFromJson = getErrorFieldFromJson(wrapper);
        if (errorFieldFromJson != null && !errorFieldFromJson.isEmpty()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eventType", "openScreen");
            params.put("screenName", "MakeOrderAvia");
            params.put("event_error", errorFieldFromJson);
            SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Ошибка", params);
        }

        if (defaultErrorText != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eventType", "openScreen");
            params.put("screenName", "MakeOrderAvia");
            params.put("event_error", defaultErrorText);
            SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Ошибка", params);
            // On a top-level error the Result body is not deserialized at all.
            return getDataError(new BaseDeserializerError<CommonUnknownError>(defaultErrorText, CommonUnknownError.class));
        }

        // Validation errors inside Result do not make this an error result. They are only reported
        // to analytics above, and the bean carries them to the caller.
        return new BaseWrapperDeserialization<>(gson.fromJson(wrapper.get("Result"), ValidateResultBean.class));
    }

    /**
     * Follows Result, then the first ValidationResults item, then its Result, then the first
     * Errors item, and returns that item's FieldName. Only the first validation result and first
     * error are looked at. Null is returned when any level is missing or empty. Exceptions such as
     * a non-object element are logged and also give null.
     */
    private String getErrorFieldFromJson(JsonObject wrapper) {
        try {
            JsonObject result = wrapper.getAsJsonObject("Result");
            if(result != null) {
                JsonArray validationResults = result.getAsJsonArray("ValidationResults");
                if(validationResults != null && validationResults.size() > 0) {
                    JsonObject firstValidationResult = validationResults.get(0).getAsJsonObject();
                    JsonObject nestedResult = firstValidationResult.getAsJsonObject("Result");
                    if(nestedResult != null) {
                        JsonArray errors = nestedResult.getAsJsonArray("Errors");
                        if(errors != null && errors.size() > 0) {
                            JsonElement fieldNameElement = errors.get(0).getAsJsonObject().get("FieldName");
                            // A FieldName that is present but JSON null counts as absent, because
                            // getAsString would throw on it.
                            if(fieldNameElement != null && !fieldNameElement.isJsonNull()) {
                                return fieldNameElement.getAsString();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("JsonParser", "Error extracting error field from JSON", e);
        }
        return null;
    }

}
