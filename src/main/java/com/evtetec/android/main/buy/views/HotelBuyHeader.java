/*
 * Displays the booked hotel summary on the purchase screen: the offer name with a room icon, the
 * hotel name, stars and address, the arrival and departure dates, the night count and the
 * cancellation terms. The view stays hidden until setData stores the offer, hotel, search
 * parameters and cancellation text and calls updateView to fill and show it. Those four values are
 * also written to the saved instance state and read back on restore. On restore the view is
 * redrawn only if the offer, hotel and parameters came back.
 */
package com.evtetec.android.main.buy.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.views.TicketBackgroundView;
import com.evtetec.android.main.account.orders.views.AdditionalInformationView;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.beans.OfferListWrapper;
import com.evtetec.android.network.requests.params.HotelListParams;

/**
 * Блок заказанного отеля
 */

public class HotelBuyHeader extends RelativeLayout{
    /**
     * Bundle keys for the data saved with the view state; the superclass state goes under the
     * literal key "instanceState".
     */
    private static final String EXTRA_OFFER = "extra_offer";
    private static final String EXTRA_HOTEL = "extra_hotel";
    private static final String EXTRA_PARAMS_HOTEL_LIST = "extra_params_hotel_list";
    private static final String EXTRA_CANCELLATION = "extra_cancellation";

    private TextView offerName;
    private TextView hotelName;
    private RatingBar hotelStars;
    private TextView hotelAddress;
    private TextView dateFrom;
    private TextView dateTo;
    private TextView datesBetween;
    private AdditionalInformationView cancellationInformationView;

    /**
     * Kept so the header can be redrawn after a state restore without a new setData call.
     */
    private OfferListWrapper.Result.Item offer;
    private HotelDetailsWrapper.Result hotel;
    private HotelListParams paramsHotelList;
    private String cancellation;

    public HotelBuyHeader(Context context) {
        super(context);
        init(context);
    }

    public HotelBuyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotelBuyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Styles four ticket-like background sections, three with card_bg and the cancellation section
     * with light_bg, and binds the views that updateView fills.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.hotel_buy_header, this);

        //Offer name bg
        TicketBackgroundView bg = (TicketBackgroundView) findViewById(R.id.hotel_buy_header_offer_bg);
        bg.setViewState(TicketBackgroundView.TicketElementType.NONE, TicketBackgroundView.TicketElementType.INNER_ROUND, getContext().getResources().getColor(R.color.card_bg));

        offerName = (TextView) findViewById(R.id.hotel_buy_header_offer_txt_name);

        //Hotel info bg
        bg = (TicketBackgroundView) findViewById(R.id.hotel_buy_header_hotel_bg);
        bg.setViewState(TicketBackgroundView.TicketElementType.INNER_ROUND, TicketBackgroundView.TicketElementType.NONE, getContext().getResources().getColor(R.color.card_bg));

        hotelName = (TextView) findViewById(R.id.hotel_buy_header_hotel_txt_name);
        hotelStars = (RatingBar) findViewById(R.id.hotel_buy_header_hotel_stars);
        hotelAddress = (TextView) findViewById(R.id.hotel_buy_header_hotel_txt_address);

        //Date bg
        bg = (TicketBackgroundView) findViewById(R.id.hotel_buy_header_dates_bg);
        bg.setViewState(TicketBackgroundView.TicketElementType.NONE, TicketBackgroundView.TicketElementType.INNER_ROUND, getContext().getResources().getColor(R.color.card_bg));

        dateFrom = (TextView) findViewById(R.id.hotel_buy_header_date_from);
        dateTo = (TextView) findViewById(R.id.hotel_buy_header_date_to);
        datesBetween = (TextView) findViewById(R.id.hotel_buy_header_dates_between);

        //Cancel bg
        bg = (TicketBackgroundView) findViewById(R.id.hotel_buy_header_cancel_bg);
        bg.setViewState(TicketBackgroundView.TicketElementType.INNER_ROUND, TicketBackgroundView.TicketElementType.ROUND, getContext().getResources().getColor(R.color.light_bg), getContext().getResources().getColor(R.color.light_bg));

        cancellationInformationView = (AdditionalInformationView)findViewById(R.id.hotel_buy_header_cancel_information_view);

        //Скрываем блок
        setVisibility(View.GONE);
    }

    /**
     * offer, hotel and paramsHotelList are dereferenced in updateView, so they must not be null;
     * cancellation is only passed through to the cancellation view.
     */
    public void setData(OfferListWrapper.Result.Item offer, HotelDetailsWrapper.Result hotel, HotelListParams paramsHotelList, String cancellation){
        this.offer = offer;
        this.hotel = hotel;
        this.paramsHotelList = paramsHotelList;
        this.cancellation = cancellation;

        updateView();
    }

    private void updateView(){
        // Picks the room icon by guest count: 1 gives ic_rooms_one and 2 gives ic_rooms_two. Any
        // other count, such as 0 or 4, keeps the ic_rooms_three default.
        int roomDrawable = R.drawable.ic_rooms_three;
        switch (offer.getGuestsCount()){
            case 1:
                roomDrawable = R.drawable.ic_rooms_one;
                break;
            case 2:
                roomDrawable = R.drawable.ic_rooms_two;
                break;
        }
        offerName.setCompoundDrawablesRelativeWithIntrinsicBounds(roomDrawable,0,0,0);
        offerName.setText(offer.getName());
        hotelName.setText(hotel.getName());
        hotelStars.setRating(hotel.getStars());
        hotelStars.setVisibility(VISIBLE);
        hotelAddress.setText(hotel.getAddress());

        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(getContext());
        // Each date line is the label, a colon and a space, followed by the date in bold,
        // formatted with the "d MMM" pattern from the Unix time in the search parameters.
        builder.append(getContext().getString(R.string.label_hotel_arrival)).append(":").space().setBold().append(DateConverter.getString(paramsHotelList.getFromDateUnix(), "d MMM"));
        dateFrom.setText(builder.build());

        builder = new AwadSpannableStringBuilder(getContext());
        builder.append(getContext().getString(R.string.label_hotel_departure)).append(":").space().setBold().append(DateConverter.getString(paramsHotelList.getToDateUnix(), "d MMM"));
        dateTo.setText(builder.build());
        int days = paramsHotelList.getDaysBetween();
        // getPlural picks one of three night string resources for the count. The text is the
        // number, a space and that word, for example 3 followed by the chosen form.
        int titleRes = CommonUtils.getPlural(days, R.string.text_hotel_night_1, R.string.text_hotel_night_2, R.string.text_hotel_night_5);
        datesBetween.setText(days + " " + getContext().getString(titleRes));

        cancellationInformationView.setCancellationInformation(cancellation);

        //Показываем после обновления данных
        setVisibility(VISIBLE);
    }

    /**
     * Wraps the superclass state in a Bundle together with the four data fields; putSerializable
     * requires the offer, hotel and parameter types to be Serializable. Android saves view state
     * only for views that have an id.
     */
    @Override protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putSerializable(EXTRA_OFFER, offer);
        bundle.putSerializable(EXTRA_HOTEL, hotel);
        bundle.putSerializable(EXTRA_PARAMS_HOTEL_LIST, paramsHotelList);
        bundle.putString(EXTRA_CANCELLATION, cancellation);
        return bundle;
    }

    @Override protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle is passed to the superclass unchanged, and the fields keep
        // their current values.
        if (state instanceof Bundle){
            Bundle bundle = (Bundle) state;
            offer = (OfferListWrapper.Result.Item) bundle.getSerializable(EXTRA_OFFER);
            hotel = (HotelDetailsWrapper.Result) bundle.getSerializable(EXTRA_HOTEL);
            paramsHotelList = (HotelListParams) bundle.getSerializable(EXTRA_PARAMS_HOTEL_LIST);
            cancellation = bundle.getString(EXTRA_CANCELLATION);
            // The superclass must get back its own state rather than the wrapping Bundle, so it is
            // unwrapped before the call below.
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
        //Данные могли быть ещё не установлены
        if (offer != null && hotel != null && paramsHotelList != null) updateView();
    }
}
