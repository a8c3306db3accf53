/*
 * Parses a reprice reply into a RepriceBean, reusing the CreateCartError enum for its errors and
 * for the unknown fallback.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.account.orders.beans.RepriceBean;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.google.gson.annotations.SerializedName;

public class RepriceWrapper extends BaseWrapper<CreateCartError> {

    private static final long serialVersionUID = -6839982030761916059L;

    @SerializedName("Error")
    private CreateCartError error;

    @SerializedName("Result")
    private RepriceBean reprice;

    @Override
    protected CreateCartError getError() {
        return error;
    }

    @Override
    protected CreateCartError getUnknownError() {
        return CreateCartError.Unknown;
    }

    /**
     * Only the presence of Result is checked. The bean's own contents are not inspected, so a
     * Result of {} still yields a non-null bean and passes.
     */
    @Override
    protected boolean isDataValid() {
        return reprice != null;
    }

    public RepriceBean getReprice() {
        return reprice;
    }
}
