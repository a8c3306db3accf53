/*
 * Fetches one chat session with its full message history and builds a ChatSessionData from it.
 * parseDataFromJson checks the error text first and only then passes the whole JSON object to
 * parseChatDetailSession. That method is package-visible so ChatSendMessageRequest can parse its
 * answer the same way. The session header comes from ChatSessionsListRequest.parseChatSession
 * applied to CustomerRequestInfoData, files are grouped by reply id, and each entry of Replies
 * becomes a MessageData carrying its own files.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionData;
import com.evtetec.android.main.exchanges.chat.beans.ChatStatus;
import com.evtetec.android.main.exchanges.chat.beans.FileData;
import com.evtetec.android.main.exchanges.chat.beans.MessageData;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatSessionDataRequest extends BaseRequestWithDeserialization<ChatSessionData, CommonUnknownError> {

    public static final String TAG = "ChatSessionDataRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestChatSessionData(params);
    }

    @Override
    protected BaseWrapperDeserialization<ChatSessionData, CommonUnknownError> parseDataFromJson(Gson gson, String response) {
        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);

        String errorString = getDefaultErrorText(jsonObject);
        // Any error text that isErrorNotNone accepts becomes a CommonUnknownError. Unlike the send
        // request, there is no separate authorization case here.
        if ((errorString != null) && isErrorNotNone(errorString)) {
            BaseDeserializerError<CommonUnknownError> deserializerError = new BaseDeserializerError<>(errorString, CommonUnknownError.class);
            return getDataError(deserializerError);
        }
        ChatSessionData.Builder chatSessionData = parseChatDetailSession(jsonObject);
        ChatSessionData resultChatSessionData = chatSessionData.build();
        return new BaseWrapperDeserialization<>(resultChatSessionData);
    }

    /**
     * Expects CustomerRequestInfoData and Replies at the top level. The header fields and the
     * optional Files array sit inside CustomerRequestInfoData, while Replies sits beside it.
     */
    static ChatSessionData.Builder parseChatDetailSession(JsonObject chatSessionJson) {
        JsonObject infoJson = chatSessionJson.getAsJsonObject("CustomerRequestInfoData");
        ChatSessionData.Builder chatSessionData = ChatSessionsListRequest.parseChatSession(infoJson);

        // Groups file ids by ReplyID so each message can pick up its attachments in one lookup.
        // For example, files A and B with ReplyID 7 and file C with ReplyID 9 give {7: [A, B], 9:
        // [C]}. Without a Files array the map stays empty and no message gets files.
        Map<Long, ArrayList<FileData>> filesMap = new HashMap<>();
        if (isContainsArray(infoJson, "Files")) {
            JsonArray filesJson = infoJson.getAsJsonArray("Files");
            for (JsonElement fileJson : filesJson) {
                JsonObject singleFileJson = fileJson.getAsJsonObject();
                long replyId = singleFileJson.get("ReplyID").getAsLong();

                ArrayList<FileData> fileDatas;
                // The list is put back after each add, which also stores the new list the first
                // time a ReplyID appears.
                if (filesMap.containsKey(replyId)) {
                    fileDatas = filesMap.get(replyId);
                } else {
                    fileDatas = new ArrayList<>();
                }
                fileDatas.add(FileData.builder()
                        .setFileIdOnServer(singleFileJson.get("FileID").getAsString())
                        .build());
                filesMap.put(replyId, fileDatas);
            }
        }

        ArrayList<MessageData> messages = new ArrayList<>();
        JsonArray repliesJson = chatSessionJson.getAsJsonArray("Replies");
        for (JsonElement replyJson : repliesJson) {
            JsonObject singleReplyJson = replyJson.getAsJsonObject();
            MessageData.Builder messageData = MessageData.builder();

            // The reply ID is also the key into filesMap, so files whose ReplyID matches no reply
            // are never attached.
            long id = singleReplyJson.get("ID").getAsLong();
            messageData.setId(id);
            messageData.setText(singleReplyJson.get("Text").getAsString());
            messageData.setIsFromClient(singleReplyJson.get("IsClientSayed").getAsBoolean());

            JsonObject dateJson = singleReplyJson.getAsJsonObject("Date");
            String dateString = dateJson.get("Date").getAsString();
            // The date comes wrapped in an object whose Date field is parsed with the same pattern
            // that parseChatSession uses for session dates.
            messageData.setDate(TimeAkaJava8.parseToDateTime(dateString, TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
            // ChatStatus.valueOf throws IllegalArgumentException for a status string with no
            // matching constant, which aborts the whole parse.
            messageData.setStatus(ChatStatus.valueOf(singleReplyJson.get("Status").getAsString()));
            // Messages without attachments leave files unset rather than receiving an empty list.
            if (filesMap.containsKey(id)) {
                messageData.setFiles(filesMap.get(id));
            }
            messages.add(messageData.build());
        }
        chatSessionData.setMessages(messages);

        return chatSessionData;
    }

}
