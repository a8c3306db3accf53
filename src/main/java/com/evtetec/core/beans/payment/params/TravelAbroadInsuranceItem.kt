/*
 * Wraps travel-abroad insurance details as a ServiceInfoItem with a default service key. It
 * parcels them as the key string, then a presence int, then the details when that int is 1.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TravelAbroadInsuranceItem(

    @SerializedName("ServiceKey")
    override val serviceKey: String = "TravelAbroadInsurance",

    @SerializedName("Info")
    override val info: TravelAbroadInsuranceDetails?

) : ServiceInfoItem(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceKey)
        if (info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TravelAbroadInsuranceItem> {
        /**
         * The key is asserted with !!, so a parcel whose first string is null throws
         * NullPointerException; a nonzero flag reads the details through
         * TravelAbroadInsuranceDetails.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel) =
            TravelAbroadInsuranceItem( parcel.readString()!!, parcel.readInt().let { if (it == 0) null else TravelAbroadInsuranceDetails.CREATOR.createFromParcel(parcel) })

        override fun newArray(size: Int) = arrayOfNulls<TravelAbroadInsuranceItem>(size)
    }
}
