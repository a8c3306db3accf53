/*
 * Holds one passenger's identity data, serialised by Gson under capitalised keys and passed
 * between components as a Parcel of four nullable strings.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Passenger(
    @SerializedName("BirthDate") val birthDate: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("DocumentNumber") val documentNumber: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Passenger> {
        override fun createFromParcel(parcel: Parcel): Passenger {
            return Passenger(parcel)
        }

        override fun newArray(size: Int): Array<Passenger?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads strings in the exact order writeToParcel writes them: birth date, last name, first
     * name, document number. Swapping the order on either side silently shifts values between
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(birthDate)
        dest.writeString(lastName)
        dest.writeString(firstName)
        dest.writeString(documentNumber)
    }
}
