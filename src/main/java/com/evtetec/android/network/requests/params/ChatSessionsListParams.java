package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType;

/**
 * Builds GET parameters listing the chat sessions of an order; only the order id and the common
 * JSON and partner flags go on the wire.
 */
public class ChatSessionsListParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 6250155875871693004L;

    private final String orderId;
    /**
     * Not final and not sent in the request; the one-argument constructor leaves it null, and
     * callers read it back through getSessionType.
     */
    private ChatSessionType sessionType;

    public ChatSessionsListParams(String orderId) {
        this.orderId = orderId;
    }

    public ChatSessionsListParams(String orderId, ChatSessionType sessionType) {
        this.orderId = orderId;
        this.sessionType = sessionType;
    }

    public ChatSessionType getSessionType() {
        return sessionType;
    }

    /**
     * sessionType is deliberately absent here, so both constructors produce identical request
     * parameters for the same order id.
     */
    @Override
    protected void initRequestParams() {
        addParam("OrderId", orderId);
        addJsonSerializeParam();
        addPartnerParams();
    }

}
