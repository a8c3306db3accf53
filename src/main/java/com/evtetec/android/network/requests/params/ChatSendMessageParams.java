/*
 * Builds the form-encoded POST parameters for sending a message into an existing chat request,
 * optionally with a status change and attached file ids.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.exchanges.chat.beans.ChatStatus;
import com.evtetec.android.main.exchanges.chat.beans.FileData;

import java.util.ArrayList;

public class ChatSendMessageParams extends AbstractPostUrlEncodedRequestParams {
    private static final long serialVersionUID = -5705564674134562033L;

    private final String requestId, message;
    private final ChatStatus state;
    private final ArrayList<FileData> files;

    public ChatSendMessageParams(String requestId, String message, ChatStatus state, ArrayList<FileData> files) {
        this.requestId = requestId;
        this.message = message;
        this.state = state;
        this.files = files;
    }

    @Override
    protected void initRequestParams() {
        addParam("CustomerRequestId", requestId);
        addParam("Text", message);

        // Only two states produce a "Status" parameter: AWAITING_CONFIRM_CONFIRMED is sent as the
        // name of CONFIRMED, and CANCELED as itself; any other state sends no Status.
        if (state == ChatStatus.AWAITING_CONFIRM_CONFIRMED)
            addParam("Status", ChatStatus.CONFIRMED.name());
        else if (state == ChatStatus.CANCELED)
            addParam("Status", ChatStatus.CANCELED.name());

        // One "Files" entry per attachment, holding its server id; an empty list adds nothing.
        for (FileData fileData : files) {
            addParam("Files", fileData.fileIdOnServer());
        }

        addJsonSerializeParam();
    }
}
