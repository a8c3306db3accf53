/*
 * Lists the insurance rate levels, each paired with an Android string resource id for its label;
 * Unknown carries 0, which names no resource.
 */
package com.evtetec.core.beans.payment.beans;

import com.evtetec.core.R;

public enum InsuranceRate {
    Unknown             (0),
    Premium             (R.string.button_insurance_rate_premium),
    Standart    (R.string.button_insurance_rate_standard);

    private final int rate;

    InsuranceRate(int rate) {
        this.rate = rate;
    }

    public int getRate() {
        return rate;
    }
}
