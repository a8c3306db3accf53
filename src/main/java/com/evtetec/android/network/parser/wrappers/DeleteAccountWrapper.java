/*
 * Account deletion reply with no parsed fields. getError always returns null and isDataValid
 * always returns true, so UNKNOWN from getUnknownError is the only error value this class names.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.DeleteAccountError;

public class DeleteAccountWrapper extends BaseWrapper<DeleteAccountError> {

    @Override
    protected DeleteAccountError getError() {
        return null;
    }

    @Override
    protected DeleteAccountError getUnknownError() {
        return DeleteAccountError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        return true;
    }
}
