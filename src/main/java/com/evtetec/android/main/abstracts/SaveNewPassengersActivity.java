/*
 * Base screen that keeps a list of passengers added while it is open and hands that list back to
 * the caller. The list is loaded from the launching intent, kept across recreation in the saved
 * state under the same key, and placed into an OK result when the user goes back or the screen
 * closes through finishWithSaveNewPassengers.
 */
package com.evtetec.android.main.abstracts;

import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.basepages.VolleyActivityWithAuth;
import com.evtetec.android.main.account.beans.PassengerBean;

import java.util.ArrayList;

@Deprecated
public abstract class SaveNewPassengersActivity extends VolleyActivityWithAuth {

    public static final String EXTRA_KEY_NEW_PASSENGERS = "extra_key_new_passengers";

    private ArrayList<PassengerBean> mNewPassengers;

    public ArrayList<PassengerBean> getNewPassengers() {
        return mNewPassengers;
    }

    public void setNewPassengers(ArrayList<PassengerBean> newPassengers) {
        this.mNewPassengers = newPassengers;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        ArrayList<PassengerBean> newPassengers =
                (ArrayList<PassengerBean>) getSerializableExtraUnsafe(EXTRA_KEY_NEW_PASSENGERS);
        // A missing extra becomes an empty list, so subclasses can add to it without a null check.
        setNewPassengers(newPassengers == null ? new ArrayList<PassengerBean>() : newPassengers);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Unlike the intent path, a missing saved value leaves the list null, and
        // addNewPassengersToIntent then leaves it out of the result.
        setNewPassengers((ArrayList<PassengerBean>)
                savedInstanceState.getSerializable(EXTRA_KEY_NEW_PASSENGERS));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_KEY_NEW_PASSENGERS, getNewPassengers());
    }

    private void addNewPassengersToIntent(Intent intent) {
        if(getNewPassengers() != null)
            intent.putExtra(EXTRA_KEY_NEW_PASSENGERS, getNewPassengers());
    }

    @Override
    public void onBackPressed() {
        // The result is set before the parent handles back and closes the screen, so the caller
        // gets the passengers with RESULT_OK even when the user just goes back.
        sendPassengersForActivityResult();
        super.onBackPressed();
    }

    protected void sendPassengersForActivityResult() {
        sendPassengersForActivityResult(new Intent());
    }

    protected void sendPassengersForActivityResult(Intent intent) {
        addNewPassengersToIntent(intent);
        setResult(RESULT_OK, intent);
    }

    protected void finishWithSaveNewPassengers() {
        sendPassengersForActivityResult();
        finish();
    }
}
