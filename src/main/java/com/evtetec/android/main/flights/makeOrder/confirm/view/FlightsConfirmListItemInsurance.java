/*
 * Ticket-styled confirmation row that shows an insurance's name and its package text. Two rows are
 * the same item when both strings match by characters, and their contents always compare equal.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class FlightsConfirmListItemInsurance extends RecyclerUniversalItemWithTicketBackground<FlightsConfirmListItemInsurance.ViewHolderInsurance> {

    public static final int VIEW_TYPE = R.layout.flights_confirm_list_item_insurance;

    /**
     * Both must be non-null, because areItemsTheSame calls toString on each.
     */
    private final CharSequence name;
    private final CharSequence type;


    public FlightsConfirmListItemInsurance(TicketBackgroundState ticketBackgroundState, CharSequence name, CharSequence type) {
        super(ticketBackgroundState);
        this.name = name;
        this.type = type;
    }

    public static ViewHolderInsurance getHolder(View view) {
        return new ViewHolderInsurance(view);
    }

    @Override
    protected void bind(ViewHolderInsurance holder) {
        super.bind(holder);
        holder.name.setText(name);
        holder.type.setText(type);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        // Items of any other type never match.
        if (!(item instanceof FlightsConfirmListItemInsurance)) {
            return false;
        }
        FlightsConfirmListItemInsurance itemInsurance = (FlightsConfirmListItemInsurance) item;
        // Comparing toString results ignores styling, so a styled "A" and a plain "A" are treated
        // as equal.
        return this.name.toString().equals(itemInsurance.name.toString()) && this.type.toString().equals(itemInsurance.type.toString());
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Contents always compare equal, so all of this row's identity rests on areItemsTheSame.
        return true;
    }

    public static class ViewHolderInsurance extends RecyclerUniversalViewHolder {

        private final TextView name;
        private final TextView type;

        private ViewHolderInsurance(View view) {
            super(view);
            name = view.findViewById(R.id.flights_confirm_list_item_insurance_text_name);
            // The type text goes into the view with the packages id.
            type = view.findViewById(R.id.flights_confirm_list_item_insurance_text_packages);
        }

    }
}
