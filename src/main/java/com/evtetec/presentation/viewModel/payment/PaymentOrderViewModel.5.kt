package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.params.BrowserInfoParams
import com.evtetec.core.beans.payment.params.PayInvoiceDeviceInfoParams
import com.evtetec.core.beans.payment.params.PayInvoiceParams
import com.evtetec.core.models.payment.GetTemUrlParams
import com.evtetec.core.models.payment.OneFare2Params
import com.evtetec.core.models.payment.PaymentAdditionalServicesData
import com.evtetec.core.models.payment.PaymentPayReservedAdditionalServicesData
import com.evtetec.domain.interactor.payment.GetCartStatusUseCase
import com.evtetec.domain.interactor.payment.GetTermUrlUseCase
import com.evtetec.domain.interactor.payment.PayInvoiceUseCase
import com.evtetec.domain.models.payment.Fare
import com.evtetec.domain.models.payment.OneFare2
import com.evtetec.domain.models.payment.PaymentMethod
import com.evtetec.domain.models.payment.PaymentOrder
import com.evtetec.domain.models.payment.ProcessingCategory
import com.evtetec.presentation.utils.UiAwareLiveData
import com.evtetec.presentation.viewModel.BaseViewModel

// Payment view model: loads the cart status and the term URL, pays the invoice and builds
// the payment order from a OneFare2 result.
class PaymentOrderViewModel(private val getCartStatusUseCase: GetCartStatusUseCase,
                            private val getTermUrlUseCase: GetTermUrlUseCase,
                            private val payInvoiceUseCase: PayInvoiceUseCase,
                            val _paymentOrderView: UiAwareLiveData<PaymentOrderUIModel>) : BaseViewModel() {
    var cartId: String? = null
    private var oneFare2Params: OneFare2Params? = null
    private var fare: Fare? = null
    var bonusAmount = 0
    var bonusPointAmount: String? = null
    var paymentAdditionalServicesData: PaymentAdditionalServicesData? = null
    var paymentReservedAdditionalServicesData: PaymentPayReservedAdditionalServicesData? = null
    var selectedPaymentMethod: PaymentMethod?=null
    var paymentOrder: PaymentOrder?=null
    lateinit var paymentMethodList: ArrayList<PaymentMethod>
    private var promoId: Int? = null
    private var bonusLevel = 0
    var invoiceNumber: String? = null
    var promoCodeNumber: String? = null
    var selectedBNPLPeriod = 0
    private var oneFare2: OneFare2? = null
    private lateinit var deviceInfoParams: PayInvoiceDeviceInfoParams
    private var isPhysics = false
    private lateinit var browserInfoParams: BrowserInfoParams
    private var lastRequestType: RequestType? = null
    private lateinit var webAnonymousId: String
    private suspend fun loadGetTermUrl(params: String){
        getTermUrlUseCase(GetTemUrlParams(params)).collect(GetTermUrlCollector(this))
    }
    fun getCartStatus(){
       // Without a cartId no request is made and no state changes.
       cartId?.let {
           lastRequestType = RequestType.GetCartStatus
           launchCoroutineIO{loadGetCartStatus(it)}
       }

    }
    private suspend fun loadGetCartStatus(params: String){
        getCartStatusUseCase(params).collect(GetCartStatusCollector(this))
    }
    fun payInvoice(){
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading())
        lastRequestType = RequestType.PayInvoice
        val paymentParams = getPayInvoiceInfoParams()
        // browserInfoParams, deviceInfoParams and webAnonymousId must be set before this call, or
        // accessing the lateinit fields throws.
        val params = PayInvoiceParams(browserInfoParams,
            paymentParams,
            null,deviceInfoParams,invoiceNumber,null,webAnonymousId)
        launchCoroutineIO {loadPayInvoice(params)}
    }

    private suspend fun loadPayInvoice(params: PayInvoiceParams){
        payInvoiceUseCase(params).collect(PayInvoiceCollector(this))
    }

    fun getOneFare2Result(param: OneFare2?): PaymentOrder {
        this.oneFare2 = param
        fare =
            param?.airlines?.firstOrNull()?.fares?.firstOrNull { "${it.id}" == oneFare2Params?.fareId }
        val processingVariants = fare?.processingVariants
        paymentMethodList = getPaymentMethodList(processingVariants)
        if (paymentMethodList.isNotEmpty()){
            // The default and the selection are taken from the list's order before sorting, so
            // after sorting they need not be the first element.
            paymentMethodList.first().setDefault(true)
            selectedPaymentMethod = paymentMethodList.first()
            if (paymentMethodList.size>1){
                paymentMethodList.sortWith(PaymentMethodComparator())
            }
            // Physical persons always get a booking option, based on the card method when there is one
            if (paymentMethodList.firstOrNull{it.category == ProcessingCategory.Booking} == null && isPhysics){
                val pricingToRefer = paymentMethodList.firstOrNull{it.category == ProcessingCategory.Card} ?: paymentMethodList.first()
                // The synthetic Booking method is appended after sorting with Int.MAX_VALUE, so it
                // stays last. It is only added when at least one method exists.
                paymentMethodList.add(PaymentMethod(ProcessingCategory.Booking, pricingToRefer.pricingVariants, Int.MAX_VALUE, false, false, pricingToRefer.timeLimit, false))
            }
        }
        if (isPhysics){
            fare?.bonusLevel?.forEach {
                // Only physical persons get a bonus. If several levels share the index, the last
                // one with an amount wins. Otherwise bonusAmount keeps its previous value.
                if (it.index == bonusLevel) {
                    it.amount?.let { bonus ->
                        bonusAmount = bonus.toInt()
                    }
                }
            }
        }
        // Promo data come from the first fare of the first airline, which need not be the fare
        // matched by id above.
        promoId = param?.airlines?.firstOrNull()?.fares?.firstOrNull()?.promoCode?.firstOrNull()?.id
        // A missing amount is rendered by the string template as the text "null".
        bonusPointAmount = "${ param?.airlines?.firstOrNull()?.fares?.firstOrNull()?.promoCode?.firstOrNull()?.amount}"
        promoCodeNumber = param?.airlines?.firstOrNull()?.fares?.firstOrNull()?.promoCode?.firstOrNull()?.code
        // The last argument is true when either kind of additional services data is present.
        paymentOrder =PaymentOrder(paymentMethods = paymentMethodList,
            selectedPaymentMethod = selectedPaymentMethod, bnplPeriod = selectedBNPLPeriod,
            bonus = bonusAmount, balance = bonusPointAmount,promoCodeNumber, paymentAdditionalServicesData !=null || paymentReservedAdditionalServicesData!=null)

        return paymentOrder!!
    }
}
