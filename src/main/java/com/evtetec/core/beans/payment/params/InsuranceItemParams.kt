/*
 * Wraps InsuranceItemDetailsParams as an OrderDetailParams entry whose service key defaults to
 * "Insurance", and makes it Parcelable. The parcel holds the key string, then the details behind a
 * presence flag, then the test flag as a presence int plus a value int.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceItemParams(
    @SerializedName("ServiceKey")
    override val serviceKey: String = "Insurance",
    @SerializedName("InputDetails")
    override val inputDetails: InsuranceItemDetailsParams?,
    @SerializedName("IsTest")
    override val isTest: Boolean? = null
): OrderDetailParams(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceItemParams> = object : Parcelable.Creator<InsuranceItemParams> {
            override fun createFromParcel(source: Parcel): InsuranceItemParams = InsuranceItemParams(
                source.readString()!!,
                if (source.readInt() == 0) null else InsuranceItemDetailsParams.CREATOR.createFromParcel(source),
                // a presence flag precedes the value
                if (source.readInt() != 0) source.readInt() != 0 else null
            )
            override fun newArray(size: Int): Array<InsuranceItemParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceKey)
        if (inputDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            inputDetails.writeToParcel(dest, flags)
        }
        // A nullable Boolean takes up to two ints. For example, null becomes 0, true becomes 1
        // then 1, and false becomes 1 then 0.
        if (isTest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTest) 1 else 0)
        }
    }

}
