/*
 * Holds customer details parsed by Gson from the keys Type, Code, Tag and ClientId, each kept as a
 * nullable String.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class CustomerResponse(
    @SerializedName("Type")
    val type: String?,
    @SerializedName("Code")
    val code: String?,
    @SerializedName("Tag")
    val tag: String?,
    @SerializedName("ClientId")
    val clientId: String?
)
