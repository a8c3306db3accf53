/*
 * Shows one insurance row with a name and a type, the type going into the packages TextView, on a
 * ticket-style background. Identity is decided by the text of both fields. Contents are reported
 * equal, because bind shows nothing beyond those two fields.
 */
package com.evtetec.android.ui.payment.confirm;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class FlightsConfirmListItemInsurance extends RecyclerUniversalItemWithTicketBackground<FlightsConfirmListItemInsurance.ViewHolderInsurance> {
    public static final int VIEW_TYPE = R.layout.flights_confirm_list_item_insurance;

    private final CharSequence name;
    private final CharSequence type;


    public FlightsConfirmListItemInsurance(TicketBackgroundState ticketState, CharSequence name, CharSequence type) {
        super(ticketState);
        this.name = name;
        this.type = type;
    }

    public static ViewHolderInsurance getHolder(View view) {
        return new ViewHolderInsurance(view);
    }

    @Override
    protected void bind(ViewHolderInsurance holder) {
        // The base class bind runs first so the ticket background is applied before the texts are
        // set.
        super.bind(holder);
        holder.name.setText(name);
        holder.type.setText(type);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem newItem) {
        // Any other item type is a different item, so a header or passenger row never matches an
        // insurance row.
        if (!(newItem instanceof FlightsConfirmListItemInsurance)) {
            return false;
        }
        FlightsConfirmListItemInsurance other = (FlightsConfirmListItemInsurance) newItem;
        // Comparing toString() values lets spanned and plain text with the same characters match.
        // For example, name "Medical" with type "Basic" matches only another row with exactly
        // those two strings. A null name or type throws NullPointerException here.
        return name.toString().equals(other.name.toString()) && type.toString().equals(other.type.toString());
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderInsurance extends RecyclerUniversalViewHolder {
        private final TextView name;
        private final TextView type;

        private ViewHolderInsurance(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.flights_confirm_list_item_insurance_text_name);
            // The constructor's type value is shown in the packages TextView.
            type = itemView.findViewById(R.id.flights_confirm_list_item_insurance_text_packages);
        }
    }
}
