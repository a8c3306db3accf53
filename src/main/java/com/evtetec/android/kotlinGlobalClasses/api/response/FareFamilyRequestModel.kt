/*
 * Top-level response: a success flag plus the Result holding the families.
 */
package com.evtetec.android.kotlinGlobalClasses.api.response

data class FareFamilyRequestModel(
    val success: Boolean,
    val result: Result
)
