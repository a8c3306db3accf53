/*
 * Lists the insurance packages, each carrying two Android string resource ids, a title and a
 * description text. Unknown carries 0 for both, and OnlineCheckin and AviaAncillary reuse the same
 * pair, so only the constant itself tells those two apart.
 */
package com.evtetec.core.beans.payment.beans;

import com.evtetec.core.R;

public enum InsurancePackageName {
    Unknown(0,0),
    Package1(R.string.label_insurance_package_1, R.string.text_insurance_package_1),
    Package2(R.string.label_insurance_package_2, R.string.text_insurance_package_2),
    TravelAbroadInsurance(R.string.title_travel_insurances, R.string.label_travel_insurances_medical),
    OnlineCheckin(R.string.titie_online_checkin, R.string.text_insurance_package_1),
    AviaAncillary(R.string.titie_online_checkin, R.string.text_insurance_package_1);

    private final int name;
    private final int description;

    InsurancePackageName(final int name, final int description) {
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
