/*
 * Describes a request by passenger counts per type, seat class, customer, directions and travel
 * timing, with every field nullable.
 */
package com.evtetec.data.models

data class RequestEntity(
    val id: String?,
    val synonymId: String?,
    val createTime: String?,
    val adtCount: Int?,
    val cnnCount: Int?,
    val infCount: Int?,
    val seatClass: String?,
    val customer: CustomerEntity?,
    val directions: List<DirectionEntity>?,
    val timeToTravel: Int?,
    val travelDuration: Int?
)
