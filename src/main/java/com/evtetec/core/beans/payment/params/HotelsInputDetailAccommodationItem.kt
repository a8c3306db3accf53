/*
 * Describes one accommodation offer in a booking request, with its guests. It is parcelled as
 * offerId, the fails flag stored as an int, and then the guest count followed by each guest, and
 * read back in that order.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelsInputDetailAccommodationItem(
        @SerializedName("OfferId")  val offerId: String?,
        @SerializedName("Fails")    val fails: Boolean = false,
        @SerializedName("Guests")   val guests: List<HotelsInputDetailAccommodationItemGuest>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(offerId)
        // true is written as 1 and false as 0; on reading, any nonzero value becomes true.
        writeInt(if (fails) 1 else 0)
        writeInt(guests.size)
        // Guests have no null flags, unlike the outer item list, so each guest's fields follow the
        // count directly.
        guests.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelsInputDetailAccommodationItem> {
            override fun createFromParcel(parcel: Parcel): HotelsInputDetailAccommodationItem = parcel.run {
                HotelsInputDetailAccommodationItem(
                        readString(),
                        readInt() != 0,
                        MutableList(readInt()) { HotelsInputDetailAccommodationItemGuest.CREATOR.createFromParcel(this) })
            }

            override fun newArray(size: Int): Array<HotelsInputDetailAccommodationItem?> = arrayOfNulls(size)
        }
    }
}
