/*
 * Holds order parameters for the Hotels service, serialized by Gson and made Parcelable by hand.
 * writeToParcel writes the service key, then writes each nullable field behind a 0/1 presence
 * flag, and Creator reads that sequence back in the same order.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelItemParams(
    @SerializedName("ServiceKey") override val serviceKey: String = "Hotels",
    @SerializedName("InputDetails") override val inputDetails: HotelsInputDetail?,
    @SerializedName("IsTest") override val isTest: Boolean? = null
) : OrderDetailParams(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceKey)
        // A 0 flag alone means null; otherwise HotelsInputDetail writes its own fields right after
        // the 1.
        if (inputDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            inputDetails.writeToParcel(dest, flags)
        }
        // The nullable Boolean takes two ints: false writes 1,0, true writes 1,1, and null writes
        // only 0.
        if (isTest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTest) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<HotelItemParams> {
        override fun createFromParcel(parcel: Parcel): HotelItemParams {
            // Fields are read by position, so the order must match writeToParcel exactly.
            return HotelItemParams(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    HotelsInputDetail.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<HotelItemParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android's Parcelable machinery
         * finds it.
         */
        @JvmField
        @Suppress("unused", "PropertyName")
        val CREATOR: Parcelable.Creator<HotelItemParams> = Creator()
    }
}
