/*
 * Tracks how many passengers are selected as hotel guests against a fixed maximum. Callers recount
 * from passenger lists, then query the comparisons or build the counter label. Only the calculate
 * methods update the count, so every check reflects the last recount.
 */
package com.evtetec.android.main.buy.beans;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.account.beans.PassengerBean;

import java.io.Serializable;
import java.util.ArrayList;

public class GuestsCounterBean implements Serializable {

    private static final long serialVersionUID = -1707309297347792690L;
    private int guestsMaxCount;
    private int guestsCurrentCount;

    public GuestsCounterBean(int maxSelected) {
        guestsMaxCount = maxSelected;
        guestsCurrentCount = 0;
    }

    public boolean canAddNew()
    {
        return guestsMaxCount > this.guestsCurrentCount;
    }

    public void calculateSelectedGuests(ArrayList<PassengerBean> accountList)
    {
        guestsCurrentCount = 0;
        // Overwrites any previous count rather than adding to it; a null list throws
        // NullPointerException in the loop.
        guestsCurrentCount = getSelectedCountFromList(accountList);
    }

    public void calculateSelectedGuests(ArrayList<PassengerBean> accountList, ArrayList<PassengerBean> otherPassengersList)
    {
        guestsCurrentCount = 0;
        guestsCurrentCount = getSelectedCountFromList(accountList);
        // Adds the selected passengers of the second list to those of the first.
        guestsCurrentCount += getSelectedCountFromList(otherPassengersList);
    }

    private int getSelectedCountFromList(ArrayList<PassengerBean> accountList)
    {
        int selectedCount = 0;
        for (PassengerBean passenger: accountList) {
            if (passenger.isSelected())
                selectedCount++;
        }

        return selectedCount;
    }

    public CharSequence getGuestsCounterText(Context context) {
        AwadSpannableStringBuilder awadSpannableStringBuilder = new AwadSpannableStringBuilder(context);
        awadSpannableStringBuilder.append(R.string.label_hotel_buy_guests_selected).colon();
        // Red whenever the count differs from the maximum, whether below or above; with max 2 and
        // 1 selected, the text reads the label, a colon, "1", the of-label and "2".
        if (guestsMaxCount != guestsCurrentCount) awadSpannableStringBuilder.setTextColorResource(R.color.red);
        awadSpannableStringBuilder.appendInt(guestsCurrentCount).space().append(R.string.label_of).space().appendInt(guestsMaxCount);
        return awadSpannableStringBuilder.build();
    }

    public boolean isSelectedGuestCountMore() {
        return guestsCurrentCount > guestsMaxCount;
    }

    public boolean isSelectedGuestCountLess() {
        return guestsCurrentCount<guestsMaxCount;
    }

    /**
     * With max 2 and 3 selected, this and isSelectedGuestCountMore are true while canAddNew is
     * false.
     */
    public boolean isSelectedGuestCountMax() {
        return guestsCurrentCount>=guestsMaxCount;
    }
}
