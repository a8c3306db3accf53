package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.params.Finish3DsParams
import com.evtetec.core.beans.payment.params.PaymentInfoParams
import com.evtetec.core.beans.payment.params.PaymentInfoParamsCard
import com.evtetec.core.beans.payment.params.PaymentInfoParamsDeposit
import com.evtetec.core.beans.payment.params.PaymentInfoParamsPodeli
import com.evtetec.core.beans.payment.params.PaymentInfoParamsSBP
import com.evtetec.core.beans.payment.params.PaymentInfoParamsSberBNPL
import com.evtetec.core.beans.payment.params.PaymentInfoParamsSberPay
import com.evtetec.core.beans.payment.response.HotelGetPricesResultResponse
import com.evtetec.core.common.utils.EnvironmentCore
import com.evtetec.core.models.payment.HotelOrderServiceInfoOrderInfoResponse
import com.evtetec.domain.interactor.payment.Finish3DsUseCase
import com.evtetec.domain.models.payment.PaySystemTag
import com.evtetec.domain.models.payment.PaymentMethod
import com.evtetec.domain.models.payment.PaymentMethodType
import com.evtetec.domain.models.payment.PricingVariant
import com.evtetec.domain.models.payment.ProcessingCategory
import com.evtetec.domain.models.payment.ProcessingVariant
import com.evtetec.presentation.viewModel.BaseViewModel

class PaymentOrderViewModel(
    private val finish3DsUseCase: Finish3DsUseCase,
) : BaseViewModel() {

    /**
     * phone must be non-null for Podeli params to be built.
     */
    var email: String? = null
    var phone: String? = null

    private var isPhysics = false
    private var isSberOnlineInstalled = false
    /**
     * When set, this replaces the pricing variant amount as orderNumber in the payment params.
     */
    private var totalPrice: Int? = null

    private var creditCardNumber: String? = null
    private var creditCardDate: String? = null
    private var creditCardCvv: String? = null
    private var creditCardOwner: String? = null
    private var termUrl: String? = null

    private var selectedPaymentMethod: PaymentMethod? = null

    /**
     * Every emission of the use case is handled in order. This suspends until the flow completes.
     */
    private suspend fun loadRequestFinish3Ds(params: Finish3DsParams) {
        finish3DsUseCase.invoke(params).collect { result ->
            handleFinish3DsResult(result)
        }
    }

    private fun getPaymentMethodList(
        processingVariants: List<ProcessingVariant>?,
    ): ArrayList<PaymentMethod> {
        val list = arrayListOf<PaymentMethod>()
        processingVariants?.forEach { processingVariant ->
            val category = if (isPhysics) {
                ProcessingCategory.from(processingVariant.name)
            } else {
                ProcessingCategory.fromCorporator(processingVariant.name)
            }
            if (category != null) {
                // Pricing variants with any errors are dropped. If none remain, the whole
                // processing variant is skipped, so the !! below always sees a non-empty list.
                val pricingVariants =
                    processingVariant.pricingVariants?.filter { it.errors.isNullOrEmpty() }
                if (!pricingVariants.isNullOrEmpty()) {
                    // SberPay is added only when Sber Online is installed and isPhysics is true.
                    // Otherwise it is dropped even though valid variants exist.
                    if (category.paySystemTag == PaySystemTag.SberPay) {
                        if (isSberOnlineInstalled && isPhysics) {
                            // Every method starts unselected and disabled.
                            list += PaymentMethod(
                                category,
                                pricingVariants!!,
                                sort = processingVariant.sort,
                                isSelected = false,
                                isEnabled = false,
                                timeLimit = getTimeLimit(processingVariant.timeLimit)
                            )
                        }
                    } else {
                        list += PaymentMethod(
                            category,
                            pricingVariants!!,
                            sort = processingVariant.sort,
                            isSelected = false,
                            isEnabled = false,
                            timeLimit = getTimeLimit(processingVariant.timeLimit)
                        )
                    }
                }
            }
        }
        // setDiscountLabel runs after filterFutureToggle, so it sees the list as
        // filterFutureToggle leaves it.
        list.filterFutureToggle()
        list.setDiscountLabel()
        return list
    }

    private fun getPaymentListFromHotelPrices(
        hotelProcessingVariants: List<HotelGetPricesResultResponse>?,
    ): ArrayList<PaymentMethod> {
        val list = arrayListOf<PaymentMethod>()
        // Null or empty input returns an empty list without running filterFutureToggle or
        // setDiscountLabel.
        if (!hotelProcessingVariants.isNullOrEmpty()) {
            hotelProcessingVariants.forEach { processingVariant ->
                val category = ProcessingCategory.fromCalculatePrice(processingVariant.paySystemTag)
                if (category != null) {
                    // Only id, tag, currency, method and amount are known here. The amount goes
                    // into totalFullAmountCeiled, which setDiscountLabel and
                    // getPayInvoiceInfoParams read, and every other field is null.
                    val wrapper = PricingVariant(
                        id = processingVariant.id,
                        paySystemTag = PaySystemTag.from(processingVariant.paySystemTag),
                        currency = processingVariant.currency,
                        method = PaymentMethodType.from(processingVariant.paymentMethod),
                        availableDueDate = null,
                        toBePaidAmount = null,
                        oldFullAmount = null,
                        totalAmount = null,
                        totalFullAmount = null,
                        totalFullAmountCeiled = processingVariant.totalAmount,
                        methodByAvia = null,
                        methodByHotel = null,
                        dueDate = null,
                        depositTime = null,
                        expressDepositTime = null,
                        lifetimeSec = null,
                        oldTotalPrice = null,
                        prepaidByHotel = null,
                        availableBonuses = null,
                        bonusesCount = null,
                        price = null,
                        isProcessed = null,
                        type = null,
                        errors = null,
                        deprecatedPaySystemIds = null,
                        lifetimeSecAws = null
                    )
                    if (category.paySystemTag == PaySystemTag.SberPay) {
                        if (isSberOnlineInstalled && isPhysics) {
                            list += PaymentMethod(
                                category = category,
                                pricingVariants = listOf(wrapper),
                                sort = null,
                                isSelected = false,
                                isEnabled = false,
                                timeLimit = null
                            )
                        }
                    } else {
                        list += PaymentMethod(
                            category = category,
                            pricingVariants = listOf(wrapper),
                            sort = null,
                            isSelected = false,
                            isEnabled = false,
                            timeLimit = null
                        )
                    }
                }
            }
            list.filterFutureToggle()
            list.setDiscountLabel()
        }
        return list
    }

    private fun getPaymentListFromHotelBookingPrices(
        hotelProcessingVariants: HotelOrderServiceInfoOrderInfoResponse?,
        paySystemTag: String?
    ): ArrayList<PaymentMethod> {
        val list = arrayListOf<PaymentMethod>()
        // A null response returns an empty list and skips filterFutureToggle and setDiscountLabel.
        if (hotelProcessingVariants == null) {
            return list
        }
        val processingVariant = hotelProcessingVariants
        // The category comes from the paySystemTag argument, not the response, so the list holds
        // at most one method. setDiscountLabel then can't find both SBP and Card, and it changes
        // nothing.
        val category = ProcessingCategory.fromCalculatePrice(paySystemTag)
        if (category != null) {
            // Currency and amount come from totalPrice. If totalPrice is null, both stay null.
            val wrapper = PricingVariant(
                id = processingVariant.id,
                paySystemTag = PaySystemTag.from(paySystemTag),
                currency = processingVariant.totalPrice?.currency,
                method = null,
                availableDueDate = null,
                toBePaidAmount = null,
                oldFullAmount = null,
                totalAmount = null,
                totalFullAmount = null,
                totalFullAmountCeiled = processingVariant.totalPrice?.amount,
                methodByAvia = null,
                methodByHotel = null,
                dueDate = null,
                depositTime = null,
                expressDepositTime = null,
                lifetimeSec = null,
                oldTotalPrice = null,
                prepaidByHotel = null,
                availableBonuses = null,
                bonusesCount = null,
                price = null,
                isProcessed = null,
                type = null,
                errors = null,
                deprecatedPaySystemIds = null,
                lifetimeSecAws = null
            )
            if (category.paySystemTag == PaySystemTag.SberPay) {
                if (isSberOnlineInstalled && isPhysics) {
                    list.add(
                        PaymentMethod(
                            category = category,
                            pricingVariants = listOf(wrapper),
                            sort = null,
                            isSelected = false,
                            isEnabled = false,
                            timeLimit = null
                        )
                    )
                }
            } else {
                list.add(
                    PaymentMethod(
                        category = category,
                        pricingVariants = listOf(wrapper),
                        sort = null,
                        isSelected = false,
                        isEnabled = false,
                        timeLimit = null
                    )
                )
            }
        }
        list.filterFutureToggle()
        list.setDiscountLabel()
        return list
    }

    private fun getBookingPaymentMethodList(
        processingVariants: List<ProcessingVariant>?,
    ): ArrayList<PaymentMethod> {
        val list = arrayListOf<PaymentMethod>()
        processingVariants?.forEach { processingVariant ->
            val category = ProcessingCategory.fromBooking(processingVariant.name)
            if (category != null) {
                val pricingVariants =
                    processingVariant.pricingVariants?.filter { it.errors.isNullOrEmpty() }
                if (!pricingVariants.isNullOrEmpty()) {
                    if (category.paySystemTag == PaySystemTag.SberPay) {
                        if (isSberOnlineInstalled && isPhysics) {
                            list += PaymentMethod(
                                category,
                                pricingVariants!!,
                                sort = processingVariant.sort,
                                isSelected = false,
                                isEnabled = false,
                                timeLimit = getTimeLimit(processingVariant.timeLimit)
                            )
                        }
                    } else {
                        list += PaymentMethod(
                            category,
                            pricingVariants!!,
                            sort = processingVariant.sort,
                            isSelected = false,
                            isEnabled = false,
                            timeLimit = getTimeLimit(processingVariant.timeLimit)
                        )
                    }
                }
            }
        }
        list.filterFutureToggle()
        list.setDiscountLabel()
        return list
    }

    // Marks SBP with the amount saved against card payment when SBP is cheaper.
    fun ArrayList<PaymentMethod>.setDiscountLabel() {
        // Only the first SBP and the first Card entry are compared.
        val sbp = find { it.category == ProcessingCategory.SBP }
        val card = find { it.category == ProcessingCategory.Card }
        if (sbp != null && card != null) {
            // Every list built in this class gives each method at least one pricing variant, so
            // first() here doesn't throw for those lists.
            val sbpAmount = sbp.pricingVariants.first().totalFullAmountCeiled
            val cardAmount = card.pricingVariants.first().totalFullAmountCeiled
            // If either amount is null, discountAmount is left as it was.
            if (sbpAmount != null && cardAmount != null) {
                // Negative difference means SBP is cheaper, and the negative value itself is
                // stored. For example, SBP 9800 and card 10000 give -200, so discountAmount
                // becomes -200.
                val difference = sbpAmount - cardAmount
                if (difference < 0) {
                    sbp.discountAmount = difference.toInt()
                } else {
                    // Equal or higher SBP price clears the label, so a label set by an earlier run
                    // doesn't survive.
                    sbp.discountAmount = null
                }
            }
        }
    }

    private fun getPayInvoiceInfoParams(): PaymentInfoParams? {
        // Returns null when no method is selected or the category has no branch here.
        return when (selectedPaymentMethod?.category) {
            ProcessingCategory.Card -> PaymentInfoParamsCard(
                orderNumber = totalPrice?.toString()
                    ?: selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled?.toString(),
                currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                termUrl = termUrl,
                paySystem = selectedPaymentMethod?.category?.paySystemTag?.name,
                cardNumber = creditCardDate!!.subSequence(0, 2).toString(),
                expiryDate = creditCardDate!!.substring(2),
                ownerCard = creditCardOwner,
                cardHolderName = creditCardNumber,
                cvq = creditCardCvv
            )
            ProcessingCategory.Deposit -> PaymentInfoParamsDeposit(
                orderNumber = totalPrice?.toString()
                    ?: selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled?.toString(),
                currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                termUrl = termUrl,
                paySystem = selectedPaymentMethod?.category?.paySystemTag?.name,
                clientDomain = EnvironmentCore.host.replace("%s.", "")
            )
            ProcessingCategory.SBP -> PaymentInfoParamsSBP(
                orderNumber = totalPrice?.toString()
                    ?: selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled?.toString(),
                currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                termUrl = termUrl,
                paySystem = selectedPaymentMethod?.category?.paySystemTag?.name,
            )
            ProcessingCategory.SberPay -> PaymentInfoParamsSberPay(
                orderNumber = totalPrice?.toString()
                    ?: selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled?.toString(),
                currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                termUrl = termUrl,
                paySystem = selectedPaymentMethod?.category?.paySystemTag?.name,
            )
            // BNPL sends the amount as totalSum and carries no orderNumber.
            ProcessingCategory.SberBnpl -> {
                PaymentInfoParamsSberBNPL(
                    paySystem = selectedPaymentMethod?.category?.paySystemTag?.name,
                    totalSum = selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled,
                    currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                    termUrl = termUrl
                )
            }
            ProcessingCategory.Podeli -> {
                // Podeli params need a phone. Without one this returns null, as it does for an
                // unselected method.
                if (phone != null) {
                    PaymentInfoParamsPodeli(
                        paySystem = selectedPaymentMethod?.category?.paySystemTag?.name,
                        totalSum = selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled,
                        currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                        orderNumber = termUrl,
                        termUrl = termUrl,
                        mail = email,
                        phone = phone!!
                    )
                } else null
            }
            else -> null
        }
    }

}
