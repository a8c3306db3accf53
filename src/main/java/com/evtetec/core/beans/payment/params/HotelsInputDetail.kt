/*
 * Holds a hotel booking request that Gson maps to and from JSON through the SerializedName keys,
 * and that can be passed between Android components as a Parcelable. writeToParcel writes the
 * fields in one fixed sequence, and CREATOR reads them back in that same sequence. The
 * accommodation items and the customer are written and read by their own classes, inline within
 * this parcel. Any field added or moved must change both methods in step, or later reads pick up
 * the wrong values.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Default values apply only when Kotlin callers omit those arguments; createFromParcel passes
 * every argument by position, so parcelled values always replace the defaults.
 */
data class HotelsInputDetail(
        @SerializedName("DeviceType")           val deviceType: String,
        @SerializedName("AppVersion")           val appVersion: String,
        @SerializedName("AccommodationItems")   val accommodationItems: List<HotelsInputDetailAccommodationItem?>,
        @SerializedName("MobileDevicePreinstall")   val mobileDevicePreinstall: Int = 0,
        @SerializedName("BookingMode")          val bookingMode: String,
        @SerializedName("MobileOS")             val mobileOS: String,
        @SerializedName("DeviceModel")          val deviceModel: String,
        @SerializedName("Partner")              val partner: String = "mobile_android",
        @SerializedName("_Serialize")           val serialize: String = "JSON",
        @SerializedName("UserName")             val userName: String,
        @SerializedName("PaymentMethod")        val paymentMethod: String,
        @SerializedName("DeviceCountry")        val deviceCountry: String = "",
        @SerializedName("PreorderGroupId")      val preorderGroupId: String?,
        @SerializedName("FailStage")            val failStage: String = "none",
        @SerializedName("PromoCode")            val promoCode: String = "",
        @SerializedName("SimCardCountry")       val simCardCountry: String = "",
        @SerializedName("Currency")             val currency: String,
        @SerializedName("Customer")             val customer: HotelsInputDetailCustomer,
        @SerializedName("Conversation")         val conversation: String?

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(deviceType)
        writeString(appVersion)
        writeInt(accommodationItems.size)
        // Each item is preceded by a presence flag, 0 for null and 1 for a present item, which is
        // followed by that item's fields. For example, the list [item, null] is written as 2, 1,
        // the item's fields, 0. The list produced by map is discarded, so the call is used only
        // for its writes.
        accommodationItems.map { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
        writeInt(mobileDevicePreinstall)
        writeString(bookingMode)
        writeString(mobileOS)
        writeString(deviceModel)
        writeString(partner)
        writeString(serialize)
        writeString(userName)
        writeString(paymentMethod)
        writeString(deviceCountry)
        // preorderGroupId and conversation may be null, because writeString accepts null and
        // readString returns it.
        writeString(preorderGroupId)
        writeString(failStage)
        writeString(promoCode)
        writeString(simCardCountry)
        writeString(currency)
        // The customer is written with no presence flag, so it must be present; CREATOR reads it
        // back directly at this position.
        customer.writeToParcel(dest, flags)
        writeString(conversation)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelsInputDetail> {
            override fun createFromParcel(parcel: Parcel): HotelsInputDetail = parcel.run {
                HotelsInputDetail(
                        readString(),
                        readString(),
                        MutableList(readInt()) { if (readInt() == 0) null else HotelsInputDetailAccommodationItem.CREATOR.createFromParcel(this) },
                        readInt(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        HotelsInputDetailCustomer.CREATOR.createFromParcel(this),
                        readString())
            }

            override fun newArray(size: Int): Array<HotelsInputDetail?> = arrayOfNulls(size)
        }
    }
}
