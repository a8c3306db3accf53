/*
 * Holds one coverage entry that Gson fills from JSON using the SerializedName keys, and that
 * Android can pass between components as a Parcelable. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so both must
 * be changed together. Each nullable number is preceded by an int flag so that null survives the
 * round trip.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Coverage(

        @SerializedName("Currency")
        val currency: String?,
        @SerializedName("DailyRate")
        val dailyRate: Double?,
        @SerializedName("DailyRateEur")
        val dailyRateEur: Double?,
        @SerializedName("ParValue")
        val parValue: Long?,
        @SerializedName("Since")
        val since: String?,
        @SerializedName("TillHi")
        val tillHi: String?,
        @SerializedName("TillLo")
        val tillLo: String?,
        @SerializedName("Zone")
        val zone: Int?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this?.writeString(currency)
            // A flag of 0 means null and no value follows; 1 means the value comes next. For
            // example, a null dailyRate writes only 0, and a dailyRate of 2.5 writes 1 and then
            // 2.5.
            if (dailyRate == null)
                this?.writeInt(0)
            else {
                this?.writeInt(1)
                this?.writeDouble(dailyRate!!)
            }
            if (dailyRateEur == null)
                this?.writeInt(0)
            else {
                this?.writeInt(1)
                this?.writeDouble(dailyRateEur!!)
            }
            if (parValue == null)
                this?.writeInt(0)
            else {
                this?.writeInt(1)
                this?.writeLong(parValue!!)
            }
            // Strings need no flag because Parcel.writeString accepts null and readString returns
            // it.
            this?.writeString(since)
            this?.writeString(tillHi)
            this?.writeString(tillLo)
            if (zone == null)
                this?.writeInt(0)
            else {
                this?.writeInt(1)
                this?.writeInt(zone!!)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator through a static field named CREATOR, so this
     * companion object keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<Coverage> {
        override fun createFromParcel(parcel: Parcel): Coverage {
            // The reads follow writeToParcel field by field. A flag of 0 yields null without
            // reading a number, which keeps later reads aligned.
            return Coverage(
                    parcel.readString(),

                    if (parcel.readInt() == 0)
                        null
                    else parcel.readDouble(),
                    if (parcel.readInt() == 0)
                        null
                    else parcel.readDouble(),
                    if (parcel.readInt() == 0)
                        null
                    else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0)
                        null
                    else parcel.readInt()
            )
        }

        /**
         * Android uses this to size arrays of the type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Coverage?> {
            return arrayOfNulls(size)
        }
    }

}
