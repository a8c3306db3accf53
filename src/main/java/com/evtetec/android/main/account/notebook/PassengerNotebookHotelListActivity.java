/*
 * Hosts the hotel guest picker: it reads the passenger list and guest counters from its intent and
 * passes them to a new PassengerNotebookHotelListFragment placed in the layout's container. A back
 * press goes to the fragment first, and the activity closes only when the fragment reports it did
 * not handle it.
 */
package com.evtetec.android.main.account.notebook;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.buy.beans.GuestsCounterBean;

import java.util.ArrayList;

public class PassengerNotebookHotelListActivity extends LifeCycleActivity {

    public static final String KEY_EXTRA_PASSENGER_LIST = "key_extra_passenger_list";
    public static final String KEY_EXTRA_EDITED_PASSENGER_LIST = "key_extra_edited_passenger_list";
    public static final String KEY_EXTRA_COUNTERS = "key_extra_counters";

    public static final int REQUEST_CODE = 405;
    private PassengerNotebookHotelListFragment mFragment;

    @Override
    protected void onInitView() {
        super.onInitView();
        mFragment = PassengerNotebookHotelListFragment.newInstance(
                (ArrayList<PassengerBean>) getIntent().getSerializableExtra(KEY_EXTRA_PASSENGER_LIST),
                (GuestsCounterBean) getIntent().getSerializableExtra(KEY_EXTRA_COUNTERS)
        );
        // replace rather than add, so the container holds only this fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.passenger_notebook_flight_ac_container, mFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // With no fragment yet created the check fails, so the back press is not passed to the
        // default handling.
        if (mFragment != null && !mFragment.onBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.passenger_notebook_flight_ac;
    }
}
