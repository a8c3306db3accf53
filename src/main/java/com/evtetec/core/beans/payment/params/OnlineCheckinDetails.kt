package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Describes an online check-in request, with Gson keys, that can travel through Android Parcels.
 * The first five values are fixed at construction, while paySystemTag, orderId, ticketId,
 * aviaOrderId and currency are mutable, default to null and can be filled in later. writeToParcel
 * and the Parcel constructor walk the ten fields in the same order, with an int flag before the
 * nested Passenger, so the order of the two must match exactly.
 */
data class OnlineCheckinDetails(
    @SerializedName("DirectionTripIds")
    val directionTripIds: List<String>?,
    @SerializedName("Passenger")
    val passenger: Passenger?,
    @SerializedName("FareId")
    val fareId: String?,
    @SerializedName("RequestId")
    val requestId: String?,
    @SerializedName("Segments")
    val segments: List<String>?,
    @SerializedName("PaySystemTag")
    var paySystemTag: String? = null,
    @SerializedName("OrderId")
    var orderId: String? = null,
    @SerializedName("TicketId")
    var ticketId: String? = null,
    @SerializedName("AviaOrderId")
    var aviaOrderId: String? = null,
    @SerializedName("Currency")
    var currency: String? = null,

    ) : Parcelable {

    /**
     * Reads strictly in write order; a misordered read shifts every later field, and list reads
     * return null for lists that were written as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            parcel.readInt().takeIf { it != 0 }?.let { Passenger.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(directionTripIds)
        // Writes 1 followed by the Passenger's own fields, or only 0, so the reader knows whether
        // to call Passenger.createFromParcel.
        passenger?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(fareId)
        parcel.writeString(requestId)
        parcel.writeStringList(segments)
        parcel.writeString(paySystemTag)
        parcel.writeString(orderId)
        parcel.writeString(ticketId)
        parcel.writeString(aviaOrderId)
        parcel.writeString(currency)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnlineCheckinDetails> {
        override fun createFromParcel(parcel: Parcel): OnlineCheckinDetails {
            return OnlineCheckinDetails(parcel)
        }

        override fun newArray(size: Int): Array<OnlineCheckinDetails?> {
            return arrayOfNulls(size)
        }
    }
}
