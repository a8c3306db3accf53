/*
 * Carries the details of an air-travel ancillary purchase: an optional AncillaryServices block,
 * three identifiers or lists from the JSON, and four mutable fields that default to null.
 * Parceling writes the fields in a fixed order, and createFromParcel reads them back in that same
 * order. Because of this, any field that is added or moved must change both methods together.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AviaAncillaryDetails(
        @SerializedName("AncillaryServices")
        val ancillaryServices: AncillaryServices?,
        @SerializedName("FareId")
        val fareId: String?,
        @SerializedName("RequestId")
        val requestId: String?,
        @SerializedName("Segments")
        val segments: List<String>?,
        @SerializedName("PaySystemTag")
        var paySystemTag: String? = null,
        @SerializedName("OrderId")
        var orderId: String? = null,
        @SerializedName("AviaOrderId")
        var aviaOrderId: String? = null,
        @SerializedName("Currency")
        var currency: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (ancillaryServices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested block is written inline with no length prefix, so
            // AncillaryServices.CREATOR must read back exactly what this call writes, or every
            // later field would be misread.
            ancillaryServices.writeToParcel(dest, flags)
        }
        dest.writeString(fareId)
        dest.writeString(requestId)
        // Android's writeStringList stores a null list as -1, and createStringArrayList turns that
        // back into null, so a null segments list survives the round trip.
        dest.writeStringList(segments)
        dest.writeString(paySystemTag)
        dest.writeString(orderId)
        dest.writeString(aviaOrderId)
        dest.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField // use this annotation if your Bean will be used in Java classes
        val CREATOR: Parcelable.Creator<AviaAncillaryDetails> = object : Parcelable.Creator<AviaAncillaryDetails> {
            // Kotlin evaluates named arguments in the order they are written, so this call reads
            // the parcel in the same sequence that writeToParcel used. Swapping two lines here
            // would mix up the fields.
            override fun createFromParcel(`in`: Parcel) = AviaAncillaryDetails(
                    ancillaryServices = if (`in`.readInt() == 0) {
                        null
                    } else {
                        AncillaryServices.CREATOR.createFromParcel(`in`)
                    },
                    fareId = `in`.readString(),
                    requestId = `in`.readString(),
                    segments = `in`.createStringArrayList(),
                    paySystemTag = `in`.readString(),
                    orderId = `in`.readString(),
                    aviaOrderId = `in`.readString(),
                    currency = `in`.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<AviaAncillaryDetails>(size)
        }

    }
}
