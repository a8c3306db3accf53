/*
 * Resolves the payment order ViewModel through Koin, using a store, extras, qualifier and
 * parameters chosen by the caller. ownerProducer decides which ViewModelStore holds the instance,
 * so later calls against the same store get back the instance already stored there instead of a
 * new one. The Koin scope always comes from the fragment, whatever owner is used. The opt-in is
 * needed because resolveViewModel belongs to Koin's internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.evtetec.android.ui.payment.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.evtetec.presentation.viewModel.payment.PaymentOrderViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PaymentOrderViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // ownerProducer runs on each invoke, so the owner is looked up only when the ViewModel is
        // requested.
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's own extras when no producer is given or it yields none
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            PaymentOrderViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
