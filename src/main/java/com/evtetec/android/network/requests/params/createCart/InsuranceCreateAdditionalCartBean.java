/*
 * Serializable holder for an insurance policy, its payment-system tag and a flight order id. With
 * no @SerializedName annotations, the capitalised field names carry the keys.
 */
package com.evtetec.android.network.requests.params.createCart;

import java.io.Serializable;

public class InsuranceCreateAdditionalCartBean implements Serializable {

    private final InsuranceCartBean Policy;
    private final String PaySystemTag;
    /**
     * The constructor's orderId parameter is stored here under the name AviaOrderId.
     */
    private final String AviaOrderId;

    private static final long serialVersionUID = -1952384431562380219L;

    public InsuranceCreateAdditionalCartBean(InsuranceCartBean policy, String paySystemTag, String orderId) {
        this.Policy = policy;
        this.PaySystemTag = paySystemTag;
        this.AviaOrderId = orderId;
    }
}
