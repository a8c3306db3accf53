/*
 * Creates a cart on the server and returns the Result string from the response as its value.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class CreateCartRequest extends BaseRequest<String, CreateCartError> {

    public CreateCartRequest(String requestTag) {
        super(requestTag);
    }

    @Override
    protected String getUrl() {
        return UrlManager.requestCreateCart();
    }

    @Override
    protected BaseWrapperDeserialization<String, CreateCartError> parseDataFromJson(Gson gson, String rawResponse) {
        JsonObject object = gson.fromJson(rawResponse, JsonObject.class);

        // The error check runs before Result is read, so an error wins even when a Result is
        // present.
        String defaultError = getDefaultErrorText(object);
        // Error text that matches no CreateCartError name falls back to Unknown.
        if (defaultError != null)
            return getDataError(CommonUtils.parseToEnum(CreateCartError.class, defaultError, CreateCartError.Unknown));

        // With no error text, a missing or empty Result yields a parse error.
        if (isContainsNotEmptyString(object, "Result")) {
            return new BaseWrapperDeserialization<>(object.get("Result").getAsString());
        }
        return generateParseError();
    }
}
