/*
 * Pairs a service key, defaulting to Avia, with optional AviaDetails for Gson and Android Parcel
 * transfer; it writes the key, a presence flag and then the details, and CREATOR reads them in
 * that order.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AviaItem(
  @SerializedName("ServiceKey") override val serviceKey: String = "Avia",
  @SerializedName("Info") override val info: AviaDetails?
) : ServiceInfoItem(), Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(serviceKey)
    if (info == null) dest.writeInt(0) else {
      dest.writeInt(1)
      info.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AviaItem> = object : Parcelable.Creator<AviaItem> {
      // A flag read as 0 yields null info without reading any further from the parcel.
      override fun createFromParcel(parcel: Parcel) =
        AviaItem(parcel.readString(), if (parcel.readInt() == 0) null else AviaDetails.CREATOR.createFromParcel(parcel))

      override fun newArray(size: Int) = arrayOfNulls<AviaItem?>(size)
    }
  }
}
