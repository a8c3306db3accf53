/*
 * A fragment that lists the passengers passed in its arguments and keeps a guest-count label in
 * step with how many of them are selected. During onInitView it reads the arguments, hands the
 * GuestsCounterBean to the adapter and attaches click handlers. A tap recounts the selected
 * guests. A long tap opens a create or edit screen. When that screen returns, the result is merged
 * into the list by passenger ID. On back, the whole list goes back to the hosting activity as its
 * result, and the activity finishes.
 */
package com.evtetec.android.main.account.notebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.notebook.abstracts.fragments.PassengerListFragmentNew;
import com.evtetec.android.main.buy.beans.GuestsCounterBean;

import java.util.ArrayList;

public class PassengerNotebookHotelListFragment extends PassengerListFragmentNew {

    /* --- Constants --- */

    public final static String TAG = "PassengerNotebookHotelListFragment";

    private final static String KEY_BUNDLE_ARGUMENT_PASSENGER_LIST = "key_bundle_passenger_list";
    private final static String KEY_BUNDLE_ARGUMENT_COUNTERS = "key_bundle_argument_counters";

    /* --- Fields --- */

    private PassengerListAdapter mAdapter;
    private GuestsCounterBean mGuestsCounter;
    private TextView mTextViewPassengerCount;

    /* --- Initialization --- */

    public static PassengerNotebookHotelListFragment newInstance(ArrayList<PassengerBean> passengerList, GuestsCounterBean bean) {
        Bundle bundle = new Bundle();

        // If either put throws, the exception is ignored and the fragment is created with whatever
        // arguments were stored.
        try {
            bundle.putSerializable(KEY_BUNDLE_ARGUMENT_PASSENGER_LIST, passengerList);
            bundle.putSerializable(KEY_BUNDLE_ARGUMENT_COUNTERS, bean);
        } catch (Throwable throwable) {
            /* NOP */
        }

        PassengerNotebookHotelListFragment fragment = new PassengerNotebookHotelListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /* --- Overrides --- */

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passenger_notebook_flight_list_fr, container, false);
    }

    public void setPassengerListFromSource() {
        // The counter is read only when the list key exists; otherwise mGuestsCounter stays null.
        if (getArguments() != null && getArguments().containsKey(KEY_BUNDLE_ARGUMENT_PASSENGER_LIST)) {
            setPassengerList((ArrayList<PassengerBean>) getArguments().getSerializable(KEY_BUNDLE_ARGUMENT_PASSENGER_LIST));
            mGuestsCounter = (GuestsCounterBean) getArguments().getSerializable(KEY_BUNDLE_ARGUMENT_COUNTERS);
        }
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        updateGuestsCount();
    }

    @Override
    protected PseudoToolBar onInitToolbar(View parentView) {
        PseudoToolBar toolbar = super.onInitToolbar(parentView);

        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, getActivity());

        return toolbar;
    }

    @Override
    protected PassengerListAdapter getAdapter() {
        if (mAdapter == null) {
            // Created once and reused, so the counter and listeners attached in onInitView stay on
            // the same instance.
            mAdapter = new PassengerListAdapter(getActivity(), 2);
        }
        return mAdapter;
    }

    @Override
    protected void onInitView(View parentView) {
        super.onInitView(parentView);

        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) parentView.findViewById(R.id.passenger_toolbar_list_fr_refresh);
        // Pull-to-refresh is turned off because the list comes only from arguments and
        // initRequests issues no requests.
        refreshLayout.setEnabled(false);

        mTextViewPassengerCount = (TextView) parentView.findViewById(R.id.passenger_notebook_flight_fr_text_passenger_count);

        // The arguments must be read before the next line, or the adapter would receive a null
        // counter.
        setPassengerListFromSource();
        getAdapter().setGuestsCounter(mGuestsCounter);

        getAdapter().setOnPassengerClickListener(new PassengerListAdapter.OnPassengerClickListener() {
            @Override
            public void onPassengerClick(int position) {
                // Each tap recomputes the selected-guest count from the list and refreshes the
                // label.
                updateGuestsCount();
            }
        });

        getAdapter().setOnPassengerLongClickListener(new PassengerListAdapter.OnPassengerLongClickListener() {
            @Override
            public void onPassengerLongClick(int position) {
                Intent intent;

                int requestCode;

                // Passengers not yet saved go to the create screen and existing ones to the
                // edit-and-save screen; the request code tells onActivityResult which extras to
                // expect.
                if (getAdapter().getItem(position).isNewPassenger()) {
                    intent = new Intent(getActivity(), PassengerHotelCreateActivity.class);
                    requestCode = RequestAndResultCodes.EDIT_NEW_PASSENGER;
                } else {
                    intent = new Intent(getActivity(), PassengerEditSaveActivity.class);
                    requestCode = RequestAndResultCodes.EDIT_AND_SAVE_PASSENGER;
                }

                intent.putExtra("key_extra_passenger", getAdapter().getItem(position));
                startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    protected void initRequests() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results leave the list and adapter untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestAndResultCodes.EDIT_AND_SAVE_PASSENGER:
                    PassengerBean editedPassenger = (PassengerBean) data.getSerializableExtra("key_extra_edited_passenger");

                    // The presence of a delete ID takes priority over the edited passenger, so the
                    // entry is removed rather than replaced.
                    if (data.getExtras().containsKey("key_extra_delete_passenger_id")) {
                        String passengerId = data.getStringExtra("key_extra_delete_passenger_id");
                        deletePassenger(passengerId);
                    } else {
                        updatePassenger(editedPassenger);
                    }
                    break;

                case RequestAndResultCodes.EDIT_NEW_PASSENGER:
                    PassengerBean createPassenger = (PassengerBean) data.getSerializableExtra("key_extra_passenger");
                    updatePassenger(createPassenger);
                    break;
            }
            // Runs after any OK result, so both the list rows and the guest-count label reflect
            // the change.
            notifyAdapter();
        }
    }

    @Override
    public boolean onBackPress() {
        CommonUtils.hideKeyboard(getActivity());

        // The full list goes back, including selection flags and edits; returning true marks the
        // back press as handled.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("key_extra_edited_passenger_list", getPassengerList()));
        getActivity().finish();
        return true;
    }

    /* --- Private methods --- */

    private void updatePassenger(PassengerBean editedPassenger) {
        // Only the first passenger with a matching ID is replaced; if no ID matches, the list is
        // left unchanged.
        for (int i = 0; i < getPassengerList().size(); i++) {
            if (getPassengerList().get(i).getPassengerId().equals(editedPassenger.getPassengerId())) {
                getPassengerList().set(i, editedPassenger);
                break;
            }
        }
    }

    private void deletePassenger(String deletePassengerId) {
        for (int i = 0; i < getPassengerList().size(); i++) {
            if (getPassengerList().get(i).getPassengerId().equals(deletePassengerId)) {
                getPassengerList().remove(i);
                break;
            }
        }
    }

    private void notifyAdapter() {
        getAdapter().notifyDataSetChanged();
        updateGuestsCount();
    }

    private void updateGuestsCount() {
        // The count is derived from the list's current selection flags before the label text is
        // built, so the label always follows the latest list state.
        mGuestsCounter.calculateSelectedGuests(getPassengerList());
        mTextViewPassengerCount.setText(mGuestsCounter.getGuestsCounterText(getActivity()));
    }
}
