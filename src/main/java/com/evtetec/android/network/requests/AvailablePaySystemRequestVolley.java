/*
 * Parses the available payment system response by hand from a Gson JsonObject instead of mapping
 * it straight onto a class. parseDataFromJson returns either an error wrapper built from the root
 * Error string or an AvailablePaySystemData carrying the pay system tag and company name.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.flights.makeOrder.payment.presenter.AvailablePaySystemData;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.AvailablePaySystemForTokenError;
import com.evtetec.android.network.parser.errors.ProfileError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requestsWithDeserialization.BaseRequestWithDeserialization;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class AvailablePaySystemRequestVolley extends BaseRequestWithDeserialization<AvailablePaySystemData, AvailablePaySystemForTokenError> {

    public static final String TAG = "AvailablePaySystemRequestVolley";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The params argument is ignored, since this URL takes no parameters.
        return UrlManager.requestAvailablePaySystem();
    }

    @Override
    protected BaseWrapperDeserialization<AvailablePaySystemData, AvailablePaySystemForTokenError> parseDataFromJson(Gson gson, String json) {
        // The body is read as a tree so that the error branch and the result branch can be
        // inspected separately.
        JsonObject rootObj = gson.fromJson(json, JsonObject.class);
        AvailablePaySystemData paySystemData = new AvailablePaySystemData();

        // A root-level Error string wins over the data: it is checked first and only the error
        // is returned.
        if(isContainsPrimitive(rootObj, "Error")) {
            String errorStr = rootObj.getAsJsonPrimitive("Error").getAsString();
            // The error string is kept together with the AvailablePaySystemForTokenError class
            // that this request's errors belong to.
            BaseDeserializerError deserializerError = new BaseDeserializerError<>(errorStr, AvailablePaySystemForTokenError.class);

            return new BaseWrapperDeserialization<>(deserializerError);
        }
        else {
            // Result, PaySystemTag and CompanyName must be present when there is no error.
            JsonObject objResult = rootObj.get("Result").getAsJsonObject();
            // getAsString reads each field as a JSON primitive, so both values end up as plain
            // strings.
            String paySystemTag = objResult.get("PaySystemTag").getAsString();
            String companyName = objResult.get("CompanyName").getAsString();

            // The values are written into the Result object that AvailablePaySystemData already
            // holds, so getResult must not return null here.
            paySystemData.getResult().setPaySystemTag(paySystemTag);
            paySystemData.getResult().setCompanyName(companyName);

            return new BaseWrapperDeserialization<>(paySystemData);
        }
    }
}
