/*
 * Turns a services-info response into payment screen state. It picks the first payable cart and
 * walks that cart's services by key. From them it copies the order number, contacts and insurance
 * or hotel flags onto the view model and builds per-service detail items. It then maps the
 * response to a payment order and posts it as data. Baggage entries from all ancillary services
 * are gathered during the loop and added as a single item afterwards. An analytics open-screen
 * event follows the data only when the view model returns analytics data.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.common.utils.Currency
import com.evtetec.core.common.utils.EnvironmentCore
import com.evtetec.core.models.payment.BaseServiceInfoResponse
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsResponse
import com.evtetec.core.beans.payment.params.AncillaryServices
import com.evtetec.core.beans.payment.params.AviaAncillaryDetails
import com.evtetec.core.beans.payment.params.AviaAncillaryItem
import com.evtetec.core.beans.payment.params.AviaDetails
import com.evtetec.core.beans.payment.params.AviaItem
import com.evtetec.core.beans.payment.params.BaggageService
import com.evtetec.core.beans.payment.params.InsuranceDetails
import com.evtetec.core.beans.payment.params.InsuranceItem
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetails
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceItem
import kotlinx.coroutines.flow.FlowCollector

internal class ServicesInfoFullDetailsCollector(private val viewModel: PaymentOrderViewModel): FlowCollector<List<GetServicesInfoFullDetailsResponse>?> {
    override suspend fun emit(value: List<GetServicesInfoFullDetailsResponse>?) {
        // Only the first response is read. A null or empty list, null carts, or no cart in
        // WaitingForPayment or Reserved gives the error dialog.
        val cart = value?.firstOrNull()?.carts?.let { carts ->
            carts.firstOrNull { it?.status == "WaitingForPayment" || it?.status == "Reserved" }
        }
        if (cart == null) {
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.ShowErrorDialog(
                    RequestType.GSIFD
                )
            )
        } else {
            // The chosen cart's id is stored on the view model even when the cart has no services.
            viewModel.cartId = cart.cartId
            val listDetails: MutableList<Any> = mutableListOf()
            val baggageServices: MutableList<BaggageService> = mutableListOf()
            // A null servicesInfo skips the loop, and a serviceKey matching none of the branches
            // is ignored because the when has no else.
            cart.servicesInfo?.forEach { serviceInfo ->
                when (serviceInfo.serviceKey) {
                    "Avia" -> {
                        // The cast trusts serviceKey to match the subtype; a mismatch throws
                        // ClassCastException out of emit.
                        serviceInfo as BaseServiceInfoResponse.AviaServiceInfoResponse
                        // Avia and Hotels both write orderNumber, so the last such service in the
                        // list wins; a null number is stored as an empty string.
                        viewModel.orderNumber =
                            serviceInfo.orderNumber ?: ""
                        val aviaDetails = AviaDetails(
                            fareId = null,
                            requestId = null,
                            segments = listOf(),
                            language = EnvironmentCore.language.name
                        )
                        listDetails.add(
                            AviaItem(info = aviaDetails)
                        )
                        // Email and phone are only written when present, so missing values leave
                        // whatever the view model already held.
                        serviceInfo.orderInfo?.aviaOrderInfo?.email?.let {
                            viewModel.email = it
                        }
                        serviceInfo.orderInfo?.aviaOrderInfo?.phone?.number?.let {
                            viewModel.phone = it
                        }
                    }
                    "AviaAncillary" -> {
                        serviceInfo as BaseServiceInfoResponse.AviaAncillaryServiceInfoResponse
                        // Each ancillary service adds one entry, and any of its three fields may
                        // be null.
                        baggageServices.add(
                            BaggageService(
                                serviceInfo.orderInfo?.id,
                                serviceInfo.orderInfo?.cacheId,
                                serviceInfo.orderInfo?.ticketRefs
                            )
                        )
                    }
                    "Insurance" -> {
                        serviceInfo as BaseServiceInfoResponse.InsuranceServiceInfoResponse
                        listDetails.add(
                            InsuranceItem(
                                info = InsuranceDetails(
                                    null,
                                    null,
                                    null,
                                    null,
                                    serviceInfo.orderInfo?.choosenRate,
                                    serviceInfo.orderInfo?.choosenPackageName,
                                    null,
                                    serviceInfo.orderInfo?.ticketId
                                )
                            )
                        )
                        // Package1 sets durationInsurance and Package2 sets cancelInsurance, while
                        // other names set neither. These flags are only ever set to true here,
                        // never reset.
                        if (serviceInfo.orderInfo?.choosenPackageName == "Package1") {
                            viewModel.durationInsurance = true
                        }
                        if (serviceInfo.orderInfo?.choosenPackageName == "Package2") {
                            viewModel.cancelInsurance = true
                        }
                    }
                    "TravelAbroadInsurance" -> {
                        serviceInfo as BaseServiceInfoResponse.TravelAbroadInsuranceServiceInfoResponse
                        // The currency comes from the user's search currency, not from the
                        // response.
                        val detailsTravel = TravelAbroadInsuranceDetails(
                            serviceInfo.orderInfo?.offer,
                            serviceInfo.orderInfo?.insurance,
                            serviceInfo.orderInfo?.policyId,
                            null,
                            null,
                            insurant = serviceInfo.orderInfo?.insurant,
                            currency = Currency.getUserSearchCurrencyString()
                        )
                        listDetails.add(
                            TravelAbroadInsuranceItem(
                                info = detailsTravel
                            )
                        )
                        viewModel.travelInsurance = true
                    }
                    "Hotels" -> {
                        serviceInfo as BaseServiceInfoResponse.HotelServiceInfoResponse
                        viewModel.orderNumber =
                            serviceInfo.orderNumber ?: ""
                        // As with the insurance flags, isHotel is only set to true here.
                        viewModel.isHotel = true
                    }
                }
            }
            // Baggage from all ancillary services is merged into one item. Two AviaAncillary
            // services give one AviaAncillaryItem holding two BaggageService entries, and none
            // gives no item.
            if (baggageServices.isNotEmpty()) {
                val detailsForFlight = AviaAncillaryDetails(
                    AncillaryServices(baggageServices),
                    null,
                    null,
                    null
                )
                listDetails.add(AviaAncillaryItem(info = detailsForFlight))
            }
            // The payment order is mapped from the whole response list, not just the cart chosen
            // above, and it replaces any earlier one.
            viewModel.paymentOrder = viewModel.getServicesInfoFullDetailsResult(value)
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.ShowData(
                    viewModel.paymentOrder
                )
            )
            // This is posted after ShowData, and when getAnalyticsData returns null no analytics
            // event is sent.
            viewModel.getAnalyticsData()?.let {
                viewModel._paymentOrderAnalytics.postValue(
                    PaymentOrderAnalyticsModel.SendOpenScreen(it)
                )
            }
        }
    }
}
