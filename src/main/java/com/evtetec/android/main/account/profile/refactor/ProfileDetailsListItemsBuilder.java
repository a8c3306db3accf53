/*
 * Builds the profile edit list from the shared person-list helpers: user info items first, then
 * phone and city items, with no other sections.
 */
package com.evtetec.android.main.account.profile.refactor;

import android.content.Context;

import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.person.PersonListItemsBuilder;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;

public class ProfileDetailsListItemsBuilder extends PersonListItemsBuilder {


    public ProfileDetailsListItemsBuilder(Context context, PersonData personData,
                                          OnUpdatePersonDataListener listener, boolean validationEnabled) {
        // A new empty ArrayList is passed as the superclass's third argument, and the other
        // arguments are forwarded unchanged.
        super(context, personData, new ArrayList<>(), listener, validationEnabled);
    }

    @Override
    protected ArrayList<RecyclerUniversalItem> createNewListItems() {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();

        items.addAll(getUserInfoItems());
        items.addAll(getPhoneAndCityItems());

        return items;
    }

}
