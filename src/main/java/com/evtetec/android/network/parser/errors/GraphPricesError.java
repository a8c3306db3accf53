package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Price graph errors. None and NotEnoughData store 0 through the no-argument constructor, so
 * getMessage gives Unknown's id for both.
 */
public enum GraphPricesError implements ErrorMessage {
    Unknown(R.string.message_error_unknown),
    None,
    NotEnoughData
    ;

    private final int message;
    GraphPricesError(){
        this(0);
    }
    GraphPricesError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? Unknown.getMessage() : message;
    }
}
