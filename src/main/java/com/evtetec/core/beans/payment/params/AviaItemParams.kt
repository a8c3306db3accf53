/*
 * Carries the avia order detail (service key, optional input details, optional test flag) for JSON
 * through Gson field names and for transfer in an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, with an int presence marker
 * before each nullable value.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AviaItemParams(
    @SerializedName("ServiceKey") override val serviceKey: String = "Avia",
    @SerializedName("InputDetails") override val inputDetails: AviaItemDetailsParams?,
    @SerializedName("IsTest") override val isTest: Boolean?

) : OrderDetailParams(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceKey)
        // Marker 0 means absent; 1 means the nested details follow, written by their own
        // writeToParcel so AviaItemDetailsParams.CREATOR can read them back.
        if (inputDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inputDetails.writeToParcel(parcel, flags)
        }
        if (isTest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints, presence then value; for example isTest=false
            // writes 1 then 0.
            parcel.writeInt(if (isTest) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AviaItemParams> {
        override fun createFromParcel(parcel: Parcel): AviaItemParams {
            // Arguments are read in write order; serviceKey is non-null, so the !! holds for
            // parcels produced by writeToParcel.
            return AviaItemParams(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else AviaItemDetailsParams.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AviaItemParams?> {
            return arrayOfNulls(size)
        }
    }
}
