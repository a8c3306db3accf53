/*
 * Holds one insured person's details under Gson JSON keys and carries them across Android Parcels.
 * writeToParcel writes the six strings in declaration order, then a presence flag for
 * referenceNumber, and the Parcel constructor reads them back in that same order, so any field
 * change must be made in both.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuredParams(
    @SerializedName("BirthDate") val birthDate: String?,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("PassportNumber") val passportNumber: String?,
    @SerializedName("Citizenship") val citizenship: String?,
    @SerializedName("Patronymic") val patronymic: String?,
    @SerializedName("ReferenceNumber") val referenceNumber: Int?
) : Parcelable {
    /**
     * Reads the flag first and only reads the value when the flag is non-zero, so null survives
     * the trip instead of becoming 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthDate)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(passportNumber)
        parcel.writeString(citizenship)
        parcel.writeString(patronymic)
        // Writes 1 then the value, or only 0 when null; for example 42 is written as 1, 42, while
        // a real 0 is written as 1, 0 and comes back as 0.
        referenceNumber?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuredParams> {
        override fun createFromParcel(parcel: Parcel): InsuredParams {
            return InsuredParams(parcel)
        }

        override fun newArray(size: Int): Array<InsuredParams?> {
            return arrayOfNulls(size)
        }
    }
}
