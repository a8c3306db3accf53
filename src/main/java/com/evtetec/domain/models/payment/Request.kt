/*
 * Holds a request's counts, seat class, customer and directions; no field has a default, so every
 * argument is required, even null.
 */
package com.evtetec.domain.models.payment

data class Request(
    val id: String?,
    val synonymId: String?,
    val createTime: String?,
    val adtCount: Int?,
    val cnnCount: Int?,
    val infCount: Int?,
    val seatClass: String?,
    val customer: Customer?,
    val directions: List<Direction>?,
    val timeToTravel: Int?,
    val travelDuration: Int?
)
