/*
 * Builds the list for the policy holder screen by reusing PersonListItemsBuilder with an empty
 * extra list, and lays every row out in a single column. Its rows are the policy holder fields
 * followed by the passport rows, which are requested with both flags false.
 */
package com.evtetec.android.main.additionalServices.policyHolder;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.person.PersonListItemsBuilder;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;

public class PolicyHolderListItemsBuilder extends PersonListItemsBuilder {

    public PolicyHolderListItemsBuilder(Context context, PersonData mPerson,
                                        OnUpdatePersonDataListener listener,
                                        boolean isPolicyHolderMode) {
        super(context, mPerson, new ArrayList<>(), listener, isPolicyHolderMode);
    }

    @Override
    protected ArrayList<RecyclerUniversalItem> createNewListItems() {

        ArrayList<RecyclerUniversalItem> newItems = new ArrayList<>();
        newItems.addAll(getPolicyHolderItems());
        newItems.addAll(getPassportsItems(false, false));

        return newItems;
    }

    @Override
    public int getTopSpaceHeight(int viewType) {
        // Only header rows get the default top spacing, and every other row starts flush.
        if (viewType == R.layout.person_list_item_header) {
            return RecycleViewHelper.DEFAULT_TOP_SPACE_HEIGHT;
        } else {
            return 0;
        }
    }

    @Override
    public int getSpanSizeForViewType(int viewType) {
        // Every view type spans the single span, so rows never sit side by side.
        return getSpansCount();
    }

    @Override
    public int getSpansCount() {
        return 1;
    }
}
