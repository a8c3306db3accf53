/*
 * Wraps one row of the bonus points report list, tagging an item with one of the three view type
 * codes below (date, transaction, total) and handing both to the base element.
 */
package com.evtetec.android.main.bonus.bean;

import com.evtetec.android.main.abstracts.BaseRecycleViewMultiTypeElement;

public class BonusPointsReportListItem extends BaseRecycleViewMultiTypeElement {
    public static final int DATE_VIEW = 0;
    public static final int TRANSACTION_VIEW = 1;
    public static final int TOTAL_VIEW = 2;

    public BonusPointsReportListItem(int viewType, Object item) {
        super(viewType, item);
    }

}
