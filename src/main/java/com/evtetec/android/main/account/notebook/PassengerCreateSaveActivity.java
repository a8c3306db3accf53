/*
 * Builds on the create screen so that saving sends the passenger to the server, and shows a button
 * for adding extra empty passports. savePassenger keeps the passenger in mTempPassenger and sends
 * the add-passenger request under full-screen progress. The listener registered in initRequests
 * reads that field when the response arrives, so initRequests must have run before any save. On
 * success the server's id is written into the passenger, the passenger is inserted into the local
 * database, and the activity finishes. On a data or network error the progress is removed and a
 * dialog is shown.
 */
package com.evtetec.android.main.account.notebook;

import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.AddOrChangePassengerError;
import com.evtetec.android.network.requests.params.AddPassengerParams;

/**
 * Saving new passengers.
 */
public class PassengerCreateSaveActivity extends PassengerCreateActivity {
	public static final String TAG = "PassengerCreateSaveActivity";

	public static final int REQUEST_CODE = 402;

	/**
	 * Carries the passenger from the request to its success callback, which stamps the returned id
	 * on it before the database insert.
	 */
	private PassengerBean mTempPassenger;

	@Override
	protected void savePassenger(PassengerBean passenger) {
		requestSavePassenger(passenger);
	}

	@Override
	protected void onInitView() {
		super.onInitView();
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
	protected void initRequests() {
		super.initRequests();
		addRequest(VolleyManager.INSTANCE.getAddPassengerRequest(),
				new OnResponseListenerVolley<String, AddOrChangePassengerError>() {
					@Override
					public void onSuccess(String passengerId) {
						// The id has to be set before the insert so that the stored row matches
						// the server record.
						mTempPassenger.setPassengerId(passengerId);
						DatabaseFactory.INSTANCE.insert(mTempPassenger, PassengerBean.class);
						removeProgress();
						// No intent is attached to this result. The new passenger is kept in the
						// database, not returned in the result.
						setResult(RESULT_OK);
						finish();
					}

					@Override
					public void onDataError(AddOrChangePassengerError error) {
						removeProgress();
						showDataErrorDialog(error.getMessage(), TAG);
					}

					@Override
					public void onNetworkError(NetworkError error) {
						removeProgress();
						showInternetErrorDialog(TAG);
					}
				});
	}

	private void requestSavePassenger(PassengerBean passenger) {
		mTempPassenger = passenger;
		setProgressMode(ProgressMode.FULL_SCREEN);
		VolleyManager.INSTANCE.getAddPassengerRequest().request(new AddPassengerParams(mTempPassenger));
	}
}
