/*
 * Builds the form-encoded POST parameters that open a chat session: the constructor stores the
 * session type, reason, tickets, order, text and attached files, and initRequestParams later turns
 * them into named parameters.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.exchanges.chat.ChatInitSessionActivity;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType;
import com.evtetec.android.main.exchanges.chat.beans.FileData;

import java.util.ArrayList;
import java.util.HashSet;

public class ChatInitSessionParams extends AbstractPostUrlEncodedRequestParams {
    private static final long serialVersionUID = 2986295370819613395L;

    /**
     * Sent as the "Type" parameter, and the reason below as "Reason"; both go to addParam as
     * objects, not strings.
     */
    private final ChatSessionType chatType;
    private final ChatInitSessionActivity.RequestReason reasonType;
    private final HashSet<String> tickets;
    private final String orderId;
    private final String text;
    private final ArrayList<FileData> files;

    public ChatInitSessionParams(ChatSessionType chatType, ChatInitSessionActivity.RequestReason reasonType, HashSet<String> tickets, String orderId, String text, ArrayList<FileData> files) {
        this.chatType = chatType;
        this.reasonType = reasonType;
        this.tickets = tickets;
        this.orderId = orderId;
        this.text = text;
        this.files = files;
    }

    @Override
    protected void initRequestParams() {
        addParam("Type", chatType);
        addParam("Reason", reasonType);

        // Each ticket is added under the same "Tickets" name, so the name repeats once per ticket;
        // an empty set adds none, and the order follows HashSet iteration.
        for (String ticket : tickets) {
            addParam("Tickets", ticket);
        }

        addParam("OrderId", orderId);
        addParam("Text", text);

        // Files are sent only by their server-side id, so each FileData must already have one.
        for (FileData fileData : files)
            addParam("Files", fileData.fileIdOnServer());

        addJsonSerializeParam();
    }

}
