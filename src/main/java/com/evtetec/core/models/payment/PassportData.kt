/*
 * Holds one travel document's editable details and carries them across Android components through
 * a Parcel. New instances get a generated id, empty text, the default country, date holders tagged
 * for validity and issue, and type Other. writeToParcel writes the fields in a fixed order and
 * Creator reads them back in exactly that order, handing both date holders to DateWithBorder's own
 * parcel code.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.evtetec.core.R
import com.evtetec.core.common.utils.CommonUtils
import com.evtetec.core.common.utils.Country
import com.evtetec.core.common.utils.TimeAkaJava8

data class PassportData(
    var id: String? = CommonUtils.generateId(),
    var number: String? = "",
    var country: Country? = Country.getDefaultCountry(),
    var validityDate: DateWithBorder? = DateWithBorder(
        type = DateWithBorder.BordersType.DOCUMENT_VALIDITY
    ),
    var issueDate: DateWithBorder? = DateWithBorder(
        type = DateWithBorder.BordersType.DOCUMENT_ISSUE
    ),
    var issueCity: String? = "",
    var type: DocumentType? = DocumentType.Other
) : Parcelable {
    /**
     * Each type carries a drawable id; the internal passport and birth certificate share one icon,
     * while the foreign passport and Other share the other.
     */
    enum class DocumentType(@DrawableRes val image: Int) {
        RussianInternalPassport(R.drawable.ic_passport_tiny_rus),
        RussianForeignPassport(R.drawable.ic_passport_tiny_world),
        RussianBirthCertificate(R.drawable.ic_passport_tiny_rus),
        Other(R.drawable.ic_passport_tiny_world)
    }

    /**
     * Returns null when either the holder or its date is null; otherwise it formats the date with
     * the dot-separated day-month-year pattern.
     */
    fun getValidityWithDotSeparated() = validityDate?.date?.let {
        TimeAkaJava8.formatToString(
            it,
            TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY
        )
    }

    fun getIssueDateWithDotSeparated() = issueDate?.date?.let {
        TimeAkaJava8.formatToString(
            it,
            TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY
        )
    }

    override fun describeContents() = 0
    /**
     * This write order is the wire format, so any change must be mirrored in createFromParcel, or
     * later reads shift onto the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(number)
        // A null object is written as flag 0 alone, and the reader then skips its payload; flag 1
        // is always followed by the value.
        if (country != null) {
            writeInt(1)
            writeString(country?.name)
        } else {
            writeInt(0)
        }
        if (validityDate != null) {
            writeInt(1)
            validityDate?.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        if (issueDate != null) {
            writeInt(1)
            issueDate?.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        writeString(issueCity)
        if (type != null) {
            writeInt(1)
            writeString(type?.name)
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<PassportData> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read just before its value; an
         * unknown type name makes DocumentType.valueOf throw.
         */
        override fun createFromParcel(source: Parcel): PassportData =
            PassportData(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Country.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else DateWithBorder.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else DateWithBorder.CREATOR.createFromParcel(source),
                source.readString(),
                if (source.readInt() == 0) null else DocumentType.valueOf(source.readString()!!)
            )

        override fun newArray(size: Int): Array<PassportData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassportData> = Creator()
    }
}
