/*
 * Callback pair for expanding or collapsing the list of insurances belonging to the given package.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;

public interface OnInsuranceExpandClickListener {

    void onExpandInsurancesForPackage(InsurancePackageName packageName);

    void onCollapseInsurancesForPackage(InsurancePackageName packageName);

}
