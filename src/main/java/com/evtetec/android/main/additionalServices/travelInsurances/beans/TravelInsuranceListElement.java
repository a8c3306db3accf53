/*
 * One row of a multi-type RecyclerView list in the travel insurance flow. It pairs one of four
 * view-type constants with an untyped payload stored by the base class.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.evtetec.android.main.abstracts.BaseRecycleViewMultiTypeElement;

public class TravelInsuranceListElement extends BaseRecycleViewMultiTypeElement {

    /**
     * The constants are distinct so an adapter can tell row types apart. The payload type expected
     * for each one is not checked here.
     */
    public static final int EDIT_POLICY_HOLDER = 1;
    public static final int ADD_POLICY_HOLDER = 2;
    public static final int TRAVEL_INSURANCE_COVERAGE = 3;
    public static final int TRAVEL_INSURANCE_PASSENGER = 4;

    public TravelInsuranceListElement(int viewType, Object info) {
        super(viewType, info);
    }
}
