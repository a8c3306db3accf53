/*
 * Base fragment that owns the passenger list shown by a PassengerNameListAdapter. The list is
 * saved to and restored from instance state, and it is pushed to the adapter in
 * updateViewFromSource. Searches go through the adapter's filter, which reports whether nothing
 * matched to the filterComplete hook.
 */
package com.evtetec.android.main.account.notebook.abstracts.fragments;

import android.os.Bundle;
import android.widget.Filter;

import com.evtetec.android.basepages.BaseProfileFragment;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.notebook.abstracts.adapters.PassengerNameListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class PassengerListFragment extends BaseProfileFragment {

    private static final String EXTRA_CURRENT_PASSENGERS = "extra_current_passengers";

    /**
     * This list object is never replaced; setPassengerList copies into it, so a reference already
     * given to the adapter stays current.
     */
    private ArrayList<PassengerBean> mPassengerList = new ArrayList<>();

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Any failure while saving is swallowed, and the list is simply not saved.
        try {
            outState.putSerializable(EXTRA_CURRENT_PASSENGERS, getPassengerList());
        } catch (final Throwable e) {
        }
    }

    @Override
    protected void loadDataFromSaveInstanceState(final Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        try {
            // If the key is missing, getSerializable yields null and addAll throws. That is
            // caught, leaving the current list as it was.
            setPassengerList((ArrayList) savedInstanceState.getSerializable(EXTRA_CURRENT_PASSENGERS));
        } catch (final Throwable e) {
        }
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        setData(getPassengerList());
    }

    protected void setData(final List<PassengerBean> passengers) {
        getAdapter().setData(passengers);
    }

    public ArrayList<PassengerBean> getPassengerList() {
        return mPassengerList;
    }

    public void setPassengerList(final ArrayList<PassengerBean> passengerList) {
        mPassengerList.clear();
        mPassengerList.addAll(passengerList);
    }

    public void setFilteredString(final CharSequence text) {
        getAdapter().getFilter().filter(text, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(final int count) {
                // A count of 0 means the search matched no passenger.
                filterComplete(count == 0);
            }
        });
    }

    /**
     * Hook for subclasses; empty by default.
     */
    protected void filterComplete(final boolean isEmpty) {

    }

    protected abstract PassengerNameListAdapter getAdapter();
}
