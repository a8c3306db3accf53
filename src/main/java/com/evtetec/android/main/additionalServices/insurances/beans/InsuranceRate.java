/*
 * Insurance rate tiers, each holding the string resource id of its button label; Unknown holds 0
 * instead of an id.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.R;

public enum InsuranceRate {
    Unknown(0),
    Premium(R.string.button_insurance_rate_premium),
    Standart(R.string.button_insurance_rate_standard)
    ;

    private final int rate;

    InsuranceRate(int rate) {
        this.rate = rate;
    }

    public int getRate() {
        return rate;
    }
}
