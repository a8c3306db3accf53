package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Hotel order processing errors, each resolved to a string resource id by getMessage.
 */
public enum HotelOrderProcessError implements ErrorMessage {
    Unknown(R.string.message_error_unknown),
    /**
     * Undefined, PreOrderError and ConnectionToMostFailed use the no-argument constructor and
     * store 0, so getMessage returns Unknown's generic message for them.
     */
    Undefined,
    /**
     * Email, Phone and Card reuse the same wrong-field strings as the cart errors. Guest and the
     * pre-order constants have hotel-specific strings.
     */
    Email(R.string.message_error_wrong_email),
    Phone(R.string.message_error_wrong_phone),
    Card(R.string.message_error_wrong_card_data),
    Guest(R.string.message_error_wrong_hotel_guests),
    InvalidPromoCode(R.string.message_error_promocode_invalid),
    PreOrderError,
    PreOrderOutated(R.string.message_error_wrong_hotel_outdated),
    /**
     * OfferNotFound maps to the message that the offer dates are not available, and Reservation,
     * Insufficient and Payment each have their own hotel message.
     */
    OfferNotFound(R.string.message_hotel_offer_dates_not_available),
    Reservation(R.string.message_error_hotel_reservation),
    Insufficient(R.string.message_error_hotel_insufficient),
    Payment(R.string.message_error_hotel_payment),
    ConnectionToMostFailed,
    ;
    private final int message;
    HotelOrderProcessError(){
        this(0);
    }
    HotelOrderProcessError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? Unknown.getMessage() : message;
    }
}
