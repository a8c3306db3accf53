/*
 * Carries a service key with optional ancillary details, named for Gson and packed into an Android
 * Parcel; CREATOR must read fields in the same order writeToParcel writes them.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AviaAncillaryItem(
  @SerializedName("ServiceKey") override val serviceKey: String = "AviaAncillary",
  @SerializedName("Info") override val info: AviaAncillaryDetails?
) : ServiceInfoItem(), Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(serviceKey)
    // Flag 0 marks null details and 1 marks details that follow, so the reader knows whether to
    // call the nested creator.
    if (info == null) dest.writeInt(0) else {
      dest.writeInt(1)
      info.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AviaAncillaryItem> = object : Parcelable.Creator<AviaAncillaryItem> {
      override fun createFromParcel(parcel: Parcel) =
        AviaAncillaryItem(parcel.readString(), if (parcel.readInt() == 0) null else AviaAncillaryDetails.CREATOR.createFromParcel(parcel))

      override fun newArray(size: Int) = arrayOfNulls<AviaAncillaryItem?>(size)
    }
  }
}
