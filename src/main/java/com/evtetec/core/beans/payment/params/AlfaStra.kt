/*
 * Wraps a nullable list of TravelAbroadInsurance entries and implements Parcelable for it by hand.
 * writeToParcel and CREATOR.createFromParcel must use the same layout: an int flag that is 0 for a
 * null list and 1 otherwise, then, when the list is present, its size followed by each element.
 * Each element writes itself and is read back through TravelAbroadInsurance.CREATOR.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AlfaStra(
    @SerializedName("TravelAbroadInsurance")
    val travelAbroadInsurance: List<TravelAbroadInsurance>?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (travelAbroadInsurance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(travelAbroadInsurance!!.size)
            for (curr in travelAbroadInsurance!!) curr.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField // use this annotation if your Bean will be used in Java classes
        val CREATOR: Parcelable.Creator<AlfaStra> = object : Parcelable.Creator<AlfaStra> {
            override fun createFromParcel(`in`: Parcel): AlfaStra {
                var insurance: ArrayList<TravelAbroadInsurance>? = null
                val stratus = `in`.readInt()
                // For example, a two-entry list is written as 1, 2, entry, entry, and reading flag
                // 1 and count 2 here rebuilds a two-element ArrayList. An empty list arrives as 1,
                // 0 and stays distinct from null.
                insurance = if (stratus == 0) null else {
                    val len = `in`.readInt()
                    ArrayList<TravelAbroadInsurance>(len).also {
                        repeat(len) { _ ->
                            it.add(TravelAbroadInsurance.CREATOR.createFromParcel(`in`))
                        }
                    }
                }

                return AlfaStra(
                    travelAbroadInsurance = insurance
                )
            }

            // Lets Parcel build typed arrays, and every slot starts out null.
            override fun newArray(size: Int) = arrayOfNulls<AlfaStra>(size)
        }
    }
}
