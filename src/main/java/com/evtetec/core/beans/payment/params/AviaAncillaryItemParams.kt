/*
 * Holds order input for an ancillary service: a service key, optional details and an optional test
 * flag, with Gson field names and Parcel support. writeToParcel and CREATOR mirror each other
 * field by field, so any added field must go into both at the same position.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AviaAncillaryItemParams(
  @SerializedName("ServiceKey") override val serviceKey: String = "AviaAncillary",
  @SerializedName("InputDetails") override val inputDetails: AviaAncillaryDetails?,
  @SerializedName("IsTest") override val isTest: Boolean? = null
) : OrderDetailParams(), Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(serviceKey)
    if (inputDetails == null) dest.writeInt(0) else {
      dest.writeInt(1)
      inputDetails.writeToParcel(dest, flags)
    }
    // A nullable Boolean takes two ints, presence and then value: true is written as 1 then 1,
    // false as 1 then 0, and null as a single 0.
    if (isTest == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt((if (isTest) 1 else 0))
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AviaAncillaryItemParams> = object : Parcelable.Creator<AviaAncillaryItemParams> {
      override fun createFromParcel(parcel: Parcel) =
        AviaAncillaryItemParams(parcel.readString(), if (parcel.readInt() == 0) null else AviaAncillaryDetails.CREATOR.createFromParcel(parcel),
          when (parcel.readInt()) {
            0 -> null
            else -> (parcel.readInt() != 0)
          }
        )

      override fun newArray(size: Int) = arrayOfNulls<AviaAncillaryItemParams?>(size)
    }
  }
}
