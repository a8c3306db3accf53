/*
 * Insurance and related service packages, each carrying two Android string resource ids: a label
 * and a description. Unknown holds 0 for both instead of an id, and OnlineCheckin and
 * AviaAncillary share the same pair of ids.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.R;

public enum InsurancePackageName {
    Unknown(0, 0),
    Package1(R.string.label_insurance_package_1, R.string.text_insurance_package_1),
    Package2(R.string.label_insurance_package_2, R.string.text_insurance_package_2),
    TravelAbroadInsurance(R.string.title_travel_insurances, R.string.label_travel_insurances_medical),
    OnlineCheckin(R.string.titie_online_checkin, R.string.text_insurance_package_1),
    AviaAncillary(R.string.titie_online_checkin, R.string.text_insurance_package_1)
    ;

    /**
     * Resource id of the label, which callers such as InsuranceData.getInsuranceType resolve
     * through Context.getString.
     */
    private final int name;
    private final int description;

    InsurancePackageName(int name, int description) {
        this.name = name;
        this.description = description;
    }

    public int getName() {
        return name;
    }

    public int getDescription() {
        return description;
    }
}
