/*
 * Completes a 3-D Secure payment step by posting a plain-text body and reading the server's
 * result. Error detection is shared with PayInvoiceRequest.parse3dsErrorText. Most errors end
 * parsing, while no error or UNKNOWN_PAYMENT_STATE leads to successResult, which deserializes the
 * whole response into a Finish3DsBean and returns its result.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.android.main.buy.beans.d3s.Finish3DsBean;
import com.evtetec.android.main.buy.beans.d3s.Finish3DsResult;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class Finish3dsRequest extends BaseRequestWithDeserialization<Finish3DsResult, Finish3DsError> {

    public static final String TAG = "Finish3dsRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams abstractGetRequestParams) {
        return UrlManager.requestFinish3Ds();
    }

    /**
     * Overrides the content type so the body is sent as text/plain.
     */
    @Override
    protected String getBodyContentType() {
        return "text/plain";
    }

    /**
     * Parses the response a second time, now into Finish3DsBean, and wraps its getResult value as
     * a successful result.
     */
    private BaseWrapperDeserialization<Finish3DsResult, Finish3DsError> successResult(String response, Gson gson) {
        Finish3DsBean finish3DsBean = gson.fromJson(response, Finish3DsBean.class);
        return new BaseWrapperDeserialization<>(finish3DsBean.getResult());
    }

    @Override
    protected BaseWrapperDeserialization<Finish3DsResult, Finish3DsError> parseDataFromJson(Gson gson, String response) {

        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);

        Finish3DsError error = PayInvoiceRequest.parse3dsErrorText(jsonObject);
        if (error != null) {
            // An unknown payment state still carries a result to hand on
            if (error == Finish3DsError.UNKNOWN_PAYMENT_STATE) {
                return successResult(response, gson);
            } else {
                return getDataError(error);
            }
        } else {
            return successResult(response, gson);
        }

    }

}
