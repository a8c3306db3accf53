/*
 * A list row that shows either a checkbox or a plain label carrying the given text, chosen by the
 * ScreenMode passed in. bind sets up the holder for each mode and records in isSetAndChecked the
 * checked state it is about to apply. The holder's checkbox listener compares each change against
 * that record, so only changes away from the bound state reach onChangeState. Taps on the icon go
 * to onInfoClick, and both callbacks are gated by canHandleClick.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.searchResultMultiTicket.SearchFlightsResultActivity.ScreenMode;

public class SearchFlightsResultListItemSwitchAirCompaniesMulti extends RecyclerUniversalItem<SearchFlightsResultListItemSwitchAirCompaniesMulti.ViewHolderSwitchMulti> {

    public interface OnSwitchAirCompaniesMultiListener {
        void onChangeState();
        void onInfoClick();
    }

    public static class ViewHolderSwitchMulti extends RecyclerUniversalViewHolder {
        public final CheckBox checkBox;
        public final TextView label;
        public final ImageView icon;
        /**
         * The checked state bind applied, or null when the checkbox is hidden or the mode is
         * unlisted; null turns off change reporting.
         */
        private Boolean isSetAndChecked = null;

        private ViewHolderSwitchMulti(@NonNull View itemView, OnSwitchAirCompaniesMultiListener onSwitchAirCompaniesMultiListener) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.search_flights_result_ac_list_item_switch_air_companies_multi_checkbox);
            label = itemView.findViewById(R.id.search_flights_result_ac_list_item_switch_air_companies_multi_label);

            icon = itemView.findViewById(R.id.search_flights_result_ac_list_item_switch_air_companies_multi_icon);

            checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                    if (canHandleClick()) {
                        // The null check comes first because the comparison below unboxes the
                        // Boolean, which would throw on null.
                        if (isSetAndChecked != null) {
                            // Compares values after unboxing, not references. Example: bound as
                            // checked (true), the user unchecks, isChecked is false, so
                            // onChangeState fires; checking it again gives true, equal to the
                            // record, so nothing fires. The record is not updated here, so only
                            // moves away from the bound state are reported.
                            if (isSetAndChecked != isChecked) {
                                onSwitchAirCompaniesMultiListener.onChangeState();
                            }
                        }
                    }
                }
            });

            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()) {
                        onSwitchAirCompaniesMultiListener.onInfoClick();
                    }
                }
            });
        }

        public void setSetAndChecked(Boolean setAndChecked) {
            isSetAndChecked = setAndChecked;
        }
    }

    private final ScreenMode faresMode;
    private final String textToShow;

    public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_switch_air_companies_multi;

    public SearchFlightsResultListItemSwitchAirCompaniesMulti(@NonNull ScreenMode faresMode, String textToShow) {
        this.faresMode = faresMode;
        this.textToShow = textToShow;
    }

    public static ViewHolderSwitchMulti getHolder(View view, OnSwitchAirCompaniesMultiListener onSwitchAirCompaniesMultiListener) {
        return new ViewHolderSwitchMulti(view, onSwitchAirCompaniesMultiListener);
    }

    @Override
    protected void bind(ViewHolderSwitchMulti holder) {
        // setSetAndChecked is called before setChecked in both checkbox cases so that, when
        // setChecked triggers the listener, it sees isChecked equal to the record and does not
        // report the programmatic change.
        switch (faresMode) {
            case THIS_AIR_COMPANY: {
                holder.setSetAndChecked(true);
                holder.label.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setText(textToShow);
                holder.checkBox.setChecked(true);
                break;
            }
            case WITH_OTHER_AIR_COMPANIES: {
                holder.setSetAndChecked(false);
                holder.label.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setText(textToShow);
                holder.checkBox.setChecked(false);
                break;
            }
            case ONLY_WITH_OTHER_AIR_COMPANIES: {
                // Only the label shows here; the checkbox is hidden and the null record means any
                // change to it is ignored.
                holder.setSetAndChecked(null);
                holder.label.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.GONE);
                holder.label.setText(textToShow);
                break;
            }

            // Unlisted modes only clear the record and leave visibility and texts as the recycled
            // holder had them.
            default: {
                holder.setSetAndChecked(null);
                break;
            }
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem other) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem other) {
        // Casts without a type check, so other must be this class; textToShow must be non-null for
        // equals.
        SearchFlightsResultListItemSwitchAirCompaniesMulti otherI = (SearchFlightsResultListItemSwitchAirCompaniesMulti) other;
        if (this.faresMode != otherI.faresMode) {
            return false;
        }

        return this.textToShow.equals(otherI.textToShow);
    }

    @Override
    public int getItemViewType() {
        return R.layout.search_flights_result_ac_list_item_switch_air_companies_multi;
    }
}
