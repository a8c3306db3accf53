/*
 * Resolves a PaymentViewModel through Koin each time it is invoked, using the store of whatever
 * owner ownerProducer returns at that moment. Passing an activity as owner puts the instance in
 * the activity's store, so every fragment resolving from that store gets the same instance until
 * the activity is finished.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.evtetec.android.ui.payment.confirm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.evtetec.presentation.viewModel.payment.PaymentViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PaymentViewModel {
    override fun invoke(): PaymentViewModel {
        val store: ViewModelStore = ownerProducer().viewModelStore
        // Caller-supplied extras take priority; otherwise the fragment's default creation extras
        // are used.
        val extras: CreationExtras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Definitions are looked up in the fragment's Koin scope, whichever owner's store holds
        // the result.
        val scope: Scope = fragment.getKoinScope()
        return resolveViewModel(
            PaymentViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
