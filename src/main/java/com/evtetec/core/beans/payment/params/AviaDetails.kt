/*
 * Holds fare and request ids, a segment list and a language as nullable fields, named for Gson and
 * written to an Android Parcel in a fixed order that CREATOR reads back.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AviaDetails(
  @SerializedName("FareIdSynonym") val fareId: String?,
  @SerializedName("RequestIdSynonym") val requestId: String?,
  @SerializedName("Segments") val segments: List<String>?,
  @SerializedName("Language") val language: String?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(fareId)
    dest.writeString(requestId)
    // writeStringList accepts null, and createStringArrayList on the reading side returns null for
    // it, so a missing segment list survives the round trip.
    dest.writeStringList(segments)
    dest.writeString(language)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AviaDetails> = object : Parcelable.Creator<AviaDetails> {
      override fun createFromParcel(parcel: Parcel) =
        AviaDetails(parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString())

      override fun newArray(size: Int) = arrayOfNulls<AviaDetails?>(size)
    }
  }
}
