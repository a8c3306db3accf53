/*
 * Describes an insurance period, a sport and an optional insured party, and makes them Parcelable
 * for passing between Android components. The Insured value is written inline after a presence
 * marker. The Parcel constructor reads the same layout and rebuilds the value through Insured's
 * CREATOR.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Insurance(
    @SerializedName("Since")
    val since: String?,
    @SerializedName("Till")
    val till: String?,
    @SerializedName("Sport")
    val sport: String?,
    @SerializedName("Insured")
    val insured: Insured?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0)
                null
            else
                Insured.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(since)
        parcel.writeString(till)
        parcel.writeString(sport)
        if (insured == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            insured.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Insurance> {
        override fun createFromParcel(parcel: Parcel): Insurance {
            return Insurance(parcel)
        }

        override fun newArray(size: Int): Array<Insurance?> {
            return arrayOfNulls(size)
        }
    }
}
