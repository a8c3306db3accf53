/*
 * Pairs each insurance status with its display string. Canceling shows in-process and Failed shows
 * the server error message. Returning and ReturnedManual share the returning text, while Returned
 * has its own.
 */
package com.evtetec.android.main.account.orders.status;

import com.evtetec.android.R;

public enum OrderInsuranceStatus {
    Unknown(R.string.text_order_status_in_process),
    Created(R.string.text_order_status_in_process),
    Reserving(R.string.text_order_status_in_process),
    Reserved(R.string.text_order_status_in_process),
    Issuing(R.string.text_order_status_in_process),
    Issued(R.string.text_order_status_in_process),
    WaitList(R.string.text_order_status_in_process),
    ManualMode(R.string.text_order_status_in_process),
    Failed(R.string.message_error_server),
    Canceling(R.string.text_order_status_in_process),
    Canceled(R.string.text_order_status_cancelled),
    Completed(R.string.text_order_status_completed),
    ReservationFailed(R.string.text_order_status_in_process),
    Returned(R.string.text_order_status_returned),
    Returning(R.string.text_services_insurance_returning),
    ReturnedManual(R.string.text_services_insurance_returning);

    private final int message;


    OrderInsuranceStatus(int m) {
        this.message = m;
    }

    public int getMessage() {
        // A message of 0 falls back to Unknown's id, so callers always get a resource to show as
        // long as Unknown keeps a non-zero id.
        return message == 0 ? Unknown.getMessage() : message;
    }
}
