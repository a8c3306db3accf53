/*
 * Wraps an element with one of four view types for a multi-type passenger list; VIEW_TYPE_COUNT
 * equals the number of types, whose values run from 0 to 3.
 */
package com.evtetec.android.main.buy.beans;

import com.evtetec.core.abstracts.BaseMultiTypeElement;

public class PassengersInfoListItem extends BaseMultiTypeElement {
    public static final int LINK_NOTEBOOK = 0;
    public static final int PASSENGERS_TYPE_HEADER_NEW = 1;
    public static final int PASSENGERS_TYPE_HEADER_NOTEBOOK = 2;
    public static final int PASSENGER = 3;
    public static final int VIEW_TYPE_COUNT = 4;

    public PassengersInfoListItem(int viewType, Object element) {
        super(viewType, element);
    }
}
