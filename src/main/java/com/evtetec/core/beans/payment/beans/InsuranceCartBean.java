/*
 * Cart entry for an insurance policy: the chosen package and rate from the base class plus the
 * policy holder and the insured person, serialized under PolicyHolder and Insured; neither of the
 * two has a getter.
 */
package com.evtetec.core.beans.payment.beans;

import com.google.gson.annotations.SerializedName;

public class InsuranceCartBean extends InsuranceBaseBean{
    private static final long serialVersionUID = 5395942908273428918L;

    @SerializedName("PolicyHolder")
    private InsurancePolicyHolder policyHolder;

    @SerializedName("Insured")
    private InsuredBean insurant;

    public InsuranceCartBean(InsurancePackageName packageName, InsuranceRate insuranceRate, InsurancePolicyHolder policyHolder, InsuredBean insurant) {
        super(packageName, insuranceRate);
        this.policyHolder = policyHolder;
        this.insurant = insurant;
    }
}
