/*
 * Turns the JSON reply of the v2 refund endpoint into either a RefundInsuranceWrapper or a
 * RefundInsuranceError. parseDataFromJson reads the raw text into a JsonObject, copies the
 * "Result" primitive into a new wrapper, and then checks for an "Error" primitive. If an error is
 * present, it wins over the result.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.ProfileError;
import com.evtetec.android.network.parser.errors.RefundInsuranceError;
import com.evtetec.android.network.parser.wrappers.RefundInsuranceWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requestsWithDeserialization.BaseRequestWithDeserialization;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class RefundInsuranceV2RequestVolley extends BaseRequestWithDeserialization<RefundInsuranceWrapper, RefundInsuranceError> {

    public static final String TAG = RefundInsuranceRequestVolley.class.getSimpleName();

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The URL is fixed; the params argument is ignored.
        return UrlManager.requestReturnV2();
    }

    @Override
    protected BaseWrapperDeserialization<RefundInsuranceWrapper, RefundInsuranceError> parseDataFromJson(Gson gson, String json) {
        JsonObject jsonObject = gson.fromJson(json, JsonObject.class);

        // "Result" is read before the error check. A reply without a Result primitive therefore
        // fails at this line even if it carries an Error.
        String result = jsonObject.getAsJsonPrimitive("Result").getAsString();
        RefundInsuranceWrapper refundInsuranceWrapper = new RefundInsuranceWrapper();
        refundInsuranceWrapper.setResult(result);

        // The Error string is handed to BaseDeserializerError together with the enum class. The
        // wrapper built above is then discarded.
        if (isContainsPrimitive(jsonObject, "Error")){
            String key = jsonObject.getAsJsonPrimitive("Error").getAsString();
            BaseDeserializerError dataError = new BaseDeserializerError<>(key, RefundInsuranceError.class);
            return new BaseWrapperDeserialization<>(dataError);
        }

        // Without an Error primitive, success carries only the Result string.
        return new BaseWrapperDeserialization<>(refundInsuranceWrapper);
    }
}
