/*
 * Callback pair for expanding or collapsing the ancillary options of the given package.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;

public interface OnAviaAncillaryExpandClickListener {

    void onExpandAviaAncillary(InsurancePackageName packageName);

    void onCollapseAviaAncillary(InsurancePackageName packageName);

}
