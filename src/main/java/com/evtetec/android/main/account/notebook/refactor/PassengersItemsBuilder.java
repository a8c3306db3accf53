/*
 * Builds the recycler rows for the passenger list and filters them through the refactor
 * PassengerFilter. The filter reads the full source list, and its callback replaces
 * filteredPassengers, clears the temporary list and tells the OnFilterApplied listener.
 * createNewListItems then turns the current filteredPassengers into PassengerListItem rows. Both
 * filter and rebuildPassengers return at once, because the callback arrives later through Filter.
 */
package com.evtetec.android.main.account.notebook.refactor;

import android.content.Context;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.UniversalItemsBuilder;
import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.person.PersonUtils;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.List;

public class PassengersItemsBuilder extends UniversalItemsBuilder {

    private final PassengerListItem.OnPassengerClickListener actionListener;
    /**
     * Starts as the same list object that the filter searches. An empty filter also gives back
     * that object.
     */
    private List<PersonData> filteredPassengers;
    private final PassengerFilter passengerFilter;

    public PassengersItemsBuilder(Context context, ArrayList<PersonData> passengers, PassengerListItem.OnPassengerClickListener onPassengerClickListener, PassengersItemsBuilder.OnFilterApplied onFilterApplied) {
        super(context);
        this.actionListener = onPassengerClickListener;
        this.filteredPassengers = passengers;
        this.passengerFilter = new PassengerFilter(passengers, new PassengerFilter.OnPassengerFilterListener() {

            @Override
            public void filterPublishResults(List<PersonData> passengers) {
                filteredPassengers = passengers;
                // Both flags are worked out before clearTempList. For example, if 3 rows were
                // built and the filter returns 5 passengers, isResultBiggerThanCurrent is true,
                // while 0 results sets isNodata.
                boolean isNodata = filteredPassengers.size() == 0;
                boolean isResultBiggerThanCurrent = filteredPassengers.size() > getCreatedItemsCount();
                clearTempList();
                onFilterApplied.filterPublishResults(isNodata, isResultBiggerThanCurrent);
            }
        });
    }

    @Override
    public RecyclerUniversalViewHolder getViewHolder(int viewType, View itemView) {
        switch (viewType) {

            case PassengerListItem.VIEW_TYPE:
                // Holders get the click listener from the constructor. When it is null, every row
                // is disabled.
                return PassengerListItem.getHolder(itemView, actionListener);

            default:
                // Any other view type returns no holder, because this builder makes only passenger
                // rows.
                return null;
        }
    }

    @Override
    public int getTopSpaceHeight(int viewType) {
        return 0;
    }

    @Override
    protected ArrayList<RecyclerUniversalItem> createNewListItems() {
        ArrayList<RecyclerUniversalItem> newItems = new ArrayList<>();
        for (PersonData person : filteredPassengers) {
            String id = person.getId();
            String fullName = PersonUtils.getFullNameDoubleLine(person);
            // The birth date is formatted as a medium human-readable date. getBirthDate must be
            // non-null.
            String birthDate = TimeAkaJava8.formatToString(person.getBirthDate().date(), TimeAkaJava8.CustomLocaleFormat.human_format_date_medium);
            String term = PersonUtils.getDefaultPassportNumber(context, person);
            int documentIcon = PersonUtils.getPassportIcon(person, null);
            Gender gender = person.getGender();
            newItems.add(new PassengerListItem(id, fullName, birthDate, term, documentIcon, gender));
        }
        return newItems;
    }

    public final void filter(CharSequence term) {
        passengerFilter.filter(term);
    }

    public final void rebuildPassengers() {
        clearTempList();
        // An empty constraint makes the filter publish the whole source list, so the callback
        // resets filteredPassengers and sends the listener its flags again.
        passengerFilter.filter("");

    }

    public interface OnFilterApplied {

        void filterPublishResults(boolean isEmptyResult, boolean isResultBiggerThanCurrent);
    }
}
