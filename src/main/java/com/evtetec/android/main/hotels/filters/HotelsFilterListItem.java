/*
 * A filter list row whose view type, one of the four constants below, picks the holder and the
 * binding step in the filters adapter; the constants must stay distinct.
 */
package com.evtetec.android.main.hotels.filters;

import com.evtetec.android.main.abstracts.BaseRecycleViewMultiTypeElement;

public class HotelsFilterListItem extends BaseRecycleViewMultiTypeElement {
    public static final int PRICE = 0;
    public static final int RATING_BAR = 1;
    public static final int ACCOMMODATIONS = 2;
    public static final int AMENITIES = 3;

    public HotelsFilterListItem(int viewType, Object data) {
        super(viewType, data);
    }
}
