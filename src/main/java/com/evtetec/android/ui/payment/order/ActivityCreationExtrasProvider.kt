/*
 * Supplies ViewModel creation extras from a given producer, else from the host activity.
 */
package com.evtetec.android.ui.payment.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) :
    () -> CreationExtras {
    /**
     * A null result from the producer also falls back; requireActivity throws if the fragment is
     * detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (fragment.requireActivity().defaultViewModelCreationExtras)
}
