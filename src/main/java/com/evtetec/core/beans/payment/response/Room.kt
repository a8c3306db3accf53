/*
 * Gson reads a room's adult count and list of child ages, and either may be null.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class Room(
    @SerializedName("NumberOfAdults")
    val numberOfAdults: Int?,
    @SerializedName("ChildAges")
    val childAges: List<Int>?
)
