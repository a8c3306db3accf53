/*
 * Bundles the identifiers and chosen options of an insurance offer, named for Gson by JSON key,
 * and makes them Parcelable. Seven nullable strings and one string list go into the parcel in
 * declaration order, and the Parcel constructor reads them back in exactly that order. orderId and
 * ticketId default to null when the object is built in code.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InsuranceDetails(
    @SerializedName("FareId")
    val fareId: String?,
    @SerializedName("RequestId")
    val requestId: String?,
    @SerializedName("Segments")
    val segments: List<String>?,
    @SerializedName("ChosenAgeType")
    val chosenAgeType: String?,
    @SerializedName("ChoosenRate")
    val chosenRate: String?,
    @SerializedName("ChoosenPackageName")
    val chosenPackageName: String?,
    @SerializedName("OrderId")
    val orderId: String? = null,
    @SerializedName("TicketId")
    val ticketId: String? = null
): Parcelable {
    /**
     * createStringArrayList pairs with writeStringList below, so a null segments list comes back
     * as null and an empty list comes back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fareId)
        parcel.writeString(requestId)
        parcel.writeStringList(segments)
        parcel.writeString(chosenAgeType)
        parcel.writeString(chosenRate)
        parcel.writeString(chosenPackageName)
        parcel.writeString(orderId)
        parcel.writeString(ticketId)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceDetails> {
        override fun createFromParcel(parcel: Parcel): InsuranceDetails {
            return InsuranceDetails(parcel)
        }

        override fun newArray(size: Int): Array<InsuranceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
