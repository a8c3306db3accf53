/*
 * Saves the cart and returns the string in the reply's Result field. Error text maps to a
 * CreateCartError, with Unknown for text that matches no value.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class SaveCartRequest extends BaseRequest<String, CreateCartError> {
    public SaveCartRequest(String requestID) {
        super(requestID);
    }

    @Override
    protected String getUrl() {
        return UrlManager.requestSaveCart();
    }

    @Override
    protected BaseWrapperDeserialization<String, CreateCartError> parseDataFromJson(Gson gson, String rawData) {
        JsonObject rawJson = gson.fromJson(rawData, JsonObject.class);
        String error = getDefaultErrorText(rawJson);

        // Any error text, even unmatched text, ends the parse here. Result is read only when the
        // reply has no error.
        if (error != null) {
            return getDataError(CommonUtils.parseToEnum(CreateCartError.class, error, CreateCartError.Unknown));
        }
        return new BaseWrapperDeserialization<>(rawJson.get("Result").getAsString());
    }
}
