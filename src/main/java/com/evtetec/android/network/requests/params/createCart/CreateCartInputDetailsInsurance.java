/*
 * Input details for an insurance cart item, adding a policy, a currency and a payment system tag
 * to the base segment, fare and request IDs. The paySysTag argument is stored as PaySystemTag.
 */
package com.evtetec.android.network.requests.params.createCart;

import java.util.List;

public class CreateCartInputDetailsInsurance extends CreateCartInputDetails {

    private final InsuranceCartBean Policy;
    private final String Currency;
    private final String PaySystemTag;

    public CreateCartInputDetailsInsurance(List<String> Segments, String FareId, String RequestId,
                                           InsuranceCartBean policy, String currency, String paySysTag) {
        super(Segments, FareId, RequestId);
        Policy = policy;
        Currency = currency;
        PaySystemTag = paySysTag;
    }


}
