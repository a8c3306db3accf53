/*
 * Narrows a list of PassengerBean set through setData by a space-separated query and passes the
 * result to a listener, using Android's Filter, which runs performFiltering on a worker thread and
 * publishResults on the UI thread. Each query word must be the prefix of a different searchable
 * string: first name, last name, non-blank middle name or non-null passport number.
 */
package com.evtetec.android.main.account.notebook.utils;

import android.widget.Filter;

import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.beans.PassportBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Deprecated
public final class PassengerFilter extends Filter {

    public interface OnPassengerFilterListener {
        public void filterPublishResults(List<PassengerBean> listData);
    }

    private final OnPassengerFilterListener mListener;
    private List<PassengerBean> mSourceList;

    /**
     * Устанавливает исходные данные для фильтрации
     * @param  source список, по которому будет производиться поиск
     */
    public void setData(List<PassengerBean> source) {
        // Must be called before filter runs; performFiltering reads mSourceList on either branch.
        mSourceList = source;
    }

    public PassengerFilter(OnPassengerFilterListener listener) {
        mListener = listener;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        List<PassengerBean> results;

        String constraintString = constraint.toString().toUpperCase();
        // A blank or whitespace-only constraint returns mSourceList itself rather than a copy.
        if (constraint.toString().trim().length() > 0) {

            // The query is uppercased and split on single spaces. Repeated spaces give empty
            // words, and an empty word is a prefix of any string.
            String[] query = constraintString.split(" ");
            results = new ArrayList<>();
            for (PassengerBean p : mSourceList) {
                if (matches(p, query)) results.add(p);
            }
        } else {
            results = mSourceList;
        }
        FilterResults result = new FilterResults();
        result.values = results;
        result.count = results.size();
        return result;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // values always holds the List built in performFiltering, so the unchecked cast holds.
        mListener.filterPublishResults((List<PassengerBean>) results.values);
    }

    private boolean matches(PassengerBean passenger, String[] query) {

        List<String> stringsForSearching = new LinkedList<>();
        stringsForSearching.add(passenger.getFirstName());
        stringsForSearching.add(passenger.getLastName());
        if (!passenger.getMiddleName().trim().isEmpty()) {
            stringsForSearching.add(passenger.getMiddleName());
        }
        // Passports without a number are skipped, so they add no searchable string.
        for (PassportBean passport : passenger.getPassportsList()) {
            if (passport.getNumber() != null) {
                stringsForSearching.add(passport.getNumber());
            }
        }

        for (String element : query) {
            boolean haveMatch = false;

            for (int i = 0; i < stringsForSearching.size(); i++) {

                if (stringsForSearching.get(i).startsWith(element)) {
                    haveMatch = true;
                    // Removing the matched string makes each word need its own field. Take "A A":
                    // first name Anna and last name Adams matches, but first name Anna and last
                    // name Brown does not.
                    stringsForSearching.remove(i);
                    break;
                }
            }
            if (haveMatch) continue;
            else return false;
        }
        return true;
    }
}
