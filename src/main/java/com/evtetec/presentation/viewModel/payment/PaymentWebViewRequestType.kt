/*
 * Lists the two payment web view request kinds, Request3ds and Finish3ds.
 */
package com.evtetec.presentation.viewModel.payment

enum class PaymentWebViewRequestType {
    Request3ds,
    Finish3ds
}
