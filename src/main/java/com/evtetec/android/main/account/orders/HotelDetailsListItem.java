package com.evtetec.android.main.account.orders;

/**
 * One row of the hotel details list: a category title and its info text.
 */
public class HotelDetailsListItem {

    private final String category;

    private final String info;

    public HotelDetailsListItem(String category, String info) {
        this.category = category;
        this.info = info;
    }

    public String getCategory() {
        return category;
    }

    public String getInfo() {
        return info;
    }
}
