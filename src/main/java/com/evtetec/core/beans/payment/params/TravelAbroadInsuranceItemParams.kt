/*
 * Wraps travel-abroad insurance input details as an OrderDetailParams entry with a default service
 * key and an optional test flag. It parcels them in key, details, test-flag order, and
 * createFromParcel reads them back in that same order.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TravelAbroadInsuranceItemParams(

    @SerializedName("ServiceKey")
    override val serviceKey: String = "TravelAbroadInsurance",

    @SerializedName("InputDetails")
    override val inputDetails: TravelAbroadInsuranceDetailsParams?,

    @SerializedName("IsTest")
    override val isTest: Boolean? = null

) : OrderDetailParams(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceKey)
        if (inputDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            inputDetails.writeToParcel(dest, flags)
        }
        // The nullable Boolean takes two ints, a presence flag and then the value, so true writes
        // 1,1, false writes 1,0 and null writes only 0.
        if (isTest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTest) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TravelAbroadInsuranceItemParams> {
        override fun createFromParcel(parcel: Parcel) =
            TravelAbroadInsuranceItemParams(parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else TravelAbroadInsuranceDetailsParams.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )

        override fun newArray(size: Int) = arrayOfNulls<TravelAbroadInsuranceItemParams>(size)
    }
}
