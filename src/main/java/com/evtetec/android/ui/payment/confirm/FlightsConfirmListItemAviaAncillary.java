/*
 * Shows one ready-made CharSequence in a confirm-list row with a ticket-style background. The text
 * arrives complete through the constructor, and bind() only styles the row through the base class
 * and sets that text. Contents are compared by the text's characters.
 */
package com.evtetec.android.ui.payment.confirm;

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
    private CharSequence data;
    private Context context;
    private int[] segmentColors;

    public FlightsConfirmListItemAviaAncillary(TicketBackgroundState state, CharSequence data) {
        super(state);
        this.data = data;
    }

    public static ViewHolderAviaAncillary getHolder(View view) {
        return new ViewHolderAviaAncillary(view);
    }

    @Override
    protected void bind(ViewHolderAviaAncillary holder) {
        super.bind(holder);
        // The base class bind runs first so the ticket background is applied before the text is
        // set.
        holder.name.setText(data);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem o) {
        // The cast expects the other item to be of this class. TextUtils.equals compares character
        // by character, so a styling difference alone is not a content change, and null on both
        // sides counts as equal.
        return TextUtils.equals(data, ((FlightsConfirmListItemAviaAncillary) o).data);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem o) {
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderAviaAncillary extends RecyclerUniversalViewHolder {
        private final TextView name;

        private ViewHolderAviaAncillary(View itemView) {
            super(itemView);
            // The layout must contain a TextView with this id, or name will be null.
            name = itemView.findViewById(R.id.flights_confirm_list_item_aviaAncillary_text_name);
        }
    }
}
