/*
 * Uploads a file to the upload URL and returns the identifier the server assigns to it as a
 * string.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class UploadFileRequest extends BaseRequestWithDeserialization<String,CommonUnknownError> {
    public final static String TAG = "UploadFileRequest";
    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestUploadFile();
    }

    @Override
    protected BaseWrapperDeserialization<String, CommonUnknownError> parseDataFromJson(Gson gson, String json) {
        JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
        // Only the ID field of the reply object is read, and no error text is checked first, so
        // the reply must carry ID as a primitive.
        return new BaseWrapperDeserialization<>(jsonObject.get("ID").getAsString());
    }

}
