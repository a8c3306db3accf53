/*
 * Bundles input details with a service key and a test flag.
 */
package com.evtetec.domain.models.payment

data class OrderDetails(
    val inputDetails: InputDetails,
    val serviceKey: String,
    val isTest: Boolean
)
