/*
 * Function value calling the fragment's finish, like the other close actions.
 */
package com.evtetec.android.ui.payment.order

internal class CloseScreenOnDismissAction(private val fragment: PaymentOrderFragment) :
    () -> Unit {
    override fun invoke() = fragment.finish()
}
