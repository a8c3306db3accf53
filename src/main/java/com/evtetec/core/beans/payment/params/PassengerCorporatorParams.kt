/*
 * Holds corporate passenger fields for Gson and carries them through a Parcel as six nullable
 * strings.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PassengerCorporatorParams(

    @SerializedName("mname") val mname: String?,
    @SerializedName("dri") val dri: String?,
    @SerializedName("middleName") val middleName: String?,
    @SerializedName("pi") val pi: String?,
    @SerializedName("PassportIssueCity") val passportIssueCity: String? = "",
    @SerializedName("PassportIssueDate") val passportIssueDate: String? = ""

) : PassengerParams(), Parcelable {

    companion object CREATOR : Parcelable.Creator<PassengerCorporatorParams> {
        override fun createFromParcel(parcel: Parcel): PassengerCorporatorParams {
            return PassengerCorporatorParams(parcel)
        }

        override fun newArray(size: Int): Array<PassengerCorporatorParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields are read in writeToParcel's order. Because every readString result is passed
     * explicitly, the empty-string defaults for the passport fields do not apply here, so a null
     * that was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here fixes the Parcel layout, so any added field must also be read at the
     * same position in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mname)
        dest.writeString(dri)
        dest.writeString(middleName)
        dest.writeString(pi)
        dest.writeString(passportIssueCity)
        dest.writeString(passportIssueDate)
    }
}
