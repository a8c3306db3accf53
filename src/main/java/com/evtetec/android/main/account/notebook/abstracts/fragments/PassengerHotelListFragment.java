/*
 * Passenger list fragment for hotel bookings that opens an editor when a passenger is clicked and
 * applies the result to the shared passenger list. It registers itself as the adapter's click
 * listener. New passengers go to the create screen and others to the edit-and-save screen, each
 * with its own request code. On a successful result, the matching passenger is replaced or removed
 * by id, and the adapter is told to redraw.
 */
package com.evtetec.android.main.account.notebook.abstracts.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.notebook.PassengerEditSaveActivity;
import com.evtetec.android.main.account.notebook.PassengerHotelCreateActivity;
import com.evtetec.android.main.account.notebook.PassengerNotebookHotelListAdapter;

public abstract class PassengerHotelListFragment extends PassengerListFragment implements PassengerNotebookHotelListAdapter.OnPassengerClickListener {

    @Override
    protected void onInitView(final View rootView) {
        // The cast requires the subclass's getAdapter to return a
        // PassengerNotebookHotelListAdapter; any other adapter throws ClassCastException.
        super.onInitView(rootView);
        ((PassengerNotebookHotelListAdapter)getAdapter()).setOnPassengerClickListener(this);
    }

    @Override
    public void onEditPassenger(final PassengerBean passengerBean) {
        final Intent intent;
        final int requestCode;
        // The request code chosen here tells onActivityResult which extra key to read the result
        // from.
        if(passengerBean.isNewPassenger()) {
            intent = new Intent(getActivity(), PassengerHotelCreateActivity.class);
            requestCode = RequestAndResultCodes.EDIT_NEW_PASSENGER;
        } else {
            intent = new Intent(getActivity(), PassengerEditSaveActivity.class);
            requestCode = RequestAndResultCodes.EDIT_AND_SAVE_PASSENGER;
        }
        intent.putExtra("key_extra_passenger", passengerBean);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results change nothing and trigger no redraw.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestAndResultCodes.EDIT_NEW_PASSENGER:
                    updatePassenger((PassengerBean) data.getSerializableExtra("key_extra_passenger"));
                    break;
                case RequestAndResultCodes.EDIT_AND_SAVE_PASSENGER:
                    final PassengerBean editPassenger = (PassengerBean) data.getSerializableExtra("key_extra_edited_passenger");
                    final Bundle bundle = data.getExtras();
                    // If the delete-id key is present, the passenger is deleted and the edited
                    // passenger is ignored.
                    if (bundle.containsKey("key_extra_delete_passenger_id")) {
                        deletePassenger(data.getStringExtra("key_extra_delete_passenger_id"));
                    } else {
                        updatePassenger(editPassenger);
                    }
                    break;
            }
            // Runs after either case, even when no passenger with the id was found.
            notifyAdapter();
        }
    }

    private void updatePassenger(final PassengerBean newPassenger){
        // Matches by passenger id and replaces only the first match. With no match the list is
        // unchanged, and the passenger is not added.
        for(int index = 0; index < getPassengerList().size(); ++index) {
            final PassengerBean current = getPassengerList().get(index);
            if(current.getPassengerId().equals(newPassenger.getPassengerId())){
                getPassengerList().set(index, newPassenger);
                break;
            }
        }
    }

    /**
     * Removes only the first passenger whose id matches. An unknown id leaves the list unchanged.
     */
    private void deletePassenger(final String passengerId){
        for(int index = 0; index < getPassengerList().size(); ++index) {
            final PassengerBean current = getPassengerList().get(index);
            if(current.getPassengerId().equals(passengerId)){
                getPassengerList().remove(index);
                break;
            }
        }
    }

    /**
     * setData hands the adapter this same list object, so in-place edits show up after this call.
     * While a filter result is displayed, the adapter shows that result list instead.
     */
    protected void notifyAdapter(){
        getAdapter().notifyDataSetChanged();
    }
}
