/*
 * Wraps a single Double amount in the field named Price.
 */
package com.evtetec.android.analytic.galvenor

data class Price(val Price: Double)
