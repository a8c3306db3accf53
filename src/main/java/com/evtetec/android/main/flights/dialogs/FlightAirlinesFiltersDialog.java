/*
 * Shows a list of airline items in a RecyclerView inside an alert dialog. The items come from the
 * constructor and are kept only in a field. The adapter maps the air-company row layout to its
 * holder and wires in a click listener that does nothing, so the list only displays the items.
 */
package com.evtetec.android.main.flights.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.AirCompanyData;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemAirCompany;

import java.util.ArrayList;

public class FlightAirlinesFiltersDialog extends DialogFragment {

    /**
     * This is the same list object the caller passed in, held without copying.
     */
    private ArrayList<RecyclerUniversalItem> airlines;

    private RecyclerUniversalAdapter mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * The system recreates the dialog (rotation, process restore) through this constructor. The
     * items cannot go into fragment arguments, so a recreated dialog shows an empty list.
     */
    public FlightAirlinesFiltersDialog() {
        this(new ArrayList<>());
    }

    public FlightAirlinesFiltersDialog(ArrayList<RecyclerUniversalItem> airlines) {
        this.airlines = airlines;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle("Title");

        View v = LayoutInflater.from(this.getActivity()).inflate(R.layout.airlines_filters_ac, null);
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(this.getActivity());
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.airlines_filters_ac, null);
        // The listener body is empty, so tapping an airline row has no effect.
        SearchFlightsResultListItemAirCompany.OnAirCompanyClickListener onAirCompanyClickListener =
                new SearchFlightsResultListItemAirCompany.OnAirCompanyClickListener() {

                    @Override
                    public void onAirCompanyClick(AirCompanyData data, int position) {

                    }
                };

        mAdapter = new RecyclerUniversalAdapter() {

            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int layoutId, View itemView) {
                // Only the air-company row layout is known here; any other layout id gets a null
                // holder.
                switch (layoutId) {
                    case R.layout.search_flights_result_ac_list_item_air_company:
                        return SearchFlightsResultListItemAirCompany.getHolder(itemView,
                                onAirCompanyClickListener);
                }
                return null;
            }

        };

        mRecyclerView = view.findViewById(R.id.rvAirlines);
        // The layout manager is built with the application context, not the activity.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                this.getActivity().getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setAdapter(mAdapter);
        // The adapter and the helper are handed the same list instance.
        mAdapter.setData(this.airlines);
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, this.airlines);
        mAlertDialogBuilder.setView(view);

        // The title is a fixed literal rather than a string resource, so it is not localized.
        AlertDialog mAlertDialog = mAlertDialogBuilder
                .setTitle("Диалоговое окно")
                .create();
        return mAlertDialog;
    }
}
