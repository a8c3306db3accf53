/*
 * Renders a section header of the confirm list and picks the title from a ServiceKeyType. Two
 * headers are the same item when their keys match. Their contents are reported equal, since the
 * title depends on the key alone.
 */
package com.evtetec.android.ui.payment.confirm;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.ServiceKeyType;

public class FlightsConfirmListItemHeader extends RecyclerUniversalItem<FlightsConfirmListItemHeader.ViewHolderHeader> {
    public static final int VIEW_TYPE = R.layout.flights_confirm_list_item_header;

    private final ServiceKeyType key;

    public FlightsConfirmListItemHeader(ServiceKeyType key){
        this.key = key;
    }

    public static ViewHolderHeader getHolder(View view) {
        return new ViewHolderHeader(view);
    }

    @Override
    protected void bind(ViewHolderHeader holder) {
        // Five keys have titles: Avia shows the passengers label, Insurance the insurances label,
        // TravelAbroadInsurance the travel insurance title, OnlineCheckin the online check-in
        // title, and AviaAncillary the additional baggage text.
        switch (key){
            case Avia:
                holder.header.setText(R.string.label_passengers);
                break;
            case Insurance:
                holder.header.setText(R.string.label_insurances);
                break;
            case TravelAbroadInsurance:
                holder.header.setText(R.string.title_travel_insurances);
                break;
            case OnlineCheckin:
                holder.header.setText(R.string.titie_online_checkin);
                break;
            case AviaAncillary:
                holder.header.setText(R.string.text_additional_baggagge);
                break;
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem newItem) {
        // The cast expects newItem to be a header. Enum constants are single instances, so == is a
        // sound comparison.
        return key == ((FlightsConfirmListItemHeader)newItem).key;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        // bind reads nothing but key, which areItemsTheSame already matched, so the content cannot
        // differ.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderHeader extends RecyclerUniversalViewHolder {

        private final TextView header;

        private ViewHolderHeader(View itemView) {
            super(itemView);
            // The layout's root view is itself the TextView, so the cast needs that root to be a
            // TextView.
            header = (TextView) itemView;
        }
    }
}
