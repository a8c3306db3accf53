/*
 * Ticket-styled confirmation row that shows one caller-built text as it is. That text is the only
 * thing compared when its contents are checked.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class FlightsConfirmListItemAviaAncillary extends RecyclerUniversalItemWithTicketBackground<FlightsConfirmListItemAviaAncillary.ViewHolderAviaAncillary> {

    public static final int VIEW_TYPE = R.layout.flights_confirm_item_avia_ancillary;
    /**
     * Set once in the constructor and shown unchanged on every bind.
     */
    private CharSequence data;
    private Context context;
    private int[] segmentColors;


    public FlightsConfirmListItemAviaAncillary(TicketBackgroundState ticketBackgroundState, CharSequence data) {
        super(ticketBackgroundState);
        this.data = data;
    }

    public static ViewHolderAviaAncillary getHolder(View view) {
        return new ViewHolderAviaAncillary(view);
    }

    @Override
    protected void bind(ViewHolderAviaAncillary holder) {
        super.bind(holder);
        // The background state is bound by the superclass first, then the text is set.
        holder.name.setText(data);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * Any item counts as the same item; its contents are unchanged only while the text is.
     */
    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // The cast assumes the other item is also of this type, otherwise a ClassCastException is
        // thrown. TextUtils.equals compares the characters and treats two nulls as equal.
        return TextUtils.equals(data, ((FlightsConfirmListItemAviaAncillary) item).data);
    }

    public static class ViewHolderAviaAncillary extends RecyclerUniversalViewHolder {

        private final TextView name;

        private ViewHolderAviaAncillary(View view) {
            super(view);
            // The holder finds its text view by id inside the row layout.
            name = view.findViewById(R.id.flights_confirm_list_item_aviaAncillary_text_name);
        }

    }
}
