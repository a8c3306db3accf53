/*
 * Holds one passenger's birth, name, passport and frequent-flyer details under Gson JSON keys, and
 * passes them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel stores
 * values by position and not by name.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The empty-string defaults apply only when a Kotlin caller omits those arguments;
 * createFromParcel passes all thirteen, so a null read from the Parcel stays null.
 */
data class PassengerPhysicsParams(
    @SerializedName("BirthDate")
    val birthDate: String?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("Gender")
    val gender: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("MiddleName")
    val middleName: String?,
    @SerializedName("NeedExpiredDate")
    val needExpiredDate: Boolean?,
    @SerializedName("PassCountry")
    val passCountry: String?,
    @SerializedName("PassportExpDate")
    val passportExpDate: String?,
    @SerializedName("PassportNumber")
    val passportNumber: String?,
    @SerializedName("PassportIssueCity")
    val passportIssueCity: String? = "",
    @SerializedName("PassportIssueDate")
    val passportIssueDate: String? = "",
    @SerializedName("FrequentFlyerNumber")
    val frequentFlyerNumber: String? = "",
    @SerializedName("FrequentFlyerAirline")
    val frequentFlyerAirline: String?= ""
) : PassengerParams(), Parcelable {

    /**
     * Writes the fields in constructor order, which createFromParcel mirrors.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(birthDate)
            writeString(firstName)
            writeString(gender)
            writeString(lastName)
            writeString(middleName)
            // A null flag is written alone; otherwise a presence marker precedes the value
            if (needExpiredDate == null) {
                writeInt(0)
            } else {
                // For example, false is written as 1 then 0, and createFromParcel reads the marker
                // 1, then 0, giving false.
                writeInt(1)
                writeInt(if (needExpiredDate) 1 else 0)
            }
            writeString(passCountry)
            writeString(passportExpDate)
            writeString(passportNumber)
            writeString(passportIssueCity)
            writeString(passportIssueDate)
            writeString(frequentFlyerNumber)
            // Any new field must be written here and read back at the same position in
            // createFromParcel.
            writeString(frequentFlyerAirline)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PassengerPhysicsParams> {
        override fun createFromParcel(parcel: Parcel): PassengerPhysicsParams {
            // The arguments are positional and follow the write order, so reordering either side
            // shifts every later field.
            return PassengerPhysicsParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Parcel uses this to size arrays of this type before filling them.
         */
        override fun newArray(size: Int): Array<PassengerPhysicsParams?> {
            return arrayOfNulls(size)
        }
    }
}
