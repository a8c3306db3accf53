/*
 * Lets the user enter or edit a hotel guest's first and last name and hands the result back to the
 * calling screen. If the intent carries a passenger under KEY_EXTRA_PASSENGER the screen opens in
 * edit mode and prefills both fields; otherwise it creates a new guest. The toolbar SAVE button
 * runs isValidData, writes the cleaned names into the bean (created at that point if absent) and
 * returns it under the same key with RESULT_OK before finishing.
 */
package com.evtetec.android.main.account.notebook;

import android.content.Intent;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.basepages.DialogsActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.beans.PassengerBean;

import java.util.ArrayList;

public class PassengerHotelCreateActivity extends DialogsActivity {

    /**
     * Key used both to receive the passenger to edit and to return the saved passenger.
     */
    public static final String KEY_EXTRA_PASSENGER = "key_extra_passenger";
    private EditTextWithTitle mEditTextFirstName;
    private EditTextWithTitle mEditTextLastName;
    private PassengerBean mPassenger;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // Left null when the caller passes no passenger; that null is what puts the title, save
        // handler and prefill into create mode.
        mPassenger = (PassengerBean) getIntent().getSerializableExtra(KEY_EXTRA_PASSENGER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.passenger_hotel_create_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = (PseudoToolBar) findViewById(R.id.passenger_hotel_create_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this);
        // The title depends on mPassenger, so loadDataFromExtras must already have run by the time
        // the toolbar is built.
        toolbar.setTitle(mPassenger == null
                ? R.string.label_new_hotel_guest
                : R.string.title_edit);
        toolbar.addStringButton(PseudoToolBar.ToolbarStringButtonType.SAVE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidData()) {
                    if (mPassenger == null) {
                        mPassenger = new PassengerBean();
                        // A new guest gets an empty passport list rather than none, because the
                        // list adapter reads getPassportsList().size() for every row.
                        mPassenger.setPassportsList(new ArrayList<>(0));
                    }
                    mPassenger.setFirstName(getFirstName());
                    mPassenger.setLastName(getLastName());
                    // The result carries the same bean object that was received or created, with
                    // the new names applied.
                    setResult(RESULT_OK, new Intent().putExtra(KEY_EXTRA_PASSENGER, mPassenger));
                    finish();
                }

            }
        });
        return toolbar;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, for example on save,
        // cancel or switching apps.
        CommonUtils.hideKeyboard(this);
    }

    /**
     * Last name is checked before first name, so when both are empty only the last-name field
     * shakes and only its message shows.
     */
    private boolean isValidData() {
        if (getLastName().isEmpty()) {
            mEditTextLastName.startAnimShake();
            showToast(R.string.message_passenger_fill_last_name);
            return false;
        }
        if (getFirstName().isEmpty()) {
            mEditTextFirstName.startAnimShake();
            showToast(R.string.message_passenger_fill_first_name);
            return false;
        }
        return true;
    }

    public String getFirstName() {
        return CommonUtils.getTrimStringWithoutDoubleSpaces(mEditTextFirstName.getText());
    }

    public String getLastName() {
        return CommonUtils.getTrimStringWithoutDoubleSpaces(mEditTextLastName.getText());
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mEditTextFirstName = (EditTextWithTitle) findViewById(R.id.passenger_hotel_create_ac_edit_first_name);
        mEditTextLastName = (EditTextWithTitle) findViewById(R.id.passenger_hotel_create_ac_edit_last_name);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // In create mode the fields keep whatever the layout provides.
        if (mPassenger == null) {
            return;
        }
        mEditTextFirstName.setText(mPassenger.getFirstName());
        mEditTextLastName.setText(mPassenger.getLastName());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
