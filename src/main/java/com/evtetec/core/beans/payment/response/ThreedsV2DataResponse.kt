/*
 * Gson fills the 3-D Secure 2 fields, and alternate names let ThreedsMethodUrl and
 * ThreedsMethodUrlData map onto the method URL and data properties.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class ThreedsV2DataResponse(
    @SerializedName("ThreeDSServerTransId")
    val threeDSServerTransId: String?,
    @SerializedName("ThreeDSMethodURLServer")
    val threeDSMethodURLServer: String?,
    @SerializedName("ThreeDSMethodURL", alternate = ["ThreedsMethodUrl"])
    val threeDSMethodURL: String?,
    @SerializedName("ThreeDSMethodData", alternate = ["ThreedsMethodUrlData"])
    val threeDSMethodData: String?,
    @SerializedName("AcsUrl")
    val acsUrl: String?,
    @SerializedName("Creq")
    val creq: String?
)
