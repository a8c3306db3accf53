/*
 * Parses a fare-validation reply into a ValidateResultBean and an optional error. The reply is
 * valid once Result is present.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.flights.makeOrder.validate.ValidateResultBean;
import com.evtetec.android.network.parser.errors.CommonUnknownError;

public class ValidateFareWrapper extends BaseWrapper<CommonUnknownError> {

    private static final long serialVersionUID = 7785209902580755931L;

    public ValidateResultBean Result;

    public CommonUnknownError Error;

    @Override
    protected CommonUnknownError getError() {
        return Error;
    }

    @Override
    protected CommonUnknownError getUnknownError() {
        return CommonUnknownError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        return Result != null;
    }

    public ValidateResultBean getResult() {
        return Result;
    }
}
