/*
 * Holds the package and rate chosen for an insurance, serialized under the keys ChoosenPackageName
 * and ChoosenRate. The package name is fixed when the object is built, while the rate can be
 * changed later.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class InsuranceBaseBean implements Serializable{
    private static final long serialVersionUID = -614881067933614861L;

    @SerializedName("ChoosenPackageName")
    private final InsurancePackageName packageName;

    @SerializedName("ChoosenRate")
    private InsuranceRate insuranceRate;

    public InsuranceBaseBean(InsurancePackageName packageName, InsuranceRate insuranceRate) {
        this.packageName = packageName;
        this.insuranceRate = insuranceRate;
    }

    public InsurancePackageName getPackageName() {
        return packageName;
    }

    public InsuranceRate getInsuranceRate() {
        return insuranceRate;
    }

    /**
     * The rate is the only part of the choice that can change after construction.
     */
    public void setInsuranceRate(InsuranceRate insuranceRate) {
        this.insuranceRate = insuranceRate;
    }
}
