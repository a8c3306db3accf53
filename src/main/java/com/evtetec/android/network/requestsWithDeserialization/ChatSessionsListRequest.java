/*
 * Loads the list of chat sessions and turns each entry of CustomerRequestSummaryList into a
 * ChatSessionData. parseChatSession reads the header fields that list entries and session details
 * have in common, and ChatSessionDataRequest reuses it. When the request's ChatSessionsListParams
 * carries a session type, only sessions of that type are kept; with no type set, every session is
 * kept.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionData;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType;
import com.evtetec.android.main.exchanges.chat.beans.ChatStatus;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.ChatSessionsListParams;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class ChatSessionsListRequest extends BaseRequestWithDeserialization<ArrayList<ChatSessionData>, CommonUnknownError> {

    public static final String TAG = "ChatSessionsListRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestChatSessionsList(params);
    }

    @Override
    protected BaseWrapperDeserialization<ArrayList<ChatSessionData>, CommonUnknownError> parseDataFromJson(Gson gson, String response) {
        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);

        String errorString = getDefaultErrorText(jsonObject);
        // Error text that isErrorNotNone accepts ends parsing with a CommonUnknownError before the
        // list is read.
        if ((errorString != null) && isErrorNotNone(errorString)) {
            BaseDeserializerError<CommonUnknownError> deserializerError = new BaseDeserializerError<>(errorString, CommonUnknownError.class);
            return getDataError(deserializerError);
        }

        ArrayList<ChatSessionData> sessionList = new ArrayList<>();
        JsonArray chatSessionsListJson = jsonObject.getAsJsonArray("CustomerRequestSummaryList");

        for (JsonElement sessionJsonElement : chatSessionsListJson) {
            JsonObject sessionJsonObject = sessionJsonElement.getAsJsonObject();
            ChatSessionData.Builder builder = parseChatSession(sessionJsonObject);

            ChatSessionData chatSessionData = builder.build();
            // The params are cast to ChatSessionsListParams, so this request must be started with
            // that params type. A null type keeps every session. A set type keeps only sessions
            // whose type() equals it, so a filter matching two of five entries returns a list of
            // two.
            ChatSessionType type = ((ChatSessionsListParams)getRequestData().getParamsGet()).getSessionType();
            if (type != null) {
                if (type == chatSessionData.type()) {
                    sessionList.add(chatSessionData);
                }
            } else {
                sessionList.add(chatSessionData);
            }
        }

        // An empty summary array yields an empty list, not an error.
        return new BaseWrapperDeserialization<>(sessionList);
    }


    /**
     * RequestType and Status go through enum valueOf, so a name with no matching constant throws
     * IllegalArgumentException. RequestID, RequestType, Status and DateCreated are read
     * unconditionally, unlike DateFinished.
     */
    static ChatSessionData.Builder parseChatSession(JsonObject sessionJson) {
        ChatSessionData.Builder data = ChatSessionData.builder();
        data.setRequestId(sessionJson.get("RequestID").getAsString());
        data.setType(ChatSessionType.valueOf(sessionJson.get("RequestType").getAsString()));
        data.setStatus(ChatStatus.valueOf(sessionJson.get("Status").getAsString()));

        JsonObject dateCreatedObject = sessionJson.getAsJsonObject("DateCreated");
        String dateString = dateCreatedObject.get("Date").getAsString();
        data.setDateCreated(TimeAkaJava8.parseToDateTime(dateString, TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));

        // DateFinished is optional; when it is absent, the builder's finished date is left unset.
        if (isContainsObject(sessionJson, "DateFinished")) {
            JsonObject dateFinishedObject = sessionJson.getAsJsonObject("DateFinished");
            dateString = dateFinishedObject.get("Date").getAsString();
            data.setDateFinished(TimeAkaJava8.parseToDateTime(dateString, TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
        }

        return data;
    }

}
