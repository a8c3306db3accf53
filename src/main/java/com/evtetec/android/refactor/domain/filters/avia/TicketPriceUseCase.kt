/*
 * Declares setting and reading three ticket prices as Long values: the maximum, the minimum, and
 * the user's price.
 */
package com.evtetec.android.refactor.domain.filters.avia

interface TicketPriceUseCase {

    fun updateMaxTicketPrice(price: Long)

    fun updateMinTicketPrice(price: Long)

    fun updateUserTicketPrice(price: Long)

    fun getMaxTicketPrice(): Long

    fun getMinTicketPrice(): Long

    fun getUserTicketPrice(): Long

}
