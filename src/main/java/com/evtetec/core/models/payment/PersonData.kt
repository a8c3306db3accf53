/*
 * Holds a traveller's editable data (names, gender, birth date, passports, bonus cards, phone,
 * city code) and flattens it into a Parcel. writeToParcel and CREATOR.createFromParcel go through
 * the fields in one fixed order, so a change to one side must be made on the other too. Nullable
 * objects get a 0/1 presence flag. Lists get a size prefix and then a flag for each element.
 * Defaults give each new instance an id from CommonUtils.generateId and an empty birth date of
 * type BIRTH_DATE.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.core.beans.account.Gender
import com.evtetec.core.common.utils.CommonUtils
import com.evtetec.core.common.utils.TimeAkaJava8

data class PersonData(
    var id: String? = CommonUtils.generateId(),
    var firstName: String? = "",
    var lastName: String? = "",
    var gender: Gender? = null,
    var birthDate: DateWithBorder? = DateWithBorder(null, DateWithBorder.BordersType.BIRTH_DATE),
    var middleName: String? = "",
    var passportsList: List<PassportData?> = emptyList(),
    var bonusCardsList: List<BonusCardData?> = emptyList(),
    var firstPassenger: Boolean? = false,
    var phone: PhoneData? = null,
    var cityCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // Gender is stored as a flag plus the enum name, and the reader calls Gender.valueOf on
        // that name, so renaming a constant breaks reading any parcel written with the old name.
        if (gender == null) parcel.writeInt(0)
        else parcel.writeInt(1)
        gender?.let { parcel.writeString(it.name) }
        if (birthDate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            birthDate?.writeToParcel(parcel,flags)
        }
        parcel.writeString(middleName)
        // The size prefix makes the reader run exactly that many element reads; for example, [p,
        // null] writes 2, then 1 and p's fields, then 0.
        parcel.writeInt(passportsList.size)
        for (i in passportsList) {
            if (i == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(bonusCardsList.size)
        for (i in bonusCardsList) {
            if (i == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                i.writeToParcel(parcel, flags)
            }
        }
        // A nullable Boolean takes two ints: presence, then 1 for true or 0 for false, so null,
        // false and true each read back distinctly.
        if (firstPassenger == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (firstPassenger!!) 1 else 0)
        }
        if (phone == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            phone?.writeToParcel(parcel,flags)
        }
        parcel.writeString(cityCode)
    }

    /**
     * Returns null when there is no birth date or its date is unset; otherwise returns the date
     * formatted by TimeAkaJava8 with the dd_dot_MM_dot_YYYY pattern.
     */
    fun getBirthDateWithDotSeparated(): String? {
        return if (birthDate?.date==null) null else
            TimeAkaJava8.formatToString(this.birthDate!!.date, TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonData> {
        override fun createFromParcel(parcel: Parcel): PersonData {
            return PersonData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else DateWithBorder.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                (0 until parcel.readInt()).map {
                    // Each element's flag is read just before that element, matching the per-item
                    // flag written in writeToParcel.
                    if (parcel.readInt() == 0) null else
                        PassportData.CREATOR.createFromParcel(parcel)
                },
                (0 until parcel.readInt()).map {
                    if (parcel.readInt() == 0) null else
                        BonusCardData.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PhoneData.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonData?> {
            return arrayOfNulls(size)
        }
    }
}
