/*
 * Turns a price calculation reply into the view model's list of payment methods and then publishes
 * the resulting order to the screen. Each available option whose pay system tag maps to a
 * processing category is summed into one pricing variant and added as a payment method. These
 * entries reuse sort orders and the booking entry from the list as it stood before. The list is
 * then sorted, its first entry becomes default and selected, and a PaymentOrder built from view
 * model state is posted as ShowData. The collector reads and writes the view model's fields
 * directly, so it relies on state set earlier, such as bonus amounts and additional services data.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.response.CalculatePriceResponse
import com.evtetec.core.common.utils.Currency
import com.evtetec.domain.models.payment.PaySystemTag
import com.evtetec.domain.models.payment.PaymentMethod
import com.evtetec.domain.models.payment.PaymentMethodType
import com.evtetec.domain.models.payment.PaymentOrder
import com.evtetec.domain.models.payment.PricingVariant
import com.evtetec.domain.models.payment.ProcessingCategory

import kotlinx.coroutines.flow.FlowCollector

class CalculatePriceCollector(
    private val viewModel: PaymentOrderViewModel
) : FlowCollector<CalculatePriceResponse?> {
    override suspend fun emit(response: CalculatePriceResponse?) {
        // A non-null error shows the dialog here. A null response, or one that leaves no usable
        // options, shows it below once the method list is found empty.
        if (response?.error != null) {
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.ShowErrorDialog(RequestType.CalculatePrice)
            )
        } else {
            // The copy is taken before clearing because the old entries supply each category's
            // previous sort value and the booking entry's sort and isBookingAllowed; reading them
            // after clear would find nothing.
            val oldList = viewModel.paymentMethodList.toList()
            viewModel.paymentMethodList.clear()
            // Options with any reasonForUnavailability are dropped, and so are options whose
            // paySystemTag gives no category from fromCalculatePrice; a null result adds nothing
            // and ends in the empty-list error below.
            response?.result
                ?.filter { it.reasonForUnavailability == null }
                ?.forEach { paymentOption ->
                    ProcessingCategory.fromCalculatePrice(paymentOption.paySystemTag)?.let { category ->
                        var markUp = 0.0
                        var standardRate = 0.0
                        var totalAmount = 0.0
                        // The service prices below are assigned, not added, so when several
                        // sub-items match the same service the last one wins; a null price gives
                        // 0.
                        var durationInsurance = 0
                        var cancelInsurance = 0
                        var travelInsurance = 0
                        var checkIn = 0
                        var aviaAncillary = 0
                        // Each top-level item adds its ceiled base, taxes and amount to the option
                        // totals, skipping nulls; e.g. items with base 100.0 and 50.0 and taxes
                        // 20.0 and 5.0 give markUp 150.0, standardRate 25.0 and
                        // totalBaseAndTaxesCeiled 175.0.
                        paymentOption.items?.forEach { it ->
                            it.totalBaseCeiled?.let { totalBaseCeiled ->
                                markUp += totalBaseCeiled
                            }
                            it.totalTaxesCeiled?.let { totalTaxesCeiled ->
                                standardRate += totalTaxesCeiled
                            }
                            it.totalAmountCeiled?.let { toTalAmountCeiled ->
                                totalAmount += toTalAmountCeiled
                            }
                            // Sub-items are read only for Insurance, TravelAbroadInsurance and
                            // OnlineCheckin; Insurance sub-items count only with packageName
                            // Package1 (durationInsurance) or Package2 (cancelInsurance).
                            it.items?.forEach { items ->
                                if (it.serviceKey == "Insurance") {
                                    if (items.packageName == "Package1") {
                                        durationInsurance = items.price?.toInt() ?: 0
                                        // The view model flags are only set to true here and this
                                        // collector never clears them, so a service seen in one
                                        // option stays flagged across the other options.
                                        viewModel.durationInsurance = true
                                    }
                                    if (items.packageName == "Package2") {
                                        cancelInsurance = items.price?.toInt() ?: 0
                                        viewModel.cancelInsurance = true
                                    }
                                } else if (it.serviceKey == "TravelAbroadInsurance") {
                                    travelInsurance = items.price?.toInt() ?: 0
                                    viewModel.travelInsurance = true
                                } else if (it.serviceKey == "OnlineCheckin") {
                                    checkIn = items.price?.toInt() ?: 0
                                    viewModel.checkIn = true
                                }
                            }
                            // AviaAncillary takes its item's own ceiled total, converted with
                            // toInt(), rather than sub-item prices.
                            if (it.serviceKey == "AviaAncillary") {
                                it.totalAmountCeiled?.let { ancillaryAmount ->
                                    aviaAncillary = ancillaryAmount.toInt()
                                }
                            }
                        }
                        // The pricing variant id comes from the first item whose serviceKey is
                        // Avia, and is null if there is none.
                        val priceVariant =
                            paymentOption.items?.find { it.serviceKey == "Avia" }?.pricingVariantId
                        val systemTag = PaySystemTag.from(paymentOption.paySystemTag)
                        val currency = Currency.getUserSearchCurrencyString()
                        val paymentMethodType = PaymentMethodType.from(paymentOption.paymentMethod)
                        val payMentMarkUpCeiled = paymentOption.paySystemMarkupCeiled
                        val totalFullAmount = paymentOption.totalFullAmountCeiled
                        val processingVariantsCreditPaymentResponseList =
                            viewModel.processingVariantsCreditPaymentResponseMapper.mapFromEntity(
                                model = paymentOption.creditPaymentVariants
                            )
                        // The sort copied into the variant is null for a category absent from the
                        // old list, unlike the method-level sort below, which falls back to
                        // Int.MAX_VALUE.
                        val pricingVariant =
                            PricingVariant(
                                id = priceVariant,
                                paySystemTag = systemTag,
                                currency = currency,
                                paymentMethod = paymentMethodType,
                                totalBaseCeiled = markUp,
                                totalTaxesCeiled = standardRate,
                                totalBaseAndTaxesCeiled = markUp + standardRate,
                                totalMarkupCeiled = null,
                                totalAmountCeiled = totalAmount,
                                paySystemMarkupCeiled = payMentMarkUpCeiled,
                                totalFullAmountCeiled = totalFullAmount,
                                totalFullAmountCeiledRub = null,
                                commissionToShow = null,
                                commissionAmount = null,
                                amountList = null,
                                errors = null,
                                totalAmountWithoutSale = null,
                                atcPriceTotal = null,
                                sort = oldList.find { it.category == category }?.sort,
                                flyInsurances = durationInsurance,
                                cancelInsurances = cancelInsurance,
                                travelInsurances = travelInsurance,
                                onlineCheckIn = checkIn,
                                aviaAncillary = aviaAncillary,
                                creditFirstPaymentAmount = null,
                                creditPaymentVariants = processingVariantsCreditPaymentResponseList
                            )
                        // Booking reuses the card pricing when no additional services are attached
                        if (category == ProcessingCategory.Card &&
                            viewModel.paymentAdditionalServicesData == null
                        ) {
                            // A Booking entry is rebuilt only if the previous list had one; it
                            // shares this card variant and time limit but keeps the old sort and
                            // isBookingAllowed, and is added before the card entry.
                            oldList.find { it.category == ProcessingCategory.Booking }
                                ?.let { oldBooking ->
                                    viewModel.paymentMethodList.add(
                                        PaymentMethod(
                                            category = ProcessingCategory.Booking,
                                            pricingVariants = listOf(
                                                pricingVariant
                                            ),
                                            sort = oldBooking.sort,
                                            false,
                                            false,
                                            timeLimit = viewModel.getTimeLimit(paymentOption.timeLimit),
                                            isBookingAllowed = oldBooking.isBookingAllowed
                                        )
                                    )
                                }
                        }
                        // Categories not in the old list get Int.MAX_VALUE so they sort after
                        // every previously known method.
                        viewModel.paymentMethodList.add(
                            PaymentMethod(
                                category = category,
                                pricingVariants = listOf(
                                    pricingVariant
                                ),
                                sort = oldList.find { it.category == category }?.sort
                                    ?: Int.MAX_VALUE,
                                false,
                                false,
                                timeLimit = viewModel.getTimeLimit(paymentOption.timeLimit)
                            )
                        )
                    }
                }
            // sortWith is stable, so methods with equal sort keep the order in which the reply
            // listed them.
            if (viewModel.paymentMethodList.size > 1) {
                viewModel.paymentMethodList.sortWith(CalculatePriceSortComparator())
            }
            // This check must precede first() below, which would throw on an empty list.
            if (viewModel.paymentMethodList.isEmpty()) {
                viewModel._paymentOrderView.postValue(
                    PaymentOrderUIModel.ShowErrorDialog(RequestType.CalculatePrice)
                )
                return
            }
            // The lowest-sort method becomes the default; setDiscountLabel and filterFutureToggle
            // run after that, and the selection is read from the list only afterwards, so it
            // reflects both calls.
            viewModel.paymentMethodList.first().isDefault = true
            viewModel.run { paymentMethodList.setDiscountLabel() }
            viewModel.run { paymentMethodList.filterFutureToggle() }
            viewModel.selectedPaymentMethod = viewModel.paymentMethodList.first()
            val selectedPaymentMethod = viewModel.selectedPaymentMethod
            val bonusAmount = viewModel.bonusAmount
            val selectedBNPLPeriod = viewModel.selectedBNPLPeriod
            val bonusPointAmount = viewModel.bonusPointAmount
            val promoCodeNumber = viewModel.promoCodeNumber
            // Purchase of additional services is flagged when either the current or the reserved
            // additional services data exists.
            val needCheckBeforePayment =
                viewModel.paymentAdditionalServicesData != null || viewModel.paymentReservedAdditionalServicesData != null

            viewModel.paymentOrder =
                PaymentOrder(
                    paymentMethodList = viewModel.paymentMethodList,
                    selectedPaymentMethod = selectedPaymentMethod,
                    currentBNPLPosition = selectedBNPLPeriod,
                    bonusAmount = bonusAmount,
                    bonusPointAmount = bonusPointAmount,
                    promoCodeNumber = promoCodeNumber,
                    isBuyAdditionalServices = needCheckBeforePayment
                )
            // postValue hands the value to the main thread, so observers see it asynchronously,
            // and if several values are posted before delivery only the last arrives.
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.ShowData(
                    viewModel.paymentOrder
                )
            )
            // The open-screen analytics event is posted only when analytics data exists and the
            // order data carries calculatePriceParams.
            viewModel.getAnalyticsData()?.let { data ->
                if (viewModel.paymentOrderData?.calculatePriceParams != null) viewModel._paymentOrderAnalytics.postValue(
                    PaymentOrderAnalyticsModel.SendOpenScreen(
                        data
                    )
                )
            }
        }
    }
}
