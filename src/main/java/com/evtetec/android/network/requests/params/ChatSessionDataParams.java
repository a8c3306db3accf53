/*
 * Builds GET parameters that load one chat session's data by its request id, adding the JSON and
 * partner flags after it.
 */
package com.evtetec.android.network.requests.params;

public class ChatSessionDataParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 6250155875871693004L;
    private String requestId;

    public ChatSessionDataParams(String requestId) {
        this.requestId = requestId;
    }

    @Override
    protected void initRequestParams() {
        addParam("RequestId", requestId);
        addJsonSerializeParam();
        addPartnerParams();
    }

}
