/*
 * Posts a chat reply to the address from UrlManager.requestChatAddReply and turns the server's
 * JSON answer into an updated ChatSessionData. The body is parsed by
 * ChatSessionDataRequest.parseChatDetailSession, so a send answer and a session-detail answer
 * share one reply format and one parser.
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

public class ChatSendMessageRequest extends BaseRequestWithDeserialization<ChatSessionData, CommonUnknownError> {

    public static final String TAG = "ChatSendMessageRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The params are not read, because the reply address is built without any query data from
        // them.
        return UrlManager.requestChatAddReply();
    }

    @Override
    protected BaseWrapperDeserialization<ChatSessionData, CommonUnknownError> parseDataFromJson(Gson gson, String response) {
        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);

        String errorString = getDefaultErrorText(jsonObject);
        if ((errorString != null) && isErrorNotNone(errorString)) {
            // NEED_AUTHORIZATION is checked first so that it yields the base class's authorization
            // error. Any other error text that isErrorNotNone accepts becomes a
            // CommonUnknownError.
            if (errorString.equals("NEED_AUTHORIZATION")) {
                return generateAuthError();
            }
            BaseDeserializerError<CommonUnknownError> deserializerError = new BaseDeserializerError<>(errorString, CommonUnknownError.class);
            return getDataError(deserializerError);
        }
        ChatSessionData.Builder chatSessionData = ChatSessionDataRequest.parseChatDetailSession(jsonObject);
        ChatSessionData resultChatSessionData = chatSessionData.build();
        return new BaseWrapperDeserialization<>(resultChatSessionData);

    }
}
