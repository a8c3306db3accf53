/*
 * Shows a read-only voucher for one hotel order, passed in the launching Intent as a serializable
 * OrderHotelBean under EXTRA_ORDER_HOTEL. onInitView caches the views from the layout named by
 * getLayoutId. updateViewFromSource reads the extra and hands it to populateView, so onInitView
 * must run first or the cached fields are still null. populateView fills in the dates, reservation
 * and hotel data, a guest-count icon, the guest names, and the price, bonus and support texts,
 * then places a map fragment at the hotel's coordinates. If the extra is missing, the screen
 * closes with an error toast.
 */
package com.evtetec.android.main.account.orders;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.TimeConverters;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.orders.beans.OrderHotelBean;
import com.evtetec.android.main.hotels.maps.HotelPieceOfMapFragment;

public class OrderHotelVoucherActivity extends LifeCycleActivity {
    /**
     * Intent extra key; callers must store an OrderHotelBean under it, because
     * updateViewFromSource casts whatever is stored there to that type and any other Serializable
     * would throw ClassCastException.
     */
    public static final String EXTRA_ORDER_HOTEL = "extra_order_hotel";
    private ImageView mImageViewPersonCount;
    private TextView mTextViewDate;
    private TextView mTextViewReservationNumber;
    private RatingBar mRatingBar;
    private TextView mTextViewHotelName;
    private TextView mTextViewAddress;
    private TextView mTextViewDateArrival;
    private TextView mTextViewDateDeparture;
    private TextView mTextViewRoomInfo;
    private TextView mTextMeal;
    private TextView mTextViewPersonData;
    private TextView mTextViewTotalAmount;
    private TextView mTextViewBonusPoint;
    private TextView mTextViewSupportInfo;

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.order_hotel_voucher_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mTextViewDate = findViewById(R.id.order_hotel_voucher_ac_text_date);
        mTextViewReservationNumber = findViewById(R.id.order_hotel_voucher_ac_text_reservation_number);
        mTextViewHotelName = findViewById(R.id.hotel_info_header_text_name);
        mTextViewAddress = findViewById(R.id.hotel_info_header_text_address);
        mTextViewDateArrival = findViewById(R.id.order_hotel_voucher_ac_text_date_arrival);
        mTextViewDateDeparture = findViewById(R.id.order_hotel_voucher_ac_text_date_departure);
        mTextViewRoomInfo = findViewById(R.id.order_hotel_voucher_ac_text_room_info);
        mTextMeal = findViewById(R.id.order_hotel_voucher_ac_text_meal);
        mTextViewPersonData = findViewById(R.id.order_hotel_voucher_ac_text_person_data);
        mTextViewTotalAmount = findViewById(R.id.order_hotel_voucher_ac_text_total_amount);
        mTextViewBonusPoint = findViewById(R.id.order_hotel_voucher_ac_text_bonus_point);
        mTextViewSupportInfo = findViewById(R.id.order_hotel_voucher_ac_text_support_info);
        mRatingBar = findViewById(R.id.hotel_info_header_rating);
        mImageViewPersonCount = findViewById(R.id.order_hotel_voucher_ac_image_person_count);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        Intent intent = getIntent();
        OrderHotelBean bean = (OrderHotelBean) intent.getSerializableExtra(EXTRA_ORDER_HOTEL);
        // Without a bean there is nothing to show, so the user gets a generic error and the
        // activity closes instead of showing empty fields.
        if (bean == null) {
            Toast.makeText(this, R.string.message_error_unknown, Toast.LENGTH_LONG).show();
            finish();
        } else {
            populateView(bean);
        }
    }

    private void populateView(OrderHotelBean result) {
        // The created date is passed with the dd.MM.yyyy pattern and the d_MMM_yyyy display type,
        // and the result goes straight into the date field.
        mTextViewDate.setText(TimeConverters.getStringFromPatternByType(result.getCreatedDate(), "dd.MM.yyyy", TimeConverters.Type.d_MMM_yyyy));
        // A null itinerary id shows as an em dash after the label, so String.format never prints
        // the word null.
        mTextViewReservationNumber.setText(String.format("%s %s",
                getString(R.string.text_order_hotel_reservation_number),
                result.getItineraryId() == null ? "—" : result.getItineraryId()));
        mTextViewHotelName.setText(result.getResidence().getName());
        mRatingBar.setRating(result.getResidence().getStars());
        mTextViewAddress.setText(result.getResidence().getAddress());
        // Arrival and departure both read as "<date> (<label> <time>)": the arrival uses the
        // from-label with the check-in time, and the departure uses the to-label with the
        // check-out time.
        mTextViewDateArrival.setText(String.format("%s (%s %s)",
                TimeConverters.getStringFromPatternByType(result.getResidence().getArrivalDate(), "dd.MM.yyyy", TimeConverters.Type.d_MMMM_comma_CC),
                getString(R.string.text_from_time),
                result.getResidence().getCheckInTimeFrom())
        );
        mTextViewDateDeparture.setText(String.format("%s (%s %s)",
                TimeConverters.getStringFromPatternByType(result.getResidence().getDepartureDate(), "dd.MM.yyyy", TimeConverters.Type.d_MMMM_comma_CC),
                getString(R.string.text_to_time),
                result.getResidence().getCheckOutTimeTo())
        );
        // The icon choice stops at four: 1, 2 and 3 guests each get their own drawable, and any
        // other count, including 0 or 6, gets ic_rooms_four.
        int countPerson = result.getResidence().getRoom().getGuestList().size();
        int resId;
        if (countPerson == 1) {
            resId = R.drawable.ic_rooms_one;
        } else if (countPerson == 2) {
            resId = R.drawable.ic_rooms_two;
        } else if (countPerson == 3) {
            resId = R.drawable.ic_rooms_three;
        } else {
            resId = R.drawable.ic_rooms_four;
        }
        mImageViewPersonCount.setImageResource(resId);
        mTextViewRoomInfo.setText(result.getResidence().getRoom().getName());
        mTextMeal.setText(result.getPolicy().getMeal());
        StringBuilder builder = new StringBuilder();
        for (String guest : result.getResidence().getRoom().getGuestList()) {
            // A newline goes only between names, so ["A", "B"] gives "A\nB" with no leading break,
            // and an empty guest list leaves the text empty.
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(guest);
        }
        mTextViewPersonData.setText(builder.toString());
        AwadSpannableStringBuilder ownBuilder = new AwadSpannableStringBuilder(this);
        ownBuilder.appendPriceWithCurrencySymbol(result.getAmount(), result.getCurrency());
        mTextViewTotalAmount.setText(ownBuilder.build());
        // The count is truncated to int for display, but getPlural gets the unrounded bonus, so a
        // bonus of 12.7 shows as 12 with the word chosen from 12.7.
        mTextViewBonusPoint.setText(
                String.format("%s %s %s",
                        getString(R.string.text_accrued_bonuses),
                        (int) result.getBonus(),
                        getString(CommonUtils.getPlural(
                                result.getBonus(),
                                R.string.text_bonuses_1,
                                R.string.text_bonuses_2,
                                R.string.text_bonuses_5
                        ))
                )
        );
        // The resource string is a format pattern whose placeholder receives the order number.
        mTextViewSupportInfo.
                setText(String.format(
                        getString(R.string.text_order_hotel_voucher_support_info),
                        result.getOrderNumber()
                ));
        double latitude = result.getResidence().getLatitude();
        double longitude = result.getResidence().getLongitude();

        // Using replace instead of add keeps a single map fragment in the container if
        // populateView runs again; commit only schedules the transaction, so the map appears
        // asynchronously.
        getFragmentManager().beginTransaction().
                replace(R.id.order_hotel_voucher_ac_map_container, HotelPieceOfMapFragment.newInstance(latitude, longitude))
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_hotel_voucher_ac;
    }
}
