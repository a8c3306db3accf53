/*
 * Opens the passenger details screen from the flights notebook and carries the notebook's
 * passenger state in the process-wide NotebookPassengersModel singleton instead of in extras. The
 * getters hand the presenter the singleton's current fields. returnResult writes the presenter's
 * edited lists and maps back into the singleton and finishes with an empty intent, so whoever
 * reads the result must read that same singleton. Each add or update method builds a bundle of
 * flags and the passenger, then opens NotebookDetailsActivity for a result. onActivityResult uses
 * the echoed "new passenger" flag to send an edit or deletion to the new-passenger or the
 * notebook-passenger path of the presenter.
 */
package com.evtetec.android.main.flights.makeOrder.notebook.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.base.interfaces.RouterToPresenter;
import com.evtetec.android.basepages.mvp.dialogs.DialogsRouter;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.PassengersCountersData;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsPresenterToRouter;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsRouterToPresenter;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.android.refactor.presentation.notebook.detail.NotebookDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class NotebookFlightsRouter extends DialogsRouter implements NotebookFlightsPresenterToRouter {

    public static final String EXTRAS_KEY_NEW_PASSENGERS = "extras_key_new_passengers";
    public static final String EXTRAS_KEY_PASSENGERS_COUNTERS = "extras_key_passengers_counters";
    public static final String EXTRAS_KEY_NOTEBOOK_PASSENGERS = "extras_key_notebook_passengers";
    public static final String EXTRAS_KEY_SELECTED_PASSPORTS = "extras_key_selected_passports";
    public static final String EXTRAS_KEY_SELECTED_BONUS_CARDS = "extras_key_selected_bonus_cards";
    public static final String EXTRAS_KEY_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS = "extras_key_allowed_air_companies_for_bonus_cards";
    public static final String EXTRAS_KEY_IS_MIDDLE_NAME_RULE = "extras_key_is_middle_name_rule";
    public static final String EXTRAS_KEY_MIDDLE_NAMES_FOR_PASSENGERS = "extras_key_middle_names_for_passengers";
    public static final int REQUEST_CODE = 405;
    /**
     * Every getter reads this shared instance and returnResult overwrites it. Its state therefore
     * outlives this router and is what other screens see.
     */
    private final NotebookPassengersModel passengersModel = NotebookPassengersModel.getInstance();

    public NotebookFlightsRouter(MvpContext mvpContext, Bundle savedInstanceState) {
        super(mvpContext, savedInstanceState);
    }

    /**
     * Returns the model's own list reference, not a new list, so changes the presenter makes to it
     * show up in the singleton at once.
     */
    @Override
    public final ArrayList<PersonData> getNewPassengers() {
        return passengersModel.newPassengers;
    }

    @Override
    public final ArrayList<PersonData> getNotebookPassengers() {
        return passengersModel.notebookPassengers;
    }

    @Override
    public final PassengersCountersData getPassengersCounters() {
        return passengersModel.counters;
    }

    @Override
    public final HashMap<String, String> getPassengerSelectedPassports() {
        return passengersModel.passengerSelectedPassports;
    }

    @Override
    public final HashMap<String, BonusCardForAirCompanyData> getPassengerSelectedBonusCards() {
        return passengersModel.passengerSelectedBonusCards;
    }

    @Override
    public final ArrayList<CodeNameData> getAllowedAirCompaniesFordBonusCards() {
        return passengersModel.allowedAirCompaniesFordBonusCards;
    }

    @Override
    public final boolean getIsMiddleNameRule() {
        return passengersModel.isMiddleNameRule;
    }

    /**
     * Reads the model's plain boolean field named getIsPytonRule. The model's constructor sets it
     * to false.
     */
    @Override
    public boolean getIsPytonRule() {
        return passengersModel.getIsPytonRule;
    }

    @Override
    public final HashMap<String, String> getMiddleNamesForPassengers() {
        return passengersModel.middleNamesForPassengers;
    }


    /**
     * Replaces the singleton's references with the presenter's collections. The allowed air
     * companies and both rule flags keep their previous values.
     */
    @Override
    public void returnResult(ArrayList<PersonData> newPassengers, ArrayList<PersonData> notebookPassengers,
                             PassengersCountersData counters,
                             HashMap<String, String> passengerSelectedPassports,
                             HashMap<String, BonusCardForAirCompanyData> passengerSelectedBonusCards,
                             HashMap<String, String> middleNamesForPassengers) {
        // The intent carries no extras; the result travels only through the fields set below.
        Intent intent = new Intent();
        passengersModel.newPassengers = newPassengers;
        passengersModel.notebookPassengers = notebookPassengers;
        passengersModel.counters = counters;
        passengersModel.passengerSelectedPassports = passengerSelectedPassports;
        passengersModel.passengerSelectedBonusCards = passengerSelectedBonusCards;
        passengersModel.middleNamesForPassengers = middleNamesForPassengers;
        returnWithResult(intent);
    }

    /**
     * No passenger is put in the extras and passengersModel.passenger is not touched, so it keeps
     * whatever passenger the last update call stored.
     */
    @Override
    public final void addNewPassenger(boolean isPyton) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extras_key_is_new_passenger", true);
        bundle.putBoolean("extras_key_is_pyton", isPyton);
        startPassengerActivity(bundle);
    }

    @Override
    public void updateNewPassengerWithPassport(PersonData passenger, String passportId, boolean isPyton, boolean isNewPassenger) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras_key_passenger", passenger);
        passengersModel.passenger = passenger;
        // Marked as new only for a new passenger, so onActivityResult sends the edited or deleted
        // passenger to the branch of the list it came from.
        bundle.putBoolean("extras_key_is_new_passenger", isNewPassenger);
        // The passport id goes along with the passenger, and the caller's isNewPassenger flag
        // decides the list. This differs from updateNewPassenger, which always sends true.
        bundle.putString("extras_key_passenger_passport_id", passportId);
        bundle.putBoolean("extras_key_is_pyton", isPyton);
        startPassengerActivity(bundle);
    }

    @Override
    public final void updateNewPassenger(PersonData passenger, boolean isPyton) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras_key_passenger", passenger);
        passengersModel.passenger = passenger;
        // This method always marks the passenger as new and sends no passport id.
        bundle.putBoolean("extras_key_is_new_passenger", true);
        bundle.putBoolean("extras_key_is_pyton", isPyton);
        startPassengerActivity(bundle);
    }

    @Override
    public final void updateNotebookPassenger(PersonData passenger, boolean isPyton) {

        Bundle bundle = new Bundle();
        passengersModel.passenger = passenger;
        bundle.putBoolean("extras_key_is_pyton", isPyton);
        // Always false here, so a returned edit or deletion is routed to the notebook-passenger
        // methods of the presenter.
        bundle.putBoolean("extras_key_is_new_passenger", false);
        bundle.putSerializable("extras_key_passenger", passenger);
        startPassengerActivity(bundle);
    }

    /**
     * Every add and update path goes through here, so every one of them uses
     * NotebookDetailsActivity.REQUEST_CODE, which is the code onActivityResult matches.
     */
    private void startPassengerActivity(Bundle bundle) {

        // The navigation context is cast to BaseActivity, so a context of any other type would
        // throw ClassCastException here.
        Intent intent = new Intent(getMvpContextForNavigation(), NotebookDetailsActivity.class);
        intent.putExtras(bundle);
        ((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, NotebookDetailsActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, RouterToPresenter presenter) {

        // Saves and deletions are handled only for RESULT_OK. Results for other request codes
        // reach DialogsRouter only when they are OK too.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == NotebookDetailsActivity.REQUEST_CODE) {
                // The default is false, so a result without the flag is treated as a notebook
                // passenger.
                boolean isNewPassenger = data.getBooleanExtra("extras_key_is_new_passenger", false);
                // A returned passenger takes precedence over a deletion id. If neither key is
                // present, the presenter is not called.
                if (data.getExtras().containsKey("extras_key_passenger")) {
                    PersonData updatedPassenger = (PersonData) data.getExtras().getSerializable("extras_key_passenger");
                    if (isNewPassenger) {
                        ((NotebookFlightsRouterToPresenter) presenter).saveUpdatedNewPassenger(updatedPassenger);
                    } else {
                        ((NotebookFlightsRouterToPresenter) presenter).saveUpdatedNotebookPassenger(updatedPassenger);
                    }
                } else if (data.getExtras().containsKey("extras_key_deleted_passenger_id")) {
                    String deletedPassengerId = data.getExtras().getString("extras_key_deleted_passenger_id");
                    if (isNewPassenger) {
                        ((NotebookFlightsRouterToPresenter) presenter).deleteNewPassenger(deletedPassengerId);
                    } else {
                        ((NotebookFlightsRouterToPresenter) presenter).deleteNotebookPassenger(deletedPassengerId);
                    }
                }
            } else {
                // Request codes other than the details screen's go to DialogsRouter's own
                // handling.
                super.onActivityResult(requestCode, resultCode, data, presenter);
            }
        }

        // A passenger edited in the Pyton flow is reported back regardless of the result code
        if (requestCode == NotebookDetailsActivity.REQUEST_CODE && data != null && data.getExtras() != null
                && data.getExtras().containsKey("extra_key_pyton_edit")) {
            // This check is separate from the OK branch above, so an OK result carrying both a
            // passenger and this extra triggers both a save and the unselect call.
            PersonData editedPytonPassenger = (PersonData) data.getExtras().getSerializable("extra_key_pyton_edit");
            ((NotebookFlightsRouterToPresenter) presenter).unselectPytonPassenger(editedPytonPassenger);
        }
    }
}
