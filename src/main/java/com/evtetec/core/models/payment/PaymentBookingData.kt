/*
 * Wraps one order identifier so it can be passed through a Parcel.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentBookingData(val orderId: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentBookingData> {
        override fun createFromParcel(parcel: Parcel): PaymentBookingData {
            // orderId is non-null, so writeToParcel never writes a null string and this assertion
            // holds for parcels written here.
            return PaymentBookingData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentBookingData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
    }
}
