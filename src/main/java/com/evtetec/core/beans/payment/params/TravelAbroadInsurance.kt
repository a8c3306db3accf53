/*
 * Holds the coverages, risk names and class label of a travel-abroad insurance, which Gson maps by
 * the serialized names. It is moved through Android Parcels, and writeToParcel and Creator must
 * agree on the field order: coverages, risks, class.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TravelAbroadInsurance(
    @SerializedName("Coverages")
    val coverages: List<Coverage>?,
    @SerializedName("Risks")
    val risks: List<String>?,
    @SerializedName("Class")
    val classType: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Null coverages write only a 0 flag. Otherwise the flag is 1, then the count, then each
        // Coverage in list order, so a two-item list writes 1, 2 and two Coverage records.
        if (coverages == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(coverages.size)
            coverages.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // writeStringList records null itself and createStringArrayList returns null for it, so no
        // flag is needed here.
        writeStringList(risks)
        writeString(classType)
    }

    class Creator : Parcelable.Creator<TravelAbroadInsurance> {
        override fun createFromParcel(source: Parcel): TravelAbroadInsurance =
            TravelAbroadInsurance(
                if (source.readInt() == 0) null else ArrayList<Coverage>().apply {
                    // The count decides how many Coverage records are consumed. A wrong count
                    // would misalign the risks and class read afterwards.
                    val size = source.readInt()
                    var i = 0
                    while (i < size) {
                        add(Coverage.CREATOR.createFromParcel(source))
                        i++
                    }
                },
                source.createStringArrayList(),
                source.readString()
            )

        override fun newArray(size: Int): Array<TravelAbroadInsurance?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelAbroadInsurance> = Creator()
    }
}
