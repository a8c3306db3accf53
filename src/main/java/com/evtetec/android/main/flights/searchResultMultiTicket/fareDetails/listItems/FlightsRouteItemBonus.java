/*
 * Shows a fixed row from the flights_route_item_bonus layout with no item data of its own; nothing
 * is bound beyond what the base class's bind does.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

/**
 * элемент списка без данных, отображает только разметку flights_route_item_bonus
 */
public class FlightsRouteItemBonus extends RecyclerUniversalItemWithTicketBackground<FlightsRouteItemBonus.ViewHolderBonus> {

    public final static int VIEW_TYPE = R.layout.flights_route_item_bonus;

    public FlightsRouteItemBonus(TicketBackgroundState ticketBackgroundState) {
        super(ticketBackgroundState);
    }

    //метод возвращает холдер для отображения данного элемента в recyclerView
    public static FlightsRouteItemBonus.ViewHolderBonus getHolder(View v) {
        return new ViewHolderBonus(v);
    }

    @Override
    protected void bind(ViewHolderBonus holder) {
        // Only delegates to the base class; the holder has no views of its own to fill.
        super.bind(holder);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem newItem) {
        // Returns true without inspecting newItem, so any compared item counts as the same row.
        return true;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        // Also always true, so this row is never reported as changed.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * Keeps no view references, since there is nothing to bind.
     */
    public static class ViewHolderBonus extends RecyclerUniversalViewHolder {

        private ViewHolderBonus(View itemView) {
            super(itemView);
        }
    }
}
