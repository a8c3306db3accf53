/*
 * Moves three device values through an Android Parcel: writeToParcel writes two strings around an
 * int, and the Creator reads them back in that same order.
 */
package com.evtetec.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class DeviceDetails(
    val appAdvertisingId: String,
    val isLimitAdTrackingEnabled: Int,
    val packageName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(appAdvertisingId)
        writeInt(isLimitAdTrackingEnabled)
        writeString(packageName)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DeviceDetails> {
        /**
         * Reads must follow the write order; a null string here fails the non-null assertion and
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): DeviceDetails =
            DeviceDetails(parcel.readString()!!, parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<DeviceDetails?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android looks for it when
         * rebuilding the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceDetails> = Creator()
    }
}
