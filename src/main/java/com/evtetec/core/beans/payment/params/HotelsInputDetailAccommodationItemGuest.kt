/*
 * Holds one guest's identifier, surname and name for a hotel accommodation item, with Gson key
 * names for JSON and Parcelable support for passing it between Android components. writeToParcel
 * and the Parcel constructor handle the three strings in one fixed order, and both must change
 * together.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelsInputDetailAccommodationItemGuest(
    @SerializedName("EmployeeId")
    val deviceType: String = "00000000-0000-0000-0000-000000000000",
    @SerializedName("Surname")
    val surname: String,
    @SerializedName("Name")
    val name: String
): Parcelable {
    /**
     * All three properties are non-null, so a parcel written by writeToParcel never yields null
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceType)
        parcel.writeString(surname)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelsInputDetailAccommodationItemGuest> {
        override fun createFromParcel(parcel: Parcel): HotelsInputDetailAccommodationItemGuest {
            return HotelsInputDetailAccommodationItemGuest(parcel)
        }

        override fun newArray(size: Int): Array<HotelsInputDetailAccommodationItemGuest?> {
            return arrayOfNulls(size)
        }
    }
}
