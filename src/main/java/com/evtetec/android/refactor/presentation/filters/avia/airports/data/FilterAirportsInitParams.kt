/*
 * Carries the list of selectable airports into the airports filter screen. It survives Android
 * parceling by writing a count followed by each item, then reading back that same count of items
 * in the same order.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.android.refactor.core.navigation.InitParams
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData

class FilterAirportsInitParams(
        var airports: MutableList<SelectableCodeNameData> = mutableListOf()
) : InitParams, Parcelable {
    /**
     * Reads the count first, then that many items; an item read back as null is skipped rather
     * than stored, so a list written with 3 items can come back shorter.
     */
    constructor(parcel: Parcel) : this() {
        val size = parcel.readInt()
        val temporarySet = mutableListOf<SelectableCodeNameData>()

        for (i in 0 until size) {
            val item = parcel.readParcelable<SelectableCodeNameData>(SelectableCodeNameData::class.java.classLoader)
            item?.let {
                temporarySet.add(it)
            }
        }

        airports = temporarySet
    }

    /**
     * The write order must mirror the parcel constructor: size first, then each item passed with
     * the same flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(airports.size)

        airports.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterAirportsInitParams> {
        override fun createFromParcel(parcel: Parcel): FilterAirportsInitParams {
            return FilterAirportsInitParams(parcel)
        }

        override fun newArray(size: Int): Array<FilterAirportsInitParams?> {
            return arrayOfNulls(size)
        }
    }
}
