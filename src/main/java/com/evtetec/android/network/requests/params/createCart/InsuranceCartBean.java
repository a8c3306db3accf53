/*
 * Serializable insurance policy entry for a cart. It adds a policy holder and an insured person to
 * the package name and rate, which the superclass stores.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceBaseBean;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.core.beans.payment.beans.InsuredBean;
import com.google.gson.annotations.SerializedName;

public class InsuranceCartBean extends InsuranceBaseBean {
    /**
     * Gson writes this field under the key "PolicyHolder" instead of the Java field name.
     */
    @SerializedName("PolicyHolder")
    private InsurancePolicyHolder policyHolder;

    /**
     * The Java field is named insurant, but Gson maps it to the JSON key "Insured" for both
     * reading and writing.
     */
    @SerializedName("Insured")
    private InsuredBean insurant;

    private static final long serialVersionUID = 5395942908273428918L;

    public InsuranceCartBean(InsurancePackageName packageName,
                             InsuranceRate rate,
                             InsurancePolicyHolder policyHolder,
                             InsuredBean insurant) {
        // The package name and rate go to the superclass, which keeps them.
        super(packageName, rate);
        this.policyHolder = policyHolder;
        this.insurant = insurant;
    }
}
