/*
 * Wraps a nullable list of BaggageService items and implements Parcelable for it by hand. It uses
 * the same layout as its reader: an int flag, 0 for null and 1 for present, then the item count
 * and each item in list order. Each item is written by its own writeToParcel and rebuilt through
 * BaggageService.CREATOR.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AncillaryServices(
    @SerializedName("BaggageServices")
    val baggageServices: List<BaggageService>?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list is written as 1 followed by a count of 0, so it reads back as an empty
        // list and not as null.
        if (baggageServices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(baggageServices!!.size)
            for (curr in baggageServices!!) curr.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField // use this annotation if your Bean will be used in Java classes
        val CREATOR: Parcelable.Creator<AncillaryServices> = object : Parcelable.Creator<AncillaryServices> {
            override fun createFromParcel(`in`: Parcel): AncillaryServices {
                var insurance: ArrayList<BaggageService>? = null
                val stratus = `in`.readInt()
                // Any flag value other than 0 is treated as present, and the count that follows
                // sets both the initial capacity and the number of reads.
                insurance = if (stratus == 0) null else {
                    val len = `in`.readInt()
                    ArrayList<BaggageService>(len).also {
                        repeat(len) { _ ->
                            it.add(BaggageService.CREATOR.createFromParcel(`in`))
                        }
                    }
                }

                return AncillaryServices(
                    baggageServices = insurance
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AncillaryServices>(size)
        }
    }
}
