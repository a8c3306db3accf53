/*
 * Bundles passengers, contact phone and email, fare, the chosen payment method, segment ids and
 * optional insurance, check-in, ancillary, cart and hotel order details into one immutable value.
 */
package com.evtetec.domain.models.payment

import com.evtetec.core.beans.payment.params.AviaAncillaryDetails
import com.evtetec.core.beans.payment.params.InsuranceDetails
import com.evtetec.core.beans.payment.params.OnlineCheckinDetails
import com.evtetec.core.beans.payment.params.OrderDetailParams
import com.evtetec.core.beans.payment.params.PaymentInfoParams
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetails
import com.evtetec.core.models.payment.CodeNameData
import com.evtetec.core.models.payment.PersonData
import com.evtetec.core.models.payment.PhoneData

/**
 * Every field up to additionalServicesCreateCartList must be passed at construction, though each
 * accepts null; isBooking defaults to false and hotelOrderData to null, so callers may omit them,
 * and copy() changes single fields.
 */
data class PaymentConfirmData(
    val oneFare2: OneFare2?,
    val passengers: List<PersonData>?,
    val allowedAirCompaniesForBonusCards: List<CodeNameData>?,
    val phone: PhoneData?,
    val email: String?,
    val fare: Fare?,
    val paymentInfoParams: PaymentInfoParams?,
    val selectedPaymentMethod: PaymentMethod?,
    val segmentIdList: List<String>?,
    val insuranceDetails: InsuranceDetails?,
    val travelAbroadInsuranceDetails: TravelAbroadInsuranceDetails?,
    val onlineCheckinDetails: OnlineCheckinDetails?,
    val aviaAncillaryDetails: AviaAncillaryDetails?,
    val additionalServicesCreateCartList: ArrayList<OrderDetailParams>?,
    val isBooking: Boolean = false,
    val hotelOrderData: HotelOrderData? = null
)
