/*
 * Holds one Price for an offer, in the field named Double.
 */
package com.evtetec.android.analytic.galvenor

data class Offers(val Double: Price)
