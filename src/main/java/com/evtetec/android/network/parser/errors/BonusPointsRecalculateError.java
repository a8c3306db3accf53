package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Bonus recalculation errors. NONE is built through the no-argument constructor with 0, so
 * getMessage replaces it with Unknown's message id.
 */
public enum BonusPointsRecalculateError implements ErrorMessage {
    Unknown(R.string.message_error_unknown),
    NONE
    ;

    private final int message;
    BonusPointsRecalculateError(){
        this(0);
    }
    BonusPointsRecalculateError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? Unknown.getMessage() : message;
    }
}
