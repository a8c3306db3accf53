/*
 * Section heading row whose text is chosen from a ServiceKeyType. The holder's root view is itself
 * the TextView. Two headers are the same item when their keys match, and their contents always
 * compare equal.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.ServiceKeyType;

public class FlightsConfirmListItemHeader extends RecyclerUniversalItem<FlightsConfirmListItemHeader.ViewHolderHeader> {

    public static final int VIEW_TYPE = R.layout.flights_confirm_list_item_header;

    /**
     * Both the heading text and the item identity come from this key.
     */
    private final ServiceKeyType key;


    public FlightsConfirmListItemHeader(ServiceKeyType key) {
        this.key = key;
    }

    public static ViewHolderHeader getHolder(View view) {
        return new ViewHolderHeader(view);
    }

    @Override
    protected void bind(ViewHolderHeader holder) {
        // The key must be non-null, since a switch on a null enum throws a NullPointerException. A
        // key not listed below makes no setText call, so a recycled view keeps its previous text.
        // For example, Avia shows the passengers label.
        switch (key) {
            case Avia: {
                holder.header.setText(R.string.label_passengers);
                break;
            }
            case Insurance: {
                holder.header.setText(R.string.label_insurances);
                break;
            }
            case TravelAbroadInsurance: {
                holder.header.setText(R.string.title_travel_insurances);
                break;
            }
            case OnlineCheckin: {
                holder.header.setText(R.string.titie_online_checkin);
                break;
            }
            case AviaAncillary: {
                holder.header.setText(R.string.text_additional_baggagge);
                break;
            }

        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        // The cast assumes a header item. Because areContentsTheSame always returns true, a header
        // is defined by its key alone.
        return key == ((FlightsConfirmListItemHeader) item).key;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderHeader extends RecyclerUniversalViewHolder {

        private final TextView header;

        private ViewHolderHeader(View view) {
            super(view);
            // The row layout's root must be a TextView, or this cast throws.
            header = (TextView) itemView;
        }

    }
}
