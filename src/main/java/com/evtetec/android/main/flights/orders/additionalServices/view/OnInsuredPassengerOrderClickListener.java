/*
 * The passenger rows call this with the bound AviaAncillaryData when a selectable, non-issued
 * passenger is tapped.
 */
package com.evtetec.android.main.flights.orders.additionalServices.view;

import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;

public interface OnInsuredPassengerOrderClickListener {
    void onAviaInsuredClick(AviaAncillaryData packages);
}
