/*
 * Fills the shared passenger screen with a blank passenger and, on save, hands the passenger back
 * to the caller as an activity result rather than storing it. getPassenger starts the passenger
 * with exactly one passport and an empty bonus card list. savePassenger reads index 0 of the
 * passport list, so that list must not be empty when saving.
 */
package com.evtetec.android.main.account.notebook;

import android.content.Intent;

import com.evtetec.android.R;
import com.evtetec.android.main.account.beans.BonusCardBean;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.beans.PassportBean;
import com.evtetec.android.main.account.beans.PassportType;
import com.evtetec.android.main.account.notebook.abstracts.BasePassengerActivity;
import com.evtetec.core.common.utils.Country;

import java.util.ArrayList;

/**
 * Screen for creating a new passenger.
 */
public class PassengerCreateActivity extends BasePassengerActivity {
	public static final String TAG = "PassengerCreateActivity";

	public static final int REQUEST_CODE = 401;
	/**
	 * Extra key under which savePassenger returns the passenger in the result intent, together
	 * with RESULT_OK.
	 */
	public static final String NEW_PASSENGER = "new_passenger";

	@Override
	protected PassengerBean getPassenger() {
		// The passport starts with country RU, type Other and empty strings instead of nulls,
		// because savePassenger calls equals on the country and length on the number.
		PassportBean passport = new PassportBean();
		passport.setNumber("");
		passport.setCountry(Country.RU.name());
		passport.setType(PassportType.Other);
		passport.setRelationId("");
		BonusCardBean bonusCard = new BonusCardBean();
		bonusCard.setNumber("");
		bonusCard.setAirCompany("");
		PassengerBean passenger = new PassengerBean();
		passenger.setFirstName("");
		passenger.setLastName("");
		passenger.setMiddleName("");
		ArrayList<PassportBean> passportList = new ArrayList<>();
		passportList.add(passport);
		ArrayList<BonusCardBean> bonusCardList = new ArrayList<>();
		passenger.setPassportsList(passportList);
		passenger.setBonusCardsList(bonusCardList);
		return passenger;
	}

	@Override
	protected void savePassenger(PassengerBean passenger) {
		Intent intent = new Intent();
		// An RU passport whose number has exactly 10 characters becomes RussianInternalPassport.
		// Any other passport keeps the type it already has, for example Other from getPassenger.
		// So RU with "1234567890" switches type, while RU with 9 characters stays Other.
		if (passenger.getPassportsList().get(0).getCountry().equals(Country.RU.name())
				&& passenger.getPassportsList().get(0).getNumber().length() == 10) {
			passenger.getPassportsList().get(0).setType(PassportType.RussianInternalPassport);
		}
		intent.putExtra(NEW_PASSENGER, passenger);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected int getCurrentTitle() {
		return R.string.label_new_passenger;
	}
}
