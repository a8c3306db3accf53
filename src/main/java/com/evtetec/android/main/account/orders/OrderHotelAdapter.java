/*
 * Renders one hotel order as a list of mixed rows. Each OrderHotelMultiTypeElement carries a type
 * code and a payload, and getView dispatches on that code to a builder that inflates or reuses a
 * row and binds the payload. The builder casts the payload by type: an OrderHotelBean for the
 * reservation header and room rows, a HotelResidenceBean for hotel info and dates, an
 * OrderDividerView.OrderDividerType for dividers, and its toString for status, guest, rules and
 * button rows. Clicks go to the one listener set with setOnOrderHotelItemClickListener. The lock
 * flag disables the cancel and pay buttons.
 */
package com.evtetec.android.main.account.orders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.views.TicketBackgroundView;
import com.evtetec.android.common.views.TintableImageView;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.account.orders.beans.HotelResidenceBean;
import com.evtetec.android.main.account.orders.beans.OrderHotelBean;
import com.evtetec.android.main.account.orders.status.OrderHotelStatus;
import com.evtetec.android.main.account.orders.utils.OrderHotelMultiTypeElement;
import com.evtetec.android.main.account.orders.views.OrderDividerView;

public class OrderHotelAdapter extends DefaultListAdapter<OrderHotelMultiTypeElement> {

    /**
     * Receives row clicks. Most rows check it for null when clicked, so a null listener drops the
     * click, but the hotel info row checks it when bound.
     */
    private OnOrderHotelItemClickListener mListener;
    /**
     * When true, the cancel and pay buttons are bound as disabled.
     */
    private boolean mIsLockControl;

    public OrderHotelAdapter(Context context) {
        super(context);
    }

    /**
     * notifyDataSetChanged forces visible rows to rebind, so buttons already on screen pick up the
     * new enabled state.
     */
    public void setLockControl(boolean control){
        mIsLockControl = control;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every getItemViewType result to fall in 0 to count-1. getView handles
        // codes 0 through 10, which is within this limit.
        return 15;
    }

    @Override
    public int getItemViewType(int position) {
        // The element's own code drives both recycling and the dispatch in getView. A convertView
        // passed to a builder was therefore made by that same builder, which keeps its casts and
        // tag lookups valid.
        return getItem(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: // order status
                return getViewStatus(position, convertView, parent);
            case 1: // reservation number
                return getViewReservationNumber(position, convertView, parent);
            case 2: // room
                return getViewRoomInfo(position, convertView, parent);
            case 3: // hotel info
                return getViewHotelInfo(position, convertView, parent);
            case 4: // date of stay
                return getViewDateOfStay(position, convertView, parent);
            case 5: // guest
                return getViewGuest(position, convertView, parent);
            case 6: // rules text
                return getViewCancellation(position, convertView, parent);
            case 7: // room divider
            case 8: // full list divider
                // Both divider codes share one builder, and the element payload, not the code,
                // decides the divider's look.
                return getViewDivider(convertView, getItem(position));
            case 9: // cancel order button
                return getViewButtonCancel(position, convertView);
            case 10: // pay order button
                return getViewButtonPay(position, convertView);
            default:
                // Any code without a case here falls back to the base adapter's view.
                return super.getView(position, convertView, parent);
        }
    }

    private View getViewStatus(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = getLayoutInflater().inflate(R.layout.order_ac_list_item_status, parent, false);
        } else {
            view = convertView;
        }
        // The status layout's root view is itself a TextView, so the inflated view is cast
        // directly and shows the payload's toString.
        final TextView textView = (TextView) view;
        textView.setText(getItem(position).getObject().toString());
        return view;
    }

    private View getViewReservationNumber(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = getLayoutInflater().inflate(R.layout.order_ac_list_item_block_header, parent, false);
        } else {
            view = convertView;
        }
        final OrderHotelBean hotel = (OrderHotelBean) getItem(position).getObject();
        int bgColor;
        // Only a canceled order gets the grey header; every other status gets orange.
        if (hotel.getOrderStatus() != OrderHotelStatus.OrderCanceled) {
            bgColor = getContext().getResources().getColor(R.color.orange);
        } else {
            bgColor = getContext().getResources().getColor(R.color.grey);
        }
        final TicketBackgroundView background = (TicketBackgroundView) view.findViewById(R.id.order_ac_list_item_block_header_background);
        // The same colour is passed for both colour arguments.
        background.setViewState(TicketBackgroundView.TicketElementType.ROUND, TicketBackgroundView.TicketElementType.INNER_ROUND, bgColor, bgColor);
        final TextView textViewHeader = (TextView) view.findViewById(R.id.order_ac_list_item_block_header_text);
        final TintableImageView imageViewHeader = (TintableImageView) view.findViewById(R.id.order_ac_list_item_block_header_icon);
        final TintableImageView imageButton = (TintableImageView) view.findViewById(R.id.order_ac_list_item_block_header_image_button_action);

        imageViewHeader.setImageResource(R.drawable.ic_menu_hotels);
        imageViewHeader.setTintColor(Color.parseColor("#FDFDFD"));

        textViewHeader.setTextColor(getContext().getResources().getColor(R.color.white));
        // A null itinerary id shows a dash after the label, so the header never shows the text
        // "null".
        textViewHeader.setText(String.format("%s %s", getContext().getString(R.string.text_order_hotel_reservation_number),
                                                      hotel.getItineraryId()==null ? "—" : hotel.getItineraryId()));
        // The voucher button shows only for issued orders. Its click handler is set again on every
        // bind, so a recycled row sends this row's hotel, not the one it showed before.
        imageButton.setVisibility(hotel.getOrderStatus() == OrderHotelStatus.OrderIssued ? View.VISIBLE : View.GONE);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onVoucherClick(hotel);
                }
            }
        });
        return view;
    }

    private View getViewRoomInfo(int position, View convertView, ViewGroup parent) {
        final View view;
        final ViewHolderRoom holder;
        if (convertView == null) {
            view = getLayoutInflater().inflate(R.layout.order_hotel_ac_list_item_room, parent, false);
            holder = new ViewHolderRoom(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolderRoom) convertView.getTag();
        }
        final OrderHotelBean hotel = (OrderHotelBean) getItem(position).getObject();
        // The room comes from the order's residence. Its guest count picks the person icon.
        final HotelResidenceBean.Room room = hotel.getResidence().getRoom();
        final int personCountIcon;
        final int personCount = room.getGuestList().size();
        // Counts 1, 2 and 3 have their own icons. Every other count, including 0 and anything
        // above 4, uses the four-person icon; for example, 6 guests shows ic_rooms_four.
        if (personCount == 1) {
            personCountIcon = R.drawable.ic_rooms_one;
        } else if (personCount == 2) {
            personCountIcon = R.drawable.ic_rooms_two;
        } else if (personCount == 3) {
            personCountIcon = R.drawable.ic_rooms_three;
        } else {
            personCountIcon = R.drawable.ic_rooms_four;
        }
        holder.imageViewPersonCount.setImageResource(personCountIcon);
        // The room row gets an inner-rounded first edge and a plain second edge, filled with the
        // card background colour.
        holder.backgroundView.setViewState(TicketBackgroundView.TicketElementType.INNER_ROUND,
                                           TicketBackgroundView.TicketElementType.NONE,
                                           getContext().getResources().getColor(R.color.card_bg));

        holder.textViewRoomName.setText(room.getName());

        // The click handler is replaced on each bind, so a reused view reports the hotel at the
        // current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onRoomClick(hotel);
                }
            }
        });
        return view;
    }

    private View getViewHotelInfo(int position, View convertView, ViewGroup parent) {
        final View view;
        final ViewHolderHotelInfo holder;
        if (convertView == null) {
            view = getLayoutInflater().inflate(R.layout.order_hotel_ac_list_item_info, parent, false);
            holder = new ViewHolderHotelInfo(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolderHotelInfo) convertView.getTag();
        }

        // The payload for this type is the residence, not the whole order. Because of this,
        // onHotelDetailClick receives a HotelResidenceBean.
        final HotelResidenceBean item = (HotelResidenceBean) getItem(position).getObject();
        holder.backgroundView.setViewState(TicketBackgroundView.TicketElementType.NONE, TicketBackgroundView.TicketElementType.NONE, getContext().getResources().getColor(R.color.card_bg));
        holder.ratingBar.setRating(item.getStars());
        holder.textViewAddress.setText(item.getAddress());
        holder.textViewHotelInfoName.setText(item.getName());
        // The listener is checked here, at bind time. A listener set after this row was bound
        // takes effect only when the row is bound again.
        if (mListener != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHotelDetailClick(item);
                }
            });

        return view;
    }

    private View getViewDateOfStay(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = getLayoutInflater().inflate(R.layout.order_hotel_ac_list_item_date_of_stay, parent, false);
        } else {
            view = convertView;
        }
        ((TicketBackgroundView) view.findViewById(R.id.order_fr_list_item_hotel_date_of_stay_background))
                .setViewState(TicketBackgroundView.TicketElementType.NONE,
                              TicketBackgroundView.TicketElementType.INNER_ROUND,
                              getContext().getResources().getColor(R.color.card_bg));
        final TextView textViewCheckIn = (TextView) view.findViewById(R.id.order_hotel_ac_list_item_date_of_stay_text_check_in);
        final TextView textViewCheckOut = (TextView) view.findViewById(R.id.order_hotel_ac_list_item_date_of_stay_text_check_out);
        final TextView textViewNightCount = (TextView) view.findViewById(R.id.order_hotel_ac_list_item_date_of_stay_text_night_count);

        // Arrival and departure are raw timestamps. The division below treats them as
        // milliseconds.
        final HotelResidenceBean residence = (HotelResidenceBean) getItem(position).getObject();
        final AwadSpannableStringBuilder checkInBuilder = new AwadSpannableStringBuilder(getContext());
        // Builds "<arrival label>: " followed by the date in bold as "d MMM", then a new line with
        // "<from label> <check-in time>". unset() ends the bold span before the time text.
        checkInBuilder.append(getContext().getString(R.string.label_hotel_arrival)).append(":").space()
                .setBold().append(DateConverter.getString(residence.getArrivalDateUnix(), "d MMM")).unset().nl()
                .append(getContext().getString(R.string.text_from_time)).space().append(residence.getCheckInTimeFrom());
        final AwadSpannableStringBuilder checkOutBuilder = new AwadSpannableStringBuilder(getContext());
        // The departure text is built the same way, using the departure date and the check-out
        // "to" time.
        checkOutBuilder.append(getContext().getString(R.string.label_hotel_departure)).append(":").space()
                .setBold().append(DateConverter.getString(residence.getDepartureDateUnix(), "d MMM")).unset().nl()
                .append(getContext().getString(R.string.text_to_time)).space().append(residence.getCheckOutTimeTo());
        textViewCheckIn.setText(checkInBuilder.build());
        textViewCheckOut.setText(checkOutBuilder.build());
        final long duration = residence.getDepartureDateUnix() - residence.getArrivalDateUnix();
        // Whole nights come from integer division by the milliseconds in a day, which drops
        // partial days. For example, 3 days 2 hours is 266,400,000 ms, and 266,400,000 /
        // 86,400,000 gives 3.
        int dayDuration = (int) (duration / (24*60*60*1000));
        final int night;
        // Picks the word form for nights: 5 or more uses text_hotel_night_5, 2 to 4 uses
        // text_hotel_night_2, and anything lower, including 0, uses text_hotel_night_1.
        if (dayDuration >= 5) {
            night = R.string.text_hotel_night_5;
        } else if (dayDuration >= 2) {
            night = R.string.text_hotel_night_2;
        } else {
            night = R.string.text_hotel_night_1;
        }
        // Shows the count followed by the word, for example "3 " plus the text_hotel_night_2
        // string.
        textViewNightCount.setText(String.format("%s %s", dayDuration, getContext().getString(night)));
        return view;
    }

    /**
     * The guest row's corners depend on the types of its neighbouring elements. Reordering
     * elements around guests changes which corners are rounded.
     */
    private View getViewGuest(int position, View convertView, ViewGroup parent) {
        View view;

        if (convertView == null) {
            view = getLayoutInflater().inflate(R.layout.order_hotel_ac_list_item_guest, parent, false);
        } else {
            view = convertView;
        }
        // rounded top after a room divider, rounded bottom before the rules text
        ((TicketBackgroundView) view.findViewById(R.id.order_hotel_ac_list_item_guest_background))
                .setViewState((getItemViewType(position - 1) == 7 ?
                                   TicketBackgroundView.TicketElementType.INNER_ROUND :
                                   TicketBackgroundView.TicketElementType.NONE),
                              (getItemViewType(position + 1) == 6 ?
                               TicketBackgroundView.TicketElementType.ROUND :
                               TicketBackgroundView.TicketElementType.NONE),
                              getContext().getResources().getColor(R.color.card_bg));
        ((TextView) view.findViewById(R.id.order_hotel_ac_list_item_guest_text_name))
                .setText(getItem(position).getObject().toString());
        return view;
    }

    private View getViewCancellation(int position, View convertView, ViewGroup parent) {
        final View view;
        final ViewHolderCancellation holder;
        if (convertView == null) {
            view = getLayoutInflater().inflate(R.layout.order_hotel_ac_list_item_cancellation, parent, false);
            holder = new ViewHolderCancellation(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolderCancellation) convertView.getTag();
        }
        // The rules row shows the payload's toString in the cached text view.
        holder.textViewCancellation.setText(getItem(position).getObject().toString());
        return view;
    }

    private View getViewButtonCancel(final int position,  View convertView) {
        final View view;
        if (convertView==null) {
            // These buttons are inflated through the base adapter's inflateView, without the
            // parent that the other rows pass.
            view = inflateView(R.layout.order_hotel_ac_list_item_cancel_button);
        } else {
            view = convertView;
        }
        final Button b = (Button) view.findViewById(R.id.order_hotel_ac_list_item_cancel_button);
        // The button is disabled while setLockControl(true) is in effect.
        b.setEnabled(!mIsLockControl);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The payload's string is passed as the order to onCancelClick. The bound
                    // position is read again when the click happens.
                    mListener.onCancelClick(getItem(position).getObject().toString());
                }
            }
        });
        return view;
    }

    private View getViewButtonPay(final int position, View convertView) {
        final View view;
        if (convertView==null) {
            view = inflateView(R.layout.order_hotel_ac_list_item_pay_button);
        } else {
            view = convertView;
        }
        final Button b = (Button) view.findViewById(R.id.order_hotel_ac_list_item_pay_button);
        // Like cancel, pay is disabled while the lock is on.
        b.setEnabled(!mIsLockControl);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The payload string is forwarded as the order identifier to onPayClick.
                    mListener.onPayClick(getItem(position).getObject().toString());
                }
            }
        });
        return view;
    }

    protected View getViewDivider(View convertView, OrderHotelMultiTypeElement element) {
        if (convertView==null) {
            // Divider rows are built in code, not inflated. Any recycled view of a divider type
            // was made here, so the cast below holds.
            convertView = new OrderDividerView(getContext());
        }
        ((OrderDividerView)convertView).setDividerType((OrderDividerView.OrderDividerType)element.getObject());
        // The divider type is set on every bind, so a reused divider view takes this element's
        // style.
        return convertView;
    }

    public void setOnOrderHotelItemClickListener(OnOrderHotelItemClickListener onOrderHotelItemClickListener) {
        mListener = onOrderHotelItemClickListener;
    }

    /**
     * Cancel and pay receive the payload string, voucher and room receive the full OrderHotelBean,
     * and hotel detail receives the residence.
     */
    public interface OnOrderHotelItemClickListener {
        public void onCancelClick(String order);
        public void onPayClick(String order);
        public void onVoucherClick(OrderHotelBean order);
        public void onHotelDetailClick(HotelResidenceBean hotel);
        public void onRoomClick(OrderHotelBean order);
    }

    /**
     * The holder caches the rules text view in the row's tag, so findViewById runs only when the
     * row is first inflated.
     */
    private class ViewHolderCancellation {
        final TextView textViewCancellation;

        public ViewHolderCancellation(View view) {
            textViewCancellation = (TextView) view.findViewById(R.id.order_hotel_ac_list_item_cancellation_text);
        }
    }

    /**
     * The holder caches the room row's icon, name and background views; they are created once per
     * inflated row.
     */
    private class ViewHolderRoom {
        final ImageView imageViewPersonCount;
        final TextView textViewRoomName;
        final TicketBackgroundView backgroundView;

        public ViewHolderRoom(View view) {
            imageViewPersonCount = (ImageView) view.findViewById(R.id.order_hotel_ac_list_item_room_image_person_count);
            textViewRoomName = (TextView) view.findViewById(R.id.order_hotel_ac_list_item_room_text);
            backgroundView = (TicketBackgroundView) view.findViewById(R.id.order_hotel_ac_list_item_room_background);
        }
    }

    /**
     * The holder caches the hotel info row's rating, name, address and background views.
     */
    private class ViewHolderHotelInfo {
        final RatingBar ratingBar;
        final TextView textViewHotelInfoName;
        final TextView textViewAddress;
        final TicketBackgroundView backgroundView;

        public ViewHolderHotelInfo(View view) {
            ratingBar = (RatingBar) view.findViewById(R.id.order_hotel_ac_list_item_info_rating);
            textViewHotelInfoName = (TextView) view.findViewById(R.id.order_hotel_ac_list_item_info_text_name);
            textViewAddress = (TextView) view.findViewById(R.id.order_hotel_ac_list_item_info_text_address);
            backgroundView = (TicketBackgroundView) view.findViewById(R.id.order_hotel_ac_list_item_info_background);
        }
    }
}
