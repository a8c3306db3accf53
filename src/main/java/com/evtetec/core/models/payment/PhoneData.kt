/*
 * Holds a phone number with its country code and numeric dialing code, builds a display string
 * from them, and moves them between components as a Parcelable.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.core.common.utils.NumberManager

data class PhoneData(
    val number: String?,
    val countryCode: String?,
    val numericCode: String?
) : Parcelable {
    fun getFullNumberToShow(): String {
        // An empty or null numericCode drops the prefix entirely, and "52" yields "+52 ".
        return (if (numericCode.isNullOrEmpty()) "" else "+$numericCode ") +
                NumberManager.valueOf(
                    if (number.isNullOrEmpty()) "" else number!!, "###,###,####"
                )
    }

    class Creator : Parcelable.Creator<PhoneData> {
        override fun createFromParcel(parcel: Parcel): PhoneData {
            // Reads in the order writeToParcel writes: number, countryCode, numericCode;
            // reordering either side swaps fields.
            return PhoneData(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PhoneData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(countryCode)
        dest.writeString(numericCode)
    }
}
