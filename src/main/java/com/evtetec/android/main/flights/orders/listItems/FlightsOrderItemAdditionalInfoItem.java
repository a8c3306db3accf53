/*
 * One entry of the additional-information block, showing the text and icon carried by a
 * FlightsAdditionalInformation constant. A direction index groups the entries under their
 * direction. A flag removes the extra top space when the entry sits directly below a direction
 * header. The one-argument constructor builds the exchanged-ticket entry, which uses a fixed
 * direction index so that it stays apart from per-direction entries in the diff.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.beans.TicketBackgroundState;

@Deprecated
public class FlightsOrderItemAdditionalInfoItem extends FlightsOrderItem<FlightsOrderItemAdditionalInfoItem.ViewHolderAdditionalItem> {
    /**
     * Direction index reserved for the exchanged-ticket entry; it cannot collide with any
     * non-negative direction index.
     */
    private static final int EXCHANGED_ITEM_DIRECTION = -1;

    private final FlightsAdditionalInformation item;
    private final int directionIndex;
    private final boolean isAfterDirectionHeader;

    public FlightsOrderItemAdditionalInfoItem(TicketBackgroundState type, FlightsAdditionalInformation item, int directionIndex, boolean isAfterDirectionHeader) {
        super(type);
        this.item = item;
        this.directionIndex = directionIndex;
        this.isAfterDirectionHeader = isAfterDirectionHeader;
    }

    /**
     * Builds the exchanged-ticket entry, which is never placed right after a direction header and
     * so always keeps the extra space.
     */
    public FlightsOrderItemAdditionalInfoItem(TicketBackgroundState type) {
        super(type);
        this.item = FlightsAdditionalInformation.ExchangedTicket;
        this.directionIndex = EXCHANGED_ITEM_DIRECTION;
        this.isAfterDirectionHeader = false;
    }

    public static ViewHolderAdditionalItem getHolder(View itemView) {
        return new ViewHolderAdditionalItem(itemView);
    }

    @Override
    public void bind(ViewHolderAdditionalItem holder) {
        super.bind(holder);
        // An entry right below a direction header hides the spacer, because the header already
        // separates it; any other entry shows the spacer to keep a gap from the previous entry.
        if (isAfterDirectionHeader) {
            holder.extraSpace.setVisibility(View.GONE);
        } else {
            holder.extraSpace.setVisibility(View.VISIBLE);
        }
        holder.text.setText(this.item.getText());
        holder.icon.setImageResource(this.item.getIcon());
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderAdditionalItem, OnFlightsOrderActionListener> other) {
        // Identity combines the direction and the enum constant. For example, the same constant
        // under directions 0 and 1 forms two distinct rows, while the same constant under
        // direction 0 is one row across updates.
        return this.directionIndex == ((FlightsOrderItemAdditionalInfoItem) other).directionIndex
                && this.item == ((FlightsOrderItemAdditionalInfoItem) other).item;
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderAdditionalItem, OnFlightsOrderActionListener> other) {
        // Text and icon come from the item constant, which is already part of the identity, so
        // only the spacer flag and the inherited ticket background state can change between
        // matching rows.
        return this.isAfterDirectionHeader == ((FlightsOrderItemAdditionalInfoItem) other).isAfterDirectionHeader
                && this.state == ((FlightsOrderItemAdditionalInfoItem) other).state;
    }

    @Override
    public int getLayoutId() {
        return R.layout.addtional_info_item;
    }

    public static class ViewHolderAdditionalItem extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        private final Space extraSpace;
        private final TextView text;
        private final ImageView icon;

        private ViewHolderAdditionalItem(View v) {
            super(v, null);
            this.extraSpace = v.findViewById(R.id.additional_info_item_linear_extra_space);
            this.text = v.findViewById(R.id.additional_info_item_additional_item_text);
            this.icon = v.findViewById(R.id.additional_info_item_additional_item_icon);
        }
    }
}
