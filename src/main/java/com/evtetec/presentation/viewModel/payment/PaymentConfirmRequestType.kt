/*
 * Enum naming five payment confirmation request kinds, one per constant.
 */
package com.evtetec.presentation.viewModel.payment

enum class PaymentConfirmRequestType {
    CreateCart,
    GetTermUrl,
    GetCartStatus,
    PayInvoice,
    Finish3Ds
}
