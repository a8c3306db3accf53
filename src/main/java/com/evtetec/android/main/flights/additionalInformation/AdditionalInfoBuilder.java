/*
 * Turns a fare's additional-information entries into RecyclerView items drawn as pieces of one
 * ticket-shaped card. getActualAdditionalInfoItemToShow groups the entries: ordinary fares get a
 * single untitled group, and multi-ticket fares get one group per direction with a colored title.
 * getAdditionalInfoItemsForMakeOrder flattens the groups into direction header items followed by
 * entry items. getItem sets each item's corners and dividers from its position, so neighbouring
 * items join into a continuous card. The static getViewHolderForAdapterByViewType maps layout ids,
 * used as view types, to the matching holder.
 */
package com.evtetec.android.main.flights.additionalInformation;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.SegmentColorsHelper;
import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.additionalInformation.listItems.AdditionalInfoItem;
import com.evtetec.android.main.flights.additionalInformation.listItems.AdditionalInfoItemDirection;
import com.evtetec.android.main.flights.additionalInformation.listItems.AdditionalInfoItemHeader;
import com.evtetec.android.main.flights.data.SegmentData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;

import java.util.ArrayList;
import java.util.Iterator;

public class AdditionalInfoBuilder {

    private final Context context;
    private final SegmentColorsHelper segmentColors;
    /**
     * Border and card colors applied to every background state this builder creates, so all pieces
     * of the card match.
     */
    private final int additionalElementBorderColor;
    private final int additionalElementCardColor;

    public AdditionalInfoBuilder(Context context, SegmentColorsHelper segmentColors, int additionalElementBorderColor, int additionalElementCardColor) {
        this.context = context;
        this.segmentColors = segmentColors;
        this.additionalElementBorderColor = additionalElementBorderColor;
        this.additionalElementCardColor = additionalElementCardColor;
    }

    /**
     * The top always has inner corners and a dashed divider. When isLast is true, the bottom also
     * gets inner corners and a dashed divider. Otherwise it gets rounded corners and no divider,
     * closing the card.
     */
    public final AdditionalInfoItemHeader getAdditionalInfoHeader(boolean isLast) {
        TicketBackgroundState backgroundState = TicketBackgroundState.builder()
                .setBorderColor(additionalElementBorderColor)
                .setCardColor(additionalElementCardColor)
                .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                .setBottomMode(isLast ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.ROUND)
                .setDividerBottomMode(isLast ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.NONE).build();
        return new AdditionalInfoItemHeader(backgroundState, isLast);
    }


    /**
     * Short overloads that pass a null header listener and a false isInteractive flag.
     */
    public static RecyclerUniversalViewHolder getViewHolderForAdapterByViewType(int viewType, View itemView) {
        return getViewHolderForAdapterByViewType(viewType, itemView, null);
    }

    public static RecyclerUniversalViewHolder getViewHolderForAdapterByViewType(int viewType, View itemView, AdditionalInfoItemHeader.OnAdditionalInfoHeaderClickListener headerClickListener) {
        return getViewHolderForAdapterByViewType(viewType, itemView, headerClickListener, false);
    }

    /**
     * View types are the layout resource ids themselves. Any view type other than the three
     * handled here yields null.
     */
    public static RecyclerUniversalViewHolder getViewHolderForAdapterByViewType(int viewType, View itemView, AdditionalInfoItemHeader.OnAdditionalInfoHeaderClickListener headerClickListener, boolean isInteractive) {
        switch (viewType) {
            case R.layout.flights_order_ac_list_item_additional_sub_air_company: {
                return AdditionalInfoItemDirection.getHolder(itemView);
            }
            case R.layout.addtional_info_item: {
                return AdditionalInfoItem.getHolder(itemView);
            }
            case R.layout.flights_order_ac_list_item_additional_header: {
                return AdditionalInfoItemHeader.getHolder(itemView, headerClickListener, isInteractive);
            }
        }
        return null;
    }

    /**
     * Each group pairs a (title, color) pair with its entries. The title pair is null for the
     * single group of an ordinary fare.
     */
    public final ArrayList<Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>>> getActualAdditionalInfoItemToShow(FareData fare) {
        int size;
        ArrayList<Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>>> result = new ArrayList<>();
        // For an ordinary fare, every direction's entries merge into one list, with duplicates
        // dropped by contains. For example, directions with [bag, meal] and [meal, seat] give one
        // group [bag, meal, seat]. The group is added only if that list is non-empty.
        if (!fare.isMultiTicket()) {
            ArrayList<FlightsAdditionalInformation> data = new ArrayList<>();
            for (FareData.Direction direction : fare.directions()) {
                for (FlightsAdditionalInformation additionalInfo : FlightsAdditionalInformation.getAdditionalInformationForView(direction.allKnownAdditionalInformationFromVariants())) {
                    if (!data.contains(additionalInfo)) {
                        data.add(additionalInfo);
                    }
                }
            }
            if (data.size() > 0) {
                result.add(new Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>>(null, data));
            }
        } else {
            size = fare.directions().size();
            for (int groupPosition = 0; groupPosition < size; groupPosition++) {
                // The title uses only the first variant's segment of the direction. The color is
                // looked up by the direction index, so it stays tied to the direction even if
                // earlier groups are removed later.
                SegmentData segmentData = fare.directions().get(groupPosition).variants().get(0).segment();
                int color = segmentColors.getSegmentColor(groupPosition);
                // The title is the start and end city names joined by arrow(), in the segment's
                // color.
                CharSequence segmentShortInfo = new AwadSpannableStringBuilder(context).setTextColorArgb(color)
                        .append(segmentData.startPoint().cityName())
                        .arrow()
                        .append(segmentData.endPoint().cityName())
                        .build();
                Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>> groupInfoItem = new Pair<>(new Pair<>(segmentShortInfo, color), new ArrayList<FlightsAdditionalInformation>());
                result.add(groupInfoItem);
                // Entries are deduplicated within each direction only, so the same entry may
                // appear under several directions.
                for (FlightsAdditionalInformation additionalInfo : FlightsAdditionalInformation.getAdditionalInformationForView(fare.directions().get(groupPosition).allKnownAdditionalInformationFromVariants())) {
                    if (!groupInfoItem.second.contains(additionalInfo)) {
                        groupInfoItem.second.add(additionalInfo);
                    }
                }
            }
            // Empty groups are removed only after all groups are built. List positions can then
            // differ from direction indices. For example, with three directions where the second
            // has no entries, the third direction's group ends up at index 1. That index is what
            // getAdditionalInfoItemsForMakeOrder passes on as the group position.
            Iterator<Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>>> iterator = result.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().second.size() == 0) {
                    iterator.remove();
                }
            }
        }
        return result;
    }


    /**
     * Groups with no entries produce no items at all. isLastGroup compares against the full group
     * count, empty groups included, and decides which group's last item gets the rounded bottom
     * that ends the card.
     */
    public final ArrayList<RecyclerUniversalItem> getAdditionalInfoItemsForMakeOrder(ArrayList<Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>>> additionalInfo) {
        int show;
        ArrayList<RecyclerUniversalItem> result = new ArrayList<>();
        int groupsSize = additionalInfo.size();
        for (int i = 0; i < groupsSize; i++) {
            Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>> currentGroup = additionalInfo.get(i);
            if (currentGroup.second.size() > 0) {
                boolean hasDirectionHeader = currentGroup.first != null;
                if (hasDirectionHeader) {
                    // The direction header has inner top corners with a bold dashed divider and no
                    // bottom corners. This lets the first entry item below continue it without a
                    // break.
                    TicketBackgroundState directionHeaderState = TicketBackgroundState.builder()
                            .setBorderColor(additionalElementBorderColor)
                            .setCardColor(additionalElementCardColor)
                            .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                            .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                            .setDividerTopColor(TicketBackgroundState.DEFAULT_DIVIDER_DASH_BOLD_COLOR)
                            .setBottomMode(TicketBackgroundDrawable.CornersMode.NONE).build();
                    // The header gets the title text, the group's list index and the title color.
                    result.add(new AdditionalInfoItemDirection(directionHeaderState, currentGroup.first.first, i, currentGroup.first.second));
                }
                boolean isLastGroup = i == groupsSize - 1;
                show = currentGroup.second.size();
                for (int j = 0; j < show; j++) {
                    result.add(getItem(currentGroup.second.get(j), i, hasDirectionHeader, j == 0, j == show - 1, isLastGroup));
                }
            }
        }
        return result;
    }

    /**
     * Baggage entries form one untitled group that is never treated as the last group. Its last
     * item therefore ends with inner corners and a dashed divider rather than rounded corners. id
     * is passed through as the group position.
     */
    public final ArrayList<RecyclerUniversalItem> getAdditionalInfoItemsForBaggage(ArrayList<FlightsAdditionalInformation> baggage, int id) {
        int show;
        ArrayList<RecyclerUniversalItem> result = new ArrayList<>();
        show = baggage.size();
        for (int j = 0; j < show; j++) {
            result.add(getItem(baggage.get(j), id, false, j == 0, j == show - 1, false));
        }
        return result;
    }


    /**
     * The first item under a header has no top corners or divider and joins the header. The first
     * item without a header opens with inner corners and a dashed divider. Middle items use solid
     * lines on both edges. The last item is rounded with no divider in the last group, or inner
     * with a dashed divider otherwise. With a header and three entries, the card reads: header,
     * item 0 open at top, item 1 lined, item 2 closing.
     */
    private RecyclerUniversalItem getItem(FlightsAdditionalInformation item, int groupPosition, boolean directionHeader, boolean isFirst, boolean isLast, boolean isLastGroup) {
        TicketBackgroundState state = TicketBackgroundState.builder()
                .setBorderColor(additionalElementBorderColor)
                .setCardColor(additionalElementCardColor)
                .setTopMode(isFirst ? (directionHeader ? TicketBackgroundDrawable.CornersMode.NONE : TicketBackgroundDrawable.CornersMode.INNER) : TicketBackgroundDrawable.CornersMode.NONE)
                .setDividerTopMode(isFirst ? (directionHeader ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.DASH) : TicketBackgroundDrawable.DividerMode.LINE)
                .setDividerTopColor(TicketBackgroundState.DEFAULT_DIVIDER_DASH_BOLD_COLOR)
                .setBottomMode(isLast ? (isLastGroup ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.INNER) : TicketBackgroundDrawable.CornersMode.NONE)
                .setDividerBottomMode(isLast ? (isLastGroup ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.DASH) : TicketBackgroundDrawable.DividerMode.LINE)
                .setDividerBottomColor(TicketBackgroundState.DEFAULT_DIVIDER_DASH_BOLD_COLOR).build();
        // The last flag is true only for the first entry directly under a direction header.
        return new AdditionalInfoItem(state, item, groupPosition, isFirst && directionHeader);
    }
}
