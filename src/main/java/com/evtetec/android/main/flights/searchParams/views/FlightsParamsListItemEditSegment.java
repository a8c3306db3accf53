/*
 * Renders one flight segment as an editable recycler row. The row shows departure and arrival city
 * with their airport codes, a swap control and a date, and each field falls back to a placeholder
 * label when the segment lacks that value. bind copies the segment data and colors into a
 * ViewHolderEditSegment and records the segment id on the holder. The holder's click listeners
 * report that id through OnSegmentEditActionListener, so bind must run before a click can name the
 * right segment. When departure and arrival are equal, both airport codes are drawn in the error
 * color.
 */
package com.evtetec.android.main.flights.searchParams.views;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;

public class FlightsParamsListItemEditSegment extends RecyclerUniversalItem<FlightsParamsListItemEditSegment.ViewHolderEditSegment> {

    public static final int VIEW_TYPE = R.layout.flights_search_params_fr_list_item_edit_segment;

    private final FlightsSearchSegmentData segment;
    /**
     * Used for entered city names and the date text, and also compared in areContentsTheSame, so a
     * change of this color alone makes two items' contents differ.
     */
    private final int segmentColor;
    /**
     * Applied to an airport code only when both airports are present and equal by equals().
     */
    private final int errorSegmentCodeColor;
    private final int normalSegmentCodeColor;

    public FlightsParamsListItemEditSegment(final FlightsSearchSegmentData segment,
                                            final int segmentColor,
                                            final int errorSegmentCodeColor,
                                            final int normalSegmentCodeColor) {
        this.segment = segment;
        this.segmentColor = segmentColor;
        this.errorSegmentCodeColor = errorSegmentCodeColor;
        this.normalSegmentCodeColor = normalSegmentCodeColor;
    }

    public static ViewHolderEditSegment getHolder(final View view, final OnSegmentEditActionListener listener) {
        return new ViewHolderEditSegment(view, listener);
    }

    @Override
    protected void bind(ViewHolderEditSegment segment) {
        // One builder serves all three text fields. It is cleared after each build so that text
        // and styles from one field do not carry into the next.
        AwadSpannableStringBuilder s = new AwadSpannableStringBuilder(segment.itemView.getContext());

        if (this.segment.departureAirport() != null) {
            initTextBuilderForEnteredData(s, segmentColor);
            s.append(this.segment.departureAirport().getCityName());

            segment.departureCode.setText(this.segment.departureAirport().getPointCode());

            // The error color needs both sides present and equal. For example, departure and
            // arrival set to the same airport turn both codes to errorSegmentCodeColor, while a
            // missing arrival leaves the departure code in normalSegmentCodeColor.
            if (this.segment.arrivalAirport() != null && this.segment.arrivalAirport().equals(this.segment.departureAirport())) {
                segment.departureCode.setTextColor(errorSegmentCodeColor);
            } else {
                segment.departureCode.setTextColor(normalSegmentCodeColor);
            }
        } else {
            // With no departure, the city field shows a placeholder label in the placeholder
            // style. The code is blanked so that a reused holder does not keep an earlier
            // segment's code.
            s.setTextAppearance(R.style.Text_Regular_PlaceHolder_Size_16).append(R.string.label_departure_city);
            segment.departureCode.setText("");
        }
        segment.departureCity.setText(s.build());

        s.clear();

        if (this.segment.arrivalAirport() != null) {
            initTextBuilderForEnteredData(s, segmentColor);
            s.append(this.segment.arrivalAirport().getCityName());

            segment.arrivalCode.setText(this.segment.arrivalAirport().getPointCode());

            // Mirrors the departure check, so the two codes always switch color together.
            if (this.segment.departureAirport() != null && this.segment.arrivalAirport().equals(this.segment.departureAirport())) {
                segment.arrivalCode.setTextColor(errorSegmentCodeColor);
            } else {
                segment.arrivalCode.setTextColor(normalSegmentCodeColor);
            }
        } else {
            s.setTextAppearance(R.style.Text_Regular_PlaceHolder_Size_16).append(R.string.label_arrival_city);
            segment.arrivalCode.setText("");
        }
        segment.arrivalCity.setText(s.build());

        // Swapping needs two cities, so the swap control is shown only when both airports are set;
        // otherwise swapEmptyView is shown instead.
        if (this.segment.departureAirport() != null && this.segment.arrivalAirport() != null) {
            segment.swapView.setVisibility(View.VISIBLE);
            segment.swapEmptyView.setVisibility(View.GONE);
        } else {
            segment.swapView.setVisibility(View.GONE);
            segment.swapEmptyView.setVisibility(View.VISIBLE);
        }

        s.clear();

        if (this.segment.date() != null) {
            initTextBuilderForEnteredData(s, segmentColor);
            // The date uses the human_format_date_default pattern and the same styling as the
            // entered city names.
            s.append(TimeAkaJava8.formatToString(this.segment.date(), TimeAkaJava8.CustomLocaleFormat.human_format_date_default));
        } else {
            s.setTextAppearance(R.style.Text_Regular_PlaceHolder_Size_16).append(R.string.label_flight_date);
        }
        segment.date.setText(s.build());

        s.clear();

        // The click listeners are created once in the holder constructor and read segmentId only
        // at click time. Without this call, a reused holder would report the previous segment's
        // id.
        segment.setSegmentId(this.segment.id());
        segment.setSegmentParams(this.segment);
    }

    /**
     * Sets the medium appearance, the 16 text size and the given color before entered text is
     * appended. The placeholder branches set a different appearance instead.
     */
    private void initTextBuilderForEnteredData(AwadSpannableStringBuilder builder, int segmentColor) {
        builder.setTextAppearance(R.style.Text_Medium).setTextSize(R.dimen.text_size_16).setTextColor(segmentColor);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // The cast is unchecked, so the argument must be another FlightsParamsListItemEditSegment.
        FlightsParamsListItemEditSegment segment = (FlightsParamsListItemEditSegment) item;

        return this.segment.equals(segment.segment) && this.segmentColor == segment.segmentColor;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * Looks up its views once and wires four click areas. Each area calls the listener only when
     * canHandleClick() returns true, and every call passes the segmentId most recently set by
     * bind.
     */
    public static class ViewHolderEditSegment extends RecyclerUniversalViewHolder {

        private final TextView departureCity;
        private final TextView departureCode;
        private final TextView arrivalCity;
        private final TextView arrivalCode;
        private final TextView date;
        private final View relativeDeparture;
        private final View relativeArrival;
        private final View relativeDate;
        private final View swapEmptyView;
        private final View swapView;
        private String departureCityCode;
        private String arrivalCityCode;

        private String segmentId;

        private ViewHolderEditSegment(final View view, final OnSegmentEditActionListener listener) {
            super(view);
            departureCity = view.findViewById(R.id.flights_search_params_fr_list_item_edit_segment_text_departure_city);
            departureCode = view.findViewById(R.id.flights_search_params_fr_list_item_edit_segment_text_departure_code);
            arrivalCity = view.findViewById(R.id.flights_search_params_fr_list_item_edit_segment_text_arrival_city);
            arrivalCode = view.findViewById(R.id.flights_search_params_fr_list_item_edit_segment_text_arrival_code);
            date = view.findViewById(R.id.flights_search_params_fr_list_item_edit_segment_text_date);
            this.relativeDeparture = view.findViewById(R.id.flights_search_params_fr_list_item_edit_segment_relative_departure);
            this.relativeArrival = view.findViewById(R.id.flights_search_params_fr_list_item_edit_segment_relative_arrival);
            this.relativeDate = view.findViewById(R.id.flights_search_params_fr_list_item_edit_segment_relative_date);
            this.swapEmptyView = view.findViewById(R.id.flights_search_params_fr_list_item_edit_segment_view_swap_empty);
            this.swapView = view.findViewById(R.id.flights_search_params_fr_list_item_edit_segment_img_swap);

            this.relativeDeparture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ViewHolderEditSegment.this.canHandleClick()) {
                        // true marks the departure side; the arrival area below passes false for
                        // the same callback.
                        listener.onAirportClick(segmentId, true);
                    }
                }
            });

            this.relativeArrival.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ViewHolderEditSegment.this.canHandleClick()) {
                        listener.onAirportClick(segmentId, false);
                    }
                }
            });

            this.relativeDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ViewHolderEditSegment.this.canHandleClick()) {
                        listener.onDateClick(segmentId);
                    }
                }
            });

            swapView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ViewHolderEditSegment.this.canHandleClick()) {
                        listener.onSwapCities(segmentId);
                    }
                }
            });
        }

        public void setSegmentId(String segmentId) {
            this.segmentId = segmentId;
        }

        /**
         * Keeps each side's city code, using an empty string when that airport is absent.
         */
        public void setSegmentParams(FlightsSearchSegmentData segment) {
            this.arrivalCityCode = segment.arrivalAirport() != null ? segment.arrivalAirport().getCityCode() : "";
            this.departureCityCode = segment.departureAirport() != null ? segment.departureAirport().getCityCode() : "";
        }
    }

    /**
     * Every callback carries only the segment id taken from the holder.
     */
    public interface OnSegmentEditActionListener {

        void onAirportClick(String id, boolean isDeparture);

        void onSwapCities(String id);

        void onDateClick(String id);
    }
}
