/*
 * Tags an object with one of the insurance list view types below.
 */
package com.evtetec.core.beans.payment.beans;

import com.evtetec.core.abstracts.BaseMultiTypeElement;

public class InsuranceListElement extends BaseMultiTypeElement {
    public static final int INSURANCE_POLICY_HOLDER = 0;
    public static final int ADD_INSURANCE_POLICY_HOLDER = 1;
    public static final int PACKAGE = 2;
    public static final int PASSENGER = 3;
    public static final int DIVIDER = 4;
    /**
     * Equals the number of type constants above; adding a type means raising it too.
     */
    public static final int VIEW_TYPE_COUNT = 5;

    public InsuranceListElement(int viewType, Object element) {
        super(viewType, element);
    }
}
