package com.evtetec.android.main.account.notebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.notebook.abstracts.adapters.PassengerNameListAdapter;
import com.evtetec.android.main.account.notebook.abstracts.fragments.PassengerHotelListFragment;
import com.evtetec.android.main.buy.beans.GuestsCounterBean;
import com.evtetec.android.main.buy.beans.PassengersInfoListItem;

import java.util.ArrayList;

/**
 * Passengers selection list for hotel booking process.
 */
public class PassengerBuyHotelListFragment extends PassengerHotelListFragment {
	/**
	 * Extra for saving newly added passengers.
	 */
	private static final String EXTRA_NEW_PASSENGERS = "extra_new_passengers";
	/**
	 * Extra for restoring passengers counts.
	 */
	private static final String EXTRA_PASSENGERS_COUNTERS = "extra_passengers_counters";
	private PassengerBuyHotelListAdapter mAdapter;
	//holders.
	private LinearLayout mLinearPassengers;
	private LinearLayout mLinearContent;
	private TextView mTextCounters;
	private Button mButtonNewPassenger;

	private boolean mIsBlockedCreateAndEdit;
	private GuestsCounterBean mGuestsCounter;
	//new added passengers.
	private ArrayList<PassengerBean> mNewPassengersList = new ArrayList<>();

	@Override
	protected PassengerNameListAdapter getAdapter() {
		// Created lazily so every caller gets the same adapter instance; onInitView and updateView
		// use mAdapter directly.
		if (mAdapter == null) mAdapter = new PassengerBuyHotelListAdapter(getActivity());
		return mAdapter;
	}

	@Override
	protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.passengers_hotel_info_view, container, false);
	}

	@Override
	protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
		super.loadDataFromSaveInstanceState(savedInstanceState);
		// Each key is read only if present, because onSaveInstanceState writes it only when the
		// field is non-null.
		if (savedInstanceState.containsKey(EXTRA_NEW_PASSENGERS))
			mNewPassengersList = (ArrayList<PassengerBean>) savedInstanceState.getSerializable(EXTRA_NEW_PASSENGERS);
		if (savedInstanceState.containsKey(EXTRA_PASSENGERS_COUNTERS))
			mGuestsCounter = (GuestsCounterBean) savedInstanceState.getSerializable(EXTRA_PASSENGERS_COUNTERS);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Any failure while writing these two extras is discarded, so the rest of the saved state
		// is still kept.
		try {
			if (mNewPassengersList != null) outState.putSerializable(EXTRA_NEW_PASSENGERS, mNewPassengersList);
			if (mGuestsCounter != null) outState.putSerializable(EXTRA_PASSENGERS_COUNTERS, mGuestsCounter);
		} catch (Throwable ignored) {
		}
	}

	@Override
	protected void onInitView(View fragmentView) {
		super.onInitView(fragmentView);
		mAdapter.setOnPassengerAction(new PassengerBuyHotelListAdapter.OnNotebookClickListener() {
			@Override
			public void onNotebookClick() {
				// open the notebook with new and notebook passengers
				if (!mIsBlockedCreateAndEdit) {
					Intent intent = new Intent(getActivity(), PassengerNotebookHotelListActivity.class);
					ArrayList<PassengerBean> allPassengers = new ArrayList<>();
					// New passengers go first, then notebook ones. The result for request 405 is
					// split back by isNewPassenger, not by position, so that flag must survive the
					// round trip.
					allPassengers.addAll(mNewPassengersList);
					allPassengers.addAll(getPassengerList());
					intent.putExtra("key_extra_passenger_list", allPassengers);
					intent.putExtra("key_extra_counters",
							mGuestsCounter);
					// 405 must match the branch in onActivityResult that reads
					// "key_extra_edited_passenger_list".
					startActivityForResult(intent, PassengerNotebookHotelListActivity.REQUEST_CODE);
				}
			}
		});
		// init holders.
		mLinearPassengers = (LinearLayout) fragmentView.findViewById(R.id.passengers_hotel_info_view_linear_passengers);
		mTextCounters = (TextView) fragmentView.findViewById(R.id.passengers_hotel_info_view_text_current_counts);
		mButtonNewPassenger = (Button) fragmentView.findViewById(R.id.passengers_hotel_info_view_button_new);
		mLinearContent = (LinearLayout) fragmentView.findViewById(R.id.passengers_hotel_info_view_linear_content);
		// Hidden until a guests counter exists; updateView shows it.
		mLinearContent.setVisibility(View.GONE);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Rebuilds the rows after state is restored, since the lists and counter may have come
		// from the saved bundle.
		updateView();
	}

	// to update holder block with content depending on the input data.
	private void updateView() {
		// Without a counter nothing is built and the content block stays hidden.
		if (mGuestsCounter != null) {
			if (mAdapter != null) {
				mAdapter.setGuestsCounter(mGuestsCounter);
			}
			mLinearContent.setVisibility(View.VISIBLE);
			updateCounters();
			// Rows are a type-1 row plus one type-3 row per new passenger, then a type-2 row, the
			// shown notebook passengers as type-3 rows, and a closing type-0 row. Each group row
			// gets whether the other group exists. For example, 2 new and 3 notebook passengers
			// with one hidden give 1,3,3,2,3,3,0, which is 7 rows.
			ArrayList<PassengersInfoListItem> newPassengersList = new ArrayList<>();
			boolean isNewPassengersExist = mNewPassengersList.size() > 0;
			boolean isNotebookPassengersExist = getPassengerList().size() > 0;
			if (isNewPassengersExist) {//add new passengers
				newPassengersList.add(new PassengersInfoListItem(
						1,
						isNotebookPassengersExist));
				for (PassengerBean passenger : mNewPassengersList) {
					newPassengersList.add(new PassengersInfoListItem(
							3,
							passenger));
				}
			}
			if (isNotebookPassengersExist) {//add notebook passengers
				newPassengersList.add(new PassengersInfoListItem(
						2,
						isNewPassengersExist));
				for (PassengerBean passenger : getPassengerList()) {
					// A selected passenger is made visible and stays visible after being
					// unselected, because the flag is never cleared here.
					if (passenger.isSelected() && !passenger.isShowOnNotebookList()) {
						//init selected but not shown on notebook passenger as shown
						passenger.setIsShowOnNotebookList(true);
					}
					if (passenger.isShowOnNotebookList()) {//do not show unchecked passengers
						newPassengersList.add(new PassengersInfoListItem(
								3, passenger));
					}
				}
				newPassengersList.add(new PassengersInfoListItem(
						0,
						null));
			}
			mAdapter.setMultiTypeData(newPassengersList);
			// Rows are plain views in a LinearLayout, so every update drops and re-creates all of
			// them with no view reuse.
			mLinearPassengers.removeAllViews();
			for (int i = 0; i < mAdapter.getCount(); i++) {
				mLinearPassengers.addView(mAdapter.getView(i, null, null));
			}
		} else {
			mLinearContent.setVisibility(View.GONE);
		}
	}

	//updating the counters.
	private void updateCounters() {
		// Counts must be recalculated before canAddNew is asked. The click listener, once set,
		// stays while the button is disabled.
		mGuestsCounter.calculateSelectedGuests(mNewPassengersList, getPassengerList());
		if (mGuestsCounter.canAddNew()) {//can add more new passengers.
			mButtonNewPassenger.setEnabled(true);
			mButtonNewPassenger.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startNewPassengerActivity();
				}
			});
		} else {//can't add more new passengers.
			mButtonNewPassenger.setEnabled(false);
		}
		mTextCounters.setText(mGuestsCounter.getGuestsCounterText(getActivity()));
	}

	/**
	 * Add new passenger to the list.
	 *
	 * @param passenger new passenger.
	 */
	public void addNewPassenger(PassengerBean passenger) {
		// Ids come from the clock in milliseconds. Edit results are matched on this id, so two
		// passengers added in the same millisecond would share one.
		passenger.setPassengerId(String.valueOf(System.currentTimeMillis()));
		passenger.setIsNewPassenger(true);
		passenger.setIsSelected(true);
		mNewPassengersList.add(passenger);
		updateView();
	}

	/**
	 * Update passengers list.
	 *
	 * @param newPassengersList      new passengers.
	 * @param notebookPassengersList notebook passengers.
	 */
	public void updatePassengers(ArrayList<PassengerBean> newPassengersList,
	                             ArrayList<PassengerBean> notebookPassengersList) {
		// Cleared in place, so after setGuestsInfoAndNewPassengersFromSource this also changes the
		// list the caller passed in.
		mNewPassengersList.clear();
		mNewPassengersList.addAll(newPassengersList);
		setPassengerList(notebookPassengersList);
		updateView();
	}

	@Override
	protected void notifyAdapter() {
		updateView();
	}

	/**
	 * Set guests count and new passengers list.
	 *
	 * @param numberOfGuests      number of guests.
	 * @param newPassengersSource new passengers list.
	 */
	public void setGuestsInfoAndNewPassengersFromSource(int numberOfGuests,
	                                                    ArrayList<PassengerBean> newPassengersSource) {
		mGuestsCounter = new GuestsCounterBean(numberOfGuests);
		// Keeps the caller's list itself, not a copy; later additions and clears show up there
		// too.
		mNewPassengersList = newPassengersSource;
		updateView();
	}

	/**
	 * Load notebook passengers from the database.
	 */
	public void setNotebookPassengersFromSource() {
		ArrayList<PassengerBean> notebookPassengers =
				(ArrayList<PassengerBean>) DatabaseFactory.INSTANCE.getList(PassengerBean.class);
		// If the database returns null, the notebook list is left as it was but the view is still
		// refreshed.
		if (notebookPassengers != null) {
			ArrayList<PassengerBean> newList = new ArrayList<>();
			for (PassengerBean passenger : notebookPassengers) {
				passenger.setIsNewPassenger(false);
				// Only the first passenger is shown by default; others appear once selected.
				if (passenger.isFirstPassenger()) {//show first passenger on notes
					passenger.setIsShowOnNotebookList(true);
				}
				newList.add(passenger);
			}
			setPassengerList(newList);
		}
		updateView();
	}

	/**
	 * Clear passengers from notebook when logged out.
	 */
	public void logout() {
		setPassengerList(new ArrayList<PassengerBean>());
		updateView();
	}

	/**
	 * Get list with selected passengers.
	 *
	 * @return selected passengers.
	 */
	public ArrayList<PassengerBean> getSelectedPassengers() {
		ArrayList<PassengerBean> passengers = new ArrayList<>();
		// New passengers come first, then notebook ones.
		for (PassengerBean passenger : mNewPassengersList) {
			if (passenger.isSelected()) {
				passengers.add(passenger);
			}
		}
		for (PassengerBean passenger : getPassengerList()) {
			if (passenger.isSelected()) {
				passengers.add(passenger);
			}
		}
		return passengers;
	}

	// start screen to add new passenger.
	private void startNewPassengerActivity() {
		// While blocked, the click is silently ignored.
		if (!mIsBlockedCreateAndEdit) {
			startActivityForResult(new Intent(getActivity(), PassengerHotelCreateActivity.class),
					RequestAndResultCodes.CREATE_NEW_PASSENGER);
		}
	}

	@Override
	public void onEditPassenger(PassengerBean passenger) {
		// editing is not allowed while blocked
		if (!mIsBlockedCreateAndEdit) {
			super.onEditPassenger(passenger);
		}
	}

	@Override
	public void onPassengerSelect(PassengerBean passenger) {
		// While blocked, selection changes do not rebuild the rows.
		if (!mIsBlockedCreateAndEdit) {
			notifyAdapter();
		}
	}

	/**
	 * Save edited passengers.
	 *
	 * @param requestCode The integer request code originally supplied to startActivityForResult(),
	 *                    allowing you to identify who this result came from.
	 * @param resultCode  The integer result code returned by the child activity through its setResult().
	 * @param intent      An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed results leave everything unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == RequestAndResultCodes.CREATE_NEW_PASSENGER) {
				PassengerBean currentPassenger;
				currentPassenger = (PassengerBean) intent.getExtras()
						.getSerializable("key_extra_passenger");
				// A result without a passenger is ignored.
				if (null != currentPassenger) {
					addNewPassenger(currentPassenger);
				}
			} else if (requestCode == PassengerEditActivity.REQUEST_CODE) {
				PassengerBean passenger =
						(PassengerBean) intent.getSerializableExtra(PassengerEditActivity.KEY_EXTRA_PASSENGER);
				// Only new passengers are replaced. If no id matches, nothing changes but the rows
				// are still rebuilt.
				for (int i = 0; i < mNewPassengersList.size(); i++) {
					if (mNewPassengersList.get(i).getPassengerId().equals(passenger.getPassengerId())) {
						mNewPassengersList.set(i, passenger);
						break;
					}
				}
				updateView();
			} else if (requestCode == PassengerNotebookHotelListActivity.REQUEST_CODE) {
				ArrayList<PassengerBean> editedPassengers = (ArrayList<PassengerBean>) intent.getSerializableExtra(
						"key_extra_edited_passenger_list");
				ArrayList<PassengerBean> newPassengers = new ArrayList<>();
				ArrayList<PassengerBean> oldPassengers = new ArrayList<>();
				for (PassengerBean passenger : editedPassengers) {
					if (passenger.isNewPassenger()) {
						newPassengers.add(passenger);
					} else {
						oldPassengers.add(passenger);
					}
				}
				updatePassengers(newPassengers, oldPassengers);
			}
		}
	}

	/**
	 * Check if all booking passengers are selected correctly.
	 *
	 * @return true if process can be continued.
	 */
	public boolean isSelectedGuestsCountValid() {
		// Valid only when the selected count matches exactly. Needs mGuestsCounter, which is set
		// by setGuestsInfoAndNewPassengersFromSource or restored from saved state.
		if (mGuestsCounter.isSelectedGuestCountMore()) {
			return false;
		} else if (mGuestsCounter.isSelectedGuestCountLess()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Move focus to the passengers header.
	 */
	public void requestFocus() {
		// Does nothing once the view is gone.
		if (getView() != null) {
			View header = getView().findViewById(R.id.passengers_hotel_info_view_linear_header);
			header.requestFocus();
		}
	}

	/**
	 * Block creating and editing passengers.
	 *
	 * @param condition A condition.
	 */
	public void setIsBlockedCreateAndEdit(boolean condition) {
		// Checked only when an action starts; it does not disable buttons or undo anything already
		// open.
		mIsBlockedCreateAndEdit = condition;
	}
}
