/*
 * Edits the passenger passed in the KEY_EXTRA_PASSENGER extra. It returns the changed passenger
 * under KEY_EXTRA_EDITED_PASSENGER with RESULT_OK and does not persist it. Before returning, it
 * recomputes the first passport's type from the country and the number.
 */
package com.evtetec.android.main.account.notebook;

import android.content.Intent;

import com.evtetec.android.R;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.beans.PassportBean;
import com.evtetec.android.main.account.beans.PassportType;
import com.evtetec.android.main.account.notebook.abstracts.BasePassengerActivity;
import com.evtetec.core.common.utils.Country;

/**
 * Screen to view and manage passenger information.
 */
public class PassengerEditActivity extends BasePassengerActivity {
	public static final String TAG = "PassengerEditActivity";

	public static final int REQUEST_CODE = 403;

	public static final String KEY_EXTRA_PASSENGER = "key_extra_passenger";
	public static final String KEY_EXTRA_EDITED_PASSENGER = "key_extra_edited_passenger";


	@Override
	protected PassengerBean getPassenger() {
		// getSerializableExtra returns null when the caller did not put KEY_EXTRA_PASSENGER.
		return (PassengerBean) getIntent().getSerializableExtra(KEY_EXTRA_PASSENGER);
	}

	// save the Passenger.
	@Override
	protected void savePassenger(PassengerBean passenger) {
		Intent intent = new Intent();
		// Both branches set the type here. An RU passport edited down to 9 characters, or one
		// whose country has changed, is therefore reset to Other.
		if (passenger.getPassportsList().get(0).getCountry().equals(Country.RU.name())
				&& passenger.getPassportsList().get(0).getNumber().length() == 10) {
			passenger.getPassportsList().get(0).setType(PassportType.RussianInternalPassport);
		} else {
			passenger.getPassportsList().get(0).setType(PassportType.Other);
		}
		intent.putExtra(KEY_EXTRA_EDITED_PASSENGER, passenger);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected int getCurrentTitle() {
		return R.string.title_edit;
	}
}
