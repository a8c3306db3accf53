/*
 * Carries one passenger's ticket reference, which Gson maps by the serialized names. It can be
 * flattened into an Android Parcel. Creator rebuilds it by reading the fields back in exactly the
 * order writeToParcel wrote them.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketRef(
    @SerializedName("PassengerIndex")
    val passengerIndex: Int?,
    @SerializedName("BirthDate")
    val birthDate: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("DocumentNumber")
    val documentNumber: String?,
    @SerializedName("Sex")
    val sex: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A nullable Int has no direct Parcel form, so a 0/1 presence flag comes before it: 3 is
        // written as 1 then 3, and null as a lone 0.
        if (passengerIndex == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(passengerIndex)
        }
        // writeString accepts null, so the strings need no flag. Their order must match the five
        // readString calls in createFromParcel.
        writeString(birthDate)
        writeString(lastName)
        writeString(firstName)
        writeString(documentNumber)
        writeString(sex)
    }

    class Creator : Parcelable.Creator<TicketRef> {
        /**
         * The flag is read first, and the index only when the flag is nonzero, mirroring the
         * writer.
         */
        override fun createFromParcel(source: Parcel): TicketRef = TicketRef(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<TicketRef?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketRef> = Creator()
    }
}
