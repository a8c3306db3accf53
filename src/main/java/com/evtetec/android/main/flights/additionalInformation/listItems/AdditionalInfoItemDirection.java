/*
 * Binds a direction subheading row: a label plus a plane icon tinted with a given color. getHolder
 * creates a holder that finds both views once, and bind sets the text and tint every time a holder
 * is reused. For diffing, a row is identified by its direction number alone.
 */
package com.evtetec.android.main.flights.additionalInformation.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class AdditionalInfoItemDirection extends RecyclerUniversalItemWithTicketBackground<AdditionalInfoItemDirection.ViewHolderAdditionalDirection> {
    public static final int VIEW_TYPE = R.layout.flights_order_ac_list_item_additional_sub_air_company;
    private final CharSequence direction;
    private final int directionNumber;
    /**
     * Color value passed to the icon's setTintColor in bind.
     */
    private final int color;

    public AdditionalInfoItemDirection(TicketBackgroundState state, CharSequence direction, int directionNumber, int color) {
        super(state);
        this.direction = direction;
        this.directionNumber = directionNumber;
        this.color = color;
    }

    public static ViewHolderAdditionalDirection getHolder(View view){
        return new ViewHolderAdditionalDirection(view);
    }

    @Override
    public void bind(ViewHolderAdditionalDirection holder) {
        super.bind(holder);
        holder.direction.setText(direction);
        // The tint is applied on every bind, so a reused holder never keeps the color of the row
        // it showed before.
        holder.icon.setTintColor(color);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        // Two direction rows are the same entry when they carry the same number, whatever their
        // label or color. The cast throws if otherItem is another row type.
        return directionNumber == ((AdditionalInfoItemDirection) otherItem).directionNumber;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        // Every matching pair is reported as having the same content; the label and color are not
        // compared.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class  ViewHolderAdditionalDirection extends RecyclerUniversalViewHolder {

        private final TextView direction;
        private final ImageViewWithColorStates icon;

        private ViewHolderAdditionalDirection(View itemView) {
            super(itemView);
            direction = (TextView)itemView.findViewById(R.id.flights_order_ac_list_item_additional_sub_air_company_text_segment);
            icon = itemView.findViewById(R.id.flights_order_ac_list_item_additional_sub_air_company_icon_plane);
        }
    }
}
