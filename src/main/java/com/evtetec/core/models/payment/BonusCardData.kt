/*
 * Parcelable holder for a bonus card: an id, a card number and an airline code. writeToParcel
 * writes the three strings in a fixed order, and CREATOR reads them back in that same order into
 * the constructor. A new instance gets an id from CommonUtils.generateId(). An instance rebuilt
 * from a parcel takes whatever id was written, including null.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.core.common.utils.CommonUtils

data class BonusCardData(
    var id: String? = CommonUtils.generateId(),
    var number: String? = "",
    var airlineCode: String? = ""

): Parcelable {
    /**
     * The write order id, number, airlineCode must match the read order in createFromParcel.
     * Swapping either side silently mixes up the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(number)
        dest.writeString(airlineCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BonusCardData> {
        /**
         * The three readString results go into the constructor by position, so the default id
         * generator is never used here.
         */
        override fun createFromParcel(parcel: Parcel): BonusCardData {
            return BonusCardData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BonusCardData?> {
            return arrayOfNulls(size)
        }
    }
}
