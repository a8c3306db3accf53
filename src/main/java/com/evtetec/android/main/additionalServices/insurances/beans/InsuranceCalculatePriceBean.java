/*
 * Adds a fixed ChosenAgeType to the package and rate of the base request. The class stays
 * abstract, so a subclass supplies the identifiers of what is being priced.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.main.beans.AgeType;
import com.google.gson.annotations.SerializedName;

/**
 * Adds the age type that the price calculation is asked for.
 */
public abstract class InsuranceCalculatePriceBean extends InsuranceBaseBean {
    private static final long serialVersionUID = -7879217206738824912L;

    /**
     * Final, unlike the inherited rate, which setInsuranceRate can still change.
     */
    @SerializedName("ChosenAgeType")
    private final AgeType ageType;

    public InsuranceCalculatePriceBean(InsurancePackageName packageName, InsuranceRate insuranceRate, AgeType ageType) {
        super(packageName, insuranceRate);
        this.ageType = ageType;
    }

    public AgeType getAgeType() {
        return ageType;
    }
}
