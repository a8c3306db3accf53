/*
 * Marks a multi-type list element as a TITLE or CONTENT row and passes that type with its payload
 * to the base element.
 */
package com.evtetec.android.main.hotels.beans;

import com.evtetec.android.main.abstracts.BaseRecycleViewMultiTypeElement;

public class OfferListItem extends BaseRecycleViewMultiTypeElement {

    public static final int TITLE = 0;
    public static final int CONTENT = 1;

    public OfferListItem(int type, Object data) {
        super(type, data);
    }
}
