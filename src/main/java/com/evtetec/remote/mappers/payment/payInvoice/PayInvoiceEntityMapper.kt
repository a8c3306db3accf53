/*
 * Declares an empty class that has no members, no constructor parameters and no supertype.
 */
package com.evtetec.remote.mappers.payment.payInvoice

class PayInvoiceEntityMapper
