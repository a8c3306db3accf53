/*
 * Parcelable pair of a nullable code and name. Both strings are written and read in the same
 * order, code first, then name.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable

data class CodeNameData(
    val code: String?,
    val name: String?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodeNameData> {
        /**
         * Reads code before name, mirroring writeToParcel. A null written for either field reads
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel): CodeNameData {
            return CodeNameData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CodeNameData?> {
            return arrayOfNulls(size)
        }
    }
}
