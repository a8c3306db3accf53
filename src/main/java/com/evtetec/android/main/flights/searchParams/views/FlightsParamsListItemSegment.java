/*
 * Shows a read-only summary of one flight segment as a ticket-styled recycler row: departure and
 * arrival with city name and code, and the date split into day and month. A TicketBackgroundState
 * is passed to the base class; the base bind runs first, and the state also takes part in
 * areContentsTheSame. bind stores the segment id on the holder. The holder's delete button and
 * content area then report that id through OnSegmentActionListener when canHandleClick() allows.
 * The item id is taken from the segment id.
 */
package com.evtetec.android.main.flights.searchParams.views;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;

public class FlightsParamsListItemSegment extends RecyclerUniversalItemWithTicketBackground<FlightsParamsListItemSegment.ViewHolderSegment> {

    public static final int VIEW_TYPE = R.layout.flights_search_params_fr_list_item_segment;

    private final FlightsSearchSegmentData segment;
    private final int segmentColor;

    /**
     * state is handed to the base class, while the segment and segmentColor stay in this item.
     */
    public FlightsParamsListItemSegment(TicketBackgroundState state, FlightsSearchSegmentData segment, int segmentColor) {
        super(state);
        this.segment = segment;
        this.segmentColor = segmentColor;
    }

    public static ViewHolderSegment getHolder(final View view, final OnSegmentActionListener listener) {
        return new ViewHolderSegment(view, listener);
    }

    @Override
    protected void bind(ViewHolderSegment segment) {
        // The base class binds its part first, before the fields below are filled.
        super.bind(segment);
        if (this.segment.departureAirport() != null) {
            // For example, a city name "Paris" with code "cdg" becomes "Paris  CDG": two spaces,
            // then the upper-cased code. Only the code is in the Text_Regular_Grey_Size_10
            // appearance, which is set after the spaces and closed by unset().
            segment.departure.setText(new AwadSpannableStringBuilder(segment.itemView.getContext())
                    .append(this.segment.departureAirport().getCityName())
                    .space()
                    .space()
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_10)
                    .append(this.segment.departureAirport().getPointCode().toUpperCase())
                    .unset()
                    .build());
        } else {
            // A missing airport falls back to a plain direction label with no code.
            segment.departure.setText(R.string.label_direction_departure);
        }

        if (this.segment.arrivalAirport() != null) {
            segment.arrival.setText(new AwadSpannableStringBuilder(segment.itemView.getContext())
                    .append(this.segment.arrivalAirport().getCityName())
                    .space()
                    .space()
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_10)
                    .append(this.segment.arrivalAirport().getPointCode().toUpperCase())
                    .unset()
                    .build());
        } else {
            segment.arrival.setText(R.string.label_direction_arrival);
        }

        if (this.segment.date() != null) {
            // The day of month is shown as a bare number, so a date on the 5th shows "5". The
            // month uses the MMM format, upper-cased, and both texts take segmentColor.
            segment.day.setText(String.valueOf(this.segment.date().getDayOfMonth()));
            segment.month.setText(TimeAkaJava8.formatToString(this.segment.date(), TimeAkaJava8.CustomLocaleFormat.MMM).toUpperCase());
            // Made visible again because a reused holder may still have the month hidden from an
            // earlier bind with no date.
            segment.month.setVisibility(View.VISIBLE);
            segment.day.setTextColor(segmentColor);
            segment.month.setTextColor(segmentColor);
        } else {
            segment.day.setText(R.string.label_date);
            // With no date, the day field holds a label in white and the month view is hidden; its
            // old text stays but is not shown.
            segment.day.setTextColor(Color.WHITE);
            segment.month.setVisibility(View.GONE);
        }

        // The click listeners read this id only when tapped, so it must follow each bind.
        segment.setSegmentId(this.segment.id());
    }

    @Override
    public String getItemId() {
        // The row's identity comes from the segment id rather than from its contents.
        return segment.id();
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // The cast is unchecked, so the argument must be another FlightsParamsListItemSegment.
        final FlightsParamsListItemSegment segment = (FlightsParamsListItemSegment) item;

        return this.segment.equals(segment.segment) && this.state.equals(segment.state);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * Looks up its views once and wires the delete button and the content area. Each calls the
     * listener only when canHandleClick() returns true.
     */
    public static class ViewHolderSegment extends RecyclerUniversalViewHolder {

        private final TextView departure;
        private final TextView arrival;
        private final TextView day;
        private final TextView month;
        private final ImageView btnDelete;
        private final View clickableContent;

        private String segmentId;

        private ViewHolderSegment(final View view, final OnSegmentActionListener listener) {
            super(view);
            departure = view.findViewById(R.id.flights_search_params_fr_list_item_segment_text_route_departure);
            arrival = view.findViewById(R.id.flights_search_params_fr_list_item_segment_text_route_arrival);
            day = view.findViewById(R.id.flights_search_params_fr_list_item_segment_text_day);
            month = view.findViewById(R.id.flights_search_params_fr_list_item_segment_text_month);
            btnDelete = view.findViewById(R.id.flights_search_params_fr_list_item_segment_btn_delete);
            clickableContent = view.findViewById(R.id.flights_params_fr_list_item_content);

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ViewHolderSegment.this.canHandleClick()) {
                        listener.onDeleteSegment(ViewHolderSegment.this.segmentId);
                    }
                }
            });

            clickableContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ViewHolderSegment.this.canHandleClick()) {
                        listener.onEditSegment(ViewHolderSegment.this.segmentId);
                    }
                }
            });
        }

        public void setSegmentId(String segmentId) {
            this.segmentId = segmentId;
        }
    }

    /**
     * Both callbacks carry the segment id that bind last stored on the holder.
     */
    public interface OnSegmentActionListener {

        void onDeleteSegment(String id);

        void onEditSegment(String id);
    }
}
