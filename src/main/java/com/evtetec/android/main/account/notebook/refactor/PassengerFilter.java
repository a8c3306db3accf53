/*
 * Narrows a fixed list of PersonData by a space-separated query and passes the result to a
 * listener, using Android's Filter, which runs performFiltering on a worker thread and
 * publishResults on the UI thread. Each query word must be the prefix of a different searchable
 * string: first name, last name, non-blank middle name or passport number. Both sides are
 * uppercased, so case is ignored.
 */
package com.evtetec.android.main.account.notebook.refactor;

import android.widget.Filter;

import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class PassengerFilter extends Filter {

    private final List<PersonData> sourceList;
    private final OnPassengerFilterListener listener;

    public interface OnPassengerFilterListener {

        public void filterPublishResults(List<PersonData> source);
    }

    public PassengerFilter(List<PersonData> source, OnPassengerFilterListener listener) {
        this.sourceList = source;
        this.listener = listener;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<PersonData> results;
        String constraintString = constraint.toString().toUpperCase();
        // A blank or whitespace-only constraint returns sourceList itself rather than a copy, so
        // the listener receives the very list it passed in.
        if (constraint.toString().trim().length() > 0) {

            // Splitting on a single space keeps empty words between repeated spaces. An empty word
            // is a prefix of any string, so it uses up one searchable string.
            String[] query = constraintString.split(" ");
            results = new ArrayList<>();
            for (PersonData p : sourceList) {
                if (matches(p, query)) results.add(p);
            }
        } else {
            results = sourceList;
        }
        final FilterResults result = new FilterResults();
        result.values = results;
        result.count = results.size();
        return result;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // values always holds the List built in performFiltering, so the unchecked cast holds.
        listener.filterPublishResults((List<PersonData>) results.values);
    }


    private boolean matches(PersonData person, String[] query) {

        List<String> stringsForSearching = new LinkedList<>();
        stringsForSearching.add(person.getFirstName().toUpperCase());
        stringsForSearching.add(person.getLastName().toUpperCase());
        // getMiddleName must be non-null here. A blank middle name is left out so it cannot be
        // used up by a query word.
        if (!person.getMiddleName().trim().isEmpty()) {
            stringsForSearching.add(person.getMiddleName().toUpperCase());
        }
        for (PassportData passport : person.getPassportsList()) {
                stringsForSearching.add(passport.getNumber().toUpperCase());
        }

        for (String element : query) {
            boolean haveMatch = false;

            for (int i = 0; i < stringsForSearching.size(); i++) {

                if (stringsForSearching.get(i).startsWith(element)) {
                    haveMatch = true;
                    // Removing the matched string makes each word need its own field. Take "IVAN
                    // IVAN": first name Ivan and last name Ivanov matches, but first name Ivan and
                    // last name Petrov does not, because the second IVAN finds nothing left.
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
