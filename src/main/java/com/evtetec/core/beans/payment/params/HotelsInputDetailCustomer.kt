/*
 * Carries a hotel booking customer's contact details and subscription choice, mapped to JSON keys
 * by Gson and made Parcelable. The four nullable strings and the flag are written and read back in
 * one fixed order, so a new field must go into both sides at the same position.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelsInputDetailCustomer(
    @SerializedName("PhoneCountry")
    val phoneCountry: String?,
    @SerializedName("Subscribe")
    val subscribe: Boolean = false,
    @SerializedName("PhoneNumber")
    val phoneNumber: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("PhoneCode")
    val phoneCode: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneCountry)
        // The flag is written as an int, and the reader treats any nonzero value as true: 1 gives
        // true and 0 gives false.
        parcel.writeInt(if (subscribe) 1 else 0)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(phoneCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelsInputDetailCustomer> {
        override fun createFromParcel(parcel: Parcel): HotelsInputDetailCustomer {
            return HotelsInputDetailCustomer(parcel)
        }

        override fun newArray(size: Int): Array<HotelsInputDetailCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
