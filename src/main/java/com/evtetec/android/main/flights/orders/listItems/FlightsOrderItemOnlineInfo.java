/*
 * Builds the list row that shows an online check-in notice for a flights order. With segment data,
 * bind renders a sentence naming each segment as a colored start-to-end route. The other
 * constructor leaves the segment list null, so bind shows the given text as is.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;

import java.util.ArrayList;

public class FlightsOrderItemOnlineInfo extends FlightsOrderItem<FlightsOrderItemOnlineInfo.ViewHolderFlightsOrderItemOnlineInfo> {

    /**
     * Shown when there are no segments, and the only value areContentsTheSame compares; the
     * segment constructor fills it with the check-in description string.
     */
    private final CharSequence policyHolderName;
    private Context context;
    private ArrayList<SegmentsData> segmentData;

    public FlightsOrderItemOnlineInfo(TicketBackgroundState state, Context context, ArrayList<SegmentsData> segmentDatas ){
        super(state);
        this.context = context;
        segmentData = segmentDatas;
        policyHolderName = context.getString(R.string.text_online_checkin_decription);
    }

    public FlightsOrderItemOnlineInfo(TicketBackgroundState state, CharSequence policyHolderName, Context context) {
        super(state);
        this.policyHolderName = policyHolderName;
        this.context = context;
    }

    public static ViewHolderFlightsOrderItemOnlineInfo getHolder(View view) {
        return new ViewHolderFlightsOrderItemOnlineInfo(view);
    }

    @Override
    protected void bind(ViewHolderFlightsOrderItemOnlineInfo holder) {
        super.bind(holder);
        // A non-null but empty list still takes this branch and yields the intro, the singular
        // flight word and the closing text, with no routes between them.
        if (segmentData !=null){
            holder.text.setText(setDirections(segmentData));
        } else {
            holder.text.setText(policyHolderName);
        }
    }

    private CharSequence setDirections(ArrayList<SegmentsData> segmentData) {
        // Indexed by each segment's color value, so that value must lie within the array's bounds.
        int[] color = context.getResources().getIntArray(R.array.segment_colors);
        AwadSpannableStringBuilder checkinData = new AwadSpannableStringBuilder(context);
        checkinData.append(R.string.text_online_checkin_decription1).space();
        // Two or more segments take the plural wording; one or zero take the singular.
        if (segmentData.size()>1) {
            checkinData.append(R.string.text_online_checkin_decription_flights).space();
        } else {
        checkinData.append(R.string.text_online_checkin_decription_flight).space();
        }
        AwadSpannableStringBuilder bottomSpanableString = new AwadSpannableStringBuilder(context);
        bottomSpanableString.append(R.string.text_online_checkin_decription2);
        AwadSpannableStringBuilder segmentBuilder = new AwadSpannableStringBuilder(context);
        // Each segment gets its own builder so that its color covers only that route; for two
        // segments the routes are joined by a comma and space, with none after the last.
        for (int i=0; i<segmentData.size(); i++){
            AwadSpannableStringBuilder segment = new AwadSpannableStringBuilder(context);
            segment.setTextColorArgb(color[segmentData.get(i).getColor()]);
            segment.append(segmentData.get(i).getStartPoint());
            segment.arrow();
            segment.append(segmentData.get(i).getEndPoint());
            if (i!=segmentData.size()-1) segment.append(", ");
            segmentBuilder.append(segment.build());
        }
        // The closing text follows the last route directly, with no space added between them.
        checkinData.append(segmentBuilder.build()).append(bottomSpanableString.build());
        return checkinData.build();
    }

    /**
     * Always false, so this row is never matched to an earlier row as the same item.
     */
    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderFlightsOrderItemOnlineInfo, FlightsOrderItem.OnFlightsOrderActionListener> oldItem) {
        return false;
    }

    /**
     * Ignores the segment list; oldItem must be of this class for the cast to succeed.
     */
    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderFlightsOrderItemOnlineInfo, FlightsOrderItem.OnFlightsOrderActionListener> oldItem) {
        return policyHolderName.toString().equals(((FlightsOrderItemOnlineInfo) oldItem).policyHolderName.toString());
    }


    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_online_checkin_info;
    }

    public static class ViewHolderFlightsOrderItemOnlineInfo extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        private final TextView text;

        /**
         * Passes a null listener, so this row has no click handling of its own.
         */
        private ViewHolderFlightsOrderItemOnlineInfo(View view) {
            super(view, null);
            text = view.findViewById(R.id.flights_order_ac_text_online_check_in);
        }
    }

}
