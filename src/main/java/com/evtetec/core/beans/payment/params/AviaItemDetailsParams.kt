/*
 * Holds the parameters of a flight booking payment request, with JSON keys set by Gson
 * SerializedName annotations and a hand-written Parcelable implementation. writeToParcel writes
 * every property in constructor order. The nested Creator reads the same sequence back into a new
 * instance. Nullable Int and Boolean values use a presence flag, Strings rely on Parcel's own null
 * handling, and passengers are written as a flag, a count, then each element. Writes and reads
 * must stay in exactly the same order, since the parcel has no field names.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The four agreement flags default to true and paySystemTag defaults to null; paySystemTag is the
 * only mutable property, so it can be set after construction.
 */
@Suppress("PropertyName", "unused", "CanBeParameter")
data class AviaItemDetailsParams(
    @SerializedName("Passengers") val passengers: List<PassengerParams>?,
    @SerializedName("ADTCount") val adtCount: Int?,
    @SerializedName("Agreement") val agreement: Boolean? = true,
    @SerializedName("AgreementCard") val agreementCard: Boolean? = true,
    @SerializedName("AgreementClearance") val agreementClearance: Boolean? = true,
    @SerializedName("AgreementInternetBank") val agreementInternetBank: Boolean? = true,
    @SerializedName("CNNCount") val cnnCount: Int?,
    @SerializedName("ConfirmationTextPhoneCountry") val confirmationTextPhoneCountry: String?,
    @SerializedName("ConfirmationTextPhoneNumber") val confirmationTextPhoneNumber: String?,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("INFCount") val infCount: Int?,
    @SerializedName("Language") val language: String?,
    @SerializedName("OSMPAgreement") val osmpAgreement: Boolean?,
    @SerializedName("PartnerUserId") val partnerUserId: String?,
    @SerializedName("PaymentType") val paymentType: String?,
    @SerializedName("PhoneCountry") val phoneCountry: String?,
    @SerializedName("PhoneNumber") val phoneNumber: String?,
    @SerializedName("Process") val process: String?,
    @SerializedName("UserName") val userName: String?,
    @SerializedName("VariantId") val variantId: String?,
    @SerializedName("FareId") val fareId: String?,
    @SerializedName("RequestId") val requestId: String?,
    @SerializedName("Segments") val segments: List<String>?,
    @SerializedName("PaySystemTag") var paySystemTag: String? = null,
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value itself.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader can
        // tell null from empty; two passengers write 1, 2, then two parcelable entries.
        if (passengers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(passengers.size)
            for (passenger in passengers) {
                dest.writeParcelable(passenger, flags)
            }
        }
        if (adtCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(adtCount)
        }
        if (agreement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints, for example agreement = false writes 1 then 0, which the
            // Creator reads back as a non-null false.
            dest.writeInt(if (agreement) 1 else 0)
        }
        if (agreementCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (agreementCard) 1 else 0)
        }
        if (agreementClearance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (agreementClearance) 1 else 0)
        }
        if (agreementInternetBank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (agreementInternetBank) 1 else 0)
        }
        if (cnnCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cnnCount)
        }
        // Strings need no separate flag because writeString accepts null and readString returns
        // null for it.
        dest.writeString(confirmationTextPhoneCountry)
        dest.writeString(confirmationTextPhoneNumber)
        dest.writeString(currency)
        if (infCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(infCount)
        }
        dest.writeString(language)
        if (osmpAgreement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (osmpAgreement) 1 else 0)
        }
        dest.writeString(partnerUserId)
        dest.writeString(paymentType)
        dest.writeString(phoneCountry)
        dest.writeString(phoneNumber)
        dest.writeString(process)
        dest.writeString(userName)
        dest.writeString(variantId)
        dest.writeString(fareId)
        dest.writeString(requestId)
        // A null segment list is encoded by writeStringList itself, and createStringArrayList
        // returns it as null; a non-null list comes back as an ArrayList.
        dest.writeStringList(segments)
        // New properties must be added at the matching position in both writeToParcel and
        // createFromParcel.
        dest.writeString(paySystemTag)
    }

    // Returns 0 because no special contents such as file descriptors are flagged.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AviaItemDetailsParams> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(parcel: Parcel): AviaItemDetailsParams {
            // The loop reads exactly the written size, so a size of 0 yields an empty list rather
            // than null.
            val passengers = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PassengerParams?>(size)
                var i = 0
                while (i != size) {
                    // Each element is located through this class's class loader; the unchecked
                    // cast below treats the list as non-null PassengerParams.
                    list.add(parcel.readParcelable(AviaItemDetailsParams::class.java.classLoader))
                    i++
                }
                list as List<PassengerParams>
            }
            // Arguments are positional and evaluated left to right, so each flag read is followed
            // by its value read only when the flag is non-zero, matching the write order.
            return AviaItemDetailsParams(
                passengers,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
            )
        }

        /**
         * Supplies a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<AviaItemDetailsParams?> {
            return arrayOfNulls(size)
        }
    }

    // CREATOR is exposed as a static field through JvmField because Android looks it up under that
    // name when unparcelling.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AviaItemDetailsParams> = Creator()
    }
}
