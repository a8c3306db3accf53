/*
 * Wraps a CodeNameData with a selected flag and makes the pair Parcelable so it can be passed
 * between Android components.
 */
package com.evtetec.android.refactor.model.filters.avia

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.android.main.flights.beans.CodeNameData

data class SelectableCodeNameData(
        var codeNameData: CodeNameData,
        var isSelected: Boolean
        ) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: first the serialized CodeNameData, then one
     * byte, where any nonzero value means selected.
     */
    constructor(source: Parcel) : this(
            source.readSerializable() as CodeNameData,
            source.readByte().toInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(codeNameData)
        writeByte((if (isSelected) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableCodeNameData> = object :
                Parcelable.Creator<SelectableCodeNameData> {
            override fun createFromParcel(source: Parcel): SelectableCodeNameData =
                    SelectableCodeNameData(source)

            override fun newArray(size: Int): Array<SelectableCodeNameData?> = arrayOfNulls(size)
        }
    }
}
