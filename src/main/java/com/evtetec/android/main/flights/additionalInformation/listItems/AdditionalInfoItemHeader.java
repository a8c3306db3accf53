/*
 * Binds the collapsible header of the additional-information list and passes taps on to a
 * listener. The holder attaches the click handler once, when getHolder creates it, while bind only
 * updates the arrow from the expanded flag. For diffing, any two headers are the same entry, and
 * they need binding again only when their expanded flags differ.
 */
package com.evtetec.android.main.flights.additionalInformation.listItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class AdditionalInfoItemHeader extends RecyclerUniversalItemWithTicketBackground<AdditionalInfoItemHeader.ViewHolderAdditionalHeader> {
    public static final int VIEW_TYPE = R.layout.flights_order_ac_list_item_additional_header;
    /**
     * Drives the arrow's selected state and is the only value compared in areContentsTheSame.
     */
    private final boolean isExpanded;

    public AdditionalInfoItemHeader(TicketBackgroundState ticketBackgroundState, boolean isExpanded) {
        super(ticketBackgroundState);
        this.isExpanded = isExpanded;
    }

    public static ViewHolderAdditionalHeader getHolder(View view, OnAdditionalInfoHeaderClickListener clickListener, boolean withRoundBackground){
        return new ViewHolderAdditionalHeader(view, clickListener, withRoundBackground);
    }

    @Override
    public void bind(ViewHolderAdditionalHeader holder) {
        super.bind(holder);

        // Selected is set from isExpanded on every bind, so a reused holder never keeps an earlier
        // arrow state.
        holder.arrow.setSelected(isExpanded);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        // Every header matches every other header, so the list treats a new header as an update of
        // the old one rather than a new row.
        return true;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        return isExpanded == ((AdditionalInfoItemHeader)otherItem).isExpanded;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * Callback for taps on the header content; the holder calls it only while canHandleClick()
     * returns true.
     */
    public interface OnAdditionalInfoHeaderClickListener{
        void onHeaderClick();
    }

    public static class ViewHolderAdditionalHeader extends RecyclerUniversalViewHolder{
        final LinearLayout content;
        final ImageView arrow;
        private ViewHolderAdditionalHeader(View itemView, final OnAdditionalInfoHeaderClickListener clickListener, boolean withRoundBackground) {
            // withRoundBackground is passed straight on to the base holder.
            super(itemView, withRoundBackground);

            content = itemView.findViewById(R.id.additional_information_view_linear_content);
            arrow = itemView.findViewById(R.id.additional_information_view_icn_arrow);

            // The listener is set once per holder, not in bind, so binding again does not stack
            // listeners. clickListener must not be null, or a tap that passes the check throws.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()){
                        clickListener.onHeaderClick();
                    }
                }
            });
        }
    }
}
