/*
 * Carries the starting data for the notebook detail screen across a Parcel: one optional person,
 * three flags and an optional passport id. The Parcel constructor reads the fields in the same
 * order that writeToParcel writes them. The CREATOR companion lets the framework rebuild an
 * instance through that constructor.
 */
package com.evtetec.android.refactor.presentation.notebook.notebookdetail.data

import android.os.Parcel
import com.evtetec.android.refactor.core.navigation.InitParams
import com.evtetec.android.refactor.model.passenger.PersonData
import android.os.Parcelable

class NotebookDetailInitParams(var updatingPassenger: PersonData?,
                               val isNewPassenger: Boolean,
                               val isPytonRule: Boolean,
                               val isRegulaStartScan: Boolean,
                               val currentPassportId: String?) : InitParams {

    /**
     * Each Boolean travels as one byte, and any nonzero byte reads as true. Changing the order of
     * any read here, or of any write below, shifts every later field.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
            updatingPassenger = parcel.readSerializable() as PersonData?,
            isNewPassenger = parcel.readByte() != 0.toByte(),
            isPytonRule = parcel.readByte() != 0.toByte(),
            isRegulaStartScan = parcel.readByte() != 0.toByte(),
            currentPassportId = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The person goes through Java serialization, so PersonData must be Serializable. A null
        // person is written and read back as null.
        parcel.writeSerializable(updatingPassenger)
        parcel.writeByte(if (isNewPassenger) 1 else 0)
        parcel.writeByte(if (isPytonRule) 1 else 0)
        parcel.writeByte(if (isRegulaStartScan) 1 else 0)
        parcel.writeString(currentPassportId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * As a companion named CREATOR, this object takes the place of the static CREATOR field that
     * Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<NotebookDetailInitParams> {
        override fun createFromParcel(parcel: Parcel): NotebookDetailInitParams {
            return NotebookDetailInitParams(parcel)
        }

        override fun newArray(size: Int): Array<NotebookDetailInitParams?> {
            return arrayOfNulls(size)
        }
    }
}
