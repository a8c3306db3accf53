/*
 * Wraps an optional AlfaStra and parcels it behind an int presence flag, delegating the nested
 * object's fields to AlfaStra's own writeToParcel and CREATOR.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("AlfaStra")
    val alfaStra: AlfaStra?
) : Parcelable {
    /**
     * Reads the flag and only then calls AlfaStra.CREATOR, so the two stay in step with
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        alfaStra = parcel.readInt().takeIf { it != 0 }?.let { AlfaStra.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        alfaStra?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(parcel)
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}
