/*
 * Carries 3-D Secure 2 parameters parsed by Gson; every field is nullable, so an absent key yields
 * null.
 */
package com.evtetec.android.main.buy.beans.d3s

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Alternate names let Gson read either key spelling for the method URL and data, while
 * serialization writes the primary name.
 */
data class ThreedsV2Data(@SerializedName("ThreeDSServerTransId") val threeDSServerTransId: String?,
                         @SerializedName("ThreeDSMethodURLServer") val threeDSMethodURLServer: String?,
                         @SerializedName("ThreeDSMethodURL", alternate = ["ThreedsMethodUrl"]) val threeDSMethodURL: String?,
                         @SerializedName("ThreeDSMethodData", alternate = ["ThreedsMethodUrlData"]) val threeDSMethodData: String?,
                         @SerializedName("AcsUrl") val acsUrl: String?, @SerializedName("Creq") val creq: String?) : Serializable
