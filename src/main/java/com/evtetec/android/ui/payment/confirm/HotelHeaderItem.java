/*
 * Builds the hotel card that heads the confirm list from the offer, the hotel details and the
 * search parameters given to the constructor. bind fills three stacked ticket-shaped backgrounds
 * in order: the hotel's name, stars and address; the arrival and departure dates; and the offer's
 * name. The layout id is also the view type, which pairs the item with HotelHeaderViewHolder.
 */
package com.evtetec.android.ui.payment.confirm;

import android.content.Context;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.views.TicketBackgroundView;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.buy.beans.UserCustomerBean;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.beans.OfferListWrapper;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.evtetec.core.common.utils.DateConverter;

/**
 * Hotel card at the top of the confirm list: hotel, stay dates and the chosen offer.
 */
public class HotelHeaderItem extends RecyclerUniversalItem<HotelHeaderViewHolder> {
    public static final int VIEW_TYPE = R.layout.hotel_confirm_header;

    private final OfferListWrapper.Result.Item offer;
    private final HotelDetailsWrapper.Result hotel;
    private final HotelListParams params;
    private final UserCustomerBean customer;

    public HotelHeaderItem(OfferListWrapper.Result.Item offer, HotelDetailsWrapper.Result hotel,
                           HotelListParams params, UserCustomerBean customer) {
        this.offer = offer;
        this.hotel = hotel;
        this.params = params;
        this.customer = customer;
    }

    @Override
    protected void bind(HotelHeaderViewHolder holder) {
        Context context = holder.itemView.getContext();
        // The card color fills the hotel section; the two sections below also get the light color
        // as an extra color argument.
        int cardColor = context.getResources().getColor(R.color.card_bg);
        int lightColor = context.getResources().getColor(R.color.light_bg);

        holder.binding.hotelBuyHeaderHotelBg.setViewState(TicketBackgroundView.TicketElementType.NONE,
                TicketBackgroundView.TicketElementType.NONE, cardColor);
        holder.binding.hotelBuyHeaderHotelTxtName.setText(hotel.getName());
        holder.binding.hotelBuyHeaderHotelStars.setRating(hotel.getStars());
        holder.binding.hotelBuyHeaderHotelStars.setVisibility(View.VISIBLE);
        holder.binding.hotelBuyHeaderHotelTxtAddress.setText(hotel.getAddress());

        // The dates section's bottom edge, INNER_ROUND, matches the offer section's top edge, just
        // as the hotel section's NONE bottom matches the dates section's NONE top; changing one
        // edge without its neighbour breaks that pairing.
        holder.binding.hotelBuyHeaderDatesBg.setViewState(TicketBackgroundView.TicketElementType.NONE,
                TicketBackgroundView.TicketElementType.INNER_ROUND, cardColor, cardColor, lightColor);
        AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(context);
        // The date uses the pattern d MMM, so a stay starting on 5 March reads as the label, a
        // colon, a space and 5 Mar.
        sb.append(context.getString(R.string.label_hotel_arrival)).append(":").space().setBold()
                .append(DateConverter.getString(params.getFromDateUnix(), "d MMM"));
        holder.binding.hotelBuyHeaderDateFrom.setText(sb.build());
        // A fresh builder rather than the arrival one, whose text was already set on
        // hotelBuyHeaderDateFrom.
        sb = new AwadSpannableStringBuilder(context);
        sb.append(context.getString(R.string.label_hotel_departure)).append(":").space().setBold()
                .append(DateConverter.getString(params.getToDateUnix(), "d MMM"));
        holder.binding.hotelBuyHeaderDateTo.setText(sb.build());

        holder.binding.hotelBuyHeaderOfferBg.setViewState(TicketBackgroundView.TicketElementType.INNER_ROUND,
                TicketBackgroundView.TicketElementType.ROUND, cardColor, cardColor, lightColor);
        holder.binding.hotelBuyHeaderOfferTxtName.setText(offer.getName());
    }

    /**
     * Never reports equal contents, whatever the other item is.
     */
    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        return false;
    }

    /**
     * The layout id doubles as the view type, so it stays distinct from other item classes as long
     * as each uses its own layout.
     */
    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }
}
