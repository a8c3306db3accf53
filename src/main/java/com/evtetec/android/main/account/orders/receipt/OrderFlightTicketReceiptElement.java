/*
 * Serializable value for one receipt row: string-resource ids for the title and subtitle, plain
 * strings for the value and sub-value, and a flag for the bottom divider.
 */
package com.evtetec.android.main.account.orders.receipt;

import java.io.Serializable;

public class OrderFlightTicketReceiptElement implements Serializable {

    private static final long serialVersionUID = 8578117452238935944L;
    private final int title;
    /**
     * 0 stands for no subtitle; the adapter then shows empty text.
     */
    private final int subTitle;
    private final String value;
    private final String subValue;
    /**
     * Not final, because the four-argument constructor leaves it false and only the five-argument
     * one sets it.
     */
    private boolean isShowDivider;

    public OrderFlightTicketReceiptElement(int title, int subTitle, String value, String subValue) {
        this.title = title;
        this.subTitle = subTitle;
        this.value = value;
        this.subValue = subValue;
    }

    public OrderFlightTicketReceiptElement(int title, int subTitle, String value, String subValue, boolean isShowDivider) {
        this(title, subTitle, value, subValue);
        this.isShowDivider = isShowDivider;
    }

    public int getTitle() {
        return title;
    }

    public int getSubTitle() {
        return subTitle;
    }

    public String getValue() {
        return value;
    }

    public String getSubValue() {
        return subValue;
    }

    public boolean isShowDivider() {
        return isShowDivider;
    }
}
