/*
 * Builds the recycler rows for one passenger's details screen on top of the shared person-list
 * builder, adding an optional warning section and an optional single-passport view. The
 * constructor stores the display flags, and createNewListItems puts the sections together in a
 * fixed order: warning, person info, passports, bonus cards.
 */
package com.evtetec.android.main.account.notebook.refactor;

import android.content.Context;

import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.account.beans.BonusCardAirlineBean;
import com.evtetec.android.main.person.PersonListItemsBuilder;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.List;

public class PassengerDetailsListItemsBuilder extends PersonListItemsBuilder {

    private boolean isShowAddButtonPassport;
    private boolean isShowAddFields;
    private boolean isShowWarning;
    private String passportId;

    public PassengerDetailsListItemsBuilder(Context context, PersonData defaultPerson, List<BonusCardAirlineBean> airlineBeans, OnUpdatePersonDataListener onUpdatePersonDataListener, boolean isShowAddButtonPassport, boolean isShowAddFields, boolean isShowWarning, String passportId) {
        // isShowAddFields goes to the parent constructor and is also kept in this class; the other
        // three flags are used only by this subclass.
        super(context, defaultPerson, airlineBeans, onUpdatePersonDataListener, isShowAddFields);
        this.isShowAddButtonPassport = isShowAddButtonPassport;
        this.isShowAddFields = isShowAddFields;
        this.isShowWarning = isShowWarning;
        this.passportId = passportId;
    }

    @Override
    protected ArrayList<RecyclerUniversalItem> createNewListItems() {
        // The order of the addAll calls is the order in which rows appear on screen. The warning
        // comes first, and only when isShowWarning is set.
        ArrayList<RecyclerUniversalItem> newItems = new ArrayList<>();
        if (isShowWarning)
            newItems.addAll(getWarningMessage());
        newItems.addAll(getPassengerInfoItems());
        // A null passportId lists every passport through getPassportsItems. Any other value goes
        // to getPassportsItemsById with that id. Both calls get the same add-button flag.
        if (passportId == null) {
            newItems.addAll(getPassportsItems(isShowAddButtonPassport, true));
        } else {
            newItems.addAll(getPassportsItemsById(isShowAddButtonPassport, true, passportId));
        }
        newItems.addAll(getBonusCardItems());
        return newItems;
    }
}
