/*
 * Binds one additional-information row, a text and an icon taken from a
 * FlightsAdditionalInformation, in a list that also holds direction and header rows. getHolder
 * creates a holder that looks up the row's three views once, and bind fills them each time the row
 * is shown. The diff methods decide whether two rows are the same entry and whether a matching row
 * must be bound again.
 */
package com.evtetec.android.main.flights.additionalInformation.listItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class AdditionalInfoItem extends RecyclerUniversalItemWithTicketBackground<AdditionalInfoItem.ViewHolderAdditionalItem> {
    /**
     * The layout resource id also serves as the view type, so each row class gets its own type
     * without a separate constant.
     */
    public static final int VIEW_TYPE = R.layout.addtional_info_item;
    private final FlightsAdditionalInformation item;
    /**
     * True when this row comes right after a direction row; bind then hides the extra top space.
     */
    private final boolean isAfterDirectionHeader;
    private final int directionNumber;

    public AdditionalInfoItem(TicketBackgroundState ticketBackgroundState, FlightsAdditionalInformation item, int directionNumber, boolean isAfterDirectionHeader) {
        super(ticketBackgroundState);
        this.item = item;
        this.directionNumber = directionNumber;
        this.isAfterDirectionHeader = isAfterDirectionHeader;
    }

    public static ViewHolderAdditionalItem getHolder(View view){
        return new ViewHolderAdditionalItem(view);
    }

    @Override
    public void bind(ViewHolderAdditionalItem holder) {
        super.bind(holder);

        // Visibility is set in both branches because holders are reused. A holder last bound with
        // the space hidden must show it again for a row that needs it.
        if (isAfterDirectionHeader){
            holder.extraSpace.setVisibility(View.GONE);
        }else {
            holder.extraSpace.setVisibility(View.VISIBLE);
        }

        holder.text.setText(item.getText());
        holder.icon.setImageResource(item.getIcon());
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        // Rows match only when they have the same direction number and wrap the very same
        // information object, since == compares references. An equal but separate
        // FlightsAdditionalInformation counts as a different row. The cast assumes otherItem is an
        // AdditionalInfoItem and throws otherwise.
        return directionNumber == ((AdditionalInfoItem)otherItem).directionNumber && item == ((AdditionalInfoItem)otherItem).item;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        // Content counts as changed when the header flag differs or the inherited state is not
        // equal. This is what makes the list call bind again.
        return isAfterDirectionHeader == ((AdditionalInfoItem)otherItem).isAfterDirectionHeader && state.equals(((AdditionalInfoItem)otherItem).state);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderAdditionalItem extends RecyclerUniversalViewHolder{

        private final Space extraSpace;
        private final TextView text;
        private final ImageView icon;
        private ViewHolderAdditionalItem(View itemView) {
            super(itemView);

            extraSpace = itemView.findViewById(R.id.additional_info_item_linear_extra_space);
            text = itemView.findViewById(R.id.additional_info_item_additional_item_text);
            icon = itemView.findViewById(R.id.additional_info_item_additional_item_icon);
        }
    }
}
