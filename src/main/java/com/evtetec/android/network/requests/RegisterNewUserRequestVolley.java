/*
 * Posts a new-user registration and reduces the JSON reply to a Boolean or a RegisterNewUserError.
 * parseDataFromJson decides in a fixed order: an error key other than "None" comes first, then an
 * explicit "Success" flag, and otherwise the reply counts as success. requestPost simply forwards
 * the body parameters to the inherited request call.
 */
package com.evtetec.android.network.requests;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.RegisterNewUserError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;
import com.evtetec.android.network.requestsWithDeserialization.BaseRequestWithDeserialization;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class RegisterNewUserRequestVolley extends BaseRequestWithDeserialization<Boolean, RegisterNewUserError> {

    public static final String TAG = RegisterNewUserRequestVolley.class.getSimpleName();

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestRegister();
    }

    /**
     * The default success value, used when the reply has neither a real error key nor a Success
     * flag.
     */
    private BaseWrapperDeserialization<Boolean, RegisterNewUserError> successResult() {
        Boolean result = true;

        return new BaseWrapperDeserialization<>(result);
    }


    @Override
    protected BaseWrapperDeserialization<Boolean, RegisterNewUserError> parseDataFromJson(Gson gson, String json) {
        JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
        // The error key is obtained by the inherited helper. Null means the reply had none.
        String key = getDefaultErrorText(jsonObject);



        // "None" marks the absence of an error. Any other key is mapped to the enum, and
        // unrecognised text falls back to Unknown; for example, a key "Foo" yields Unknown.
        if (key != null && !key.equals("None")) {
            RegisterNewUserError error = (RegisterNewUserError) CommonUtils.parseToEnum(RegisterNewUserError.class, key, RegisterNewUserError.Unknown);
            return getDataError(error);
        }

        // The flag is checked only after the error key. A false flag produces a generic parse
        // error, not a RegisterNewUserError value.
        if (isContainsPrimitive(jsonObject, "Success")) {
            if (jsonObject.get("Success").getAsBoolean()){
                return new BaseWrapperDeserialization<>(true);
            }else{
                return generateParseError();
            }
        }

        // A reply with no error key and no Success flag is treated as a successful registration.
        return successResult();
    }

    /**
     * Named requestPost for callers but simply delegates to request with the body params.
     */
    public void requestPost(AbstractPostSerializeJsonRequestParams postSerializeJsonRequestParams) {
        super.request(postSerializeJsonRequestParams);
    }
}
