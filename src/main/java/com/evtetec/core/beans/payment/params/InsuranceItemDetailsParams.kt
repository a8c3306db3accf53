/*
 * Carries the details of one insurance item, keyed by the JSON names in the Gson annotations, and
 * lets the object cross Android component boundaries as a Parcelable. The CREATOR and
 * writeToParcel are written by hand and must agree exactly on field order and encoding. A nested
 * policy goes first, behind a presence flag, then nine strings or string lists in declaration
 * order.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * variantId and paySystemTag are var, so they can be changed after construction; equals and
 * hashCode, generated for the data class, follow those changes.
 */
data class InsuranceItemDetailsParams(
    @SerializedName("Policy")
    val policy: PolicyParams?,
    @SerializedName("VariantId") // Variant id of the insurance
    var variantId: String?,
    @SerializedName("FareId")
    val fareId: String?,
    @SerializedName("RequestId")
    val requestId: String?,
    @SerializedName("Segments")
    val segments: List<String>?,
    @SerializedName("PaySystemTag")
    var paySystemTag: String?,
    @SerializedName("OrderId")
    val orderId: String? = null,
    @SerializedName("TicketId")
    val ticketId: String? = null,
    @SerializedName("AviaOrderId")
    val aviaOrderId: String? = null,
    @SerializedName("Currency")
    val currency: String? = null
) :Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceItemDetailsParams> = object : Parcelable.Creator<InsuranceItemDetailsParams> {
            // Arguments are positional and read in the same order writeToParcel writes them.
            // Adding, removing or reordering a field on one side only shifts every later value
            // into the wrong property.
            override fun createFromParcel(source: Parcel): InsuranceItemDetailsParams = InsuranceItemDetailsParams(
                if (source.readInt() == 0) null else parcelableCreator<PolicyParams>().createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<InsuranceItemDetailsParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes flag 0 for a null policy, or flag 1 followed by the policy's own bytes.
        // createFromParcel checks this flag before asking the PolicyParams creator to read.
        if (policy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            policy.writeToParcel(dest, flags)
        }
        dest.writeString(variantId)
        dest.writeString(fareId)
        dest.writeString(requestId)
        // Android writes a null list as length -1, which createStringArrayList reads back as null,
        // so a null list and an empty list stay distinct.
        dest.writeStringList(segments)
        dest.writeString(paySystemTag)
        dest.writeString(orderId)
        dest.writeString(ticketId)
        dest.writeString(aviaOrderId)
        dest.writeString(currency)
    }
}
