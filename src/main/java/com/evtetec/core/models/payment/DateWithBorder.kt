/*
 * Pairs an optional date with an optional border kind and makes the pair Parcelable by hand.
 * writeToParcel stores the date as a Serializable, then a 0/1 flag, then the enum name when the
 * flag is 1. Creator.createFromParcel reads them back in the same order, so both sides must change
 * together.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class DateWithBorder(
    val date: LocalDate? = null,
    val type: BordersType?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        // A 0 flag marks a null type, so the reader knows that no string follows.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateWithBorder> = Creator()
    }

    enum class BordersType {
        BIRTH_DATE,
        POLICY_HOLDER,
        DOCUMENT_VALIDITY,
        DOCUMENT_ISSUE
    }

    class Creator : Parcelable.Creator<DateWithBorder> {
        override fun createFromParcel(parcel: Parcel): DateWithBorder {
            return DateWithBorder(
                parcel.readSerializable() as LocalDate?,
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // current constant.
                        BordersType.valueOf(parcel.readString()!!)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DateWithBorder?> {
            return arrayOfNulls(size)
        }

    }
}
