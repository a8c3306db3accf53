/*
 * Direction sub-header inside the additional-information block, showing a direction text next to a
 * plane icon tinted with a caller-supplied color. The direction index alone identifies the row, so
 * the list keeps one such sub-header per direction.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

@Deprecated
public class FlightsOrderItemAdditionalInfoSubAirCompany extends FlightsOrderItem<FlightsOrderItemAdditionalInfoSubAirCompany.ViewHolderAdditionalSubAirCompany> {
    private final CharSequence direction;
    private final int directionIndex;
    private final int color;

    public FlightsOrderItemAdditionalInfoSubAirCompany(TicketBackgroundState type, CharSequence direction, int directionIndex, int color) {
        super(type);
        this.direction = direction;
        this.directionIndex = directionIndex;
        this.color = color;
    }

    public static ViewHolderAdditionalSubAirCompany getHolder(View itemView) {
        return new ViewHolderAdditionalSubAirCompany(itemView);
    }

    @Override
    public void bind(ViewHolderAdditionalSubAirCompany holder) {
        super.bind(holder);
        holder.direction.setText(this.direction);
        // The color value is passed to the icon's tint as is, so it must be a resolved color value
        // and not a resource id.
        holder.icon.setTintColor(this.color);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderAdditionalSubAirCompany, OnFlightsOrderActionListener> other) {
        // Two sub-headers are the same row when their direction indices match, whatever their text
        // or color.
        return this.directionIndex == ((FlightsOrderItemAdditionalInfoSubAirCompany) other).directionIndex;
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderAdditionalSubAirCompany, OnFlightsOrderActionListener> other) {
        // Contents are always treated as unchanged, and the direction text and tint are not
        // compared.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_additional_sub_air_company;
    }

    public static class ViewHolderAdditionalSubAirCompany extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        private final TextView direction;
        private final ImageViewWithColorStates icon;

        private ViewHolderAdditionalSubAirCompany(View v) {
            super(v, null);
            this.direction = (TextView) v.findViewById(R.id.flights_order_ac_list_item_additional_sub_air_company_text_segment);
            this.icon = v.findViewById(R.id.flights_order_ac_list_item_additional_sub_air_company_icon_plane);
        }
    }
}
