/*
 * A list row with two checkboxes whose checked states come from the constructor flags. getHolder
 * builds the view holder, which looks up both checkboxes and wires each one's checked-change
 * events to its own listener, gated by canHandleClick. bind then pushes the item's two flags onto
 * those checkboxes. State travels one way: the item never reads the checkboxes back, so a later
 * bind of the same item restores the constructor flags over any change the user made.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;
import android.widget.CheckBox;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class SearchFlightsResultListItemOnlyDirect extends RecyclerUniversalItem<SearchFlightsResultListItemOnlyDirect.ViewHolderOnlyDirectLuggage> {
    public interface OnDirectOnlyClickListener {
        void onDirectOnlyClick(boolean isChecked);
    }

    public interface OnLuggageOnlyClickListener {
        void onLuggageOnlyClick(boolean isChecked);
    }

    public static final int VIEW_TYPE = R.layout.search_flights_result_list_item_direct_only;
    boolean isDirectionFiltersSelected = false;
    boolean isLuggageFiltersSelected = false;


    @Override
    protected void bind(ViewHolderOnlyDirectLuggage holder) {
        // setChecked fires the checked-change listener when the state actually changes, so binding
        // a recycled holder whose box differed can reach the listeners, subject to canHandleClick.
        holder.directCheckBox.setChecked(isDirectionFiltersSelected);
        holder.luggageCheckBox.setChecked(isLuggageFiltersSelected);
    }

    public SearchFlightsResultListItemOnlyDirect(boolean isDirectionFiltersSelected, boolean isLuggageFiltersSelected) {
        this.isDirectionFiltersSelected = isDirectionFiltersSelected;
        this.isLuggageFiltersSelected = isLuggageFiltersSelected;
    }

    /**
     * Both listeners are captured by the holder's lambdas and called without a null check, so both
     * must be non-null.
     */
    public static ViewHolderOnlyDirectLuggage getHolder(View view, OnDirectOnlyClickListener listener, OnLuggageOnlyClickListener luggageListener) {
        return new ViewHolderOnlyDirectLuggage(view, listener, luggageListener);
    }

    public static class ViewHolderOnlyDirectLuggage extends RecyclerUniversalViewHolder {
        public final CheckBox directCheckBox;
        public final CheckBox luggageCheckBox;

        private ViewHolderOnlyDirectLuggage(View itemView,
                                            OnDirectOnlyClickListener onDirectOnlyClickListener,
                                            OnLuggageOnlyClickListener onLuggageOnlyClickListener) {
            super(itemView);

            directCheckBox = itemView.findViewById(R.id.cbDirectOnly);
            luggageCheckBox = itemView.findViewById(R.id.cbBaggageOnly);

            directCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (canHandleClick())
                    onDirectOnlyClickListener.onDirectOnlyClick(isChecked);
            });

            luggageCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (canHandleClick())
                    onLuggageOnlyClickListener.onLuggageOnlyClick(isChecked);
            });
        }
    }

    /**
     * Any other item counts as the same item, while contents never count as equal, so this row is
     * never treated as unchanged.
     */
    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem other) {

        return true;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem other) {
        return false;
    }

    @Override
    public int getItemViewType() {
        return R.layout.search_flights_result_list_item_direct_only;
    }
}
