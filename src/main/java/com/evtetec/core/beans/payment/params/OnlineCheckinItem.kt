/*
 * Marks an online check-in as a ServiceInfoItem, with serviceKey defaulting to "OnlineCheckin" and
 * holding optional OnlineCheckinDetails. It parcels the key first, then a presence flag and the
 * nested details.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

data class OnlineCheckinItem(
    override val serviceKey: String = "OnlineCheckin",
    override val info: OnlineCheckinDetails?
) : ServiceInfoItem(), Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.run {
                // The `!!` throws if the string read back is null; writeToParcel writes the
                // non-null serviceKey at this position.
                readString()!!
            },
            parcel.readInt().takeIf { it != 0 }?.let { OnlineCheckinDetails.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceKey)
        // Flag 0 means the reader leaves info null; flag 1 means the details' fields follow.
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnlineCheckinItem> {
        override fun createFromParcel(parcel: Parcel): OnlineCheckinItem {
            return OnlineCheckinItem(parcel)
        }

        override fun newArray(size: Int): Array<OnlineCheckinItem?> {
            return arrayOfNulls(size)
        }
    }
}
