/*
 * Carries an advertising id, an Int flag for limited ad tracking and a package name, which are
 * written to and read from a Parcel in one fixed order.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable

data class DeviceDetails(
    val appAdvertisingId: String,
    val isLimitAdTrackingEnabled: Int,
    val packageName: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appAdvertisingId)
        dest.writeInt(isLimitAdTrackingEnabled)
        dest.writeString(packageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceDetails> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceDetails> {
        override fun createFromParcel(parcel: Parcel): DeviceDetails {
            // Reads the fields in the order writeToParcel wrote them. The !! calls rely on the
            // String properties being non-null when they were written.
            return DeviceDetails(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceDetails?> {
            return arrayOfNulls(size)
        }

    }
}
