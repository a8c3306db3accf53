/*
 * Serializable holder for an insurance policy, its payment-system tag and a flight order id. Gson
 * annotations give these camel-case fields capitalised JSON keys.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsuranceSaveCartBean implements Serializable {

    @SerializedName("Policy")
    private final InsuranceCartBean policy;

    @SerializedName("PaySystemTag")
    private final String paySystemTag;

    /**
     * The JSON key is "AviaOrderId", which differs from the Java field name orderId.
     */
    @SerializedName("AviaOrderId")
    private final String orderId;

    /**
     * Fixes the Java serialization version, so streams written by this class stay readable while
     * the field layout is unchanged.
     */
    private static final long serialVersionUID = -4855872762363843580L;

    public InsuranceSaveCartBean(InsuranceCartBean policy, String paySystemTag, String orderId) {
        this.policy = policy;
        this.paySystemTag = paySystemTag;
        this.orderId = orderId;
    }
}
