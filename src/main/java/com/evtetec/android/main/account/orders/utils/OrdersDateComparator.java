/*
 * Compares order list beans by a long Unix date chosen by Sort: either the creation date or the
 * first event date. The constructor fixes the direction at DESCENDING, so newest comes first, and
 * nothing shown changes it.
 */
package com.evtetec.android.main.account.orders.utils;

import com.evtetec.android.R;
import com.evtetec.android.main.account.orders.abstracts.BaseOrderListBean;

import java.util.Comparator;

public class OrdersDateComparator implements Comparator<BaseOrderListBean> {

    public final static int DESCENDING = 0;
    public final static int ASCENDING = 1;

    private int mDirection;

    private final Sort mType;

    public OrdersDateComparator(Sort type) {
        mDirection = DESCENDING;
        mType = type;
    }

    @Override
    public int compare(BaseOrderListBean o1, BaseOrderListBean o2) {
        long valueOne;
        long valueTwo;

        if (mType == Sort.DATE_OF_CREATE) {
            valueOne = o1.getDateCreatedUnix();
            valueTwo = o2.getDateCreatedUnix();
        } else {
            valueOne = o1.getFirstDateUnix();
            valueTwo = o2.getFirstDateUnix();
        }

        if (mDirection == DESCENDING) {
            // Explicit comparisons return -1, 0 or 1 without narrowing a long difference to int.
            // For example, 200 against 100 in descending order gives -1, so 200 sorts first.
            return valueOne > valueTwo ? -1 : (valueOne == valueTwo ? 0 : 1);
        }

        return valueOne < valueTwo ? -1 : (valueOne == valueTwo ? 0 : 1);
    }

    public enum Sort {
        DATE_OF_CREATE(R.string.label_order_list_sort_date_of_create),
        DATE_OF_EVENT(R.string.label_order_list_sort_date_of_event);

        /**
         * String resource id for this sort option's label.
         */
        private final int text;

        Sort(int text) {
            this.text = text;
        }

        public int getText() {
            return text;
        }
    }
}
