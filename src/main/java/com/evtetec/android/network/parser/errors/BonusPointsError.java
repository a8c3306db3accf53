package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Bonus point errors. NONE passes no id, so the no-argument constructor stores 0 and getMessage
 * answers with UNKNOWN's generic message.
 */
public enum BonusPointsError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    NONE
    ;

    private final int message;
    BonusPointsError(){
        this(0);
    }
    BonusPointsError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
