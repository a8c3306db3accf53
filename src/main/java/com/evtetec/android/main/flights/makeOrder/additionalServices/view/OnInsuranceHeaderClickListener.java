/*
 * Header callbacks: a group tap toggles the package, and an info tap requests details for the same
 * package.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;

public interface OnInsuranceHeaderClickListener {

    void onInsuranceGroupClick(InsurancePackageName packageName);

    void onInsuranceInfoClick(InsurancePackageName packageName);

}
