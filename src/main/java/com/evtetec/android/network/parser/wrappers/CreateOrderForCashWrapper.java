/*
 * Parses the reply to creating a cash order: an Error status, a reservation payment error, the
 * created order id and two process ids. getError always returns null and isDataValid always
 * returns true. The parsed status is exposed only through getStatusError, so callers have to read
 * it themselves.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.CreateCartError;
import com.google.gson.annotations.SerializedName;

public class CreateOrderForCashWrapper extends BaseWrapper<CreateCartError> {

    private static final long serialVersionUID = -7768201079789709526L;

    @SerializedName("Error")
    public CreateCartError error;

    @SerializedName("payReservationError")
    public PayReservationErrorType PayReservationError;

    @SerializedName("CreatedOrderId")
    public String createdOrderId;

    @SerializedName("ProcessId")
    public String processId;

    @SerializedName("ProcessInfoId")
    public String processInfoId;
    
    public enum PayReservationErrorType {
        Unknown, IncorrectOrderStatus, PaymentInProgress, NotEnoughRights, PaymentPromoConflictFly, PaymentPromoConflictPrestigio
    }

    public CreateCartError getStatusError() {
        return error;
    }

    @Override
    protected CreateCartError getUnknownError() {
        return CreateCartError.Unknown;
    }

    /**
     * Returns null when isDummyOrderId marks createdOrderId as a placeholder, and the raw id
     * otherwise. That raw id is also null when the field was absent.
     */
    public String getRealOrderId() {
        if (isDummyOrderId(createdOrderId)) {
            return null;
        } else {
            return createdOrderId;
        }
    }

    public String getProcessInfoId() {
        // Falls back to processId when ProcessInfoId is missing; if both are missing, the result
        // is null.
        return processInfoId == null ? processId : processInfoId;
    }

    private boolean isDummyOrderId(String orderId) {
        // Removing every '0' and '-' leaves nothing only for placeholder ids. For example,
        // "0000-0000" becomes empty and counts as dummy, while "00a0-00" leaves "a" and does not.
        // A null id is never dummy.
        return orderId != null && orderId.replace("0", "").replace("-", "").length() == 0;
    }

    @Override
    protected CreateCartError getError() {
        return null;
    }

    @Override
    protected boolean isDataValid() {
        return true;
    }
}
