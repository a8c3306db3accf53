/*
 * Adds server-side change and delete to the edit screen. It shows a remove field and an
 * add-passport button, and sends saves and confirmed deletes as network requests whose listeners
 * are registered in initRequests. Each request method stores its subject in mTempPassenger or
 * mTempPassengerId and shows full-screen progress. The matching success callback puts that stored
 * value into the result intent and finishes the activity. Errors remove the progress and show a
 * dialog tagged DIALOG_ACTION_NONE.
 */
package com.evtetec.android.main.account.notebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.beans.PassportBean;
import com.evtetec.android.main.account.beans.PassportType;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.DeletePassengerError;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.requests.params.ChangePassengerParams;
import com.evtetec.android.network.requests.params.DeletePassengerParams;
import com.evtetec.core.common.utils.Country;

/**
 * Editing and deleting a saved passenger.
 */
public class PassengerEditSaveActivity extends PassengerEditActivity {
	public static final String TAG = "PassengerEditSaveActivity";

	public static final int REQUEST_CODE = 404;

	/**
	 * Delete results carry the deleted id under this key, while edit results carry
	 * KEY_EXTRA_EDITED_PASSENGER; both use RESULT_OK.
	 */
	public static final String KEY_EXTRA_DELETED_PASSENGER_ID =
			"key_extra_delete_passenger_id";

	/**
	 * Action tag for error dialogs. The switch in this class's onDialogButtonClick has no case for
	 * it.
	 */
	private static final String DIALOG_ACTION_NONE = "dialog_finish_activity";
	/**
	 * Only a dialog button click reporting this action starts the delete request.
	 */
	private static final String POSITIVE_BUTTON_DELETE_PASSENGER =
			"positive_button_delete_passenger";

	private PassengerBean mTempPassenger;
	private String mTempPassengerId;

	@Override
	protected void onInitView() {
		super.onInitView();
		findViewById(R.id.passenger_details_ac_field_remove).setVisibility(View.VISIBLE);
		// Tapping the remove label only opens a confirmation dialog. The delete request is sent
		// from onDialogButtonClick after the OK button reports POSITIVE_BUTTON_DELETE_PASSENGER.
		findViewById(R.id.passenger_details_ac_text_view_remove).
				setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//Dialog notification
						showActionWarningDialog(R.string.message_passenger_delete_accept,
								R.string.button_ok,
								POSITIVE_BUTTON_DELETE_PASSENGER,
								R.string.button_cancel,
								TAG);
					}
				});
		Button buttonAddEmptyPassport =
				(Button) findViewById(R.id.passenger_details_ac_button_add_passport);
		buttonAddEmptyPassport.setVisibility(View.VISIBLE);
		buttonAddEmptyPassport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addEmptyPassport();
			}
		});
	}

	@Override
	protected void onDialogButtonClick(String btnAction, Bundle actionData) {
		super.onDialogButtonClick(btnAction, actionData);
		switch (btnAction) {
			case POSITIVE_BUTTON_DELETE_PASSENGER:
				// The id is read again from the passenger in the launching intent, not from
				// anything edited on screen.
				requestDeletePassenger(getPassenger().getPassengerId());
				break;
		}
	}

	// saving the changed passenger data.
	@Override
	protected void savePassenger(final PassengerBean passenger) {
		requestChangePassenger(passenger);
	}

	@Override
	protected void initRequests() {
		super.initRequests();
		// Registered with raw types, so the success data arrives as Object and is ignored. The
		// result returns mTempPassenger exactly as it was sent.
		addRequest(VolleyManager.INSTANCE.getChangePassengerRequest(), new OnResponseListenerVolley() {
			@Override
			public void onSuccess(Object data) {
				removeProgress();
				setResult(RESULT_OK,
						new Intent().putExtra(KEY_EXTRA_EDITED_PASSENGER, mTempPassenger));
				finish();
			}

			@Override
			public void onDataError(ErrorMessage error) {
				removeProgress();
				showDataErrorDialog(error.getMessage(), DIALOG_ACTION_NONE);
			}

			@Override
			public void onNetworkError(NetworkError error) {
				removeProgress();
				showInternetErrorDialog(DIALOG_ACTION_NONE);
			}
		});
		addRequest(VolleyManager.INSTANCE.getDeletePassengerRequest(),
				new OnResponseListenerVolley<String, DeletePassengerError>() {
					@Override
					public void onSuccess(String data) {
						setResult(RESULT_OK,
								new Intent().putExtra(
										KEY_EXTRA_DELETED_PASSENGER_ID, mTempPassengerId));
						finish();
					}

					@Override
					public void onDataError(DeletePassengerError error) {
						removeProgress();
						showDataErrorDialog(error.getMessage(), DIALOG_ACTION_NONE);
					}

					@Override
					public void onNetworkError(NetworkError error) {
						removeProgress();
						showInternetErrorDialog(DIALOG_ACTION_NONE);
					}
				});
	}

	// set the passport type and send the change request.
	private void requestChangePassenger(PassengerBean passenger) {
		setProgressMode(ProgressMode.FULL_SCREEN);
		mTempPassenger = passenger;
		// Same rule as the parent's savePassenger: RU with a 10-character number gives
		// RussianInternalPassport, and anything else gives Other. The type is set on the object
		// that is sent, so the returned passenger carries the computed type.
		if (passenger.getPassportsList().get(0).getCountry().equals(Country.RU.name())
				&& mTempPassenger.getPassportsList().get(0).getNumber().length() == 10) {
			mTempPassenger.getPassportsList().get(0).setType(PassportType.RussianInternalPassport);
		} else {
			mTempPassenger.getPassportsList().get(0).setType(PassportType.Other);
		}
		VolleyManager.INSTANCE.getChangePassengerRequest().request(
				new ChangePassengerParams(mTempPassenger));
	}

	private void requestDeletePassenger(String passengerId) {
		setProgressMode(ProgressMode.FULL_SCREEN);
		// Kept so that the delete success callback can return the id under
		// KEY_EXTRA_DELETED_PASSENGER_ID.
		mTempPassengerId = passengerId;
		VolleyManager.INSTANCE.getDeletePassengerRequest().request(
				new DeletePassengerParams(passengerId));
	}
}
