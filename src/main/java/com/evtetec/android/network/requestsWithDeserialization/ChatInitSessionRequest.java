/*
 * Requests a chat session from the URL given by UrlManager and turns the JSON reply into
 * ChatSessionData. parseDataFromJson first reads Error, falling back to ErrorCode.
 * NEED_AUTHORIZATION becomes an auth network error, and any other code except None becomes a data
 * error typed by CommonUnknownError. Only a reply without such a code is built into the session.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.android.main.exchanges.chat.beans.ChatSessionData;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ChatInitSessionRequest extends BaseRequestWithDeserialization<ChatSessionData, CommonUnknownError> {

    /**
     * Tag used for queueing, cancelling and caching the result of this request.
     */
    public final static String TAG = "ChatInitSessionRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestInitChatSession();
    }

    @Override
    protected BaseWrapperDeserialization<ChatSessionData, CommonUnknownError> parseDataFromJson(Gson gson, String rawData) {

        final JsonObject rootObject = gson.fromJson(rawData, JsonObject.class);

        String errorCodeString = getDefaultErrorText(rootObject);
        // Example: {"Error":"None"} passes through to parsing, while
        // {"ErrorCode":"NEED_AUTHORIZATION"} returns the auth error.
        if (errorCodeString != null && isErrorNotNone(errorCodeString)) {
            if (errorCodeString.equals("NEED_AUTHORIZATION")) {
                return generateAuthError();
            } else {
                return getDataError(new BaseDeserializerError<CommonUnknownError>(errorCodeString, CommonUnknownError.class));
            }
        }

        // Field extraction is done by ChatSessionDataRequest; any exception thrown there becomes a
        // parse error in the base class.
        ChatSessionData.Builder builder = ChatSessionDataRequest.parseChatDetailSession(rootObject);
        return new BaseWrapperDeserialization<>(builder.build());

    }

}
