/*
 * Renders the header row for the online check-in service, toggled as a whole rather than per
 * passenger. One public constructor builds the unchecked state. The other builds a checked state
 * plus an "all available checked" flag, price texts and the flight segments. When everything is
 * checked, bind marks the checkbox, shows both price texts and builds a coloured route description
 * from the segments. Otherwise it hides all of these. The holder sends row taps and info-icon taps
 * to an OnInsuranceHeaderClickListener, always with the OnlineCheckin package.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;

import java.util.ArrayList;

public class FlightsAdditionalServicesListItemOnlineCheckIn extends RecyclerUniversalItem<FlightsAdditionalServicesListItemOnlineCheckIn.ViewHolderOnlineCheckIn> {

    public static final int VIEW_TYPE = R.layout.flights_additional_services_ac_list_item_online_checkin;
    private final boolean isAnyInsuranceChecked;
    private final boolean isAllAvailableInsurancesChecked;
    private final CharSequence currentPricesText;
    private final CharSequence detailsPrice;
    private final ArrayList<SegmentsData> segmentCity;
    /**
     * Kept by the item because setDirections needs it during bind to read the colour array and
     * string resources.
     */
    private Context context;
    /**
     * Filled from resources on each setDirections call; it is not read anywhere else.
     */
    private int[] segmentColors;

    public FlightsAdditionalServicesListItemOnlineCheckIn(ArrayList<SegmentsData> segmentCity, Context context) {
        // Unchecked state: detailsPrice is null here. bind never reads it because
        // isAllAvailableInsurancesChecked is false.
        this(false, false, "", segmentCity, context, null);
    }

    public FlightsAdditionalServicesListItemOnlineCheckIn(boolean isAllAvailableInsurancesChecked, CharSequence currentPricesText, ArrayList<SegmentsData> segmentCity, Context context, CharSequence detailsPrice) {
        // isAnyInsuranceChecked is always true for this constructor; only the "all checked" flag
        // varies.
        this(true, isAllAvailableInsurancesChecked, currentPricesText, segmentCity, context, detailsPrice);
    }

    private FlightsAdditionalServicesListItemOnlineCheckIn(boolean isAnyInsuranceChecked, boolean isAllAvailableInsurancesChecked, CharSequence currentPricesText, ArrayList<SegmentsData> segmentCity, Context context, CharSequence detailsPrice) {
        this.isAnyInsuranceChecked = isAnyInsuranceChecked;
        this.isAllAvailableInsurancesChecked = isAllAvailableInsurancesChecked;
        this.currentPricesText = currentPricesText;
        this.segmentCity = segmentCity;
        this.context = context;
        this.detailsPrice = detailsPrice;
    }

    public static ViewHolderOnlineCheckIn getHolder(View view, OnInsuranceHeaderClickListener headingListener) {
        return new ViewHolderOnlineCheckIn(view, headingListener);
    }

    @Override
    protected void bind(ViewHolderOnlineCheckIn holder) {

        // Three states in order of priority: all checked, some checked, or nothing checked. Only
        // the first shows the route description and price.
        if (isAllAvailableInsurancesChecked) {
            holder.checkbox.setChecked(true);
            holder.textInfo.setText(setDirections(segmentCity));
            holder.textInfo.setVisibility(View.VISIBLE);
            holder.textPrice.setVisibility(View.VISIBLE);
            // An empty detailsPrice leaves whatever text the view already holds.
            if (detailsPrice.length() > 0)
                holder.textPrice.setText(detailsPrice);

        } else if (isAnyInsuranceChecked) {
            holder.checkbox.setChecked(false);
            holder.textInfo.setVisibility(View.GONE);
            holder.textPrice.setVisibility(View.GONE);
        } else {
            holder.checkbox.setChecked(false);
            holder.textInfo.setVisibility(View.GONE);
            holder.textPrice.setVisibility(View.GONE);
        }
        // The total price follows the same "all checked" flag, so it appears and disappears
        // together with the details.
        if (isAllAvailableInsurancesChecked) {
            holder.totalPrice.setVisibility(View.VISIBLE);
            holder.totalPrice.setText(currentPricesText);
        } else {
            holder.totalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the first description text, then the singular or plural flight text, then the routes,
     * then the closing text. The plural text is chosen for more than one segment. For example,
     * with two segments A to B and B to C, the result is description1, the plural text, A arrow B
     * in its colour, ", ", B arrow C in its colour, and description2. An empty list gives the
     * singular text and no routes.
     */
    private CharSequence setDirections(ArrayList<SegmentsData> segmentCity) {
        segmentColors = context.getResources().getIntArray(R.array.segment_colors);
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        builder.append(R.string.text_online_checkin_decription1).space();
        if (segmentCity.size() > 1) {
            builder.append(R.string.text_online_checkin_decription_flights).space();
        } else {
            builder.append(R.string.text_online_checkin_decription_flight).space();

        }
        AwadSpannableStringBuilder descriptionEnd = new AwadSpannableStringBuilder(context);
        descriptionEnd.append(R.string.text_online_checkin_decription2);
        AwadSpannableStringBuilder routes = new AwadSpannableStringBuilder(context);
        // each route is coloured with its segment colour
        for (int k = 0; k < segmentCity.size(); k++) {
            AwadSpannableStringBuilder stringBuilder = new AwadSpannableStringBuilder(context);
            // getColor() is used as an index into the segment_colors array, so it must be below
            // that array's length.
            stringBuilder.setTextColorArgb(segmentColors[segmentCity.get(k).getColor()]);
            stringBuilder.append(segmentCity.get(k).getStartPoint());
            stringBuilder.arrow();
            stringBuilder.append(segmentCity.get(k).getEndPoint());
            // Adds a separator after every route except the last.
            if (k != segmentCity.size() - 1) {
                stringBuilder.append(", ");
            }
            routes.append(stringBuilder.build());
        }
        builder.append(routes.build());
        builder.append(descriptionEnd.build());
        return builder.build();
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Compares both flags and the total price text by string content. Segments and
        // detailsPrice do not count, and spans are ignored.
        FlightsAdditionalServicesListItemOnlineCheckIn otherItem = (FlightsAdditionalServicesListItemOnlineCheckIn) item;
        return isAnyInsuranceChecked == otherItem.isAnyInsuranceChecked &&
                isAllAvailableInsurancesChecked == otherItem.isAllAvailableInsurancesChecked &&
                currentPricesText.toString().equals(otherItem.currentPricesText.toString());

    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderOnlineCheckIn extends RecyclerUniversalViewHolder {
        private final CheckBox checkbox;
        private final TextView totalPrice;
        private final TextView textHeader;
        private final ImageView info;
        private final TextView textInfo;
        private final TextView textPrice;

        /**
         * The whole row reports a group toggle and the info icon reports an info request, both for
         * OnlineCheckin and both gated by canHandleClick.
         */
        private ViewHolderOnlineCheckIn(View view, final OnInsuranceHeaderClickListener headingListener) {
            super(view);
            checkbox = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_travel_checkbox);
            info = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_travel_icn_info);
            totalPrice = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_travel_text_total_prices);
            textHeader = itemView.findViewById(R.id.flights_additional_services_ac_list_item_online_header_travel_text_description);
            textInfo = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_online_info);
            textPrice = itemView.findViewById(R.id.flights_additional_services_ac_list_item_price_online_info);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()) {
                        headingListener.onInsuranceGroupClick(InsurancePackageName.OnlineCheckin);
                    }
                }
            });
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()) {
                        headingListener.onInsuranceInfoClick(InsurancePackageName.OnlineCheckin);
                    }
                }
            });
        }
    }
}
