/*
 * Header row for the collapsible additional-information block, showing a fixed caption and an
 * arrow whose selected state reflects isExpanded. Tapping the row only reports
 * onAdditionalInfoExpandClick to the listener. Because the item's fields are final, expanding or
 * collapsing means submitting a new header whose isExpanded is flipped. The diff then sees changed
 * contents and rebinds the arrow.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

@Deprecated
public class FlightsOrderItemAdditionalInfoHeader extends FlightsOrderItem<FlightsOrderItemAdditionalInfoHeader.ViewHolderAdditionalHeader> {
    private final CharSequence statusText;
    private final boolean isExpanded;

    public FlightsOrderItemAdditionalInfoHeader(TicketBackgroundState type, CharSequence statusText, boolean isExpanded) {
        super(type);
        this.statusText = statusText;
        this.isExpanded = isExpanded;
    }

    public static ViewHolderAdditionalHeader getHolder(View itemView, OnFlightsOrderActionListener listener) {
        return new ViewHolderAdditionalHeader(itemView, listener);
    }

    @Override
    public void bind(ViewHolderAdditionalHeader holder) {
        super.bind(holder);
        // The caption is a fixed string resource; statusText is never displayed and serves only as
        // the row's identity in areItemsTheSame.
        holder.text.setText(R.string.text_additional_info_info);
        // The arrow's selected state drives its look, so true shows the expanded arrow and false
        // the collapsed one.
        holder.arrow.setSelected(this.isExpanded);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderAdditionalHeader, OnFlightsOrderActionListener> other) {
        return this.statusText.toString().equals(((FlightsOrderItemAdditionalInfoHeader) other).statusText.toString());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderAdditionalHeader, OnFlightsOrderActionListener> other) {
        // Only the expansion flag is compared, since the caption is fixed and the arrow is the
        // only bound value that can differ between two headers with the same statusText.
        return this.isExpanded == ((FlightsOrderItemAdditionalInfoHeader) other).isExpanded;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_additional_header;
    }

    public static class ViewHolderAdditionalHeader extends RecyclerViewHolder<OnFlightsOrderActionListener> {
        final ImageView arrow;
        final TextView text;
        final LinearLayout content;

        private ViewHolderAdditionalHeader(View v, OnFlightsOrderActionListener listener) {
            super(v, listener);
            this.content = v.findViewById(R.id.additional_information_view_linear_content);
            this.text = v.findViewById(R.id.additional_information_view_text_description);
            this.arrow = v.findViewById(R.id.additional_information_view_icn_arrow);
            // The whole content area is the tap target, not just the arrow.
            this.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Holders may be built with a null listener, in which case taps are ignored.
                    if (getListener() != null) {
                        getListener().onAdditionalInfoExpandClick();
                    }
                }
            });
        }
    }
}
