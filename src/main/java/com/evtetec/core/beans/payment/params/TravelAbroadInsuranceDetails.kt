/*
 * Gathers the data for a travel-abroad insurance payment, mapped by Gson through the serialized
 * names. This covers the offer, insurance, fare and request ids, segments, pay system tag, policy
 * holder, insurant, order ids and currency. writeToParcel puts each nested Parcelable behind a 0/1
 * presence flag and writes strings and the string list directly. Creator reads the values back in
 * the identical order. Only paySystemTag is a var, so it can be changed after construction.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TravelAbroadInsuranceDetails(
    @SerializedName("Offer")
    val offer: Offer?,
    @SerializedName("Insurance")
    val insurance: Insurance?,
    @SerializedName("FareId")
    val fareId: String?,
    @SerializedName("RequestId")
    val requestId: String?,
    @SerializedName("Segments")
    val segments: List<String>?,
    @SerializedName("PaySystemTag")
    var paySystemTag: String? = null,
    @SerializedName("PolicyHolder")
    val policyHolder: PolicyHolderParams? = null,
    @SerializedName("Insurant")
    val insurant: PolicyHolderParams? = null,
    @SerializedName("OrderId")
    val orderId: String? = null,
    @SerializedName("AviaOrderId")
    val aviaOrderId: String? = null,
    @SerializedName("Currency")
    val currency: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The flag tells the reader whether to call the nested CREATOR. A null offer writes only
        // 0, while a present one writes 1 followed by its own fields.
        if (offer == null) writeInt(0)
        else {
            writeInt(1)
            offer.writeToParcel(dest, flags)
        }
        if (insurance == null) writeInt(0)
        else {
            writeInt(1)
            insurance.writeToParcel(dest, flags)
        }
        writeString(fareId)
        writeString(requestId)
        // Null segments survive the round trip because writeStringList marks null and
        // createStringArrayList returns null.
        writeStringList(segments)
        writeString(paySystemTag)
        // Policy holder and insurant share the type PolicyHolderParams and are written one after
        // the other. Reordering these two blocks without also reordering the reads would swap the
        // two parties.
        if (policyHolder == null) {
            writeInt(0)
        } else {
            writeInt(1)
            policyHolder.writeToParcel(dest, flags)
        }
        if (insurant == null) {
            writeInt(0)
        } else {
            writeInt(1)
            insurant.writeToParcel(dest, flags)
        }
        writeString(orderId)
        writeString(aviaOrderId)
        writeString(currency)
    }

    class Creator : Parcelable.Creator<TravelAbroadInsuranceDetails> {
        /**
         * Constructor arguments are evaluated left to right, so each read lines up with the
         * matching write. The policy-holder reads test != 0 rather than == 0, which means the same
         * thing for the 0/1 flags written above. parcelableCreator looks up the CREATOR of
         * PolicyHolderParams.
         */
        override fun createFromParcel(source: Parcel): TravelAbroadInsuranceDetails =
            TravelAbroadInsuranceDetails(
                if (source.readInt() == 0) null else Offer.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else Insurance.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.readString(),
                if (source.readInt() != 0) parcelableCreator<PolicyHolderParams>().createFromParcel(source) else null,
                if (source.readInt() != 0) parcelableCreator<PolicyHolderParams>().createFromParcel(source) else null,
                source.readString(),
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<TravelAbroadInsuranceDetails?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelAbroadInsuranceDetails> = Creator()
    }
}
