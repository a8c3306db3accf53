/*
 * Holds a registration reply whose only validity test is that Result arrived. The error enum is
 * handed to BaseWrapper unchanged.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.RegisterNewUserError;

public class RegisterNewUserWrapper extends BaseWrapper<RegisterNewUserError> {

    private static final long serialVersionUID = -7144043677105179115L;

    String Result;

    RegisterNewUserError Error;

    @Override
    protected RegisterNewUserError getError() {
        return Error;
    }

    @Override
    protected RegisterNewUserError getUnknownError() {
        return RegisterNewUserError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        return Result != null;
    }

    public String getResult() {
        return Result;
    }
}
