/*
 * A Gson model that links an ancillary service's id and cache id to ticket references and a price.
 * Any missing key stays null.
 */
package com.evtetec.core.models.payment

import com.evtetec.core.beans.payment.params.TicketRef
import com.google.gson.annotations.SerializedName

data class AviaAncillaryServiceInfoOrderInfoResponse(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("CacheId")
    val cacheId: String?,
    @SerializedName("TicketRefs")
    val ticketRefs: List<TicketRef>?,
    @SerializedName("Price")
    val price: AviaAncillaryPrice?
)
