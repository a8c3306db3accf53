/*
 * Carries the input details of a travel-abroad insurance order: Gson maps each property to a
 * capitalized JSON key, and a hand-written Parcelable lets the object pass through a Parcel. A
 * Parcel holds no field names, so writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order. Each nullable nested object is preceded by an int flag, where
 * 0 means null.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TravelAbroadInsuranceDetailsParams(

    @SerializedName("Offer")
    val offer: Offer?,

    @SerializedName("Insurance")
    val insurance: Insurance?,

    @SerializedName("Insurant")
    val insurant: PolicyHolderParams?,

    @SerializedName("FareId")
    val fareId: String?,

    @SerializedName("RequestId")
    val requestId: String?,

    @SerializedName("Segments")
    val segments: List<String>?,

    @SerializedName("PaySystemTag")
    var paySystemTag: String? = null,

    @SerializedName("OrderId")
    val orderId: String? = null,

    @SerializedName("AviaOrderId")
    val aviaOrderId: String? = null,

    @SerializedName("Currency")
    val currency: String? = null

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks a null offer; the reader treats any other value as present and then reads
        // the nested object right after it.
        if (offer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            offer.writeToParcel(dest, flags)
        }
        if (insurance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            insurance.writeToParcel(dest, flags)
        }
        if (insurant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            insurant.writeToParcel(dest, flags)
        }
        // Strings and the list need no flag, because writeString and writeStringList encode null
        // themselves.
        dest.writeString(fareId)
        dest.writeString(requestId)
        dest.writeStringList(segments)
        dest.writeString(paySystemTag)
        dest.writeString(orderId)
        dest.writeString(aviaOrderId)
        dest.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<TravelAbroadInsuranceDetailsParams> {
        override fun createFromParcel(parcel: Parcel): TravelAbroadInsuranceDetailsParams {
            val offer : Offer? = parcel.readInt().let { if (it == 0) null else Offer.createFromParcel(parcel) }

            val insurance : Insurance? = parcel.readInt().let { if (it == 0) null else Insurance.createFromParcel(parcel) }

            // PolicyHolderParams is read through kotlinx.parcelize's parcelableCreator, which
            // finds that class's CREATOR, instead of through a companion call like the two lines
            // above.
            val insurant : PolicyHolderParams? = parcel.readInt().let { if (it == 0) null else parcelableCreator<PolicyHolderParams>().createFromParcel(parcel) }

            val fareId = parcel.readString()
            val requestId = parcel.readString()
            val segments : List<String>? = parcel.createStringArrayList()

            return TravelAbroadInsuranceDetailsParams(
                offer, insurance, insurant, fareId, requestId, segments,
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<TravelAbroadInsuranceDetailsParams>(size)
    }
}
