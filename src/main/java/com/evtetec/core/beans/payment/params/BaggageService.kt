/*
 * Holds one baggage service selection with its ticket references, mapped to JSON keys by Gson and
 * made Parcelable. Writing and reading use the same field order: two strings, then a presence
 * marker and a count for the list.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BaggageService(
    @SerializedName("Id") val id: String?,
    @SerializedName("CacheId") val cacheId: String?,
    @SerializedName("TicketRefs") val ticketRefs: List<TicketRef>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cacheId)
        // A null list writes only 0; an empty list writes 1 then size 0, so the two cases stay
        // distinct after reading.
        if (ticketRefs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ticketRefs.size)
            // Each TicketRef is written inline without its class name, so reading must call
            // TicketRef.CREATOR directly for each element.
            for (element in ticketRefs) {
                element.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BaggageService> {
        override fun createFromParcel(parcel: Parcel): BaggageService {
            return BaggageService(parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<TicketRef>(size).apply {
                        // Reads exactly size elements; a written size of 2 consumes two TicketRef
                        // records.
                        repeat(size) {
                            add(TicketRef.CREATOR.createFromParcel(parcel))
                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<BaggageService?> {
            return arrayOfNulls(size)
        }
    }
}
