package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Errors for hiding an order. ActionRequiresAuthorization, UserIsNotOwner and None store 0 and
 * fall back to UNKNOWN's message. Only OrderNotComplete has its own string.
 */
public enum HideOrderError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    ActionRequiresAuthorization,
    UserIsNotOwner,
    OrderNotComplete(R.string.message_hide_order_not_complete),
    None,
    ;

    private final int message;
    HideOrderError(){
        this(0);
    }
    HideOrderError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
