/*
 * Gson-mapped response holding a payment State, a boolean result and an error code. It shares its
 * error type with the finish call.
 */
package com.evtetec.android.main.buy.beans.d3s;

import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.evtetec.android.network.parser.wrappers.BaseWrapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class State3DsBean extends BaseWrapper<Finish3DsError> implements Serializable {

    private static final long serialVersionUID = 5301222306403007630L;

    @SerializedName("Error")
    private Finish3DsError error;

    @SerializedName("Result")
    private boolean result;

    @SerializedName("State")
    private State state;

    public State getState() {
        return state;
    }

    @Override
    protected Finish3DsError getError() {
        return error;
    }

    @Override
    protected Finish3DsError getUnknownError() {
        return Finish3DsError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        // Valid only when the State field was parsed. A missing State, or a name Gson cannot match
        // to a constant, leaves it null and fails this check.
        return state != null;
    }

    /**
     * Gson maps these constants by name, so each must match the server's State string exactly.
     * Renaming one breaks parsing of that value.
     */
    public enum State {
        Created,
        MoneyBlocked,
        UnknownMoneyBlockResult,
        BlockMoneyError,
        MoneyCaptured,
        MoneyGuaranteed,
        Paid,
        BlockCanceled,
        WaitingReturnFrom3Ds,
        WaitingReturnFrom3DsV2,
        MoneyBlockedFraud,
        MoneyBlockedUnchecked,
        QrCodeCreated,
        QrCodeCreateError,
        MoneyBlockError,
        WaitingPayment,
        ManualMode
    }
}
