/*
 * Enum of two error toast kinds: CreditCard and Terms.
 */
package com.evtetec.presentation.viewModel.payment

enum class ErrorToastType {
    CreditCard,
    Terms,
}
