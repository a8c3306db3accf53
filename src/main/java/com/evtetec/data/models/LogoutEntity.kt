/*
 * Logout result holding a state and an error string, either possibly null.
 */
package com.evtetec.data.models

data class LogoutEntity(
    val state: String?,
    val error: String?
)
