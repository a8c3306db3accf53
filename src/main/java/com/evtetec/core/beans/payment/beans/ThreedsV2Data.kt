/*
 * Holds the 3-D Secure 2 fields that Gson fills from JSON. Every field is nullable, so a missing
 * key leaves its field null. Two fields also accept a second key spelling, and the class is Java
 * Serializable.
 */
package com.evtetec.core.beans.payment.beans

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThreedsV2Data(
        @SerializedName("ThreeDSServerTransId")
        val threeDSServerTransId: String?,
        @SerializedName("ThreeDSMethodURLServer")
        val threeDSMethodURLServer: String?,
        @SerializedName(value = "ThreeDSMethodURL", alternate = arrayOf("ThreedsMethodUrl"))
        val threeDSMethodURL: String?,
        @SerializedName(value = "ThreeDSMethodData", alternate = arrayOf("ThreedsMethodUrlData"))
        val threeDSMethodData: String?,
        @SerializedName("AcsUrl")
        val acsUrl: String?,
        @SerializedName("Creq")
        val creq: String?
) : Serializable
