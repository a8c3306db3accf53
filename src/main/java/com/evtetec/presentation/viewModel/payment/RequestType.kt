/*
 * Lists the payment flow's request kinds; constant order fixes each ordinal value.
 */
package com.evtetec.presentation.viewModel.payment

enum class RequestType {
    BaseRetry,
    OneFare2,
    GetHotelPrices,
    CalculatePrice,
    GSIFD,
    CreateCart,
    SaveCart,
    GetCartStatus,
    GetTermUrl,
    PayInvoice,
    Finish3Ds,
    AddPromoCode
}
