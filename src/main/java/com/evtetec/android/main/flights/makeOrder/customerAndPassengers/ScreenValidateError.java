/*
 * Lists the validation failures of the customer and passengers screen. Each pairs a string
 * resource for the message shown to the user with a tag string for analytics.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers;

import com.evtetec.android.R;

public enum ScreenValidateError {

    Email(R.string.message_enter_correct_email, "email"),
    Phone(R.string.message_enter_correct_phone, "phone"),
    Passengers(R.string.message_enter_correct_passengers, "incorrectPassenger"),
    Card(R.string.message_payment_card_error_wrong_data, "incorrectCard"),
    Terms(R.string.message_need_to_agree_with_terms, "accept");

    /**
     * A string resource id, read through getMessageId; analyticTag is read through getAnalyticTag.
     */
    private int messageId;
    private String analyticTag;

    ScreenValidateError(int messageId, String tag) {
        this.messageId = messageId;
        analyticTag = tag;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getAnalyticTag() {
        return analyticTag;
    }
}
