/*
 * Builds a price calculation request from a nullable list of service info items plus a
 * serialization format field that defaults to "JSON". Gson names map it to JSON, and it is
 * Parcelable for passing between components. The list is written as a presence marker and a count,
 * in the order createFromParcel reads it.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CalculatePriceParams(
    @SerializedName("ServiceInfo") val serviceInfo: List<ServiceInfoItem>?,
    @SerializedName("_Serialize") val serialize: String = "JSON"

) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (serviceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceInfo.size)
            for (element in serviceInfo) {
                // writeParcelable stores class information with each element, so the reader must
                // use readParcelable with a class loader rather than a CREATOR.
                parcel.writeParcelable(element, flags)
            }
        }
        // serialize is written last, after the list, and read last with !!, since its default
        // keeps it non-null.
        parcel.writeString(serialize)
    }

    companion object CREATOR : Parcelable.Creator<CalculatePriceParams> {
        override fun createFromParcel(parcel: Parcel): CalculatePriceParams {
            return CalculatePriceParams(
                if (parcel.readInt() == 0) null else {
                    parcel.readInt().let { size ->
                        ArrayList<ServiceInfoItem>(size).apply {
                            repeat(size) {
                                // Uses this class's loader to resolve ServiceInfoItem; if
                                // readParcelable returns null, the !! throws and reading stops.
                                add(parcel.readParcelable<ServiceInfoItem>(CalculatePriceParams::class.java.classLoader)!!)
                            }
                        }
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CalculatePriceParams?> {
            return arrayOfNulls(size)
        }
    }
}
