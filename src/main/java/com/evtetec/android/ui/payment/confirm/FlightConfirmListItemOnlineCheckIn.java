/*
 * Shows one confirm-list row that describes online check-in for a list of flight segments. bind()
 * first lets the ticket-background base class style the holder, then fills the row's single
 * TextView with a sentence built by setDirections. The sentence is an opening phrase, a singular
 * or plural flight word, the colored route of every segment, and a closing phrase. The Context
 * given at construction supplies the strings and the segment color palette.
 */
package com.evtetec.android.ui.payment.confirm;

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
     * The layout resource id also serves as the view type, so it stays unique among item types.
     */
    public static final int VIEW_TYPE = R.layout.flights_confirm_item_online_checkin;
    private ArrayList<SegmentsData> data;
    private Context context;
    private int[] segmentColors;

    public FlightConfirmListItemOnlineCheckIn(TicketBackgroundState state, ArrayList<SegmentsData> data, Context context) {
        super(state);
        this.data = data;
        this.context = context;
    }

    /**
     * Static factory, because the holder's constructor is private.
     */
    public static ViewHolderInsurance getHolder(View view) {
        return new ViewHolderInsurance(view);
    }

    @Override
    protected void bind(ViewHolderInsurance holder) {
        super.bind(holder);
        holder.name.setText(setDirections(this.data));
    }

    private CharSequence setDirections(ArrayList<SegmentsData> data) {
        // The palette is reloaded on every bind. Each segment's getColor() is an index into it, so
        // a value outside the array's bounds throws ArrayIndexOutOfBoundsException.
        segmentColors = context.getResources().getIntArray(R.array.segment_colors);
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        builder.append(R.string.text_online_checkin_decription1)
                .space();
        // The plural wording is chosen only for two or more segments; a single segment and an
        // empty list both take the singular phrase.
        if (data.size() > 1) {
            builder.append(R.string.text_online_checkin_decription_flights)
                    .space();
        } else {
            builder.append(R.string.text_online_checkin_decription_flight)
                    .space();
        }
        // The closing phrase is built on its own so it can be appended after the route list.
        AwadSpannableStringBuilder builder2 = new AwadSpannableStringBuilder(context);
        builder2.append(R.string.text_online_checkin_decription2);
        AwadSpannableStringBuilder builder4 = new AwadSpannableStringBuilder(context);
        for (int i = 0; i < data.size(); i++) {
            // Each segment gets its own builder, so the palette color is chosen separately for
            // each segment.
            AwadSpannableStringBuilder builder5 = new AwadSpannableStringBuilder(context);
            builder5.setTextColorArgb(segmentColors[data.get(i).getColor()]);
            builder5.append(data.get(i).getStartPoint());
            builder5.arrow();
            builder5.append(data.get(i).getEndPoint());
            // The separator follows every segment except the last: with three segments the first
            // two end in ", " and the third ends with nothing.
            if (i != data.size()-1) {
                builder5.append(", ");
            }
            builder4.append(builder5.build());
        }
        // Final order: opening phrase, flight word, routes, closing phrase.
        builder.append(builder4.build())
                .append(builder2.build());
        return builder.build();
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem o) {
        return true;
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem o) {
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderInsurance extends RecyclerUniversalViewHolder {
        private final TextView name;

        private ViewHolderInsurance(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.flights_confirm_list_item_online_text_name);
        }
    }
}
