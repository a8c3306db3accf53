/*
 * Watches the promo code field: each edit hides the reset button and shows apply, which is enabled
 * only for non-blank text, and the latest text goes into a caller-held reference.
 */
package com.evtetec.android.ui.payment.order

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import kotlin.jvm.internal.Ref

internal class PromoCodeTextWatcher(
    private val applyButton: Button,
    private val promoCode: Ref.ObjectRef<String>,
    private val fragment: PaymentOrderFragment
) :
    TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        fragment.binding.resetPromocCodeBtn.visibility = View.GONE
        fragment.binding.applyPromoCodeBtn.visibility = View.VISIBLE
    }

    override fun afterTextChanged(s: Editable?) {
        // Blank text such as spaces disables apply yet is still stored in promoCode; null is
        // stored as an empty string.
        applyButton.isEnabled = !s.isNullOrBlank()
        promoCode.element = s?.toString() ?: ""
    }

}
