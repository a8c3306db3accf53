/*
 * Builds a non-cancelable confirmation dialog that lists changed trip times, a changed price, or
 * both, and passes the user's choice to a listener. The two newInstance factories store the data
 * in the fragment's argument bundle. onCreateDialog reads it back into a flat list of title, trip,
 * divider and price rows and hands that list to PriceAndTimeListAdapter. Each section appears only
 * when its key is in the bundle, so the second factory can produce a dialog with only a title and
 * buttons. Button clicks are dropped until setOnPriceAndTimeDialogClickListener is called. Any
 * exception while building the content replaces it with an error dialog that has a single OK
 * button.
 */
package com.evtetec.android.main.flights.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.flights.beans.PriceChangeInfoBean;
import com.evtetec.android.main.flights.beans.TripsWithChangedTimeBean;

import java.util.ArrayList;

public class PriceAndTimeDialogFragment extends DialogFragment {
    public static final String TAG = "PriceAndTimeDialogFragment";

    /**
     * Bundle keys. Whether EXTRA_PRICE or EXTRA_TRIPS_TIME is present decides which sections
     * onCreateDialog shows.
     */
    private static final String EXTRA_PRICE = "extra_price";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_TRIPS_TIME = "extra_trips_time";
    /**
     * Kept only on this instance, not in the arguments. After the system recreates the fragment it
     * is null until set again, and clicks then do nothing.
     */
    private OnPriceAndTimeDialogClickListener mListener;

    public interface OnPriceAndTimeDialogClickListener {
        void onAcceptClick();

        void onRejectClick();

        void onErrorClick();
    }

    /**
     * Always adds the price section, without checking whether newPrice exceeds oldPrice, and never
     * adds a trip-time section.
     */
    public static PriceAndTimeDialogFragment newInstance(int title, int oldPrice, int newPrice,
                                                         Currency currency) {
        PriceChangeInfoBean changeInfoBean = new PriceChangeInfoBean();
        changeInfoBean.oldPrice = oldPrice;
        changeInfoBean.newPrice = newPrice;
        changeInfoBean.currency = currency;
        PriceAndTimeDialogFragment fragment = new PriceAndTimeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PRICE, changeInfoBean);
        bundle.putInt(EXTRA_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The price is stored only when changeInfoBean is non-null and isNewPriceBigger() returns
     * true. The trip list is stored whenever it is non-null, and an empty list gives the time
     * heading with no rows under it.
     */
    public static PriceAndTimeDialogFragment newInstance(int title, PriceChangeInfoBean changeInfoBean, ArrayList<TripsWithChangedTimeBean> listTripChange) {
        PriceAndTimeDialogFragment fragment = new PriceAndTimeDialogFragment();
        Bundle bundle = new Bundle();
        if (changeInfoBean != null && changeInfoBean.isNewPriceBigger()) {
            bundle.putSerializable(EXTRA_PRICE, changeInfoBean);
        }
        if (listTripChange != null) {
            bundle.putSerializable(EXTRA_TRIPS_TIME, listTripChange);
        }
        bundle.putInt(EXTRA_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        try {
            View content = LayoutInflater.from(getActivity())
                                         .inflate(R.layout.price_and_time_dialog, null);
            ListView list = content.findViewById(R.id.price_and_time_dialog_list);
            PriceAndTimeListAdapter adapter = new PriceAndTimeListAdapter(getActivity());

            ArrayList<PriceAndTimeListItem> items = new ArrayList<>();
            // One divider instance is added several times. Divider rows carry no data, and the
            // adapter reads only their type.
            PriceAndTimeListItem divider = new PriceAndTimeListItem(PriceAndTimeListItem.DIVIDER, null);

            if (getArguments().containsKey(EXTRA_TRIPS_TIME)) {
                items.add(new PriceAndTimeListItem(PriceAndTimeListItem.TITLE, R.string.label_changed_time));
                ArrayList<TripsWithChangedTimeBean> data =
                    (ArrayList<TripsWithChangedTimeBean>) getArguments().getSerializable(EXTRA_TRIPS_TIME);
                for (int i = 0; i < data.size(); i++) {
                    TripsWithChangedTimeBean trip = data.get(i);
                    PriceAndTimeListItem timeItem = new PriceAndTimeListItem(PriceAndTimeListItem.TRIP_TIME, trip);
                    // Dividers go between trips, not before the first. Three trips give heading,
                    // trip, divider, trip, divider, trip.
                    if (i != 0) {
                        items.add(divider);
                    }
                    items.add(timeItem);
                }
            }
            if (getArguments().containsKey(EXTRA_PRICE)) {
                // Separates the price section from a time section above it. When there are no
                // trips, the price heading is the first row.
                if (items.size() != 0) {
                    items.add(divider);
                }
                items.add(new PriceAndTimeListItem(PriceAndTimeListItem.TITLE, R.string.label_changed_price));
                PriceChangeInfoBean data = (PriceChangeInfoBean) getArguments().getSerializable(EXTRA_PRICE);
                PriceAndTimeListItem price = new PriceAndTimeListItem(PriceAndTimeListItem.PRICE, data);
                items.add(price);
            }

            adapter.setData(items);
            list.setAdapter(adapter);
            // The title is the string resource id that was passed to the factory.
            builder.setTitle(getArguments().getInt(EXTRA_TITLE));
            builder.setView(content);
            builder.setPositiveButton(R.string.button_accept, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        mListener.onAcceptClick();
                    }
                }
            });
            builder.setNegativeButton(R.string.button_do_not_accept, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        mListener.onRejectClick();
                    }
                }
            });
            // Set only on the success path, so the error dialog can still be cancelled with back
            // or an outside touch.
            setCancelable(false);
        } catch (Exception e) {
            CommonUtils.logE(TAG, e.getMessage());
            builder.setTitle(getString(R.string.dialog_title_error) + "!");
            builder.setMessage(R.string.message_fares_expired);
            builder.setNegativeButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        mListener.onErrorClick();
                    }
                }
            });
        }

        return builder.create();
    }

    /**
     * Must be called after creating the fragment for the buttons to reach the caller.
     */
    public void setOnPriceAndTimeDialogClickListener(OnPriceAndTimeDialogClickListener listener) {
        mListener = listener;
    }
}
