/*
 * Sealed Parcelable base; each subclass supplies an info payload and service key.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcelable

sealed class ServiceInfoItem(

) : Parcelable {
    abstract val info: Any?
    abstract val serviceKey: String?
}
