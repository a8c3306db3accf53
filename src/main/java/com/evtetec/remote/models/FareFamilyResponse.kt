/*
 * Gson-parsed fare family whose name and description may each be null.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class FareFamilyResponse(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?
)
