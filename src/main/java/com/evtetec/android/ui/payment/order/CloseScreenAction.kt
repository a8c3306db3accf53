/*
 * Function value that closes the screen through the fragment's finish.
 */
package com.evtetec.android.ui.payment.order

internal class CloseScreenAction(private val fragment: PaymentOrderFragment) : () -> Unit {

    override fun invoke() = fragment.finish()
}
