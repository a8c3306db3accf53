/*
 * A base activity for editing one passenger's personal data, passports and bonus cards, with
 * subclasses supplying the passenger, the title and the save action. It edits a copy of the
 * subclass's passenger: populateView fills the views from the copy, and populatePassenger writes
 * the views back into it. Save validates the views and then hands the copy to savePassenger. Back
 * compares the copy with the original and asks before discarding changes. Bonus-card airlines come
 * from the local database and are re-requested from the server when the last successful load is
 * more than a day old. The add-bonus-card button first loads airlines if there are none, then adds
 * an empty card.
 */
package com.evtetec.android.main.account.notebook.abstracts;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivityWithAuth;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.PersonalDataView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.beans.BonusCardAirlineBean;
import com.evtetec.android.main.account.beans.BonusCardBean;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.beans.PassportBean;
import com.evtetec.android.main.account.notebook.utils.ListBuilder;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.core.common.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePassengerActivity extends VolleyActivityWithAuth implements View.OnClickListener {

    /* --- Constants --- */

    private static final String SAVE_INSTANCE_STATE_PASSENGER = "save_instance_state_passenger";
    /**
     * Action tag of the discard dialog; onDialogButtonClick matches it to finish the screen.
     */
    private static final String POSITIVE_BUTTON_ACCEPT_EXIT = "positive_button_accept_exit";

    /* --- Fields --- */

    private PassengerBean mPassenger;

    private Button mButtonAddBonusCard;
    private ListBuilder<BonusCardBean> mBonusCardListBuilder;
    private ListBuilder<PassportBean> mPassportListBuilder;
    private PersonalDataView mPersonalData;
    /**
     * Set when the add button is tapped, so a successful airline load can add the requested empty
     * card afterwards.
     */
    private boolean mIsAddEmptyBonusCardAfterLoad;
    private List<BonusCardAirlineBean> mAirlineList;

    /* --- Overrides --- */

    @Override
    protected int getLayoutId() {
        return R.layout.passenger_details_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        final PseudoToolBar toolbar = (PseudoToolBar) findViewById(R.id.passenger_details_ac_toolbar);
        toolbar.setTitle(getCurrentTitle());
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this);
        toolbar.addStringButton(PseudoToolBar.ToolbarStringButtonType.SAVE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The views are copied into the passenger first, so the object handed to
                // savePassenger holds what is on screen; invalid input stops the save before it
                // reaches the subclass.
                populatePassenger();

                if (!mPersonalData.isValid() || !mPassportListBuilder.isDataValid() || !mBonusCardListBuilder.isDataValid()) {
                    return;
                }

                savePassenger(mPassenger);
            }
        });
        return toolbar;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        try {
            // A copy keeps edits away from the subclass's passenger until save, which is what lets
            // goBack detect unsaved changes; if cloning is unsupported, the original object itself
            // is used.
            mPassenger = getPassenger().clone();
        } catch (CloneNotSupportedException e) {
            mPassenger = getPassenger();
        }

        // Cached airlines let the add button add a card at once, without waiting for a request.
        mAirlineList = DatabaseFactory.INSTANCE.getList(BonusCardAirlineBean.class);
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        mPassportListBuilder = (ListBuilder<PassportBean>) findViewById(R.id.passenger_details_ac_passport_list_builder);
        mBonusCardListBuilder = (ListBuilder<BonusCardBean>) findViewById(R.id.passenger_details_ac_bonus_card_list_builder);
        mPersonalData = (PersonalDataView) findViewById(R.id.passenger_details_ac_personal_data_view);

        mButtonAddBonusCard = (Button) findViewById(R.id.passenger_details_ac_button_add_bonus_card);
        mButtonAddBonusCard.setOnClickListener(this);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        populateView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The views are captured first, so unsaved field edits survive activity recreation.
        populatePassenger();
        outState.putSerializable(SAVE_INSTANCE_STATE_PASSENGER, mPassenger);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        mPassenger = (PassengerBean) savedInstanceState.getSerializable(SAVE_INSTANCE_STATE_PASSENGER);
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();
        requestLoadAirlines();
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        // Both error callbacks drop the progress and switch the button to its load label, so a
        // later tap retries through onClick.
        addRequest(VolleyManager.INSTANCE.getBonusAirlinesRequest(), new OnResponseListenerVolley<ArrayList<BonusCardAirlineBean>, CommonUnknownError>() {

            @Override
            public void onNetworkError(NetworkError error) {
                removeProgress();
                mButtonAddBonusCard.setText(R.string.button_load);
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                removeProgress();
                mButtonAddBonusCard.setText(R.string.button_load);
            }

            @Override
            public void onSuccess(ArrayList<BonusCardAirlineBean> data) {
                removeProgress();
                if (data != null) {
                    mAirlineList = data;
                    setBonusAirlines(mAirlineList);
                    // Stores the time of the successful load that isNeedLoadFromServer measures
                    // its one-day interval from.
                    PreferenceManager.INSTANCE.put("key_preference_date_last_request_bonus_airlines_list", System.currentTimeMillis());
                    mButtonAddBonusCard.setText(R.string.button_add);

                    // A card requested while airlines were loading is added once, then the flag is
                    // cleared.
                    if (mIsAddEmptyBonusCardAfterLoad) {
                        mBonusCardListBuilder.addEmptyItem();
                        mIsAddEmptyBonusCardAfterLoad = false;
                    }
                } else {
                    mButtonAddBonusCard.setText(R.string.button_load);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.passenger_details_ac_button_add_bonus_card) {
            mIsAddEmptyBonusCardAfterLoad = true;
            // With no airlines known, the load is started and the empty card is added in onSuccess
            // instead of here.
            if (mAirlineList == null || mAirlineList.size() == 0) {
                requestLoadAirlines();
            } else {
                mBonusCardListBuilder.addEmptyItem();
            }
        }
    }

    /* --- Protected methods --- */

    protected abstract PassengerBean getPassenger();

    protected abstract void savePassenger(PassengerBean passenger);

    protected abstract int getCurrentTitle();

    protected void addEmptyPassport() {
        mPassportListBuilder.addEmptyItem();
    }

    /* --- Overrides --- */

    @Override
    public void onBackPressed() {

        goBack();
    }

    @Override
    protected void onDialogButtonClick(String action, Bundle arg) {
        super.onDialogButtonClick(action, arg);

        // Only the confirm action of the discard dialog leaves; calling super.onBackPressed skips
        // goBack's change check.
        if (POSITIVE_BUTTON_ACCEPT_EXIT.equals(action)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        CommonUtils.hideKeyboardPost(this);
    }

    /* --- Private methods --- */

    private void goBack() {
        populatePassenger();
        // Any difference between the edited copy and the subclass's passenger, including passports
        // and bonus cards, triggers the discard warning instead of leaving.
        if (!mPassenger.equals(getPassenger())) {
            showActionWarningDialog(
                    R.string.message_passenger_discard_accept,
                    R.string.button_continue,
                    POSITIVE_BUTTON_ACCEPT_EXIT,
                    R.string.button_cancel,
                    "");
        } else {
            super.onBackPressed();
        }
    }

    private void populateView() {
        mPersonalData.setFirstName(mPassenger.getFirstName());
        mPersonalData.setMiddleName(mPassenger.getMiddleName());
        mPersonalData.setLastName(mPassenger.getLastName());
        mPersonalData.setBirthday(mPassenger.getBirthDay());
        mPersonalData.setGender(mPassenger.getGender());

        // Passport rows are built at once, while bonus-card rows wait for an airline list.
        mPassportListBuilder.build(mPassenger.getPassportsList(), PassportBean.class);

        // Airlines are read sorted by the airline-name column.
        List<BonusCardAirlineBean> airlinesList = DatabaseFactory.INSTANCE.getListWithOrder(
                "db_bonus_card_airline_name",
                true,
                BonusCardAirlineBean.class);

        // With an empty cache, bonus cards are built later, when the server load succeeds and
        // calls setBonusAirlines.
        if (airlinesList.size() > 0) {
            setBonusAirlines(airlinesList);
        }
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // reload the airline list once a day
        if (PreferenceManager.INSTANCE.getLong("key_preference_date_last_request_bonus_airlines_list", 0L) + 86400000L < System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    private void populatePassenger() {
        mPassenger.setFirstName(mPersonalData.getFirstName());
        mPassenger.setMiddleName(mPersonalData.getMiddleName());
        mPassenger.setLastName(mPersonalData.getLastName());
        mPassenger.setBirthDay(mPersonalData.getBirthDay());
        mPassenger.setGender(mPersonalData.getGender());

        mPassenger.setPassportsList(mPassportListBuilder.getList());
        // When the builder has no cards, the passenger gets a new empty list.
        if (mBonusCardListBuilder.getList().size() != 0) {
            mPassenger.setBonusCardsList(mBonusCardListBuilder.getList());
        } else {
            mPassenger.setBonusCardsList(new ArrayList<BonusCardBean>());
        }
    }

    private void setBonusAirlines(List<BonusCardAirlineBean> airlinesList) {
        // The airlines are set before build, so the rebuilt card rows have the current airline
        // list.
        mBonusCardListBuilder.setAirlinesList(airlinesList);
        mBonusCardListBuilder.build(mPassenger.getBonusCardsList(), BonusCardBean.class);
    }

    private void requestLoadAirlines() {
        // The full-screen progress is removed in each callback of the listener registered in
        // initRequests.
        setProgressMode(ProgressMode.FULL_SCREEN);
        // The response is delivered to the listener added in initRequests, which stores and
        // applies the airlines.
        VolleyManager.INSTANCE.getBonusAirlinesRequest().request();
    }
}
