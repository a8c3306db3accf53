/*
 * Carries an online check-in order item that Gson serialises and that moves between Android
 * components as a Parcel. writeToParcel writes serviceKey first. It then writes a presence flag
 * followed by the details, and a presence flag followed by the test value. The Parcel constructor
 * must read these in exactly the same order.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnlineCheckinItemParams(
    @SerializedName("ServiceKey") override val serviceKey: String = "OnlineCheckin",
    @SerializedName("InputDetails") override val inputDetails: OnlineCheckinDetails?,
    @SerializedName("IsTest") override val isTest: Boolean? = null
) : OrderDetailParams(), Parcelable {

    companion object CREATOR : Parcelable.Creator<OnlineCheckinItemParams> {
        override fun createFromParcel(parcel: Parcel): OnlineCheckinItemParams {
            return OnlineCheckinItemParams(parcel)
        }

        override fun newArray(size: Int): Array<OnlineCheckinItemParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each nullable field is preceded by an int flag, where 0 means null, so isTest=false is
     * written as 1 then 0, and isTest=null is written as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            OnlineCheckinDetails.CREATOR.createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceKey)
        if (inputDetails != null) {
            dest.writeInt(1)
            inputDetails.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (isTest != null) {
            dest.writeInt(1)
            dest.writeInt(if (isTest) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }
}
