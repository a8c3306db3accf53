/*
 * A guest-picking list adapter that draws four kinds of rows from one list of typed items: a link
 * to the full notebook, two header rows, and passenger rows rendered by the parent adapter. On
 * passenger rows the checkbox is disabled and dimmed once the guest counter reports its maximum,
 * except for passengers already selected. A tap on the row toggles the checkbox. setMultiTypeData
 * supplies the rows, setGuestsCounter the limit state and setOnPassengerAction the notebook-link
 * callback.
 */
package com.evtetec.android.main.account.notebook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.buy.beans.GuestsCounterBean;
import com.evtetec.android.main.buy.beans.PassengersInfoListItem;

import java.util.List;

public class PassengerBuyHotelListAdapter extends PassengerNotebookHotelListAdapter {

	/**
	 * Each item's type chooses the row kind, and its object is that row's data: a PassengerBean
	 * for type 3 and a Boolean for type 2.
	 */
	private List<PassengersInfoListItem> mMultiTypeData;
	private OnNotebookClickListener mListener;
	private GuestsCounterBean mGuestsCounter;

	public PassengerBuyHotelListAdapter(Context context) {
		super(context);
	}

	public void setMultiTypeData(List<PassengersInfoListItem> data) {
		mMultiTypeData = data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		return mMultiTypeData.get(position).getType();
	}

	@Override
	public Object getItem(int position) {
		return mMultiTypeData.get(position).getObject();
	}

	@Override
	public int getCount() {
		// Null data yields an empty list until setMultiTypeData is called.
		return mMultiTypeData != null ? mMultiTypeData.size() : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover the types 0 to 3 handled in getView.
		return 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = null;

		int type = getItemViewType(position);

		switch (type) {
			case 0:
				v = getNotebookLinkView(position, convertView);
				break;
			case 1:
				v = getPassengersTypeHeaderNewView(position, convertView);
				break;
			case 2:
				v = getPassengersTypeHeaderNotebookView(position, convertView);
				break;
			case 3:
				// The checkbox is looked up in the parent's row. If it is missing or no counter is
				// set, the row is left as the parent drew it.
				v = super.getView(position, convertView, parent);

				final PassengerBean passenger = (PassengerBean) getItem(position);

				final CheckBox checkBox = (CheckBox) v.findViewById(R.id.passenger_buy_hotel_list_item_checkbox);

				if (checkBox != null && mGuestsCounter != null){
					// At the limit, selected passengers stay enabled so they can still be
					// unchecked.
					if (mGuestsCounter.isSelectedGuestCountMax() && !passenger.isSelected()){
						checkBox.setEnabled(false);
						checkBox.setAlpha(0.5f);
					} else {
						checkBox.setEnabled(true);
						checkBox.setAlpha(1f);
					}

					// Replaces any click listener already on the row view.
					v.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Taps on a row whose checkbox is disabled do nothing.
							if (!checkBox.isEnabled()) return;

							checkBox.setChecked(!checkBox.isChecked());
						}

					});
				}

				break;
			default:
				v = super.getView(position, convertView, parent);
				break;
		}

		return v;
	}


	/**
	 * Header and link rows are inflated on every call, and convertView is not reused.
	 */
	private View getPassengersTypeHeaderNewView(int position, View convertView){

		View view = inflateView(R.layout.passengers_buy_view_list_item_headers);
		TextView headerTitle = (TextView) view.findViewById(R.id.passengers_buy_view_list_item_headers_text);
		headerTitle.setText(R.string.label_new_passengers);

		return view;
	}

	private View getPassengersTypeHeaderNotebookView(int position, View convertView){

		View view = inflateView(R.layout.passengers_buy_view_list_item_headers);
		TextView headerTitle = (TextView) view.findViewById(R.id.passengers_buy_view_list_item_headers_text);
		headerTitle.setText(R.string.title_passengers);

		// The Boolean item controls the top divider; a null item would throw on unboxing.
		boolean firstInList = (Boolean) getItem(position);

		View topDivider = view.findViewById(R.id.passengers_buy_view_list_item_headers_top_divider);

		if (firstInList) {
			topDivider.setVisibility(View.VISIBLE);
		} else {
			topDivider.setVisibility(View.GONE);
		}

		View bottomDivider = view.findViewById(R.id.passengers_buy_view_list_item_headers_bottom_divider);

		bottomDivider.setVisibility(View.VISIBLE);


		return view;
	}

	private View getNotebookLinkView(int position, View convertView){

		View view = inflateView(R.layout.passengers_buy_view_list_item_link_notebook);

		View content = view.findViewById(R.id.passengers_buy_flight_view_list_item_link_notebook_linear_content);
		// Only taps on the content area notify the listener, and nothing happens while no listener
		// is set.
		content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mListener != null) mListener.onNotebookClick();
			}
		});

		TextView text = (TextView) view.findViewById(R.id.passengers_buy_flight_view_list_item_link_notebook_text);
		text.setText(R.string.label_full_list);

		return view;
	}

	public void setOnPassengerAction(OnNotebookClickListener listener) {
		mListener = listener;
	}

	/**
	 * The counter is kept here for the checkbox state, and super.setGuestsCounter is not called.
	 */
	@Override
	public void setGuestsCounter(GuestsCounterBean guestsCounter){
		mGuestsCounter = guestsCounter;
	}

	public interface OnNotebookClickListener {
		void onNotebookClick();
	}
}
