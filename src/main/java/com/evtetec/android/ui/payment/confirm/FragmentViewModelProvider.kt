/*
 * Resolves a PaymentConfirmViewModel through Koin each time it is invoked. The instance is stored
 * in the ViewModelStore of the owner that ownerProducer returns, so repeated calls against the
 * same owner return one cached instance until that owner is cleared. Koin definitions are still
 * looked up in the fragment's own scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.evtetec.android.ui.payment.confirm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.evtetec.presentation.viewModel.payment.PaymentConfirmViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PaymentConfirmViewModel {
    override fun invoke(): PaymentConfirmViewModel {
        // The owner is fetched on every call, not captured at construction, so it may be the
        // fragment itself or an owner that exists only after attachment.
        val store: ViewModelStore = ownerProducer().viewModelStore
        // Caller-supplied extras win; otherwise the fragment's default creation extras are used.
        val extras: CreationExtras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope: Scope = fragment.getKoinScope()
        return resolveViewModel(
            PaymentConfirmViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
