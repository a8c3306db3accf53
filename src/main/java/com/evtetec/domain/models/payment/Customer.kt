/*
 * Bundles four nullable text fields, among them a client id, into one value.
 */
package com.evtetec.domain.models.payment

data class Customer(
    val type: String?,
    val code: String?,
    val tag: String?,
    val clientId: String?
)
