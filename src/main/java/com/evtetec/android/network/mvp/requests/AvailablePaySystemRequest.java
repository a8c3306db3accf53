/*
 * Asks the server which payment system is available and returns its tag and company name inside
 * AvailablePaySystemData. The response is read as a raw JsonObject rather than bound to a class,
 * so each field is pulled by name. An Error field short-circuits to an
 * AvailablePaySystemForTokenError result.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.android.main.flights.makeOrder.payment.presenter.AvailablePaySystemData;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.AvailablePaySystemForTokenError;
import com.evtetec.android.network.parser.errors.ProfileError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class AvailablePaySystemRequest extends BaseRequest<AvailablePaySystemData, AvailablePaySystemForTokenError> {

    private static final String TAG = "AvailablePaySystemRequest";

    public AvailablePaySystemRequest(String requestTag) {
        super(requestTag);
    }

    @Override
    protected String getUrl() {
        return UrlManager.requestAvailablePaySystem();
    }

    @Override
    protected BaseWrapperDeserialization<AvailablePaySystemData, AvailablePaySystemForTokenError> parseDataFromJson(Gson gson, String rawResponse) {
        JsonObject resultObject = gson.fromJson(rawResponse, JsonObject.class);
        // Created up front but returned only on the success path. Its nested result object is
        // filled in place through getResult.
        AvailablePaySystemData paySystemData = new AvailablePaySystemData();
        // A primitive Error field turns the response into an error before any pay-system data
        // is read. The text is mapped to AvailablePaySystemForTokenError values.
        if (isContainsPrimitive(resultObject, "Error")) {
            String errorStr = resultObject.getAsJsonPrimitive("Error").getAsString();
            BaseDeserializerError<AvailablePaySystemForTokenError> deserializerError = new BaseDeserializerError<>(errorStr, AvailablePaySystemForTokenError.class);
            return new BaseWrapperDeserialization(deserializerError);
        }
        // Result, PaySystemTag and CompanyName are read after the Error check.
        JsonObject resultField = resultObject.get("Result").getAsJsonObject();
        String paySystemTag = resultField.get("PaySystemTag").getAsString();
        String companyName = resultField.get("CompanyName").getAsString();
        paySystemData.getResult().setPaySystemTag(paySystemTag);
        paySystemData.getResult().setCompanyName(companyName);
        return new BaseWrapperDeserialization<>(paySystemData);
    }
}
