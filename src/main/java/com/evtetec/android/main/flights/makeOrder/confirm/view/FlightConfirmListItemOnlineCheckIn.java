/*
 * Builds a ticket-styled confirmation row that describes online check-in for a list of flight
 * segments, with each route tinted in its segment's color. On each bind, setDirections builds one
 * styled text and sets it on the holder's single text view. The text is an opening phrase, a
 * singular or plural flight word chosen by the segment count, the colored routes joined by commas,
 * and a closing phrase. Both areItemsTheSame and areContentsTheSame return true for any item
 * passed in.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;

import java.util.ArrayList;

public class FlightConfirmListItemOnlineCheckIn extends RecyclerUniversalItemWithTicketBackground<FlightConfirmListItemOnlineCheckIn.ViewHolderInsurance> {

    /**
     * The layout resource id doubles as the view type, which the activity's adapter switches on to
     * pick getHolder.
     */
    public static final int VIEW_TYPE = R.layout.flights_confirm_item_online_checkin;
    private ArrayList<SegmentsData> data;
    private Context context;
    /**
     * Reloaded from R.array.segment_colors on every setDirections call and indexed by each
     * segment's getColor().
     */
    private int[] segmentColors;


    public FlightConfirmListItemOnlineCheckIn(TicketBackgroundState ticketBackgroundState, ArrayList<SegmentsData> data, Context context) {
        super(ticketBackgroundState);
        this.data = data;
        this.context = context;
    }

    public static ViewHolderInsurance getHolder(View view) {
        return new ViewHolderInsurance(view);
    }

    @Override
    protected void bind(ViewHolderInsurance holder) {
        super.bind(holder);
        // The text is rebuilt from data on every bind, so data must be non-null here.
        holder.name.setText(setDirections(data));
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        return true;
    }

    /**
     * Example: segments A to B and C to D give the opening phrase, the plural word, then "A", the
     * builder's arrow mark, "B", ", ", "C", the arrow mark, "D", then the closing phrase, with
     * each route in its own color.
     */
    private CharSequence setDirections(ArrayList<SegmentsData> data) {
        segmentColors = context.getResources().getIntArray(R.array.segment_colors);
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        builder.append(R.string.text_online_checkin_decription1).space();
        // More than one segment picks the plural word; one segment, or an empty list, picks the
        // singular.
        if (data.size() > 1)
            builder.append(R.string.text_online_checkin_decription_flights).space();
        else
            builder.append(R.string.text_online_checkin_decription_flight).space();

        AwadSpannableStringBuilder closingDescription = new AwadSpannableStringBuilder(context);
        closingDescription.append(R.string.text_online_checkin_decription2);

        AwadSpannableStringBuilder routes = new AwadSpannableStringBuilder(context);
        for (int i = 0; i < data.size(); i++) {
            AwadSpannableStringBuilder route = new AwadSpannableStringBuilder(context);
            // getColor() must be a valid index into segment_colors, or this array access throws
            // ArrayIndexOutOfBoundsException.
            route.setTextColorArgb(segmentColors[data.get(i).getColor()]);
            route.append(data.get(i).getStartPoint());
            route.arrow();
            route.append(data.get(i).getEndPoint());
            // The comma goes only between routes, so the last route is followed directly by the
            // closing phrase.
            if (i != data.size() - 1) {
                route.append(", ");
            }
            routes.append(route.build());
        }
        builder.append(routes.build()).append(closingDescription.build());
        return builder.build();
    }

    public static class ViewHolderInsurance extends RecyclerUniversalViewHolder {

        private final TextView name;

        /**
         * The constructor is private, so holders come only from getHolder.
         */
        private ViewHolderInsurance(View view) {
            super(view);
            name = view.findViewById(R.id.flights_confirm_list_item_online_text_name);
        }

    }
}
