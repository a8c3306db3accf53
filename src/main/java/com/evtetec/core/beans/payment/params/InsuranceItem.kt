/*
 * Wraps insurance details as a service item keyed by serviceKey, overriding ServiceInfoItem's
 * serviceKey and info, and makes it Parcelable. The key is written first, then a 0 or 1 marker.
 * The details' own fields follow inline only when the marker is 1, and the Parcel constructor
 * reads back that same layout.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InsuranceItem(
    @SerializedName("ServiceKey")
    override val serviceKey: String = "Insurance",
    @SerializedName("Info")
    override val info: InsuranceDetails?
): ServiceInfoItem(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let {
            if (it == 0)
                null
            else
                InsuranceDetails.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceKey)
        if (info == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            info!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild items, and arrays of them, from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<InsuranceItem> {
        override fun createFromParcel(parcel: Parcel): InsuranceItem {
            return InsuranceItem(parcel)
        }

        override fun newArray(size: Int): Array<InsuranceItem?> {
            return arrayOfNulls(size)
        }
    }
}
