/*
 * Holds one insured person's identity data, named for JSON through Gson annotations, and moves it
 * between Android components as a Parcelable. Every field may be null. The parcel holds five
 * strings in declaration order, then the reference number behind a presence flag, and
 * createFromParcel reads them back in exactly that order.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Insured(
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("PassportNumber")
    val passportNumber: String?,
    @SerializedName("Citizenship")
    val citizenship: String?,
    @SerializedName("BirthDate")
    val birthDate: String?,
    @SerializedName("ReferenceNumber")
    val referenceNumber: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Insured> = object : Parcelable.Creator<Insured> {
            // The five readString calls map positionally to firstName through birthDate. Swapping
            // any write in writeToParcel silently swaps the values between these fields.
            override fun createFromParcel(source: Parcel): Insured = Insured(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                // a presence flag precedes the value
                if (source.readInt() == 0) null else source.readInt()
            )

            override fun newArray(size: Int): Array<Insured?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(passportNumber)
        dest.writeString(citizenship)
        dest.writeString(birthDate)
        // The flag keeps null apart from a real 0. For example, null is written as 0, and 42 is
        // written as 1 then 42.
        if (referenceNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(referenceNumber)
        }
    }
}
