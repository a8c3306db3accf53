/*
 * Extends the insurance policy parameters with a class name: the parent's parameters are added
 * first, then "ClassName".
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;

public class TravelInsurancePolicyParams extends InsurancePolicyParams {

    private static final long serialVersionUID = 2568667586922498721L;

    private final String className;

    public TravelInsurancePolicyParams(InsurancePackageName packageName, String className) {
        super(packageName);

        this.className = className;
    }

    @Override
    protected void initRequestParams() {
        // Calling super first keeps every parameter from InsurancePolicyParams; without it only
        // ClassName would be sent.
        super.initRequestParams();

        addParam("ClassName", className);
    }
}
