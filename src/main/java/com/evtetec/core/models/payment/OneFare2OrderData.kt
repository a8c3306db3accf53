/*
 * Holds the identifiers and options for one fare order so it can travel between Android components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an
 * instance by reading them back in that same order. Currency defaults to the user's search
 * currency when the instance is built.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.core.common.utils.Currency

data class OneFare2OrderData(
        val requestSynonymId: String,
        val fareId: String,
        val variantsIds: List<String>,
        val currency: String = Currency.getUserSearchCurrencyString(),
        val includeFareRules: Boolean = false,
        val version: String = "v10") : Parcelable {

    override fun describeContents() = 0

    /**
     * A Parcel has no field names, so these writes must match the reads in createFromParcel one
     * for one; swapping two would shift every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestSynonymId)
        dest.writeString(fareId)
        dest.writeStringList(variantsIds)
        dest.writeString(currency)
        // Booleans go in as ints: true becomes 1 and false 0, and the reader treats any nonzero
        // value as true.
        dest.writeInt(if (includeFareRules) 1 else 0)
        dest.writeString(version)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OneFare2OrderData> = object : Parcelable.Creator<OneFare2OrderData> {
            override fun createFromParcel(input: Parcel) =
                    OneFare2OrderData(
                            requestSynonymId =input.readString()!!,
                            fareId = input.readString()!!,
                            variantsIds = input.createStringArrayList()!!,
                            currency = input.readString()!!,
                            includeFareRules = input.readInt() != 0,
                            version = input.readString()!!
                    )

            override fun newArray(size: Int): Array<OneFare2OrderData?> = arrayOfNulls(size)
        }
    }
}
