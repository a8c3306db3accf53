/*
 * Common base giving order items a service key, details and test flag.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcelable

sealed class OrderDetailParams: Parcelable {

    abstract val serviceKey: String
    abstract val inputDetails: Any?
    abstract val isTest: Boolean?
}
